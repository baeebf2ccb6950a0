/*
 * Signs a user in with a mobile number and password, and links to the register and forgot-password
 * screens. onCreate reads whether the LOGIN_FROM extra was set and underlines the two link labels.
 * Tapping submit runs requestLogin, which validates both fields, posts them, stores the returned
 * session id through AppConfigUtil and finishes. When the extra was true, backing out sends a
 * broadcast before the screen closes.
 */
package ralranor.me.com.ralranor.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.LoginResult;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_mobile)
    EditText mMobileView;
    @BindView(R.id.login_password)
    EditText mPasswordView;
    @BindView(R.id.login_register)
    TextView mRegisterBtn;
    @BindView(R.id.login_forgot_pwd)
    TextView mForgotPwdBtn;
    /**
     * True only when the starting intent carried LOGIN_FROM as true; a missing extra defaults to
     * false.
     */
    private boolean mIsFromLoginOut;
    /**
     * Intent extra key that callers set to true to make back navigation send the broadcast.
     */
    public static final String LOGIN_FROM = "from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setToolbarTitle("登录");

        mIsFromLoginOut = getIntent().getBooleanExtra(LOGIN_FROM, false);

        // Draws both text labels underlined so they read as links.
        mRegisterBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mForgotPwdBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.login_submit)
    void login() {
        requestLogin();
    }

    @OnClick(R.id.login_forgot_pwd)
    void forgotPwd() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    /**
     * Both fields are trimmed and checked in order, stopping at the first empty one with a toast
     * and no request; the mobile number goes to the server under the key username.
     */
    private void requestLogin() {
        final Map<String, String> param = new HashMap<>();
        String mobile = mMobileView.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return ;
        }
        String password = mPasswordView.getText().toString().trim();
        if(TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return ;
        }
        param.put("username", mobile);
        param.put("password", password);
        HttpUtil.getInstance().post(HttpConfig.USER_LOGIN, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                // Only the session id from the parsed reply is kept, and AppConfigUtil.setLogin
                // records it before the screen finishes.
                LoginResult result = new Gson().fromJson(response, LoginResult.class);
                AppConfigUtil.getsInstance().setLogin(result.getContent().getSession_id());
                finish();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @OnClick(R.id.login_register)
    void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The broadcast is sent before super.onBackPressed closes the activity, so a receiver
        // registered for this action is notified that the screen was dismissed with back.
        if(mIsFromLoginOut) {
            Intent intent = new Intent();
            intent.setAction("login.not.login.back");
            sendBroadcast(intent);
        }
        super.onBackPressed();
    }
}

/*
 * Creates an account through an SMS code, using the same layout as the password reset but with the
 * tuijianma field shown and required. requestSms starts a 60-step countdown on the code button,
 * posts the mobile number and saves the returned smstoken. register then checks that the token is
 * present and that all five inputs are non-empty, and requestRegister posts them together with the
 * token. mTimer and mCount are shared by requestSms, the timer callbacks and onDestroy, and only a
 * successful request closes the screen.
 */
package ralranor.me.com.ralranor.login;

import android.annotation.SuppressLint;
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
import java.util.Timer;
import java.util.TimerTask;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.SendSmsResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_tuijianma)
    EditText mTuijianmaView;
    @BindView(R.id.register_mobile)
    EditText mMobileView;
    @BindView(R.id.register_password)
    EditText mPasswordView;
    @BindView(R.id.register_password2)
    EditText mPasswordconfirmView;
    @BindView(R.id.register_code)
    EditText mCodeView;
    @BindView(R.id.register_get_yanzhengma)
    TextView mGetYanzhengmaView;
    /**
     * Set only by the SMS success callback; it is both the gate in register() and a parameter of
     * the register request.
     */
    private String mSmstoken;
    /**
     * Countdown value shown on the code button; requestSms resets it to 60 and the posted runnable
     * lowers it once per second.
     */
    private int mCount = 60;
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setToolbarTitle("注册");
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the timer from posting ticks to the views of a finished activity;
        // mTimer stays null until the first code request.
        super.onDestroy();
        if(mTimer != null) {
            mTimer.cancel();
        }
    }

    @OnClick(R.id.register_submit)
    void register() {
        // Validation stops at the first failing check with a toast; unlike the reset screen, the
        // tuijianma field is also mandatory, and trimmed whitespace-only input counts as empty.
        if(TextUtils.isEmpty(mSmstoken)) {
            Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = mMobileView.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = mPasswordView.getText().toString().trim();
        if(TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        String password2 = mPasswordconfirmView.getText().toString().trim();
        if(TextUtils.isEmpty(password2)) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = mCodeView.getText().toString().trim();
        if(TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String tuijianma = mTuijianmaView.getText().toString().trim();
        if(TextUtils.isEmpty(tuijianma)) {
            Toast.makeText(this, "请输入推荐码", Toast.LENGTH_SHORT).show();
            return;
        }
        requestRegister(mobile, password, password2, code, tuijianma);
    }

    /**
     * Builds the form body; the smstoken is read from the field at send time rather than passed
     * in, the inherited listeners report errors and progress, and only success closes the screen.
     */
    private void requestRegister(String mobile, String password, String password2, String code, String tuijianma) {
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("password", password);
        param.put("password2", password2);
        param.put("smstoken", mSmstoken);
        param.put("code", code);
        param.put("tuijianma", tuijianma);
        HttpUtil.getInstance().post(HttpConfig.USER_REGISTER, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @OnClick(R.id.register_get_yanzhengma)
    void getYanzhengma() {
        requestSms();
    }

    private void requestSms() {
        String mobile = mMobileView.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Locks the button before the countdown, so a second tap cannot create another Timer while
        // the first still runs.
        mGetYanzhengmaView.setEnabled(false);
        mGetYanzhengmaView.setTextColor(getResources().getColor(R.color.main_bg));
        mGetYanzhengmaView.setText(String.format("%ds", 60));

        // Example: the button shows 60s at once, the first tick after one second shows 60s again
        // and then counts 59, 58 and so on; the tick that sees 0 cancels the timer, restores the
        // label and colour and re-enables the button, about 61 seconds after the tap.
        mCount = 60;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run off the main thread, so the view update and the mCount
                // changes are posted to the UI thread, which also keeps mCount touched from a
                // single thread.
                mGetYanzhengmaView.post(new Runnable() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void run() {
                        mGetYanzhengmaView.setText(String.format("%ds", mCount));
                        if(mCount == 0) {
                            mTimer.cancel();
                            mGetYanzhengmaView.setEnabled(true);
                            mGetYanzhengmaView.setTextColor(getResources().getColor(R.color.main_blue_color));
                            mGetYanzhengmaView.setText("获取验证");
                        }
                        mCount--;
                    }
                });
            }
        }, 1000, 1000);

        final Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        // The countdown already runs independently of this call, and only a successful reply
        // stores the token.
        HttpUtil.getInstance().post(HttpConfig.SEND_SMS, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Gson maps the reply onto SendSmsResult, and only content.smstoken is kept.
                SendSmsResult result = new Gson().fromJson(response, SendSmsResult.class);
                mSmstoken = result.getContent().getSmstoken();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }
}

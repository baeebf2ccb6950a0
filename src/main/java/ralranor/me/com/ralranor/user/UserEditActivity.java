/*
 * Shows and edits the signed-in user's profile: name, phone, birthday, gender, real name, card
 * number and avatar. The profile comes from an intent extra when present, otherwise from a server
 * request, and then fills the views. Picking an avatar uploads the image at once and keeps the
 * returned url, which the save request later sends with the edited fields. Logout clears the local
 * login state, broadcasts it and opens the login screen. Activity and permission results are
 * forwarded to the avatar helper so it can finish the camera or album flow.
 */
package ralranor.me.com.ralranor.user;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.UserChangeAvatarResult;
import ralranor.me.com.ralranor.bean.UserInfoBean;
import ralranor.me.com.ralranor.bean.UserInfoResult;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class UserEditActivity extends BaseActivity implements SelectAvatarHelper.OnPictureChosenCallback {

    /**
     * Intent extra key for a parcelable profile; when it is absent the profile is requested from
     * the server.
     */
    public static final String USER_INFO = "user_info";
    @BindView(R.id.userEdit_avatar)
    ImageView mAvatarView;
    @BindView(R.id.userEdit_user_name)
    EditText mUserNameView;
    @BindView(R.id.userEdit_user_id)
    EditText mUserMobile;
    @BindView(R.id.userEdit_birthday)
    TextView mBirthdayView;
    @BindView(R.id.userEdit_gender)
    TextView mGenderView;
    @BindView(R.id.userEdit_user_real_name)
    EditText mUserRealNameView;
    @BindView(R.id.userEdit_user_card)
    EditText mUserCardView;
    @BindView(R.id.navigation_toolbar_title_right_save)
    TextView mRightSaveView;
    /**
     * Null until the intent extra or the profile request fills it; clickSave falls back to it when
     * the gender label matches neither choice.
     */
    private UserInfoBean mUser;
    private SelectAvatarHelper mAvatarHelper;
    /**
     * Empty until an avatar upload succeeds; clickSave always sends it as the avatar value, so
     * without a new upload an empty string is sent.
     */
    private String mChangeUserAvatarUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);

        ButterKnife.bind(this);

        setToolbarTitle("个人信息");
        // The toolbar's save button is hidden by default in the shared toolbar and shown only on
        // this screen.
        mRightSaveView.setVisibility(View.VISIBLE);

        // Created before any click can reach choosePhoto, and given this activity as the callback
        // that receives the chosen picture.
        mAvatarHelper = new SelectAvatarHelper(this, this);

        mUser = getIntent().hasExtra(USER_INFO) ? (UserInfoBean) getIntent().getParcelableExtra(USER_INFO) : null;
        if (mUser != null) {
            setUserInfo();
        } else {
            requestUserInfo();
        }
    }

    /**
     * Posts with no parameters and shows the returned profile; the error, start and end listeners
     * are inherited fields.
     */
    private void requestUserInfo() {
        HttpUtil.getInstance().post(HttpConfig.USER_INFO, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                UserInfoResult result = new Gson().fromJson(response, UserInfoResult.class);
                mUser = result.getContent();
                setUserInfo();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    /**
     * Needs mUser to be non-null; every view is overwritten, so edits typed before a late response
     * are lost.
     */
    private void setUserInfo() {
        mUserNameView.setText(mUser.getUser_name());
        // Puts the cursor after the last character of the name.
        mUserNameView.setSelection(mUserNameView.getText().toString().length());
        mUserMobile.setText(mUser.getMobile_phone());
        mBirthdayView.setText(mUser.getBirthday());
        // Sex code "1" selects the first label and "2" the second; any other code, null included,
        // shows the default label.
        String sexString = "未知";
        if ("1".equals(mUser.getSex())) sexString = "男";
        else if ("2".equals(mUser.getSex())) sexString = "女";
        mGenderView.setText(sexString);
        mUserRealNameView.setText(mUser.getReal_name());
        mUserCardView.setText(mUser.getCard());

        ImageLoadUtil.loadAvatar(mAvatarView, mUser.getHeadimg());
    }

    @OnClick(R.id.navigation_toolbar_title_right_save)
    void clickSave() {
        String userName = mUserNameView.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Snackbar.make(getWindow().getDecorView(), "会员名称不能为空", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // Maps the shown label back to a sex code: the first label gives "1", the second "2". The
        // default label keeps mUser's code, and with no profile loaded the save is dropped
        // silently.
        final String[] genders = {"男", "女"};
        String selectString = mGenderView.getText().toString().trim();
        final String sex;
        if (genders[0].equals(selectString)) {
            sex = "1";
        } else if (genders[1].equals(selectString)) {
            sex = "2";
        } else if (mUser == null) {
            return;
        } else {
            sex = mUser.getSex();
        }
        String birth = mBirthdayView.getText().toString().trim();
        String realName = mUserRealNameView.getText().toString().trim();
        String card = mUserCardView.getText().toString().trim();

        Map<String, String> param = new HashMap<>();
        // Empty unless uploadAvatar has stored a new url in this session.
        param.put("headimg", mChangeUserAvatarUrl);
        param.put("birthday", birth);
        param.put("user_name", userName);
        param.put("sex", sex);
        param.put("real_name", realName);
        param.put("card", card);
        HttpUtil.getInstance().post(
                HttpConfig.USER_EDIT,
                param,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The screen closes only on success; on failure the inherited option
                        // listeners handle it and the edits stay on screen.
                        finish();
                    }
                },
                mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @OnClick(R.id.userEdit_avatar)
    void clickAvatar() {
        choosePhoto();
    }

    @OnClick(R.id.userEdit_gender)
    void chooseGender() {
        genderDialog();
    }

    @OnClick(R.id.userEdit_birthday)
    void chooseBirthday() {
        dateDialog();
    }

    /**
     * No start or end listeners are passed, so nothing marks the request as running; only the
     * error message is shown on failure.
     */
    @OnClick(R.id.userEdit_logout)
    void logout() {
        HttpUtil.getInstance().post(
                HttpConfig.USER_LOGOUT,
                null,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Local login state is cleared before the response is parsed, so it is
                        // cleared even if the message cannot be read.
                        AppConfigUtil.getsInstance().logout();
                        OptionResult result = new Gson().fromJson(response, OptionResult.class);
                        Toast.makeText(UserEditActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // Receivers registered for this action elsewhere in the app can react to
                        // the logout.
                        intent.setAction("user_login.out");
                        sendBroadcast(intent);
                        Intent loginIntent = new Intent(UserEditActivity.this, LoginActivity.class);
                        // The flag set here tells LoginActivity it was opened from this screen.
                        loginIntent.putExtra("from", true);
                        startActivity(loginIntent);
                        finish();
                    }
                },
                new HttpUtil.OnErrorListener() {
                    @Override
                    public void onError(String msg) {
                        Toast.makeText(UserEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }, null, null);
    }

    /**
     * The picker starts twenty years before today, not at the current birthday. The month from the
     * picker is zero-based like Calendar.MONTH, so it is stored directly: picking year 1990, month
     * 4, day 3 shows "1990-05-03". Locale.US keeps the digits ASCII whatever the device locale.
     */
    private void dateDialog() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -20);
        new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        String birth = format.format(new Date(calendar.getTimeInMillis()));
                        mBirthdayView.setText(birth);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    /**
     * The first item is preselected only when the first label is shown; the second label and the
     * default label both preselect index 1.
     */
    private void genderDialog() {
        final String[] genders = {"男", "女"};
        String selectString = mGenderView.getText().toString().trim();
        int selectItemPosition;
        if (genders[0].equals(selectString)) {
            selectItemPosition = 0;
        } else {
            selectItemPosition = 1;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setSingleChoiceItems(
                        genders,
                        selectItemPosition,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the label is written here; clickSave turns it back into a
                                // code when saving.
                                mGenderView.setText(genders[which]);
                                dialog.dismiss();
                            }
                        })
                .create();
        alertDialog.show();
    }


    @Override
    public void onPictureChose(SelectAvatarHelper.Result result) {
        // Skips the upload when the views are not bound or when the user cancelled the picker.
        if (mAvatarView != null && !result.canceled) {
            uploadAvatar(result.uri);
        }
    }

    /**
     * The image is sent as multipart form data under "imgFile", read from the uri's path, so the
     * uri must point to a local file.
     */
    private void uploadAvatar(Uri uri) {
        RequestParams params = new RequestParams();
        try {
            // A missing file is logged and reported, and no request goes out.
            params.put("imgFile", new File(uri.getPath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Snackbar.make(getWindow().getDecorView(), "图片读取失败", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // This request does not go through HttpUtil, so the client key and session id are added to
        // the form here.
        params.put("client_key", AppConfigUtil.getsInstance().getClientKey());
        params.put("session_id", AppConfigUtil.getsInstance().getSessionId());
        // A new client is made for each upload.
        new AsyncHttpClient().post(HttpConfig.USER_UPLOAD_AVATAR, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A null or non-JSON body gives no result, and then no message is shown.
                OptionResult result;
                try {
                    result = new Gson().fromJson(responseString, OptionResult.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (result != null) {
                    Snackbar.make(getWindow().getDecorView(), result.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The profile itself is not changed here; the url is shown at once and sent as the
                // avatar value on the next save.
                UserChangeAvatarResult result = new Gson().fromJson(responseString, UserChangeAvatarResult.class);
                mChangeUserAvatarUrl = result.getContent().getUrl();
                ImageLoadUtil.loadAvatar(mAvatarView, mChangeUserAvatarUrl);
            }
        });
    }

    /**
     * Index 0 starts the camera and any other index the album; the helper then relies on the
     * results forwarded below.
     */
    public void choosePhoto() {
        String[] items = {"相机", "相册"};
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            mAvatarHelper.camera();
                        } else {
                            mAvatarHelper.album();
                        }
                    }
                })
                .create();
        alertDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding after the superclass lets the helper handle the camera and album request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
        mAvatarHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper may need camera or storage permission before it can start, so it gets the
        // grant results too.
        mAvatarHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

/*
 * Lets the user give one to five stars, write text and attach up to three photos for an order
 * item, then posts the comment. onCreate reads the shop logo, shop name, cover and ids from intent
 * extras. Tapping a photo slot records the slot number and offers camera or album through
 * SelectAvatarHelper. Its picture callback uploads the file and stores the returned URL for that
 * slot. send checks the text and rank, joins the URLs with commas, and sendComment posts
 * everything and closes the screen on success.
 */
package ralranor.me.com.ralranor.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.UserChangeAvatarResult;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.user.SelectAvatarHelper;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class CommentXingActivity extends BaseActivity implements SelectAvatarHelper.OnPictureChosenCallback {

    @BindView(R.id.comment_xing_shop_logo)
    ImageView mShopLogoView;
    @BindView(R.id.comment_xing_shop_name)
    TextView mShopNameView;
    @BindView(R.id.comment_xing_goods_cover)
    ImageView mGoodsCoverView;
    /**
     * clickXing casts the children to ImageView. Child 0 is the first star.
     */
    @BindView(R.id.comment_xing_rankContainer)
    ViewGroup mRankContainer;
    @BindView(R.id.comment_content)
    EditText mContent;

    @BindView(R.id.apply_service_photo1)
    ImageView mApplyServicePhoto1;
    @BindView(R.id.apply_service_photo2)
    ImageView mApplyServicePhoto2;
    @BindView(R.id.apply_service_photo3)
    ImageView mApplyServicePhoto3;

    @BindView(R.id.apply_service_photo2_empty_layout)
    View mApplyServicePhoto2EmptyLayout;
    @BindView(R.id.apply_service_photo2_layout)
    View mApplyServicePhoto2Layout;
    @BindView(R.id.apply_service_photo3_empty_layout)
    View mApplyServicePhoto3EmptyLayout;
    @BindView(R.id.apply_service_photo3_layout)
    View mApplyServicePhoto3Layout;

    /**
     * Uploaded URLs for slots 1 to 3. An empty string means the slot has no photo yet.
     */
    private String mPhoto1 = "";
    private String mPhoto2 = "";
    private String mPhoto3 = "";

    private String mShopLogo;
    private String mShopName;
    private String mGoodsCoverUrl;
    /**
     * Extra keys onCreate reads. The goods id, order id and record id are sent with the comment.
     */
    public static final String SHOP_LOGO = "shop_logo";
    public static final String SHOP_NAME = "shop_name";
    public static final String GOODS_COVER = "goods_cover";
    public static final String GOODS_ID = "goods_id";
    public static final String REC_ID = "rec_id";
    public static final String O_ID = "o_id";

    private String mGoodsId, mOrderId, mRecId;

    /**
     * Stays 0 until a star is tapped, and send refuses to post while it is 0.
     */
    private int mRankSeleted;


    /**
     * Slot 1 to 3 of the last photo tap. uploadAvatar copies it when the upload starts.
     */
    private int mClickPhotoPosition;


    private SelectAvatarHelper mAvatarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_xing);
        ButterKnife.bind(this);
        setToolbarTitle("评价");
        Intent intent = getIntent();
        mShopLogo = intent.getStringExtra(SHOP_LOGO);
        mShopName = intent.getStringExtra(SHOP_NAME);
        mGoodsCoverUrl = intent.getStringExtra(GOODS_COVER);
        mGoodsId = intent.getStringExtra(GOODS_ID);
        mOrderId = intent.getStringExtra(O_ID);
        mRecId = intent.getStringExtra(REC_ID);
        ImageLoadUtil.loadGoodsCover(mGoodsCoverView, mGoodsCoverUrl);
        ImageLoadUtil.loadShopLogo(mShopLogoView, mShopLogo);
        mShopNameView.setText(mShopName);
        // onActivityResult and onRequestPermissionsResult pass their results on to this helper.
        mAvatarHelper = new SelectAvatarHelper(this, this);
    }

    private void sendComment(String content, String imgs, int rank) {
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);
        param.put("content", content);
        // The rank is sent as a decimal string, e.g. "4".
        param.put("comment_rank", rank + "");
        param.put("o_id", mOrderId);
        param.put("rec_id", mRecId);
        param.put("imgs", imgs);
        HttpUtil.getInstance().post(HttpConfig.COMMENT_GOODS, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                Toast.makeText(CommentXingActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                // The screen closes only after a successful response, once the message has been
                // shown.
                CommentXingActivity.this.finish();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @OnClick(R.id.comment_xing_send)
    void send() {
        // The text is trimmed, so text made only of spaces counts as empty.
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写评价内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mRankSeleted == 0) {
            Toast.makeText(this, "请选择评价等级", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, uploads a and b in slots 1 and 2 give "a,b". With no photos the value is an
        // empty string.
        String imgs = "";
        if (!TextUtils.isEmpty(mPhoto1)) {
            imgs += mPhoto1;
        }
        if (!TextUtils.isEmpty(mPhoto2)) {
            imgs += ",";
            imgs += mPhoto2;
        }
        if (!TextUtils.isEmpty(mPhoto3)) {
            imgs += ",";
            imgs += mPhoto3;
        }
        sendComment(content, imgs, mRankSeleted);
    }


    @OnClick({R.id.comment_xing_five, R.id.comment_xing_four, R.id.comment_xing_three, R.id.comment_xing_two, R.id.comment_xing_one})
    void clickXing(View clickChild) {
        switch (clickChild.getId()) {
            case R.id.comment_xing_five:
                mRankSeleted = 5;
                break;
            case R.id.comment_xing_four:
                mRankSeleted = 4;
                break;
            case R.id.comment_xing_three:
                mRankSeleted = 3;
                break;
            case R.id.comment_xing_two:
                mRankSeleted = 2;
                break;
            case R.id.comment_xing_one:
                mRankSeleted = 1;
                break;
            default:
                break;
        }
        // With rank 3 and five children, children 0 to 2 turn highlighted and 3 to 4 turn grey.
        for (int i = 0; i < mRankSeleted; i++) {
            ((ImageView) mRankContainer.getChildAt(i)).setImageResource(R.mipmap.img_star_high);
        }
        for (int i = mRankSeleted; i < mRankContainer.getChildCount(); i++) {
            ((ImageView) mRankContainer.getChildAt(i)).setImageResource(R.mipmap.img_star_grey);
        }
    }

    @OnClick(R.id.apply_service_photo1)
    void selectPhoto1() {
        mClickPhotoPosition = 1;
        choosePhoto();
    }

    @OnClick(R.id.apply_service_photo2)
    void selectPhoto2() {
        mClickPhotoPosition = 2;
        choosePhoto();
    }

    @OnClick(R.id.apply_service_photo3)
    void selectPhoto3() {
        mClickPhotoPosition = 3;
        choosePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results reach the helper. A cancelled camera or album returns nothing.
        if (resultCode == RESULT_OK) {
            mAvatarHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPictureChose(SelectAvatarHelper.Result result) {
        // A result marked as canceled starts no upload.
        if (mPhoto1 != null && mPhoto2 != null && mPhoto3 != null && !result.canceled) {
            uploadAvatar(result.uri);
        }
    }


    private void uploadAvatar(Uri uri) {
        RequestParams params = new RequestParams();
        try {
            // If the file cannot be opened, the error is printed and reported, and no request
            // goes out.
            params.put("imgFile", new File(uri.getPath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Snackbar.make(getWindow().getDecorView(), "图片读取失败", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // This upload goes through AsyncHttpClient, not HttpUtil, so the client key and session id
        // are added as form fields by hand.
        params.put("client_key", AppConfigUtil.getsInstance().getClientKey());
        params.put("session_id", AppConfigUtil.getsInstance().getSessionId());
        // Copied so that tapping another slot before the response arrives does not change which
        // slot gets the URL.
        final int position = mClickPhotoPosition;
        new AsyncHttpClient().post(HttpConfig.UPLOAD_COMMENT_IMG, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A null body parses to null and shows nothing. A non-JSON body also shows
                // nothing.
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
                UserChangeAvatarResult result = new Gson().fromJson(responseString, UserChangeAvatarResult.class);
                // The slot is the one tapped when the upload began. Uploading to slot 1 reveals
                // slot 2, and slot 2 reveals slot 3. Uploading to a filled slot again replaces its URL.
                if (position == 1) {
                    mPhoto1 = result.getContent().getUrl();
                    ImageLoadUtil.loadImage(mApplyServicePhoto1, mPhoto1);
                    mApplyServicePhoto2EmptyLayout.setVisibility(View.GONE);
                    mApplyServicePhoto2Layout.setVisibility(View.VISIBLE);

                } else if (position == 2) {
                    mPhoto2 = result.getContent().getUrl();
                    ImageLoadUtil.loadImage(mApplyServicePhoto2, mPhoto2);
                    mApplyServicePhoto3EmptyLayout.setVisibility(View.GONE);
                    mApplyServicePhoto3Layout.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    mPhoto3 = result.getContent().getUrl();
                    ImageLoadUtil.loadImage(mApplyServicePhoto3, mPhoto3);
                }
            }
        });
    }

    public void choosePhoto() {
        // Item 0 opens the camera. Any other choice opens the album.
        String[] items = new String[]{"相机", "相册"};
        AlertDialog alertDialog = new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    mAvatarHelper.camera();
                } else {
                    mAvatarHelper.album();
                }
            }
        }).create();
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the helper after the default handling.
        mAvatarHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Shows an after-sales request form for one order line passed in the starting Intent, and lets the
 * user choose return or exchange, a return address and up to three photos before posting the
 * request to the server. A photo tap records its slot in mClickPhotoPosition and opens a
 * camera-or-album dialog handled by SelectAvatarHelper; results flow through onActivityResult to
 * the helper, then to onPictureChose, which uploads the file and stores the returned URL in that
 * slot's mPhoto field. The address list is opened for a result under CLICK_REQUEST_CODE and fills
 * mCurAddressInfo. commit reads mCurAddressInfo, the mPhoto fields, mIsBackGoods and the form
 * text, and on success returns RESULT_OK and closes.
 */
package ralranor.me.com.ralranor.shouhou;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import ralranor.me.com.ralranor.address.ReceiveAddressListActivity;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.ServiceListResult;
import ralranor.me.com.ralranor.bean.UserChangeAvatarResult;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.user.SelectAvatarHelper;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class ApplyServiceActivity extends BaseActivity implements SelectAvatarHelper.OnPictureChosenCallback {

    /**
     * Intent extra key under which the caller passes the order line as a Parcelable; onCreate
     * reads it for the header and commit sends its rec_id.
     */
    public static final String APPLY_INFO = "apply_info";

    /**
     * Request code for the address list, used in onActivityResult to tell address results apart
     * from everything handed to the photo helper.
     */
    private static final int CLICK_REQUEST_CODE = 100;

    @BindView(R.id.app_service_back_price)
    TextView mAppServiceBackPrice;
    @BindView(R.id.apply_service_address_address)
    TextView mApplyServiceAddressAddress;
    @BindView(R.id.apply_service_address_user_name)
    TextView mApplyServiceAddressUserName;
    @BindView(R.id.apply_service_address_phone)
    TextView mApplyServiceAddressPhone;
    @BindView(R.id.apply_service_address_right_arrow)
    ImageView mApplyServiceAddressRightArrow;
    @BindView(R.id.apply_service_address_select)
    TextView mApplyServiceAddressSelect;
    @BindView(R.id.apply_service_address_layout)
    RelativeLayout mApplyServiceAddressLayout;
    @BindView(R.id.apply_service_goods_cover)
    ImageView mApplyServiceGoodsCover;
    @BindView(R.id.apply_service_goods_title)
    TextView mApplyServiceGoodsTitle;
    @BindView(R.id.apply_service_goods_spec)
    TextView mApplyServiceGoodsSpec;
    @BindView(R.id.shouhouGoods_num)
    TextView mAppServiceGoodsNumView;
    @BindView(R.id.app_service_goods_price)
    TextView mAppServiceGoodsPrice;
    @BindView(R.id.app_service_goods_jiahao)
    View mAppServiceGoodsJiahaoView;
    @BindView(R.id.app_service_goods_jifen)
    TextView mAppServiceGoodsJifenView;
    @BindView(R.id.apply_service_reason)
    EditText mApplyServiceReason;
    @BindView(R.id.apply_service_back)
    RelativeLayout mApplyServiceBack;
    @BindView(R.id.apply_service_change)
    RelativeLayout mApplyServiceChange;
    @BindView(R.id.apply_service_goods_num)
    EditText mApplyServiceBackNumView;
    @BindView(R.id.apply_service_back_beizhu)
    EditText mApplyServiceBeizhuView;
    @BindView(R.id.apply_service_photo1)
    ImageView mApplyServicePhoto1;
    @BindView(R.id.apply_service_photo2)
    ImageView mApplyServicePhoto2;
    @BindView(R.id.apply_service_photo3)
    ImageView mApplyServicePhoto3;

    @BindView(R.id.apply_service_back_tip)
    View mApplyBackGoodsSelectTipView;
    @BindView(R.id.apply_service_change_tip)
    View mApplyChangeGoodsSelectTipView;
    @BindView(R.id.apply_service_photo2_empty_layout)
    View mApplyServicePhoto2EmptyLayout;
    @BindView(R.id.apply_service_photo2_layout)
    View mApplyServicePhoto2Layout;
    @BindView(R.id.apply_service_photo3_empty_layout)
    View mApplyServicePhoto3EmptyLayout;
    @BindView(R.id.apply_service_photo3_layout)
    View mApplyServicePhoto3Layout;
    @BindView(R.id.apply_service_address_select_click_layout)
    View mUserAddressLayout;
    @BindView(R.id.apply_service_goods_num_layout)
    View mGoodsNumLayout;


    /**
     * Address picked in the address list; null until one is chosen, and commit refuses to send
     * while it is null.
     */
    private AddressInfo mCurAddressInfo;

    /**
     * True for return (sent as back_type 1), false for exchange (back_type 2); changed only by
     * backGoods and changeGoods.
     */
    private boolean mIsBackGoods = true;

    private SelectAvatarHelper mAvatarHelper;

    /**
     * Photo slot, 1 to 3, that the user last tapped; read when an upload starts to decide which
     * slot receives the URL.
     */
    private int mClickPhotoPosition;
    /**
     * Server URLs of uploaded photos; an empty string means the slot has nothing yet, and commit
     * leaves it out of imgs.
     */
    private String mPhoto1="",mPhoto2="",mPhoto3="";
    /**
     * Order line this request is about; if the extra is absent it stays null and the header views
     * keep their layout defaults.
     */
    private ServiceListResult.ContentBean.ServiceListBean mApplyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_service);
        // Binding must happen before any view field below is touched.
        ButterKnife.bind(this);
        setToolbarTitle("申请售后");

        mApplyInfo = getIntent().getParcelableExtra(APPLY_INFO);
        if (mApplyInfo != null) {
            ImageLoadUtil.loadGoodsCover(mApplyServiceGoodsCover, mApplyInfo.getGoods_thumb());
            mApplyServiceGoodsTitle.setText(mApplyInfo.getGoods_name());
            mApplyServiceGoodsSpec.setText(mApplyInfo.getGoods_attr());
            mAppServiceGoodsNumView.setText(String.format("x %s", mApplyInfo.getGoods_number()));
            mAppServiceGoodsPrice.setText(String.format("￥%s", mApplyInfo.getGoods_price()));
            // Goods bought with points show a plus sign and the points count, so 50 displays as
            // "50积分"; a value of 0 hides both views.
            int jifen = mApplyInfo.getGoods_integral();
            if (jifen != 0) {
                mAppServiceGoodsJiahaoView.setVisibility(View.VISIBLE);
                mAppServiceGoodsJifenView.setVisibility(View.VISIBLE);
                mAppServiceGoodsJifenView.setText(jifen + "积分");
            } else {
                mAppServiceGoodsJiahaoView.setVisibility(View.GONE);
                mAppServiceGoodsJifenView.setVisibility(View.GONE);
            }
        }

        // Starts in return mode so the tabs, tip views and mIsBackGoods agree from the first
        // frame.
        backGoods();
        // The activity is both host and callback, so every chosen picture arrives in
        // onPictureChose.
        mAvatarHelper = new SelectAvatarHelper(this, this);
    }

    @OnClick(R.id.apply_service_back)
    void backGoods() {
        mApplyServiceChange.setSelected(false);
        mApplyServiceBack.setSelected(true);
        mApplyBackGoodsSelectTipView.setVisibility(View.VISIBLE);
        mApplyChangeGoodsSelectTipView.setVisibility(View.GONE);
        mIsBackGoods = true;
        setChangeGoodsLayoutVisibility(false);
    }

    @OnClick(R.id.apply_service_change)
    void changeGoods() {
        mApplyServiceChange.setSelected(true);
        mApplyServiceBack.setSelected(false);
        mApplyBackGoodsSelectTipView.setVisibility(View.GONE);
        mApplyChangeGoodsSelectTipView.setVisibility(View.VISIBLE);
        mIsBackGoods = false;
        setChangeGoodsLayoutVisibility(true);
    }

    /**
     * Only the exchange-address note depends on the mode. The goods count row and the address
     * picker, which commit needs in both modes, are shown in both.
     */
    private void setChangeGoodsLayoutVisibility(boolean visible) {
        mUserAddressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mGoodsNumLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.apply_service_address_layout, R.id.apply_service_address_select_click_layout})
    void selectAddress() {
        // Both the filled address card and the empty-state row open the list; the picked address
        // comes back in onActivityResult under CLICK_REQUEST_CODE.
        Intent intent = new Intent(this, ReceiveAddressListActivity.class);
        startActivityForResult(intent, CLICK_REQUEST_CODE);
    }

    @OnClick(R.id.apply_service_photo1)
    void selectPhoto1() {
        // The slot is stored before the dialog opens, because the picture arrives later through
        // callbacks that carry no slot number.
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

    @OnClick(R.id.apply_service_commit)
    void commit(){
        if(mCurAddressInfo == null){
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        } else{
            String reason = mApplyServiceReason.getText().toString();
            if(TextUtils.isEmpty(reason)){
                Toast.makeText(this, "请输入原因", Toast.LENGTH_SHORT).show();
                return;
            }

            String backNum = mApplyServiceBackNumView.getText().toString();
            if(TextUtils.isEmpty(backNum)){
                Toast.makeText(this, "请输入提交商品个数", Toast.LENGTH_SHORT).show();
                return;
            } else{
                String beizhu = mApplyServiceBeizhuView.getText().toString();
                // Joins uploaded URLs with commas: with all three set the value is "u1,u2,u3", and
                // with none it stays an empty string.
                String imgs = "";
                if(!TextUtils.isEmpty(mPhoto1)){
                    imgs += mPhoto1;
                }
                if(!TextUtils.isEmpty(mPhoto2)){
                    imgs += ",";
                    imgs += mPhoto2;
                }
                if(!TextUtils.isEmpty(mPhoto3)){
                    imgs += ",";
                    imgs += mPhoto3;
                }

                Map<String, String> param = new HashMap<>();
                param.put("rec_id", mApplyInfo.getRec_id());
                param.put("back_reason", reason);
                param.put("province", mCurAddressInfo.getProvince_name());
                param.put("city", mCurAddressInfo.getCity_name());
                param.put("district", mCurAddressInfo.getDistrict_name());
                param.put("back_consignee", mCurAddressInfo.getConsignee());
                param.put("back_address", mCurAddressInfo.getAddress());
                param.put("back_mobile", mCurAddressInfo.getMobile());
                param.put("back_postscript", beizhu);
                param.put("tui_goods_number", backNum);
                param.put("imgs", imgs);
                // Return mode maps to "1" and exchange mode to "2".
                param.put("back_type", mIsBackGoods ? "1" : "2");

                HttpUtil.getInstance().post(HttpConfig.ORDER_BACK_ORDER_ACT, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // On success the server message is toasted and RESULT_OK is handed back to
                        // the starting activity before this screen closes.
                        OptionResult result = new Gson().fromJson(response, OptionResult.class);
                        Toast.makeText(ApplyServiceActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }
                }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CLICK_REQUEST_CODE && resultCode == RESULT_OK) {
            // Switches the address area from the select prompt to the filled card, showing
            // province, city, district and street joined with no separators.
            mCurAddressInfo = data.getParcelableExtra("click_address");
            mApplyServiceAddressSelect.setVisibility(View.GONE);
            mApplyServiceAddressLayout.setVisibility(View.VISIBLE);
            mApplyServiceAddressUserName.setText(mCurAddressInfo.getConsignee());
            mApplyServiceAddressPhone.setText(mCurAddressInfo.getMobile());
            mApplyServiceAddressAddress.setText(mCurAddressInfo.getProvince_name()
                    + mCurAddressInfo.getCity_name() + mCurAddressInfo.getDistrict_name()
                    + mCurAddressInfo.getAddress());
        } else{
            mAvatarHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPictureChose(SelectAvatarHelper.Result result) {
        // Uploads only when the user did not cancel the camera or album; the picked URI goes
        // straight to uploadAvatar.
        if (mPhoto1 != null&&mPhoto2 != null&&mPhoto3 != null&&!result.canceled) {
            uploadAvatar(result.uri);
        }
    }

    /**
     * Sends the picked file as the multipart field imgFile together with client_key and session_id
     * through its own AsyncHttpClient instead of HttpUtil; the success response decides which slot
     * is filled.
     */
    private void uploadAvatar(Uri uri) {
        RequestParams params = new RequestParams();
        try {
            // If the file is missing, the error is logged and reported, and no request is sent.
            params.put("imgFile", new File(uri.getPath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Snackbar.make(getWindow().getDecorView(), "图片读取失败", Snackbar.LENGTH_SHORT).show();
            return;
        }
        params.put("client_key", AppConfigUtil.getsInstance().getClientKey());
        params.put("session_id", AppConfigUtil.getsInstance().getSessionId());
        // Copied into a final local so the anonymous handler can read it.
        final int position = mClickPhotoPosition;
        new AsyncHttpClient().post(HttpConfig.UPLOAD_AFTERSERVICE_IMG, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Tries to read a server message from the error body; a body that is not valid
                // JSON is dropped silently, and a null result, as Gson gives for a null body,
                // shows nothing.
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
                // Filling slot 1 reveals slot 2 and filling slot 2 reveals slot 3, so photos are
                // normally added in order; slot 3 reveals nothing further.
                UserChangeAvatarResult result = new Gson().fromJson(responseString, UserChangeAvatarResult.class);
                // The slot is chosen from mClickPhotoPosition as it stood when the upload began,
                // not when the response arrives.
                if(position==1){
                    mPhoto1 = result.getContent().getUrl();
                    ImageLoadUtil.loadImage(mApplyServicePhoto1, mPhoto1);
                    mApplyServicePhoto2EmptyLayout.setVisibility(View.GONE);
                    mApplyServicePhoto2Layout.setVisibility(View.VISIBLE);
                }
                else if(position==2){
                    mPhoto2 = result.getContent().getUrl();
                    ImageLoadUtil.loadImage(mApplyServicePhoto2, mPhoto2);
                    mApplyServicePhoto3EmptyLayout.setVisibility(View.GONE);
                    mApplyServicePhoto3Layout.setVisibility(View.VISIBLE);
                }
                else if(position==3){
                    mPhoto3= result.getContent().getUrl();
                    ImageLoadUtil.loadImage(mApplyServicePhoto3, mPhoto3);
                }
            }
        });
    }

    public void choosePhoto() {
        // Item index 0 is the camera and 1 the album, matching the branch in onClick below.
        String[] items = {"相机", "相册"};
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // 打开系统相机
                            mAvatarHelper.camera();
                        } else {
                            // 打开系统相册
                            mAvatarHelper.album();
                        }
                    }
                })
                .create();
        // Picking the item only starts the helper's flow; the picture itself arrives later through
        // onActivityResult and onPictureChose.
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper receives the outcome of any permission request made while
        // picking a photo.
        mAvatarHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

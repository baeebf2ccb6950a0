/*
 * Shows a contact screen filled from one server request. onCreate binds the views and calls
 * initData, whose success callback parses the JSON into a KefuResult, stores the phone number, the
 * getWeixin value and the image URL in fields, and fills the three views. Tapping the phone row
 * opens the dialer with the stored number. Tapping the weixin row copies the text that view is
 * showing to the clipboard. The error, start and end listeners passed with the request are
 * inherited from BaseActivity.
 */
package ralranor.me.com.ralranor.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.KefuResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class KefuActivity extends BaseActivity{

    @BindView(R.id.kefu_phone) TextView mKefuPhoneView;
    @BindView(R.id.kefu_weixin) TextView mKefuWXView;
    @BindView(R.id.kefu_img) ImageView mKefuWXImg;

    /**
     * Set only in the initData success callback; until a response arrives all three are null.
     */
    private String mMobile, mWXNum, mWXUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        // Must follow setContentView so the ids exist in the inflated layout, and precede
        // initData, whose callback writes to these bound views.
        ButterKnife.bind(this);
        setToolbarTitle("客服");
        initData();
    }

    private void initData() {
        // The request carries no parameters (null map); only the success case is handled here, the
        // rest goes to the inherited listeners.
        HttpUtil.getInstance().post(HttpConfig.USER_KEFU, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                KefuResult result = gson.fromJson(response, KefuResult.class);
                KefuResult.KefuDetail kefuDetail = result.getContent();
                mMobile = kefuDetail.getPhone();
                mWXNum = kefuDetail.getWeixin();
                mWXUrl = kefuDetail.getImg();
                // Wrapping the number in a tel: anchor makes it render as a link, e.g. 12345
                // becomes <a href="tel:12345">12345</a>.
                mKefuPhoneView.setText(Html.fromHtml("<a href=\"tel:"+mMobile+"\">"+mMobile+"</a>"));
                mKefuWXView.setText(mWXNum);
                ImageLoadUtil.loadImage(mKefuWXImg, mWXUrl);
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @OnClick(R.id.kefu_phone) void clickPhone(){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mMobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.kefu_weixin) void clickKefu(){
        // 将微信账号放入到剪切板
        String wxNum = mKefuWXView.getText().toString().trim();
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is given a null label; only the plain text matters.
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, wxNum));
        Toast.makeText(this, "复制成功 "+wxNum, Toast.LENGTH_SHORT).show();
    }

}

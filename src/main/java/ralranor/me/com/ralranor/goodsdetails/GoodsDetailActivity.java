/*
 * Opens the detail screen for one goods id, taken from a link URI or from an intent extra, and
 * posts that id to the goods-detail endpoint. From the parsed answer it picks one of three
 * fragments, so each goods kind gets its own layout, and puts that fragment into the container.
 * The loaded info is kept in mGoodsDetailInfo. The share action uses it and does nothing until a
 * response has arrived. A retry after an error sends the same request again with the same id.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.GoodsDetailInfo;
import ralranor.me.com.ralranor.bean.GoodsDetailResult;
import ralranor.me.com.ralranor.dialog.GoodsShareDialog;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;

public class GoodsDetailActivity extends BaseActivity {
    /**
     * Extra key read only when the intent carries no data URI.
     */
    public static final String GOODS_ID = "goods_id";
    protected String mGoodsId;
    private GoodsDetailInfo mGoodsDetailInfo;

    /**
     * These codes are used only inside createContent, to choose which fragment to build.
     */
    private static final int NORMAL_TYPE = 0x01;
    private static final int OFFLINE_TYPE = 0x02;
    private static final int PINTUAN_TYPE = 0x03;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail2);

        setToolbarTitle("商品详情");
        mShareView.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A link URI takes precedence over the extra. A URI with any other authority leaves
        // mGoodsId unset and is refused by the check below.
        if (uri != null) {
            if ("www.mall.example".equals(uri.getAuthority())) {
                mGoodsId = uri.getLastPathSegment();
            }
        } else {
            mGoodsId = getIntent().getStringExtra(GOODS_ID);
        }
        // A missing or empty id closes the screen with a toast, before any request is sent.
        if (TextUtils.isEmpty(mGoodsId)) {
            Toast.makeText(this, "商品不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        requestGoodsDetail();
    }

    private void requestGoodsDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);
        HttpUtil.getInstance().post(HttpConfig.GOODS_DETAIL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                GoodsDetailResult result = new Gson().fromJson(response, GoodsDetailResult.class);
                GoodsDetailInfo info = result.getContent();
                // Stored so that share() can read the name and brief later; it stays null until
                // the first successful response.
                mGoodsDetailInfo = info;
                createContent(mGoodsDetailInfo);
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    private void createContent(GoodsDetailInfo goodsInfo) {
        int type;
        // Pintuan is checked before offline, so info that reports both gets the pintuan fragment.
        if (goodsInfo.isPintuan()) {
            type = PINTUAN_TYPE;
        } else if (goodsInfo.isOffline()) {
            type = OFFLINE_TYPE;
        } else {
            type = NORMAL_TYPE;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The if-chain above always sets one of the three codes, so a case below always assigns
        // the fragment.
        Fragment fragment = null;
        switch (type) {
            case NORMAL_TYPE:
                fragment = NormalGoodsDetailFrament.newInstance(goodsInfo);
                break;
            case OFFLINE_TYPE:
                fragment = OfflineGoodsDetailFragment.newInstance(goodsInfo);
                break;
            case PINTUAN_TYPE:
                fragment = PintuanGoodsDetailFragment.newInstance(goodsInfo);
                break;
        }
        // Replace drops a fragment that a rotation restored. The answer may land after the screen
        // has saved its state; if that state is then lost, onCreate asks again.
        ft.replace(R.id.goods_detail_container, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Sends the same mGoodsId again; a successful answer replaces whatever fragment is in the
        // container.
        requestGoodsDetail();
    }

    @Override
    protected void share() {
        // A tap before any detail has loaded does nothing.
        if (mGoodsDetailInfo != null) {
            GoodsShareDialog dialog = new GoodsShareDialog(GoodsDetailActivity.this, R.style.spec_dialog);
            String title;
            // An empty name falls back to a placeholder title, and an empty brief gets a
            // placeholder description in the same way.
            if (TextUtils.isEmpty(mGoodsDetailInfo.getGoods_name())) {
                title = "标题";
            } else {
                title = mGoodsDetailInfo.getGoods_name();
            }
            dialog.setShareInfo(title,
                    TextUtils.isEmpty(mGoodsDetailInfo.getGoods_brief()) ? "描述" : mGoodsDetailInfo.getGoods_brief(),
                    mGoodsId);
            dialog.show();
        }
    }

}

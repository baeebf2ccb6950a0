/*
 * Reads the supplier id from the intent and builds two goods-list pages in a ViewPager, with a tab
 * row and an indicator. requestDetail then fetches the shop and fills its name, logo and follow
 * state before passing the detail to bindData. Follow taps post the new state and change the
 * button only on success. The category button loads the shop's categories into a dialog. A chosen
 * category and an in-shop search both start the list screen through startCateGoodsList.
 */
package ralranor.me.com.ralranor.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.apdater.ViewPagerAdapter;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.ShopDetailInfo;
import ralranor.me.com.ralranor.bean.ShopDetailResult;
import ralranor.me.com.ralranor.bean.ShopGoodsCateResult;
import ralranor.me.com.ralranor.goodslist.ShopCateGoodsListActivity;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.MainApp;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

/**
 * Shop detail shared by the online and offline screens: the shop's head with follow, in-shop
 * search and categories (both open ShopCateGoodsListActivity), and the shop's two goods pages.
 */
public class BaseShopDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra key for the shop's supplier id. It is read once in onCreate and sent with every
     * request and page started here.
     */
    public static final String SUPPLIER_ID = "supplier_id";

    @BindView(R.id.shopDetail_logo)
    ImageView mShopLogoView;
    @BindView(R.id.shopDetail_name)
    TextView mShopNameView;
    @BindView(R.id.shopDetail_online_or_offline_logo)
    View mOnlineOrOfflineLogo;
    @BindView(R.id.shopDetail_like)
    TextView mLikeView;
    @BindView(R.id.shopDetail_indicator_container)
    ViewGroup mIndicatorContainer;
    @BindView(R.id.shopDetail_indicator)
    SquareViewPagerIndicator mIndicator;
    @BindView(R.id.shopDetail_viewpager)
    ViewPager mViewPager;

    protected String mSupplierId;
    protected ShopDetailInfo mShopDetailInfo;
    /**
     * Current follow state. It changes only through setLike, so this flag and the text on
     * mLikeView stay in step.
     */
    private boolean mIsLike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        mSupplierId = getIntent().getStringExtra(SUPPLIER_ID);
        setToolbarTitle("店铺");
        setToolbarSearchViewAndMoreOptionVisibility(false);
        mSearchView.setHint("搜索店内商品");
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String name = v.getText().toString().trim();
                // An empty query returns false, so the key press falls back to default handling
                // and no page opens.
                if (TextUtils.isEmpty(name)) return false;
                startCateGoodsList(ShopCateGoodsListActivity.DATA_SEARCH_NAME, name);
                return true;
            }
        });

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(OnlineShopHomeGoodsListFragment.newInstance(mSupplierId), "店铺首页");
        adapter.addFrag(OnlineShopAllGoodsListFragment.newInstance(mSupplierId), "全部商品");
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOriginalColor(Color.TRANSPARENT);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_blue_color));
        // Each indicator segment gets an equal share of the screen width; for example, 1080 px
        // over 2 pages gives 540 px.
        mIndicator.setSWidth(MainApp.sScreenWidth / adapter.getCount());
        // Assumes the tab container has at least as many children as the adapter has pages; child
        // i scrolls smoothly to page i.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            mIndicatorContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index, true);
                }
            });
        }
        // The page listener is not told about the initial page, so tab 0 is styled as selected by
        // hand.
        onPageSelected(0);
        requestDetail();
    }

    private void requestDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("supplier_id", mSupplierId);
        HttpUtil.getInstance().post(HttpConfig.SHOP_DETAIL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The parsed detail is stored before the views are filled, so subclasses can read
                // mShopDetailInfo in bindData and later.
                mShopDetailInfo = new Gson().fromJson(response, ShopDetailResult.class).getContent();
                mShopNameView.setText(mShopDetailInfo.getSupplier_name());
                ImageLoadUtil.loadShopLogo(mShopLogoView, mShopDetailInfo.getSupplier_logo());
                setLike(mShopDetailInfo.isLike());
                bindData(mShopDetailInfo);
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    /**
     * Fills a subclass's own views once the detail has arrived.
     */
    protected void bindData(ShopDetailInfo detailInfo) {
    }

    /**
     * The only writer of mIsLike, which keeps the flag and the button text together.
     */
    private void setLike(boolean like) {
        mIsLike = like;
        mLikeView.setText(like ? "已关注" : "关注");
    }

    @OnClick(R.id.shopDetail_like)
    void clickLike() {
        // A logged-out user is sent to login and no request is made.
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(this);
            return;
        }
        // The target state is computed before the request and applied only in onSuccess, so a
        // failed request leaves both the button and the flag unchanged. For example, while the
        // shop is followed, a tap posts SHOP_UN_LIKE and switches to the not-followed text only on
        // success.
        final boolean like = !mIsLike;
        Map<String, String> param = new HashMap<>();
        param.put("supplier_id", mSupplierId);
        HttpUtil.getInstance().post(like ? HttpConfig.SHOP_LIKE : HttpConfig.SHOP_UN_LIKE, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                setLike(like);
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @OnClick(R.id.shopDetail_cate)
    void clickCate() {
        Map<String, String> param = new HashMap<>();
        param.put("supplier_id", mSupplierId);
        HttpUtil.getInstance().post(HttpConfig.SHOP_GOODS_CATE, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Names are copied in list order, so the dialog's index `which` maps back to the
                // same CateBean in cates.
                final List<ShopGoodsCateResult.CateBean> cates = new Gson().fromJson(response, ShopGoodsCateResult.class).getContent();
                String[] names = new String[cates.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = cates.get(i).getCat_name();
                }
                new AlertDialog.Builder(BaseShopDetailActivity.this).setTitle("商品分类").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startCateGoodsList(ShopCateGoodsListActivity.DATA_CAT_ID, cates.get(which).getCat_id());
                    }
                }).show();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    /**
     * The supplier id is always sent, plus one extra under the key the caller chooses: a search
     * name or a category id.
     */
    private void startCateGoodsList(String key, String value) {
        Intent intent = new Intent(this, ShopCateGoodsListActivity.class);
        intent.putExtra(ShopCateGoodsListActivity.DATA_SUPPLIER_ID, mSupplierId);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Retries only the detail request; follow and category calls report their errors through
        // the option listeners, not mErrorListener.
        requestDetail();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes every child of the container is a TextView. The selected tab is disabled, so it
        // ignores taps, and it is colored blue; the other tabs are black.
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            TextView tv = (TextView) mIndicatorContainer.getChildAt(i);
            tv.setEnabled(i != position);
            tv.setTextColor(i == position ? getResources().getColor(R.color.main_blue_color) : Color.BLACK);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

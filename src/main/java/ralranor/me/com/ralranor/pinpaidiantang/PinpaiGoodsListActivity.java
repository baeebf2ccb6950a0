/*
 * Shows one brand's banner and its goods in a two-column grid. onCreate reads the brand id, name
 * and rate from the intent, sets up the grid and adapter, starts the request and then disables
 * pull-to-refresh. Each successful response rebuilds mData: it clears the list, sizes and loads
 * the banner, wraps every goods entry as a SMALL_TYPE item and attaches the adapter. Load-more is
 * switched off, and tapping a card opens goods detail by goods_id.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.apdater.BaseCardAdapter;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.GoodsListCardInfo;
import ralranor.me.com.ralranor.bean.PinpaiGoodsListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * 点击“品牌店铺列表”页具体品牌的"选购"后进入该品牌商品列表页面
 */

public class PinpaiGoodsListActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener, BaseCardAdapter.OnCardItemClickListener {
    @BindView(R.id.pinpai_goodsList_brand_img)
    ImageView mBrandImgView;
    @BindView(R.id.pinpai_goodsList_brand_img_layout)
    FrameLayout mBrandImgLayout;
    @BindView(R.id.pinpai_goodsList_refreshView)
    MagicRefreshLayout mRefreshView;

    /**
     * Keys the starting activity uses for its extras.
     */
    public static String INTENT_BRAND_ID = "brand_id";
    public static String INTENT_BRAND_NAME = "brand_name";
    public final static String INTENT_RATE = "rate";

    protected LoadMoreRecyclerView mRecyclerView;
    private PinpaiGoodsListAdapter mAdapter;

    private String mBrandId;
    private String mBrandName;
    private float mRate;
    /**
     * Shared with the adapter. Each entry pairs a card type with one goods entry.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinpai_goods_list);
        ButterKnife.bind(this);

        mBrandId = getIntent().getStringExtra(INTENT_BRAND_ID);
        mBrandName = getIntent().getStringExtra(INTENT_BRAND_NAME);
        // Both starters pass their rate; 3.6 applies only when none is given.
        mRate = getIntent().getFloatExtra(INTENT_RATE, 3.6f);
        setToolbarTitle(mBrandName);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        //我只配置了下拉刷新，没配置加载更多功能
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.title_bar_height) + BaseUtil.dip2px(this, 67));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last adapter position is checked first, so it spans both columns without
                // being looked up in mData.
                if (position == mRecyclerView.getLayoutManager().getItemCount() - 1)
                    return 2; //底部提示栏，直接撑满
                else if (mData.get(position).getType() == BaseCardAdapter.LARGE_TYPE)
                    return 2;
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new PinpaiGoodsListAdapter(this);
        mAdapter.setData(mData);

        requestList();
        // Turned off after the first request, so the list reloads only through onClickError or a
        // direct onRefresh call.
        mRefreshView.setEnabled(false);
    }

    private void requestList() {

        HashMap<String, String> params = new HashMap<>();
        params.put("brand_id", mBrandId);
        HttpUtil.getInstance().post(HttpConfig.BRAND_GOODS_LIST, params,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {

                        // Cleared before parsing, so a repeated request replaces the goods instead
                        // of appending duplicates.
                        if (!mData.isEmpty())
                            mData.clear();

                        PinpaiGoodsListResult result = new Gson().fromJson(response, PinpaiGoodsListResult.class);
                        PinpaiGoodsListResult.PinpaiGoodsBrand brand = result.getContent().getBrand();
                        //品牌图片
                        String brandImg = brand.getBrand_img();
                        // Same sizing as the brand list: the banner is screen width minus 20dp,
                        // with its height from mRate. At 1020px and 3.6, that is 1020 by 283.
                        int itemWidth = BaseUtil.getScreenWidth(PinpaiGoodsListActivity.this) - BaseUtil.dip2px(PinpaiGoodsListActivity.this, 10) * 2;
                        int itemHeight = (int) (itemWidth / mRate);
                        mBrandImgView.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
                        ImageLoadUtil.load(mBrandImgView, brandImg);

                        List<GoodsListCardInfo> goodsList = result.getContent().getList();
                        for (GoodsListCardInfo goodsListCardInfo : goodsList) {
                            // Every goods entry becomes a one-column SMALL_TYPE card.
                            AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goodsListCardInfo);
                            mData.add(goodsItem);
                        }

                        // The adapter is attached again on each success, so it rebinds from the
                        // rebuilt list without any notify call.
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.updateView();

                    }
                }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onRefresh() {
        requestList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public boolean canContentLoadMore() {
        // Always false, so onLoadMore is never triggered from the list.
        return false;
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        requestList();
    }

    @Override
    public void showPageLoading() {
        // The full-page loader shows only while no goods are listed.
        if (mData.isEmpty())
            super.showPageLoading();
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // The refresh indicator is stopped on every request end.
        mRefreshView.stopLoading();
    }

    //点击商品进入商品详情
    @Override
    public void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo) {
        NavigationUtil.startGoodsDetail(this, goodsListCardInfo.getGoods_id());
    }
}

/*
 * Shows a paged list of brands in a pull-to-refresh view and opens a target page for a tapped
 * brand. onCreate reads the image aspect rate, wires the refresh layout to this activity and
 * requests page 1. requestList posts the current page number, and its success callback merges the
 * result into mData, which the adapter shares, then updates loadedPage and hasMore. onRefresh
 * restarts from page 1 and onLoadMore asks for the page after the last one received. A tapped
 * brand opens one of four pages, chosen by its isGoods and isList flags.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.BrandBean;
import ralranor.me.com.ralranor.bean.BrandListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * 品牌列表页面
 */

public class HomeMorePinpaiActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, HomeMorePinpaiAdapter.OnPinpaiItemClickListener {

    @BindView(R.id.pinpaiList_refreshView)
    MagicRefreshLayout mRefreshView;

    private LoadMoreRecyclerView mRecyclerView;
    private HomeMorePinpaiAdapter mAdapter;

    private List<BrandBean> mData = new ArrayList<>();

    /**
     * page is the number sent with the next request, and loadedPage is the page of the last
     * successful response. Load-more counts from loadedPage: after page 2 arrives, onLoadMore
     * requests page 3.
     */
    private int page = 1;
    private int loadedPage = 0;
    /**
     * Becomes false when a response has an empty list or reaches total_pages. canContentLoadMore
     * reads it.
     */
    private boolean hasMore = true;
    private float mRate;
    public final static String INTENT_RATE = "rate";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more_pinpai);
        ButterKnife.bind(this);
        setToolbarTitle("品牌殿堂");

        // Width-to-height ratio for the brand images, with 3.6 as the fallback. It is also passed
        // on to the brand goods list.
        mRate = getIntent().getFloatExtra(INTENT_RATE, 3.6f);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        //配置下拉刷新
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        // The refresh indicator stops at the title bar height plus 67dp.
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.title_bar_height) + BaseUtil.dip2px(this, 67));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new HomeMorePinpaiAdapter(this);
        // The adapter holds this same list instance, so the callback's changes to mData are what
        // it shows. It is attached to the RecyclerView only when the first non-empty refresh
        // arrives.
        mAdapter.setData(mData);
        mAdapter.setRate(mRate);
        requestList();
    }

    private void requestList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        HttpUtil.getInstance().post(HttpConfig.BRAND_LIST, params,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {

                        BrandListResult result = new Gson().fromJson(response, BrandListResult.class);

                        List<BrandBean> list = result.getContent().getList();
                        int total_pages = result.getContent().getTotal_pages();
                        // Records the page number that is current when the response arrives, for
                        // the next load-more.
                        loadedPage = page;
                        boolean isRefresh = page == 1;
                        // Taken before mData changes. size becomes the insert start for a
                        // load-more, and isEmpty chooses between attaching the adapter and
                        // notifying it.
                        boolean isEmpty = mData.isEmpty();
                        int size = mData.size();

                        // A null or empty page stops load-more, and on a refresh it also clears
                        // the data.
                        if (list != null && !list.isEmpty()) {
                            if (isRefresh) {
                                if (!mData.isEmpty())
                                    mData.clear();
                                mData.addAll(list);
                                if (isEmpty) {
                                    // The first data attaches the adapter, which runs its
                                    // onAttachedToRecyclerView sizing. Later refreshes only notify
                                    // it.
                                    mRecyclerView.setAdapter(mAdapter);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mData.addAll(list);
                                // With 10 items shown and a page of 10 more, this calls
                                // notifyItemRangeInserted(10, 10).
                                mAdapter.notifyItemRangeInserted(size, list.size());
                            }
                            // On page 3 with total_pages 3, hasMore becomes false and load-more
                            // stops.
                            hasMore = page < total_pages;
                            mRecyclerView.updateView();
                        } else {
                            // The list is cleared only on a refresh that had data to remove. An
                            // empty later page keeps the items already shown.
                            if (isRefresh && !isEmpty) {
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            hasMore = false;
                            mRecyclerView.updateView();
                        }
                    }
                }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        requestList();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when something is listed and more pages remain.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Counts from the last page received, so a retried or failed request does not skip a page.
        page = loadedPage + 1;
        requestList();
    }

    @Override
    public void showPageLoading() {
        // The full-page loader shows only while the list is empty. After that, the refresh
        // layout's own indicator is used.
        if (mData.isEmpty())
            super.showPageLoading();
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // The refresh or load-more indicator is stopped on every request end, as well as the page
        // loader.
        mRefreshView.stopLoading();
    }

    /**
     * A goods list entry opens the brand goods list with the brand id, name and rate. A single
     * goods entry opens goods detail by link_id. A shop list entry opens the shop list with the
     * brand id and name but no rate. A single shop entry opens shop detail by link_id.
     */
    @Override
    public void onItemClick(BrandBean bean) {
        //点击“选购”，根据item类型进入对应页面
        if (bean.isGoods()) {
            if (bean.isList()) {
                //品牌商品列表
                Intent intentGoodsList = new Intent(this, PinpaiGoodsListActivity.class);
                intentGoodsList.putExtra(PinpaiGoodsListActivity.INTENT_BRAND_ID, bean.getBrand_id());
                intentGoodsList.putExtra(PinpaiGoodsListActivity.INTENT_BRAND_NAME, bean.getBrand_name());
                intentGoodsList.putExtra(PinpaiGoodsListActivity.INTENT_RATE, mRate);
                startActivity(intentGoodsList);
            } else {
                //单个商品详情
                NavigationUtil.startGoodsDetail(this, bean.getLink_id());
            }
        } else {
            if (bean.isList()) {
                //品牌商店列表
                Intent intentShopList = new Intent(this, PinpaiShopListActivity.class);
                intentShopList.putExtra(PinpaiShopListActivity.INTENT_BRAND_ID, bean.getBrand_id());
                intentShopList.putExtra(PinpaiShopListActivity.INTENT_BRAND_NAME, bean.getBrand_name());
                startActivity(intentShopList);
            } else {
                //单个商店首页
                NavigationUtil.startShopDetail(this, bean.getLink_id());
            }
        }
    }
}

/*
 * Shows a paged list of shops filtered by a category tab and opens a shop's detail screen when an
 * item is clicked. The first successful response also supplies the tab list that builds the tab
 * bar. Tab clicks, pull-to-refresh and load-more all call requestByTab with a tab id and a page.
 * requestByTab resets to page 1 and clears the list when the tab id changes. Its success handler
 * replaces the items when page is 1 and appends them otherwise. The adapter reads mData by
 * reference and reports clicks as positions into it.
 */
package ralranor.me.com.ralranor.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.ShopInfo;
import ralranor.me.com.ralranor.bean.ShopListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.view.horizontaltab.TextTabBar;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * 描述：商家列表Activity
 */
public class ShopListActivity extends BaseActivity implements ShopListAdapter.OnLineShopListener,
        TextTabBar
        .OnTabChangeListener,
        LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {

    protected LoadMoreRecyclerView mRecyclerView;
    private ShopListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Passed to mAdapter through setData, so the items changed here are the ones the adapter
     * binds.
     */
    private List<ShopInfo> mData = new ArrayList<>();
    @BindView(R.id.lineShop_refreshView)
    MagicRefreshLayout mRefreshView;
    //页
    private int page = 1;
    /**
     * Zero until the first success; onLoadMore asks for loadedPage + 1.
     */
    private int loadedPage = 0;
    protected boolean hasMore = true;
    @BindView(R.id.lineShop_horizontalTabBar)
    TextTabBar tabBar;
    //商家类别标题
    private List<String> mTabTitle = new ArrayList<>();
    private List<ShopListResult.ContentBean.StrListBean> mTabList;
    /**
     * Starts as an empty id, so the first request sends an empty str_id and does not count as a
     * tab change.
     */
    private String mClickTabId = "";
    //标记是否第一次进入页面
    private boolean mIsFristLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_shop);
        ButterKnife.bind(this);
        setToolbarTitle("全部");
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R
                .dimen.main_search_height) + BaseUtil.dip2px(this, 120));
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration
                .VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ShopListAdapter(this);
        // The adapter is not attached yet; the success handler sets it on the RecyclerView when
        // page 1 arrives.
        mAdapter.setData(mData);
        initData();
    }

    private void initTabBar() {
        tabBar.setNormaTextColor(Color.parseColor("#666666"));
        tabBar.setTextSize(14);
        tabBar.initTabs(mTabTitle, this);
    }

    private void initData() {
        requestByTab(mClickTabId);
    }

    /**
     * 向服务请求数据
     *
     * @param clickTabStr 标签对应的id
     */
    private void requestByTab(final String clickTabStr) {
        // On a tab switch the page goes back to 1 and the old items are dropped before the
        // request, so the new tab starts from its first page with an empty list.
        if (!clickTabStr.equals(mClickTabId)) {
            page = 1;
            if (!mData.isEmpty()) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            mClickTabId = clickTabStr;
        }

        Map<String, String> param = new HashMap<>();
        param.put("str_id", clickTabStr);
        param.put("page", page + "");
        HttpUtil.getInstance().post(HttpConfig.SHOP_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                ShopListResult shopListResult = new Gson().fromJson(response,
                        ShopListResult.class);
                //第一次进入页面就需要设置标签,因为下面所有的筛选标签都是靠这个列表提供的
                if (!mIsFristLoad) { // 第一次进页面的时候
                    mIsFristLoad = true;
                    // Titles keep the order of str_list, so a tab position is also an index into
                    // mTabList.
                    mTabList = shopListResult.getContent().getStr_list();
                    for (ShopListResult.ContentBean.StrListBean tabStr : mTabList) {
                        mTabTitle.add(tabStr.getStr_name());
                    }
                    initTabBar();
                }

                // A response for a tab that is no longer the current one is dropped.
                if (!clickTabStr.equals(mClickTabId)) {
                    return;
                }
                int totalPage = shopListResult.getContent().getTotal_pages();
                loadedPage = page;
                List<ShopInfo> shopList = shopListResult.getContent().getList();
                boolean isRefresh = page == 1;
                boolean isEmpty = mData.isEmpty();
                int oldDataSetSize = mData.size();
                // An empty list stops load-more, and on a refresh it also clears the items shown.
                if (shopList != null && !shopList.isEmpty()) {
                    if (isRefresh) {
                        if (!isEmpty) {
                            mData.clear();
                        }
                    }

                    mData.addAll(shopList);
                    if (isRefresh) {
                        // Setting the adapter again on each refresh rebinds the whole list, so no
                        // change notification is needed.
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyItemRangeInserted(oldDataSetSize, shopList.size());
                    }
                    // Page 1 of a total of 1 sets hasMore to false, so canContentLoadMore stops
                    // load-more.
                    hasMore = page < totalPage;
                    mRecyclerView.updateView();
                } else {
                    // On a refresh with nothing shown, the list is already empty and needs no
                    // notify.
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
    public void onItemClickListener(int position) {
        // The position comes from the adapter and indexes this same list.
        ShopInfo shopInfo = mData.get(position);
        String supplier_id = shopInfo.getSupplier_id();
        // A shop without a supplier id is not opened.
        if (TextUtils.isEmpty(supplier_id)) return;
        boolean isOffline = shopInfo.isOfflineShop();
        // Offline shops open OfflineShopDetailActivity and all other shops open
        // OnlineShopDetailActivity; both receive supplier_id.
        Class clazz = isOffline ? OfflineShopDetailActivity.class : OnlineShopDetailActivity
                .class;
        Intent intent = new Intent(this, clazz);
        intent.putExtra("supplier_id", supplier_id);
        startActivity(intent);
    }

    @Override
    public void onTabChange(int i, TextView textView) {

    }

    @Override
    public void onTabClick(int currentPos, TextView clickTab) {
        //标记当前点击了哪个tab,并请求对应的数据
        String clickTabStr = mTabList.get(currentPos).getStr_id();
        // The tab position indexes mTabList in the same order that was used to build mTabTitle.
        requestByTab(clickTabStr);
    }

    @Override
    public void onTabScrollStateChange(int i) {

    }

    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more needs at least one item shown and another page still to come.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes the success handler replace the list instead of
        // appending to it.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // page is set to the one after the last loaded page, so the success handler appends it.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // The full-page loading view appears only while no items are listed; otherwise it is
        // skipped and the list stays visible.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }

    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // The refresh layout leaves its loading state whenever the page loading view is hidden.
        mRefreshView.stopLoading();
    }
}

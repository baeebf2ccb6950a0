/*
 * Shows paged search results for the shop name passed in the intent extra. onCreate reads the
 * name, wires the refresh layout's listeners and asks for page 1. onRefresh resets page to 1, and
 * onLoadMore sets it to the page after the last one received. Both go through requestShopList,
 * whose success callback replaces or appends rows in the shared mData list and updates hasMore.
 * canContentLoadMore reads those two to allow further loads, and tapping a row opens an offline or
 * online shop detail screen by supplier id.
 */
package ralranor.me.com.ralranor.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.SearchShopListResult;
import ralranor.me.com.ralranor.bean.ShopInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.shop.OfflineShopDetailActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;
import ralranor.me.com.ralranor.shop.ShopListAdapter;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class SearchShopListActivity extends BaseActivity
        implements ShopListAdapter.OnLineShopListener, LoadMoreRecyclerView.OnCheckMoreContentListener,
                    MagicRefreshLayout.OnLoadingListener {

    @BindView(R.id.searchShop_refreshView)
    MagicRefreshLayout mRefreshView;

    /**
     * Extra key callers use for the search text; it is read once in onCreate.
     */
    public static final String INTENT_SEARCH_NAME = "search_name";
    private String mSearchName;
    private LoadMoreRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ShopListAdapter mAdapter;
    /**
     * Backing list handed to the adapter through setData; it is mutated in place so that adapter
     * notifications describe this same list.
     */
    private List<ShopInfo> mData = new ArrayList<>();
    /**
     * Page to request next; 1 makes the response handler replace rows, any higher value makes it
     * append.
     */
    private int page = 1;
    /**
     * Last page a successful response was handled for; after pages 1 and 2 arrive it is 2, so
     * load-more asks for page 3.
     */
    private int mLoadedPage = 0;
    /**
     * Cleared when a page comes back empty or the last page is reached; canContentLoadMore reads
     * it.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop_list);
        ButterKnife.bind(this);
        setToolbarTitle("搜索结果");

        mSearchName = getIntent().getStringExtra(INTENT_SEARCH_NAME);
        // The recycler view belongs to the refresh layout and is fetched from it rather than
        // bound.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        // End position of the refresh indicator is the title bar height plus 67dp converted to
        // pixels.
        mRefreshView.setProgressViewEndTarget(false,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height) + BaseUtil.dip2px(this, 67));

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ShopListAdapter(this);
        // The adapter gets the list now but is only attached to the recycler view when the first
        // non-empty refresh arrives.
        mAdapter.setData(mData);
        initData();
    }

    /**
     * Single entry point for the first load, pull-to-refresh, load-more and the error retry; all
     * of them send the current page value.
     */
    private void initData() {
        requestShopList();
    }

    private void requestShopList() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("search_name", mSearchName);
        param.put("page", page + "");
        HttpUtil.getInstance().post(HttpConfig.SEARCH_SUPPLIER_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                SearchShopListResult result = new Gson().fromJson(response, SearchShopListResult.class);
                List<ShopInfo> list = result.getContent().getList();

                final boolean reflash = (page == 1);
                mLoadedPage = page;

                boolean isFirstLoadData = mData.isEmpty();
                // With 20 rows already shown, a load-more page of 10 rows is inserted at positions
                // 20 to 29.
                int startIndex = mData.size();    //插入数据的位置

                // An empty or null page stops load-more, and on a refresh it also clears the rows.
                if (list != null && !list.isEmpty()) {
                    // 1.刷新列表
                    if (reflash) {
                        if (!mData.isEmpty()) {
                            mData.clear();
                        }
                        mData.addAll(list);

                        // The first filled refresh attaches the adapter; later refreshes redraw
                        // the whole list instead.
                        if (isFirstLoadData) {
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {    // 2.加载更多
                        mData.addAll(list);
                        // Only the appended range is announced, so existing rows are not rebound.
                        mAdapter.notifyItemRangeInserted(startIndex, list.size());
                    }
                    // 3.判断是否还有更多
                    hasMore = page < result.getContent().getTotal_pages();
                    // hasMore is set just above: with total_pages 3, page 2 keeps it true and page
                    // 3 sets it false.
                    mRecyclerView.updateView();
                } else {
                    // An empty first load leaves the list empty and the adapter unattached; only a
                    // refresh over shown rows clears them.
                    if (reflash && !isFirstLoadData) {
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
        // Position indexes mData directly, so adapter rows must stay in mData order.
        ShopInfo shopInfo = mData.get(position);
        String supplier_id = shopInfo.getSupplier_id();
        // Rows without a supplier id ignore the tap.
        if (!TextUtils.isEmpty(supplier_id)) {
            boolean shopIsOffline = shopInfo.isOfflineShop();
            Class<?> targetClass  = shopIsOffline ?
                                        OfflineShopDetailActivity.class
                                        : OnlineShopDetailActivity.class;
            Intent intent = new Intent(this, targetClass);
            intent.putExtra("supplier_id", supplier_id);
            startActivity(intent);
        }
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Retry after an error repeats the request with the page value that failed.
        initData();
    }

    //加载更多 逻辑
    @Override
    public boolean canContentLoadMore() {
        // Load-more is refused while no rows are shown and after the last page.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Set before the request to the page after the last one received, so the response handler
        // sees page > 1 and appends.
        page = mLoadedPage + 1;
        initData();
    }

    //使用中间布局展示loading
    @Override
    public void showPageLoading() {
        // The full-page loader is shown only when there are no rows; otherwise the refresh
        // layout's own indicator is used.
        if(mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also stops the refresh layout's indicator whenever page loading is hidden.
        mRefreshView.stopLoading();
    }
}

/*
 * Shows goods search results for the keyword passed in the intent, as a two-column grid fetched
 * page by page from the server. page is the page being requested and loadedPage the last one that
 * arrived. Refresh resets page to 1, and load-more asks for loadedPage + 1. On success the handler
 * either replaces the list or appends to it, then sets hasMore from the total page count. The
 * refresh layout asks canContentLoadMore before loading more, and its indicator stops when page
 * loading ends.
 */
package ralranor.me.com.ralranor.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.apdater.BaseCardAdapter;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.GoodsListCardInfo;
import ralranor.me.com.ralranor.bean.SearchGoodsListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * 搜索结果页面,商品
 */

public class SearchGoodsListActivity extends BaseActivity implements BaseCardAdapter
        .OnCardItemClickListener, LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {
    /**
     * Used both as the intent extra key and as the request parameter name for the keyword.
     */
    public static final String INTENT_SEARCH_NAME = "search_name";
    @BindView(R.id.searchGoodsList_refreshView)
    MagicRefreshLayout mRefreshView;
    private LoadMoreRecyclerView mRecyclerView;
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private SearchGoodsListAdapter mAdapter;
    private String mSearchName;
    /**
     * The page of the request about to be sent or in flight; 1 means the result replaces the list.
     */
    private int page = 1;
    /**
     * Last page whose request succeeded. 0 before any page has loaded.
     */
    private int loadedPage = 0;
    /**
     * Cleared when a page comes back empty or the last page is reached.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_list);
        ButterKnife.bind(this);
        setToolbarTitle("搜索结果");
        mSearchName = getIntent().getStringExtra(INTENT_SEARCH_NAME);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        // Moves the point where the refresh spinner stops to below the title bar, plus 67dp.
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.title_bar_height) + BaseUtil.dip2px(this, 67.0f));

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the last item (footer) and promotion cards span the full row
                return position == mRecyclerView.getLayoutManager().getItemCount() - 1 ? 2 : (mData.get(position)
                        .getType() == BaseCardAdapter.LARGE_TYPE ? 2 : 1);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SearchGoodsListAdapter(this);
        mAdapter.setData(mData);
        initData();
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        // The keyword and page go as string fields, and page is read when the request is built, so
        // callers set it before calling initData.
        param.put(INTENT_SEARCH_NAME, mSearchName);
        param.put("page", "" + page);
        HttpUtil.getInstance().post(HttpConfig.SEARCH_GOODS_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String obj) {
                SearchGoodsListResult result = new Gson().fromJson(obj, SearchGoodsListResult.class);
                List<GoodsListCardInfo> list = result.getContent().getList();
                int total_pages = result.getContent().getTotal_pages();
                // Refresh is decided by the page number, not by which listener asked, so a
                // load-more with loadedPage still 0 requests page 1 and replaces the list.
                boolean isRefresh = page == 1;
                loadedPage = page;
                // The size is taken before any change so the append below knows where the new
                // items start.
                boolean isEmpty = mData.isEmpty();
                int size = mData.size();
                // An empty or missing page turns off load-more and, on refresh, clears the old results.
                if (list == null || list.isEmpty()) {
                    hasMore = false;
                    if (isRefresh && !isEmpty) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mRecyclerView.updateView();
                    return;
                }
                List<AdapterTypeItem<?>> dataList = new ArrayList<>();
                for (GoodsListCardInfo goodsListCardInfo : list) {
                    // Every result becomes a small card, which takes one of the two columns.
                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goodsListCardInfo);
                    dataList.add(goodsItem);
                }
                if (isRefresh) {
                    if (!mData.isEmpty()) {
                        mData.clear();
                    }
                    mData.addAll(dataList);
                    // The adapter is attached on the first filled refresh; later refreshes redraw
                    // the whole list.
                    if (isEmpty) {
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mData.addAll(dataList);
                    // New rows are reported from the old end: with 20 cards and 10 new, items 20
                    // to 29 are inserted.
                    mAdapter.notifyItemRangeInserted(size, list.size());
                }
                // hasMore stays true only while page is below total_pages; on page 3 of 3 it turns
                // off.
                hasMore = page >= total_pages ? false : true;
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);

    }

    @Override
    public void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo) {
        NavigationUtil.startGoodsDetail(this, goodsListCardInfo.getGoods_id());
    }

    @Override
    protected void onClickError() {
        // Repeats the request for the current page, so a failed load-more asks again for the same
        // page.
        super.onClickError();
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        return (!mData.isEmpty()) && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Derived from the last loaded page rather than incremented, so a failed request does not
        // skip a page.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // The full-page loader appears only while the list is empty; otherwise the refresh
        // layout's own indicator shows progress.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Ending page loading also stops the refresh or load-more indicator.
        mRefreshView.stopLoading();
    }
}

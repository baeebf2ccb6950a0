/*
 * Shows a paged list of flash-sale goods inside a pull-to-refresh layout whose recycler view can
 * load more pages. onCreate wires the layout's listeners and calls requestList for page 1.
 * onRefresh and onLoadMore set page and call requestList again, and its success callback rewrites
 * or appends the shared mData list and updates loadedPage and hasMore. canContentLoadMore reads
 * that state to decide whether more may be requested, and tapping a row opens the goods detail
 * screen with that item's act_id.
 */
package ralranor.me.com.ralranor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.FlashSaleListResult;
import ralranor.me.com.ralranor.goodsdetails.FlashSaleGoodsDetailActivity;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class FlashSaleListActivity extends BaseActivity
        implements FlashSaleAdapter.OnFlashSaleClickListener,
        MagicRefreshLayout.OnLoadingListener, LoadMoreRecyclerView.OnCheckMoreContentListener {

    private FlashSaleAdapter mAdapter;
    private LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.flashSaleGoodsList_refreshView)
    MagicRefreshLayout mRefreshView;
    /**
     * 数据
     */
    private List<FlashSaleListResult.ContentBean.FlashSaleGoodBean> mData = new ArrayList<>();

    /**
     * Page numbers start at 1. onRefresh resets this to 1 and onLoadMore sets it to loadedPage + 1
     * before requesting, so requestList always asks for the current value.
     */
    private int page = 1;

    /**
     * Last page number whose request succeeded, starting at 0. onLoadMore asks for loadedPage + 1,
     * so after page 3 has loaded the next load-more asks for page 4.
     */
    private int loadedPage = 0;

    /**
     * Set by each successful response: it becomes false when a page comes back empty or the loaded
     * page reaches total_pages.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sale);
        ButterKnife.bind(this);
        setToolbarTitle("限时抢购");
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        // Places the refresh spinner's end position below the title bar: the title_bar_height
        // dimension plus 67dp converted to pixels by BaseUtil.dip2px.
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.title_bar_height)
                + BaseUtil.dip2px(this, 67));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new FlashSaleAdapter(this);
        // The adapter gets the data list here but is not attached to the recycler view until a
        // refresh returns rows while mData is still empty.
        mAdapter.setData(mData);
        requestList();
    }


    private void requestList() {
        final Map<String, String> param = new HashMap<>();
        // The page number is sent as a string form field.
        param.put("page", page + "");
        HttpUtil.getInstance().post(HttpConfig.GOODS_DETAIL_QG_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                FlashSaleListResult result = new Gson().fromJson(response, FlashSaleListResult.class);
                List<FlashSaleListResult.ContentBean.FlashSaleGoodBean> list = result.getContent().getList();
                int total_pages = result.getContent().getTotal_pages();
                // loadedPage only moves on success, so a load-more that failed and is triggered
                // again asks for the same page.
                loadedPage = page;
                boolean isRefresh = page == 1; // 是不是刷新
                // Captured before mData changes. If the list was empty before this refresh, the
                // adapter is attached instead of being notified.
                boolean isEmpty = mData.isEmpty(); // 刷新之前是不是空
                // Start index for the appended range. For example, with 11 rows present and 10 new
                // ones, rows 11 to 20 are reported as inserted.
                int size = mData.size();
                // A null or empty page stops load-more, and on a refresh it also clears the rows.
                if (list == null || list.isEmpty()) {
                    if (isRefresh && !isEmpty) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    hasMore = false;
                    mRecyclerView.updateView();
                    return;
                }
                if (isRefresh) {
                    if (!mData.isEmpty()) mData.clear();
                    // On refresh an empty bean is placed first as the header row, so mData holds
                    // one more entry than the page returned.
                    mData.add(new FlashSaleListResult.ContentBean.FlashSaleGoodBean()); // 添加头布局
                    mData.addAll(list);
                    if (isEmpty) mRecyclerView.setAdapter(mAdapter);
                    else mAdapter.notifyDataSetChanged();
                } else {
                    mData.addAll(list);
                    mAdapter.notifyItemRangeInserted(size, list.size());
                }
                // For example, with total_pages 3, after page 3 loads 3 < 3 is false and load-more
                // stops.
                hasMore = page < total_pages; // 还有没有其他的页面
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onClickToBuy(int position, FlashSaleListResult.ContentBean.FlashSaleGoodBean goodBean) {
        Intent intent = new Intent(this, FlashSaleGoodsDetailActivity.class);
        intent.putExtra("act_id", goodBean.getAct_id());
        startActivity(intent);
    }

    @Override
    protected void onClickError() {
        // A retry re-requests the current page value, which may be a load-more page rather than
        // page 1.
        super.onClickError();
        requestList();
    }

    @Override
    public boolean canContentLoadMore() {
        // An empty list blocks load-more, so before the first successful load only a refresh can
        // fetch data.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Derived from the last successful page rather than by incrementing page, so repeated
        // failed calls do not skip pages.
        page = loadedPage + 1;
        requestList();
    }

    @Override
    public void showPageLoading() {
        // The full-page loading indicator is shown only while no rows are present.
        if (mData.isEmpty()) super.showPageLoading();
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Any path that hides page loading also ends the refresh layout's loading state.
        mRefreshView.stopLoading();
    }
}

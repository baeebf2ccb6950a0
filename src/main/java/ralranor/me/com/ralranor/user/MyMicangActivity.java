/*
 * Shows a paged list of exchange records under a total that comes from the launching intent, and
 * supports pull-to-refresh and load-more. onCreate reads the total and wires the list, then calls
 * initData. initData shows the total, posts the current page number and, on success, wraps each
 * record in a NORMAL_TYPE item and either replaces the rows (page 1) or appends them. The fields
 * page, loadedPage and hasMore are set by onRefresh, onLoadMore and the response callback, and
 * canContentLoadMore reads them.
 */
package ralranor.me.com.ralranor.user;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import ralranor.me.com.ralranor.bean.ExchangeRecordBean;
import ralranor.me.com.ralranor.bean.ExchangeRecordListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * Tag:我的米仓
 */
public class MyMicangActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {

    /**
     * Extra key for the total; onCreate reads the same "exchange" key with a literal string.
     */
    public static final String EXCHANGE_TOTAL = "exchange";

    @BindView(R.id.micang_refreshView)
    MagicRefreshLayout mRefreshView;
    @BindView(R.id.micang_total_exchange)
    TextView mTotalExchangeView;

    private LoadMoreRecyclerView mRecyclerView;
    private MyMiCangAdapter mAdapter;
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    /**
     * Null if the extra is missing, in which case the total view shows nothing.
     */
    private String mExchangeTotal;

    /**
     * Page the next request asks for; onRefresh sets it to 1 and onLoadMore sets it to loadedPage
     * + 1.
     */
    private int page = 1;
    /**
     * Last page whose response arrived, set even when that page is empty.
     */
    private int loadedPage = 0;
    /**
     * Becomes false on an empty page or once the last page is reached; it gates
     * canContentLoadMore.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_micang);
        ButterKnife.bind(this);

        setToolbarTitle("我的米仓");

        mExchangeTotal = getIntent().getStringExtra("exchange");

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        //设置是否加载更多
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter is not set on the list here; the first refresh that finds mData empty
        // attaches it.
        mAdapter = new MyMiCangAdapter();
        mAdapter.setData(mData);

        initData();
    }

    private void initData() {
        // The total is shown again from the intent value on every request; the response never
        // changes it.
        mTotalExchangeView.setText(mExchangeTotal);

        final Map<String, String> param = new HashMap<>();
        param.put("page", page + "");

        HttpUtil.getInstance().post(HttpConfig.EXCHANGE_RECORD_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                ExchangeRecordListResult result = new Gson().fromJson(response, ExchangeRecordListResult.class);

                List<ExchangeRecordBean> list = result.getContent().getList();
                // Recorded before the empty check, so an empty page still moves the next load-more
                // past it.
                loadedPage = page;

                boolean isRefresh = (page == 1);
                boolean isEmpty = mData.isEmpty();
                // Taken before mData changes: with 10 rows shown and a page of 10, the new rows
                // are reported as inserted at 10, count 10.
                int size = mData.size();
                // A null or empty page stops loading more, and on refresh it clears the rows
                // already shown.
                if (list == null || list.isEmpty()) {
                    if (isRefresh && !mData.isEmpty()) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    hasMore = false;
                    mRecyclerView.updateView();
                    return;
                }
                List<AdapterTypeItem<?>> dataList = new ArrayList<>();
                for (ExchangeRecordBean record : list) {
                    AdapterTypeItem<?> normalInfo = new AdapterTypeItem<>(
                            MyMiCangAdapter.NORMAL_TYPE,
                            record
                    );
                    dataList.add(normalInfo);
                }

                if (isRefresh) {
                    if (!mData.isEmpty()) mData.clear();
                    mData.addAll(dataList);
                    // The first filled result attaches the adapter; later refreshes only notify a
                    // full data change.
                    if (isEmpty) mRecyclerView.setAdapter(mAdapter);
                    else mAdapter.notifyDataSetChanged();
                } else {
                    mData.addAll(dataList);
                    mAdapter.notifyItemRangeInserted(size, list.size());
                }

                // With 4 total pages, page 4 sets hasMore false and stops load-more.
                hasMore = (page < result.getContent().getTotal_page());
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Repeats the request for the same page value that failed.
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when rows are shown and more pages remain.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for the first page again, which replaces the rows when it arrives.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page after the last loaded one is set before the request is sent, and a retry
        // reuses it.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // The full-page loading view is used only while no rows are shown.
        if (mData.isEmpty())
            super.showPageLoading();
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also ends the refresh layout's pull or load-more state.
        mRefreshView.stopLoading();
    }
}

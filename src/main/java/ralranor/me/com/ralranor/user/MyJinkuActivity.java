/*
 * Shows a paged list of money records together with the user's money total, and supports
 * pull-to-refresh and load-more. onCreate wires the refresh layout and list, then calls initData.
 * initData posts the current page number and, on success, sets the total, wraps each record in a
 * typed adapter item, and either replaces the rows (page 1) or appends them. The fields page,
 * loadedPage and hasMore are shared state: onRefresh and onLoadMore set page before each request,
 * the callback records loadedPage and hasMore, and canContentLoadMore reads them back.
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
import ralranor.me.com.ralranor.bean.MyjinkuListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * Tag:我的金库
 */
public class MyJinkuActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {

    @BindView(R.id.myjinku_refreshView)
    MagicRefreshLayout mRefreshView;
    @BindView(R.id.myjinku_totalmoney)
    TextView mTotalMoneyView;

    private LoadMoreRecyclerView mRecyclerView;
    private MyjinkuAdapter mAdapter;
    /**
     * Passed to the adapter in onCreate and then changed in place, with a notify call after each
     * change, so it must stay the same list object.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();

    /**
     * The page the next initData call asks for; onRefresh sets it to 1 and onLoadMore sets it to
     * loadedPage + 1.
     */
    private int page = 1;
    /**
     * The last page whose response arrived, recorded even when that page turns out empty.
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
        setContentView(R.layout.activity_my_jinku);
        ButterKnife.bind(this);

        setToolbarTitle("我的金库");

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        //设置是否加载更多
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter is not attached here; the first refresh that finds mData empty attaches it.
        mAdapter = new MyjinkuAdapter();
        mAdapter.setData(mData);

        initData();
    }

    private void initData() {
        final Map<String, String> param = new HashMap<>();
        param.put("page", page + "");

        HttpUtil.getInstance().post(HttpConfig.MONEY_RECORD_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                MyjinkuListResult result = new Gson().fromJson(response, MyjinkuListResult.class);

                List<MyjinkuListResult.JinkuListObject.JinkuListBean> list = result.getContent().getList();//列表数据
                float moneyTotal = result.getContent().getUser_money();//金额总数

                mTotalMoneyView.setText(String.format("%s", BaseUtil.formatPrice(moneyTotal)));
                // Set before the empty check, so an empty page still counts as loaded and a later
                // load-more asks for the page after it.
                loadedPage = page;

                boolean isRefresh = (page == 1);
                boolean isEmpty = mData.isEmpty();
                // Captured before mData changes: size is where appended rows start, e.g. 20 rows
                // shown plus a page of 20 gives notifyItemRangeInserted(20, 20).
                int size = mData.size();
                // A null or empty page ends loading more, and on a refresh it also clears the rows
                // shown. The total above has already been updated by this point.
                if (list == null || list.isEmpty()) {
                    if (isRefresh && !isEmpty) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    hasMore = false;
                    mRecyclerView.updateView();
                    return;
                }
                List<AdapterTypeItem<?>> dataList = new ArrayList<>();
                for (MyjinkuListResult.JinkuListObject.JinkuListBean record : list) {
                    AdapterTypeItem<?> normalInfo = new AdapterTypeItem<>(
                            MyjinkuAdapter.NORMAL_TYPE,
                            record
                    );
                    dataList.add(normalInfo);
                }

                if (isRefresh) {
                    if (!mData.isEmpty()) mData.clear();
                    mData.addAll(dataList);
                    // The first filled result attaches the adapter; later refreshes only tell it
                    // the whole list changed.
                    if (isEmpty) mRecyclerView.setAdapter(mAdapter);
                    else mAdapter.notifyDataSetChanged();
                } else {
                    mData.addAll(dataList);
                    mAdapter.notifyItemRangeInserted(size, list.size());
                }

                // With 3 total pages, page 2 leaves hasMore true and page 3 sets it false.
                hasMore = (page < result.getContent().getTotal_pages());
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Retries with the same page value the failed request used.
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only once some rows exist and more pages remain.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page after the last loaded one is set before the request is sent.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // The full-page loading view appears only before any rows exist; after that the refresh
        // layout's own indicator is used.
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

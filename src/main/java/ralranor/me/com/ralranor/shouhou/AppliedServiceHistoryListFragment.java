/*
 * Shows a paged list of after-sale service records. Each page is fetched with an HTTP post that
 * carries a page parameter and is parsed with Gson. New rows are appended to mData, the same list
 * the adapter reads. A refresh asks for page 1 again, and load-more asks for the page after the
 * last one that loaded. hasMore, worked out from total_pages, decides whether further loading is
 * allowed. Tapping a row opens the detail screen for a result, and RESULT_OK removes that row;
 * onViewCreated has to bind the views and create the adapter before initData runs.
 */
package ralranor.me.com.ralranor.shouhou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.ApplyHistoryResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class AppliedServiceHistoryListFragment extends BaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener, ApplyHistoryListAdapter.OnServiceListListener {
    @BindView(R.id.serviceList__refreshView)
    MagicRefreshLayout        mRefreshView;
    protected LoadMoreRecyclerView mRecyclerView;

    private ApplyHistoryListAdapter       mAdapter;
    /**
     * The adapter receives this same list object through setData, so every change made here must
     * be followed by a notify call or a setAdapter.
     */
    private List<ApplyHistoryResult.ContentBean.ApplyHistoryListBean> mData = new ArrayList<>();
    /**
     * Set in onItemClick and read in onActivityResult, so it names the row that the detail screen
     * was opened for.
     */
    private int                           mClickPosition;
    /**
     * The page to request next; onRefresh sets it to 1 and onLoadMore sets it to loadedPage + 1.
     */
    private int                           page    = 1;
    /**
     * Changes only when a request succeeds. If page 3 fails after page 2 loaded, the next
     * load-more asks for 3 again, not 4.
     */
    private int                           loadedPage = 0;
    private boolean                       hasMore = true;
    public static final int               REQUEST_CANCEL_APPLY_SERVICE = 1;// 取消申请售后

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before mRefreshView is used, because binding is what fills that field.
        ButterKnife.bind(this, view);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Created before initData so that onSuccess can hand it mData and attach it.
        mAdapter = new ApplyHistoryListAdapter(this);
        initData();
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        HttpUtil.getInstance().post(HttpConfig.SHOUHOU_AFTER_SERVICE_RECORD_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Expects content to be present in the response; getContent() is dereferenced with
                // no check.
                ApplyHistoryResult result = new Gson().fromJson(response, ApplyHistoryResult.class);
                int total_pages = result.getContent().getTotal_pages();
                List<ApplyHistoryResult.ContentBean.ApplyHistoryListBean> list = result.getContent().getList();
                // A null or empty list does not attach the adapter.
                if (list != null && !list.isEmpty()) {
                    mAdapter.setData(mData);
                    mRecyclerView.setAdapter(mAdapter);
                }
                // Records the page that just arrived, so the following load-more builds on it.
                loadedPage = page;
                boolean isRefresh = page == 1;
                // Both values are taken before any clear, so oldSize is the row count before this
                // page was appended.
                final boolean isNeedReset = mData.isEmpty();
                final int oldSize = mData.size();
                // A refresh while rows are already shown drops the old rows first. If the refresh
                // then returns nothing, the list stays empty.
                if (isRefresh && !isNeedReset) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // For example, page 2 of 3 keeps loading possible, while page 3 of 3 sets hasMore
                // to false.
                hasMore = !(page >= total_pages);
                if (list != null && !list.isEmpty()) {
                    mData.addAll(list);
                    // A refresh rebinds everything by setting the adapter again. A later page only
                    // reports its new range; for example, with 10 old rows and 10 new ones it
                    // calls notifyItemRangeInserted(10, 10).
                    if (isRefresh) {
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyItemRangeInserted(oldSize, list.size());
                    }
                    mRecyclerView.updateView();
                }
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Sends the request again with the same page value that failed.
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when at least one row exists and the last page loaded was not
        // the final one.
        return !mData.isEmpty() && hasMore;
    }


    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // The full-page loading state appears only when nothing is shown yet, so a refresh or
        // load-more over existing rows leaves it hidden.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Ends the refresh layout's own loading state as well as the base one.
        mRefreshView.stopLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the row recorded by onItemClick once the detail screen reports success.
        if (requestCode == REQUEST_CANCEL_APPLY_SERVICE && resultCode == Activity.RESULT_OK) {
            mData.remove(mClickPosition);
            mAdapter.notifyItemRemoved(mClickPosition);
        }
    }

    @Override
    public void onItemClick(int position) {
        mClickPosition = position;
        Intent intent = new Intent(getActivity(), ShouhouDetailActivity.class);
        // The detail screen receives only the back_id of the tapped record.
        intent.putExtra("back_id", mData.get(position).getBack_id());
        startActivityForResult(intent, REQUEST_CANCEL_APPLY_SERVICE);
    }
}

/*
 * Lists after-sales goods with pull-to-refresh and paged load-more. initData posts the wanted page
 * and parses the JSON reply. On page 1 it replaces the rows and sets the adapter again; on later
 * pages it appends rows and notifies only the inserted range. loadedPage and hasMore decide
 * whether load-more is offered and which page comes next. An apply tap opens ApplyServiceActivity
 * for a result, and a successful result removes that row. mData is the same list object the
 * adapter reads.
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
import ralranor.me.com.ralranor.bean.ServiceListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class ServiceListFragment extends BaseFragment implements ServiceListAdapter.OnServiceListListener,
        LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {
    /**
     * Request code matched in onActivityResult to remove the applied row.
     */
    public static final int APPLY_SERVICE_REQUEST = 100;

    private ServiceListAdapter mAdapter;
    /**
     * Never replaced, only cleared and appended, so the adapter always reads this same instance.
     */
    private List<ServiceListResult.ContentBean.ServiceListBean> mData = new ArrayList<>();

    @BindView(R.id.serviceList__refreshView)
    MagicRefreshLayout mRefreshView;
    protected LoadMoreRecyclerView mRecyclerView;

    /**
     * Page asked for by the current request: 1 on refresh, loadedPage + 1 on load-more.
     */
    private int page = 1;
    /**
     * Last page whose rows were added to mData.
     */
    private int loadedPage = 0;
    /**
     * Turns false once the last page is reached or a page comes back empty; read by
     * canContentLoadMore.
     */
    private boolean hasMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before mRefreshView is used below.
        ButterKnife.bind(this, view);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Created here, but placed on the RecyclerView only when a first page with rows arrives.
        mAdapter = new ServiceListAdapter(this);
        initData();
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        // The error, start and end listeners are inherited from BaseFragment.
        HttpUtil.getInstance().post(HttpConfig.SHOUHOU_ORDER_GOODS_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                ServiceListResult listResult = new Gson().fromJson(response, ServiceListResult.class);
                int totalPage = listResult.getContent().getTotal_pages();
                List<ServiceListResult.ContentBean.ServiceListBean> list = listResult.getContent().getList();
                if (list != null && !list.isEmpty()) {
                    // Hands the adapter the fragment's own list, which is then filled below.
                    // Because it is the same object each time, repeat calls change nothing.
                    mAdapter.setData(mData);
                }
                boolean isRefresh = page == 1;
                boolean isEmpty = mData.isEmpty();
                // Read before any change, so appended rows start here; for example, with 10 rows
                // held, a page of 10 is inserted at positions 10 to 19.
                int positionStart = mData.size();
                // A null or empty page stops load-more, and on a refresh it also clears mData.
                if (list != null && !list.isEmpty()) {
                    if (isRefresh && !isEmpty) {
                        mData.clear();
                    }
                    mData.addAll(list);
                    loadedPage = page;
                    if (isRefresh) {
                        // A refresh sets the adapter again, so every row is rebound instead of
                        // being notified item by item.
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyItemRangeInserted(positionStart, list.size());
                    }

                    // For example, page 3 with totalPage 3 ends load-more, and page 2 of 3 keeps
                    // it on.
                    if (page >= totalPage) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }

                    mRecyclerView.updateView();
                } else {
                    // On an empty first page, rows already shown are cleared so the stale list
                    // disappears.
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
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when at least one row is shown and the last page with rows
        // said more follow.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Built from loadedPage rather than page, so a failed request is retried instead of
        // skipped; for example, with page 2 loaded and a failed request for page 3, the next
        // load-more asks for page 3 again.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // The full-page loader shows only when there is nothing on screen yet.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also ends the refresh layout's own pull or load-more indicator.
        mRefreshView.stopLoading();
    }

    /**
     * Written in onApplyService before the activity starts and read when its result returns.
     */
    private int mClickPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case APPLY_SERVICE_REQUEST:
                    // Removes the applied row and tells the adapter, so later rows shift up by
                    // one.
                    mData.remove(mClickPosition);
                    mAdapter.notifyItemRemoved(mClickPosition);
                    break;
            }
        }
    }

    @Override
    public void onApplyService(int position) {
        this.mClickPosition = position;
        ServiceListResult.ContentBean.ServiceListBean goodsBean = mData.get(position);
        Intent intent = new Intent(getActivity(), ApplyServiceActivity.class);
        // The extra overload used requires the bean to be Serializable or Parcelable.
        intent.putExtra("apply_info", goodsBean);
        startActivityForResult(intent, APPLY_SERVICE_REQUEST);
    }
}

/*
 * Shows the notification list in a pull-to-refresh view and opens a matching screen when an item
 * is tapped. Every resume, refresh or error retry loads page 1, and load-more asks for the next
 * page. requestList posts the requested page, and its success callback either replaces mData or
 * appends to it, then sets page and hasMore, which canContentLoadMore reads. A tap first reports
 * the message as read through readNotify, which on success asks MainActivity to fetch the
 * notification count again, then branches on the message type.
 */
package ralranor.me.com.ralranor.notify;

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
import ralranor.me.com.ralranor.activity.FlashSaleListActivity;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.NotifyListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.order.offline.OfflineOrderActivity;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.order.pintuan.PintuanOrderActivity;
import ralranor.me.com.ralranor.pintuan.PintuanDetailActivity;
import ralranor.me.com.ralranor.user.TuanduiListActivity;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * Acts as its own load-more check, refresh and load-more listener, and adapter click listener.
 */
public class NotifyListFragment extends BaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, NotifyListAdapter.OnNotifyItemClickListener {

    @BindView(R.id.notifyList_refreshView)
    MagicRefreshLayout mRefreshView;

    /**
     * Taken from the refresh layout. The adapter is set on it only when a page-1 response has
     * items.
     */
    private LoadMoreRecyclerView mRecyclerView;
    private NotifyListAdapter mAdapter;
    /**
     * Items in display order: cleared and refilled by a page-1 response, appended to by later
     * pages.
     */
    private List<NotifyListResult.ContentBean.NotifyListBean> mData = new ArrayList<>();

    /**
     * Last page that loaded. onLoadMore raises it only for as long as requestList takes to read
     * it.
     */
    private int page = 1;
    /**
     * Turns false when a page comes back empty, or when the loaded page reaches total_pages.
     */
    private boolean hasMore = true;

    public NotifyListFragment() {
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_notify_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        updateToolbar();

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        // The refresh spinner stops at the title bar height plus 67 dp, converted to pixels.
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.title_bar_height) + BaseUtil.dip2px(getContext(), 67));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mAdapter = new NotifyListAdapter(this);
        // The adapter gets the list here, but the recycler only shows it after the first page-1
        // response with items.
        mAdapter.setData(mData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so any later pages already loaded are replaced.
        onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar is set again only when the fragment becomes visible and its view exists.
        if (getView() != null && !hidden) {
            updateToolbar();
        }
    }

    private void updateToolbar() {
        setStatusDarkenColor(true);
        setToolbarVisibility(true);
        setToolBarTitle("通知");
    }

    private void requestList() {
        Map<String, String> param = new HashMap<>();
        // The page is copied here because onLoadMore lowers the field again as soon as this method
        // returns; the callback uses the copy.
        final int requestPage = page;
        param.put("page", requestPage + "");
        HttpUtil.getInstance().post(HttpConfig.MESSAGE_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                NotifyListResult result = new Gson().fromJson(response, NotifyListResult.class);
                List<NotifyListResult.ContentBean.NotifyListBean> list = result.getContent().getList();
                int total_pages = result.getContent().getTotal_pages();

                // Whether the response replaces or appends depends on the requested page, not on
                // the field's current value.
                boolean isRefresh = requestPage == 1;
                boolean isEmptyAll = mData.isEmpty();
                // Insert position for appended items, e.g. 20 items already shown gives 20.
                int begin = mData.size();

                // A null or empty page stops load-more, and a refresh that returns nothing clears
                // the old items.
                if (list == null || list.isEmpty()) {
                    if (isRefresh && !isEmptyAll) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    hasMore = false;
                    mRecyclerView.updateView();
                    return;
                }

                if (isRefresh) {
                    if (!mData.isEmpty()) {
                        mData.clear();
                    }

                    mData.addAll(list);
                    // Setting the adapter again rebinds the whole replaced list.
                    mRecyclerView.setAdapter(mAdapter);

                } else {
                    mData.addAll(list);
                    // With 20 items shown and 20 received, positions 20 to 39 are announced as
                    // inserted.
                    mAdapter.notifyItemRangeInserted(begin, list.size());
                }

                page = requestPage;
                // For example, page 3 of 3 turns load-more off, and page 2 of 3 keeps it on.
                hasMore = requestPage < total_pages;
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener, mInvalidCodeListener);

    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // A retry after an error starts again from page 1.
        onRefresh();
    }

    @Override
    public boolean canContentLoadMore() {
        // An empty list never loads more, so page 2 is only requested after page 1 has shown
        // items.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        // A refresh turns load-more back on before the response decides it again.
        page = 1;
        hasMore = true;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // For example, with page 2 loaded, the request asks for 3, the field goes back to 2, and a
        // successful response sets it to 3.
        page++;
        requestList();
        // The page is kept only once its response arrives.
        page--;
    }

    @Override
    public void showPageLoading() {
        // The full-page loader appears only when no items are shown yet.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Ending a load also stops the pull-to-refresh spinner.
        mRefreshView.stopLoading();
    }

    @Override
    public void onItemClick(int position, NotifyListResult.ContentBean.NotifyListBean bean) {
        // The read report goes out for every tap, whatever the type.
        readNotify(bean.getId());
        switch (bean.getMsg_type()) {
            case 1:
            case 99:
                // Only types 1 and 99 mark the item as read locally and redraw that row.
                if (bean.isUnRead()) {
                    bean.setRead("1");
                    mAdapter.notifyItemChanged(position);
                }
                break;
            case 2:
                // Each of the three order flags is checked on its own, and each flag that is true
                // opens its order list on page 1.
                if (bean.isOffline()) {
                    Intent intent = new Intent(getActivity(), OfflineOrderActivity.class);
                    intent.putExtra("currentPage", 1);
                    startActivity(intent);
                }
                if (bean.isNormal()) {
                    Intent intent_receive_goods_list = new Intent(getActivity(), OnlineOrderActivity.class);
                    intent_receive_goods_list.putExtra("currentPage", 1);
                    startActivity(intent_receive_goods_list);
                }
                if (bean.isPintuan()) {
                    Intent intent = new Intent(getActivity(), PintuanOrderActivity.class);
                    intent.putExtra("currentPage", 1);
                    startActivity(intent);
                }
                break;
            case 3:
                Intent intent_pintuan = new Intent(getActivity(), PintuanDetailActivity.class);
                // For type 3 the oid is passed as the team sign.
                intent_pintuan.putExtra("team_sign", bean.getOid());
                startActivity(intent_pintuan);
                break;
            case 4:
            case 5:
                startActivity(new Intent(getActivity(), FlashSaleListActivity.class));
                break;
            case 6:
                Intent intent_receive_goods_list = new Intent(getActivity(), OnlineOrderActivity.class);
                // Type 6 opens the online order list on page 3 instead of page 1.
                intent_receive_goods_list.putExtra("currentPage", 3);
                startActivity(intent_receive_goods_list);
                break;
            case 7:
                // oid为商品id
                NavigationUtil.startGoodsDetail(getActivity(), bean.getOid());
                break;

            case 8:
                startActivity(new Intent(getActivity(), TuanduiListActivity.class));
                break;
        }
    }

    /**
     * Posts the message id. No error, start or end listeners are passed, so only success is
     * handled.
     */
    private void readNotify(String msgId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", msgId);
        HttpUtil.getInstance().post(HttpConfig.MESSAGE_CLICK, params, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                // getActivity() is null once the fragment is detached, and then the count refresh
                // is skipped.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.requestNotifyListCount();
                }
            }
        }, null, null, null);
    }
}

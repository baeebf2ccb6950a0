/*
 * Shows a paged list of rebate goods from the server, with pull-to-refresh and load-more handled
 * by MagicRefreshLayout. requestList posts the current page number and parses the JSON reply with
 * Gson. It may show a tip dialog, and it then replaces or extends mData, which is the same list
 * object FanLiListAdapter reads. Paging state lives in page, loadedPage and hasMore: onRefresh and
 * onLoadMore set page, a successful reply records loadedPage and hasMore, and canContentLoadMore
 * reads them back. A tap on a row's buy button reaches onClickToBuy, which opens the goods detail
 * screen.
 */
package ralranor.me.com.ralranor.activity;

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
import ralranor.me.com.ralranor.bean.FanliResult;
import ralranor.me.com.ralranor.dialog.FanliTipDialog;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class FanLiListActivity extends BaseActivity implements
        FanLiListAdapter.OnFlashSaleClickListener,
        LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener {

    @BindView(R.id.flashSaleGoodsList_refreshView)
    MagicRefreshLayout mRefreshView;

    private LoadMoreRecyclerView mRecyclerView;

    private FanLiListAdapter mAdapter;

    /**
     * Handed to the adapter through setData and never reassigned, so rows change only by mutating
     * this list and then notifying the adapter.
     */
    private List<FanliResult.ContentBean.FanliListBean> mData = new ArrayList<>();

    /**
     * Page to request next; the value 1 marks a refresh.
     */
    private int page = 1;

    /**
     * Last page whose reply arrived. A failed request leaves it unchanged, so a later load-more
     * asks for that same next page again.
     */
    private int loadedPage = 0;

    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sale);
        ButterKnife.bind(this);
        setToolbarTitle("返利");
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        // End offset of the refresh spinner is the title bar height plus 67dp converted to pixels.
        mRefreshView.setProgressViewEndTarget(false,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height) + BaseUtil.dip2px(this, 67));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mAdapter = new FanLiListAdapter(this);
        // The adapter is not set on the RecyclerView here; that happens when the first non-empty
        // page arrives.
        mAdapter.setData(mData);
        requestList();
    }

    private void requestList() {
        Map<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        HttpUtil.getInstance().post(HttpConfig.FANLI_LIST,
                param,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        FanliResult result = new Gson().fromJson(response, FanliResult.class);
                        // When the reply's show flag is set, its message appears in a tip dialog
                        // before the list is updated.
                        boolean isShow = result.getContent().isShow();
                        if (isShow) {
                            FanliTipDialog dialog = new FanliTipDialog(FanLiListActivity.this);
                            dialog.setTip(result.getContent().getMessage());
                            dialog.show();
                        }
                        List<FanliResult.ContentBean.FanliListBean> list = result.getContent().getList();
                        int total_pages = result.getContent().getTotal_pages();
                        loadedPage = page;
                        boolean isRefresh = page == 1;
                        // Both values are taken before any clearing. isEmpty decides whether the
                        // adapter must first be attached, and size is the insert position for
                        // appended rows.
                        boolean isEmpty = mData.isEmpty();
                        int size = mData.size();
                        // A null or empty page stops load-more, and on a refresh it also clears
                        // the rows shown.
                        if (list != null && !list.isEmpty()) {
                            if (isRefresh) {
                                if (!mData.isEmpty()) {
                                    mData.clear();
                                }
                                mData.addAll(list);
                                if (isEmpty) {
                                    mRecyclerView.setAdapter(mAdapter);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mData.addAll(list);
                                mAdapter.notifyItemRangeInserted(size, list.size());
                            }
                            // For example, with total_pages 3, a reply for page 2 leaves hasMore
                            // true and a reply for page 3 sets it false.
                            hasMore = page < total_pages;
                            mRecyclerView.updateView();
                        } else {
                            if (isRefresh && !isEmpty) {
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            hasMore = false;
                            mRecyclerView.updateView();
                        }
                    }
                },
                mErrorListener,
                mStartListener,
                mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Retries the page currently stored in page, which is the last page asked for.
        requestList();
    }

    @Override
    public boolean canContentLoadMore() {
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Built from loadedPage rather than page. If a refresh reset page to 1 but failed, the
        // next load still follows the last page actually shown, e.g. loadedPage 2 gives page 3.
        page = loadedPage + 1;
        requestList();
    }

    @Override
    public void showPageLoading() {
        // The full-page loader covers only an empty list. Refreshes and load-more over rows
        // already shown rely on the refresh layout's own indicator.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also ends the refresh layout's loading state, so its indicator stops along with the page
        // loader.
        mRefreshView.stopLoading();
    }

    @Override
    public void onClickToBuy(int position, FanliResult.ContentBean.FanliListBean goodBean) {
        NavigationUtil.startGoodsDetail(this, goodBean.getGoods_id());
    }
}

/*
 * Shows exchangeable goods in a vertical list with dividers, loaded one page at a time from
 * GOODS_DETAIL_EXCHANGE_LIST through ExchangeAdapter. The fragment and the adapter share mData.
 * requestList's success callback replaces or extends that list, then sends the matching notify
 * call. hasMore and loadedPage control load-more through canContentLoadMore and onLoadMore.
 * Tapping a row's exchange button opens the goods detail screen for that entry.
 */
package ralranor.me.com.ralranor.exchange;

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
import ralranor.me.com.ralranor.bean.ExchangeListResult;
import ralranor.me.com.ralranor.goodsdetails.ExchangeGoodsDetailActivity;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class IntegrationExchangeListFragment extends BaseFragment implements ExchangeAdapter.OnFlashSaleClickListener, LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener{
    @BindView(R.id.integration_exchange_refreshView)
    MagicRefreshLayout mRefreshView;
    private LoadMoreRecyclerView mRecyclerView;
    private ExchangeAdapter mAdapter;
    private List<ExchangeListResult.ContentBean.ExchangeBean> mData = new ArrayList<>();
    /**
     * The page sent with the next or current request. loadedPage is the last page whose response
     * was parsed.
     */
    private int page = 1;
    private int loadedPage = 0;
    /**
     * Becomes false when a page comes back empty or the last page has loaded.
     */
    private boolean hasMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integration_exchange,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.title_bar_height));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration( new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new ExchangeAdapter(this);
        // The adapter holds this same list. It is set on the RecyclerView by the first page-one
        // response that contains items.
        mAdapter.setData(mData);
        requestList();
    }

    private void requestList() {
        Map<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        HttpUtil.getInstance().post(HttpConfig.GOODS_DETAIL_EXCHANGE_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                ExchangeListResult result = new Gson().fromJson(response, ExchangeListResult.class);
                List<ExchangeListResult.ContentBean.ExchangeBean> list = result.getContent().getList();
                int total_pages = result.getContent().getTotal_pages();
                // loadedPage moves to the requested page for every parsed response, empty or not.
                loadedPage = page;
                boolean isRefresh = page == 1;
                boolean isEmpty = mData.isEmpty();
                // Both values are read before the list changes: size is where appended rows start,
                // and isEmpty records whether rows were already on screen.
                final int size = mData.size();
                // A missing or empty list stops load-more. A refresh that returns nothing clears
                // the old items.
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
                    if (!mData.isEmpty()) {
                        mData.clear();
                    }
                    mData.addAll(list);
                    // An adapter that is set for the first time needs no notify call. Once rows
                    // are showing, a refresh redraws them with notifyDataSetChanged.
                    if (isEmpty) {
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mData.addAll(list);
                    // Example: with 20 rows shown and a page of 10, rows 20 to 29 are reported as
                    // inserted.
                    mAdapter.notifyItemRangeInserted(size, list.size());
                }
                // hasMore becomes false once the returned page reaches total_pages, e.g. page 4 of
                // 4.
                hasMore = page < total_pages;
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }


    @Override
    public void onClickToBuy(int position, ExchangeListResult.ContentBean.ExchangeBean goodBean) {
        Intent intent = new Intent(getActivity(), ExchangeGoodsDetailActivity.class);
        // Only the goods id is passed, under the "goods_id" key; position is not used.
        intent.putExtra("goods_id",goodBean.getGoods_id());
        startActivity(intent);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Sends the request again with the current page value, whichever path set it.
        requestList();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more stays off while the list is empty, so an empty first page cannot lead to
        // further requests.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // The page after the last loaded one is requested. After a failure, onClickError retries
        // that same page.
        page = loadedPage + 1;
        requestList();
    }

    @Override
    public void showPageLoading() {
        //下拉刷新不显示pageLoading
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also ends the refresh layout's loading state, so the page spinner and the pull or
        // load-more state stop together.
        mRefreshView.stopLoading();
    }
}

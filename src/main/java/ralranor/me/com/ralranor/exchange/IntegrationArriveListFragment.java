/*
 * Shows goods from GOODS_INTETRAL_CASH_LIST as cards in a two-column grid, loaded one page at a
 * time. requestList sends the current page. Its success callback replaces or extends mData, which
 * the adapter also reads, and updates hasMore, which canContentLoadMore reports to the refresh
 * layout. onRefresh restarts at page 1, and onLoadMore asks for the page after loadedPage. The
 * full-page loading view appears only while there are no items.
 */
package ralranor.me.com.ralranor.exchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import ralranor.me.com.ralranor.apdater.BaseCardAdapter;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.GoodsListCardInfo;
import ralranor.me.com.ralranor.bean.GoodsListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class IntegrationArriveListFragment extends BaseFragment implements BaseCardAdapter.OnCardItemClickListener, LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener{
    @BindView(R.id.integration_exchange_refreshView)
    MagicRefreshLayout mRefreshView;
    private LoadMoreRecyclerView mRecyclerView;
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private ExchangeArriveAdapter mAdapter;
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
        return inflater.inflate(R.layout.fragment_integration_exchange, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.title_bar_height));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last layout position is checked first and always spans both columns, so
                // mData is never read for it. Other entries span both columns only if they are
                // LARGE_TYPE. For example, with seven positions, position 6 is full width.
                return (position == mRecyclerView.getLayoutManager().getItemCount() - 1) ? 2 : (mData.get(position).getType() == BaseCardAdapter.LARGE_TYPE ? 2 : 1);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ExchangeArriveAdapter(this);
        // The adapter receives the list now, but it is set on the RecyclerView only when a
        // page-one response arrives.
        mAdapter.setData(mData);
        requestList();
    }

    private void requestList() {
        Map<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        HttpUtil.getInstance().post(HttpConfig.GOODS_INTETRAL_CASH_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                GoodsListResult result = new Gson().fromJson(response, GoodsListResult.class);
                List<GoodsListCardInfo> list = result.getContent().getList();
                int totalPage = result.getContent().getTotal_pages();
                // loadedPage advances for every parsed response, including an empty page.
                loadedPage = page;
                boolean isRefresh = page == 1;
                boolean isEmpty = mData.isEmpty();
                // Both values are read before the list changes: isEmpty decides whether old items
                // must be dropped, and size is the position where appended rows start.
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
                if (isRefresh && !isEmpty) {
                    mData.clear();
                }
                for (GoodsListCardInfo goodsListCardInfo : list) {
                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goodsListCardInfo);
                    mData.add(goodsItem);
                }

                if (isRefresh) {
                    // A refresh sets the adapter again, which rebinds every row from the new
                    // contents.
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    // Example: with ten items already shown and twelve new ones, this reports
                    // twelve items inserted starting at position 10.
                    mAdapter.notifyItemRangeInserted(size, list.size());
                }
                // Example: with total_pages of 3, hasMore stays true after pages 1 and 2 and
                // becomes false after page 3.
                hasMore = page < totalPage;
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Sends the request again with the page value that refresh or load-more last set.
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
        // The page after the last loaded one is requested. If it fails, onClickError retries that
        // same page.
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

    @Override
    public void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo) {
        // Only the goods id is passed on; position is not used.
        NavigationUtil.startGoodsDetail(getActivity(), goodsListCardInfo.getGoods_id());
    }
}

/*
 * Holds the paging state for a shop's goods grid. onViewCreated wires the refresh layout, sets a
 * two-column grid and an adapter over mData, then calls the subclass's initData to fetch page
 * `page`. Pull-to-refresh resets page to 1, and load-more asks for loadedPage + 1; both call
 * initData again. Subclasses must therefore update mData, loadedPage and hasMore when a page
 * arrives. The full-page loading view shows only while mData is empty, and hiding it also stops
 * the refresh layout's loading state.
 */
package ralranor.me.com.ralranor.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.apdater.BaseCardAdapter;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.GoodsListCardInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * A shop's paged goods grid. Subclasses request page `page` in initData and fill mData.
 */
public abstract class BaseShopGoodsListFragment extends BaseFragment implements BaseCardAdapter.OnCardItemClickListener,
        MagicRefreshLayout.OnLoadingListener, LoadMoreRecyclerView.OnCheckMoreContentListener {
    /**
     * The page to request next. loadedPage is the last page that arrived, and it is 0 before any
     * page has arrived.
     */
    protected int page = 1;
    protected int loadedPage = 0;
    protected boolean hasMore = true;
    protected List<AdapterTypeItem<?>> mData = new ArrayList<>();
    protected LoadMoreRecyclerView mRecyclerView;
    protected ShopGoodsListAdapter mAdapter;
    private MagicRefreshLayout mRefreshView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_goods_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshView = (MagicRefreshLayout) view.findViewById(R.id.shopGoodsList_refreshView);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last position is the load-more footer, which spans both columns.
                return position == layoutManager.getItemCount() - 1 ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopGoodsListAdapter(this);
        // The adapter reads mData by reference, so pages added to this list by initData show up in
        // the same adapter.
        mAdapter.setData(mData);
        initData();
    }

    protected abstract void initData();

    @Override
    public void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo) {
        NavigationUtil.startGoodsDetail(getActivity(), goodsListCardInfo.getGoods_id());
    }

    @Override
    public boolean canContentLoadMore() {
        // No load-more on an empty list, and none after a subclass has cleared hasMore.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Based on loadedPage rather than page, so a failed load-more asks for the same page
        // again. For example, with page 2 loaded, every attempt requests page 3.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // Once rows exist, the full-page loading view is skipped, so a refresh or load-more does
        // not cover the list.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        mRefreshView.stopLoading();
    }
}

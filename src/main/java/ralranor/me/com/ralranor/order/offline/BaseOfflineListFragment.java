/*
 * Shows a paged list of offline orders filtered by payment status, turning each order into a run
 * of typed adapter rows. onViewCreated wires the refresh layout, its recycler view and the
 * adapter, reads the status argument and calls initData, whose success callback rebuilds or
 * extends mData. Refresh, resume and a successful cancel set page to 1 before initData, while
 * load-more asks for the page after loadedPage. The fields page, loadedPage, hasMore and
 * mIsFirstLoading are shared across these calls, and onDestroyView resets the paging fields so a
 * recreated view attaches the adapter again.
 */
package ralranor.me.com.ralranor.order.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.OfflineOrderBean;
import ralranor.me.com.ralranor.bean.OfflineOrderListResult;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.OrderHejiInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * 订单列表父类
 *
 */

public abstract class BaseOfflineListFragment extends BaseFragment implements OfflineAdapter.OnOfflineClickListener,
        LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {
    /**
     * Filled by ButterKnife.bind in onViewCreated, so it is null until the view has been created.
     */
    @BindView(R.id.payingOrderList_refreshView)
    MagicRefreshLayout mRefreshView;
    protected OfflineAdapter mAdapter;
    /**
     * Flat row list handed to the adapter once in onViewCreated and afterwards only mutated in
     * place, never replaced; one order becomes three or four consecutive rows, so positions here
     * are row positions, not order indices.
     */
    protected List<AdapterTypeItem<?>> mData = new ArrayList<>();
    protected LoadMoreRecyclerView mRecyclerView;
    /**
     * Page number sent with the next request; it is not advanced on success, loadedPage records
     * that instead.
     */
    protected int page = 1;
    /**
     * Last page whose response was handled, e.g. after pages 1 and 2 arrive it is 2 and load-more
     * asks for 3; if page 3 fails it stays 2 and the next load-more asks for 3 again.
     */
    private int loadedPage = 0;
    protected boolean hasMore = true;
    /**
     * True until the first page-1 response attaches the adapter; it also limits the full-page
     * loading indicator to that first load.
     */
    private boolean mIsFirstLoading = true;
    /**
     * Sent to the server as pay_status on every list request.
     */
    private int mCurrentStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offlineorderlist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new OfflineAdapter(this);
        mAdapter.setData(mData);
        // Expects arguments set through a factory such as AllOfflineListFragment.newInstance;
        // without them getArguments returns null.
        mCurrentStatus = getArguments().getInt("status");
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next view's first page-1 response calls setAdapter on the new recycler view
        // instead of only notifying an adapter attached to the old one.
        mIsFirstLoading = true;
        page = 1;
        loadedPage = 0;
    }

    protected void initData() {
        // Captured because page can change before the response arrives; the callback judges
        // refresh and hasMore by the page actually requested.
        final int requestPage = page;
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("pay_status", mCurrentStatus + "");
        HttpUtil.getInstance().post(HttpConfig.OFFLINE_ORDER_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OfflineOrderListResult result = new Gson().fromJson(response, OfflineOrderListResult.class);
                List<OfflineOrderBean> orderList = result.getContent().getOrder();
                int totalPage = result.getContent().getTotal_pages();
                // Updated only on success, so a failed request leaves the load-more position
                // unchanged.
                loadedPage = requestPage;

                boolean isRefresh = requestPage == 1;
                boolean isEmpty = mData.isEmpty();
                // Row count before this response, used as the start of the inserted range when
                // appending.
                int size = mData.size();
                if (isRefresh && !isEmpty)
                    mData.clear();

                if (orderList != null && !orderList.isEmpty()) {
                    for (OfflineOrderBean orderBean : orderList) {
                        OrderHejiInfo orderHejiInfo = new OrderHejiInfo();
                        // The total row shows order_amount parsed from its string form.
                        orderHejiInfo.setGoodsPrice(Float.parseFloat(orderBean.getOrder_amount()));
                        // 由订单状态和支付状态得出显示状态
                        int status = orderBean.getPay_status();
                        int orderStatus = orderBean.getOrder_status();
                        // Combines order_status and pay_status: 1 and 1 give 1, pay 2 with order 1
                        // gives 2, order 0 with pay 1 gives 0; other combinations keep pay_status
                        // as is, and values outside 0 to 2 add no rows.
                        if (orderStatus == 1 && status == 1) status = 1;
                        else if (status == 2 & orderStatus == 1) status = 2;
                        else if (orderStatus == 0 && status == 1) status = 0;
                        // Each case adds a title row, a goods row and a total row; only status 1
                        // adds a fourth row built from the order bean with the paying button type.
                        switch (status) {
                            case 1:
                                ShopCartTitleInfo shopCartTitleInfo = new ShopCartTitleInfo();
                                shopCartTitleInfo.setTitle(orderBean.getSupplier_name());
                                shopCartTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());

                                AdapterTypeItem<?> itemTitle = new AdapterTypeItem<>(OfflineAdapter.PAYING_TITLE_TYPE, shopCartTitleInfo);
                                mData.add(itemTitle);
                                AdapterTypeItem<?> itemGoods = new AdapterTypeItem<>(OfflineAdapter.GOODS_TYPE, orderBean);
                                mData.add(itemGoods);
                                AdapterTypeItem<?> itemHeji = new AdapterTypeItem<>(OfflineAdapter.HEJI_TITLE, orderHejiInfo);
                                mData.add(itemHeji);
                                AdapterTypeItem<?> itemPayingBtn = new AdapterTypeItem<>(OfflineAdapter.PAYING_BUTTON_TYPE, orderBean);
                                mData.add(itemPayingBtn);
                                break;
                            case 2:
                                ShopCartTitleInfo payedTitleInfo = new ShopCartTitleInfo();
                                payedTitleInfo.setTitle(orderBean.getSupplier_name());
                                payedTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());

                                AdapterTypeItem<?> itemPayedTitle = new AdapterTypeItem<>(OfflineAdapter.PAYED_TITLE_TYPE, payedTitleInfo);
                                mData.add(itemPayedTitle);
                                AdapterTypeItem<?> itemPayedGoods = new AdapterTypeItem<>(OfflineAdapter.GOODS_TYPE, orderBean);
                                mData.add(itemPayedGoods);
                                AdapterTypeItem<?> itemPayedHeji = new AdapterTypeItem<>(OfflineAdapter.HEJI_TITLE, orderHejiInfo);
                                mData.add(itemPayedHeji);
                                break;
                            case 0:
                                ShopCartTitleInfo canceledTitleInfo = new ShopCartTitleInfo();
                                canceledTitleInfo.setTitle(orderBean.getSupplier_name());
                                canceledTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());

                                AdapterTypeItem<?> itemCanceledTitle = new AdapterTypeItem<>(OfflineAdapter.CANCELED_TITLE_TYPE, canceledTitleInfo);
                                mData.add(itemCanceledTitle);
                                AdapterTypeItem<?> itemCanceledGoods = new AdapterTypeItem<>(OfflineAdapter.GOODS_TYPE, orderBean);
                                mData.add(itemCanceledGoods);
                                AdapterTypeItem<?> itemCanceledHeji = new AdapterTypeItem<>(OfflineAdapter.HEJI_TITLE, orderHejiInfo);
                                mData.add(itemCanceledHeji);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // A page-1 result replaced the list, so the first one sets the adapter and later
                // ones redraw the whole set.
                if (isRefresh) {
                    if (mIsFirstLoading) {
                        mIsFirstLoading = false;
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Appending notifies only the new rows, e.g. 8 rows before plus orders of 4
                    // and 3 rows gives notifyItemRangeInserted(8, 7).
                    if (orderList != null && !orderList.isEmpty())
                        mAdapter.notifyItemRangeInserted(size, mData.size() - size);
                }
                if (mData.isEmpty()) {
                    setEmptyIcon(R.mipmap.img_order_empty);
                    setEmptyTip("您还没有相关订单");
                }
                // E.g. page 2 of 3 keeps load-more on, page 3 of 3 turns it off.
                hasMore = requestPage < totalPage;
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onCancelOrderClick(String orderId) {
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        // After the cancel succeeds the list reloads from page 1 so the order shows its new state;
        // the activity check skips the toast when the fragment is no longer attached.
        HttpUtil.getInstance().post(HttpConfig.CANCEL_OFFLINE_ORDER, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult optionResult = new Gson().fromJson(response, OptionResult.class);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), optionResult.getMessage(), Toast.LENGTH_SHORT).show();
                page = 1;
                initData();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    public void onDeleteOrderClick(String orderId) {

    }

    @Override
    public void onToPayClick(String orderId, String orderTitle) {
        // Opens the pay screen with the order id and title as extras; returning from it triggers
        // onResume and thus a refresh.
        Intent intent = new Intent(getActivity(), OfflineToPayActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("title", orderTitle);
        startActivity(intent);
    }

    @Override
    public boolean canContentLoadMore() {
        // An empty list never loads more, even though hasMore starts true before any response.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Based on loadedPage rather than page, so a request that failed or was superseded by a
        // refresh does not skip a page.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // Only the first load shows the full-page indicator; later loads rely on the refresh
        // layout's own indicator.
        if (mIsFirstLoading)
            super.showPageLoading();
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also ends the pull-to-refresh or load-more animation, whether the request succeeded or
        // not.
        mRefreshView.stopLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, replacing whatever pages were appended before.
        onRefresh();
    }
}

/*
 * Shows one tab of pintuan orders as a paged, pull-to-refresh list and handles the actions its
 * rows raise. The status from the fragment arguments and the page number are posted to
 * PINTUAN_LIST_ORDER_LIST, and each response is turned into flat AdapterTypeItem rows in mData for
 * PintuanOrderAdapter. page is the page the next request asks for and loadedPage is the last one
 * whose response was applied; onRefresh, onLoadMore and the order actions set page and then call
 * initData. The adapter is attached to the RecyclerView only when the first page-1 response
 * arrives after a view is created, and that is also when the full-page loader stops being used.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import ralranor.me.com.ralranor.bean.LocationBean;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.OrderHejiInfo;
import ralranor.me.com.ralranor.bean.PintuanOrderBean;
import ralranor.me.com.ralranor.bean.PintuanOrderListResult;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.order.CommentXingActivity;
import ralranor.me.com.ralranor.order.GoodsLocationActivity;
import ralranor.me.com.ralranor.order.detail.PintuanOrderDetailActivity;
import ralranor.me.com.ralranor.order.online.OnlineToPayActivity;
import ralranor.me.com.ralranor.pintuan.PintuanDetailActivity;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * 拼团订单列表
 */
public abstract class BasePintuanListFragment extends BaseFragment implements PintuanOrderAdapter
        .OnOnlineClickListener,
        LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {

    /**
     * Rows for the adapter; each order becomes a title row, one row per goods item, a total row
     * and, for some statuses, a button row.
     */
    protected List<AdapterTypeItem<?>> mData = new ArrayList<>();
    protected LoadMoreRecyclerView mRecyclerView;
    protected PintuanOrderAdapter mAdapter;
    /**
     * Argument key under which each subclass's newInstance stores the status; it is read back in
     * onViewCreated.
     */
    public static final String ORDER_STATUS = "status";
    /**
     * Sent as team_status with every list request.
     */
    private int mCurrentStatus;
    @BindView(R.id.payingOrderList_refreshView)
    MagicRefreshLayout mRefreshView;//加载更多
    /**
     * Page the next initData call asks for; 1 means a refresh that replaces all rows instead of
     * appending.
     */
    protected int page = 1;
    /**
     * Last page whose response was applied, 0 before any; onLoadMore counts from this rather than
     * from page.
     */
    private int loadedPage = 0;
    /**
     * Set from each response by comparing the applied page with the server's total page count;
     * gates canContentLoadMore.
     */
    protected boolean hasMore = true;
    /**
     * True until the first page-1 response after the view is created; while set, the full-page
     * loader is shown and the adapter is not yet attached.
     */
    private boolean mIsFirstLoading = true;
    public BasePintuanListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offlineorderlist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before mRefreshView is read, because the binding is what fills that field.
        ButterKnife.bind(this, view);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Created here but attached only when the first page-1 response arrives, so the list has
        // no adapter until then.
        mAdapter = new PintuanOrderAdapter(this);
        mAdapter.setData(mData);
        // Needs arguments set through newInstance; on a fragment built with the bare constructor
        // getArguments() is null and this call throws.
        mCurrentStatus = getArguments().getInt(ORDER_STATUS);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view starts like a fresh one: full-page loader again, adapter
        // attached to the new RecyclerView on the first response, and paging from page 1.
        mIsFirstLoading = true;
        page = 1;
        loadedPage = 0;
    }


    protected void initData() {
        Map<String, String> param = new HashMap<>();
        final int requestPage = this.page;
        param.put("page", "" + requestPage);
        param.put("team_status", "" + this.mCurrentStatus);

        HttpUtil.getInstance().post(HttpConfig.PINTUAN_LIST_ORDER_LIST, param, new HttpUtil
                .OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                PintuanOrderListResult result = new Gson().fromJson(response,
                        PintuanOrderListResult
                                .class);
                List<PintuanOrderBean> orderList = result.getContent().getOrder();
                int totalPage = result.getContent().getTotal_pages();
                // Recorded before any rows are built; onLoadMore asks for the page after this one.
                loadedPage = requestPage;
                // The page is taken when the request is sent, so later changes to the field do
                // not affect this response.
                boolean isRefresh = requestPage == 1 ? true : false;
                boolean isEmpty = mData.isEmpty();
                // Row count before any change; only the append path uses it, as the insert
                // position, because nothing is cleared on that path.
                int size = mData.size();
                // A page-1 response replaces all rows; any later page appends to them.
                if (isRefresh && !isEmpty) {
                    mData.clear();
                }
                if (orderList != null && !orderList.isEmpty()) {
                    for (PintuanOrderBean orderBean : orderList) {
                        // One total row object per order, holding its goods count and total
                        // amount, added by whichever status case applies.
                        OrderHejiInfo orderHejiInfo = new OrderHejiInfo();
                        orderHejiInfo.setGoodsCount(orderBean.getGoods_count());
                        orderHejiInfo.setGoodsPrice(orderBean.getTotal_amount());


                        // The status picks the title row type; goods and total rows are the same
                        // in every case, and only statuses 0, 1 and 2 may add a button row. A
                        // status outside 0 to 4 adds no rows at all. Example: a status-0 order
                        // with 2 goods adds 5 rows: title, 2 goods, total, pay button.
                        switch (orderBean.getStatus()) {
                            case 0:
                                ShopCartTitleInfo titleInfo = new ShopCartTitleInfo();
                                titleInfo.setTitle(orderBean.getSupplier_name());
                                titleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                AdapterTypeItem<?> payingTitleItem = new AdapterTypeItem<>(PintuanOrderAdapter.PAYING_TITLE_TYPE, titleInfo);
                                mData.add(payingTitleItem);

                                for (PintuanOrderBean.GoodsListBean goodsBean : orderBean
                                        .getGoods_list()) {
                                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(PintuanOrderAdapter.GOODS_TYPE, goodsBean);
                                    mData.add(goodsItem);
                                }

                                AdapterTypeItem<?> hejiItem = new AdapterTypeItem
                                        <OrderHejiInfo>(PintuanOrderAdapter.HEJI_TITLE, orderHejiInfo);
                                mData.add(hejiItem);

                                // The pay button row carries only the order id.
                                AdapterTypeItem<?> payingBtn = new AdapterTypeItem<String>
                                        (PintuanOrderAdapter.PAYING_BUTTON_TYPE, orderBean.getOrder_id());
                                mData.add(payingBtn);
                                break;
                            case 1:
                                ShopCartTitleInfo pintuaningTitleInfo = new ShopCartTitleInfo();
                                pintuaningTitleInfo.setTitle(orderBean.getSupplier_name());
                                pintuaningTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                AdapterTypeItem<?> pintuaningTitleItem = new AdapterTypeItem<>(PintuanOrderAdapter.PINTUANING_TITLE_TYPE, pintuaningTitleInfo);
                                mData.add(pintuaningTitleItem);

                                for (PintuanOrderBean.GoodsListBean goodsBean : orderBean
                                        .getGoods_list()) {
                                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(PintuanOrderAdapter.GOODS_TYPE, goodsBean);
                                    mData.add(goodsItem);
                                }

                                AdapterTypeItem<?> pintuaningHejiItem = new AdapterTypeItem
                                        <OrderHejiInfo>(PintuanOrderAdapter.HEJI_TITLE, orderHejiInfo);
                                mData.add(pintuaningHejiItem);

                                // Unlike the pay button, this row carries the whole order bean.
                                AdapterTypeItem<?> pintuaningBtn = new AdapterTypeItem<PintuanOrderBean>
                                        (PintuanOrderAdapter.PINTUANING_BUTTON_TYPE, orderBean);
                                mData.add(pintuaningBtn);
                                break;
                            case 2:
                                ShopCartTitleInfo successTitleInfo = new ShopCartTitleInfo();
                                successTitleInfo.setTitle(orderBean.getSupplier_name());
                                successTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                AdapterTypeItem<?> successTitleItem = new AdapterTypeItem<>(PintuanOrderAdapter.PINTUAN_SUCCESS_TITLE_TYPE, successTitleInfo);
                                mData.add(successTitleItem);

                                for (PintuanOrderBean.GoodsListBean goodsBean : orderBean
                                        .getGoods_list()) {
                                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(PintuanOrderAdapter.GOODS_TYPE, goodsBean);
                                    mData.add(goodsItem);
                                }

                                AdapterTypeItem<?> successHejiItem = new AdapterTypeItem
                                        <OrderHejiInfo>(PintuanOrderAdapter.HEJI_TITLE, orderHejiInfo);
                                mData.add(successHejiItem);

                                // Only o_status 102 or 103 adds a button, each with its own row
                                // type; any other value leaves the order with no button row.
                                int o_status = orderBean.getO_status();
                                if (o_status == 102) {
                                    AdapterTypeItem<?> daishouhuoBtn = new AdapterTypeItem<PintuanOrderBean>
                                            (PintuanOrderAdapter.PINTUAN_SUCCESS_DAISHOUHUO_BUTTON_TYPE, orderBean);
                                    mData.add(daishouhuoBtn);
                                } else if (o_status == 103) {
                                    AdapterTypeItem<?> completeBtn = new AdapterTypeItem<PintuanOrderBean>
                                            (PintuanOrderAdapter.PINTUAN_SUCCESS_BUTTON_TYPE, orderBean);
                                    mData.add(completeBtn);
                                }

                                break;
                            // Statuses 3 and 4 end with the total row and get no button.
                            case 3:
                                ShopCartTitleInfo failedTitleInfo = new ShopCartTitleInfo();
                                failedTitleInfo.setTitle(orderBean.getSupplier_name());
                                failedTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                AdapterTypeItem<?> failedTitleItem = new AdapterTypeItem<>(PintuanOrderAdapter.PINTUAN_FAILED_TITLE_TYPE, failedTitleInfo);
                                mData.add(failedTitleItem);

                                for (PintuanOrderBean.GoodsListBean goodsBean : orderBean
                                        .getGoods_list()) {
                                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(PintuanOrderAdapter.GOODS_TYPE, goodsBean);
                                    mData.add(goodsItem);
                                }

                                AdapterTypeItem<?> failedHejiItem = new AdapterTypeItem
                                        <OrderHejiInfo>(PintuanOrderAdapter.HEJI_TITLE, orderHejiInfo);
                                mData.add(failedHejiItem);
                                break;
                            case 4:
                                ShopCartTitleInfo canceledTitleInfo = new ShopCartTitleInfo();
                                canceledTitleInfo.setTitle(orderBean.getSupplier_name());
                                canceledTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                AdapterTypeItem<?> canceledTitleItem = new AdapterTypeItem<>(PintuanOrderAdapter.PINTUAN_CANCELED_TITLE_TYPE, canceledTitleInfo);
                                mData.add(canceledTitleItem);

                                for (PintuanOrderBean.GoodsListBean goodsBean : orderBean
                                        .getGoods_list()) {
                                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(PintuanOrderAdapter.GOODS_TYPE, goodsBean);
                                    mData.add(goodsItem);
                                }

                                AdapterTypeItem<?> canceledHejiItem = new AdapterTypeItem
                                        <OrderHejiInfo>(PintuanOrderAdapter.HEJI_TITLE, orderHejiInfo);
                                mData.add(canceledHejiItem);
                                break;
                        }
                    }
                }
                // On the first refresh, attaching the adapter draws every row; later refreshes
                // redraw the whole replaced list. An appended page notifies only the new range,
                // starting at the old size: 10 rows plus 2 orders of 4 rows each gives 8 rows
                // inserted at position 10, and an empty later page notifies nothing.
                if (isRefresh) {
                    if (mIsFirstLoading) {
                        mIsFirstLoading = false;
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (orderList != null && !orderList.isEmpty()) {
                    // each order adds several adapter rows
                    mAdapter.notifyItemRangeInserted(size, mData.size() - size);
                }
                // Checked after either path, so an empty first page, or a refresh that clears
                // every row and adds none, shows the empty icon and tip.
                if (mData.isEmpty()) {
                    setEmptyIcon(R.mipmap.img_order_empty);
                    setEmptyTip("您还没有相关订单");
                }
                // Example: page 2 with total_pages 3 leaves load-more allowed; page 3 of 3, or a
                // total of 0, stops it.
                hasMore = requestPage < totalPage;
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onItemClick(String orderId) {
        Intent intent = new Intent(getActivity(), PintuanOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void onCancelOrderClick(String orderId) {
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        HttpUtil.getInstance().post(HttpConfig.ORDER_CANCEL, param, new HttpUtil
                .OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                // The response can arrive after the fragment has left its activity; then
                // getActivity() is null and no toast is shown.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                page = 1;
                initData();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    public void onToPayClick(String orderId) {
        Intent intent = new Intent(getActivity(), OnlineToPayActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void onLookGoodsLocation(String orderNum, String firstGoodsCover, List<LocationBean>
            locationList) {
        // Does nothing without an order number or a location list. The list must be an ArrayList,
        // because it is cast for the parcelable extra and any other List type throws
        // ClassCastException.
        if (TextUtils.isEmpty(orderNum) || locationList == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), GoodsLocationActivity.class);
        intent.putParcelableArrayListExtra("location_list", (ArrayList<LocationBean>)
                locationList);
        intent.putExtra("cover", firstGoodsCover);
        intent.putExtra("order_num", orderNum);
        startActivity(intent);
    }

    @Override
    public void onConfirmReceiveGoods(String orderId) {
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        HttpUtil.getInstance().post(HttpConfig.ORDER_AFFIRM_RECEIVED, param, new HttpUtil
                .OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                page = 1;
                initData();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    public void onPintuanDetail(String teamSign) {
        Intent intent = new Intent(getActivity(), PintuanDetailActivity.class);
        intent.putExtra("team_sign", teamSign);
        intent.putExtra("from", true);
        startActivity(intent);
    }

    @Override
    public void onCommentOrder(PintuanOrderBean pintuanOrderBean) {
        String shopLogo = pintuanOrderBean.getSupplier_logo();
        String shopName = pintuanOrderBean.getSupplier_name();
        String orderId = pintuanOrderBean.getOrder_id();
        PintuanOrderBean.GoodsListBean goodsListBean = pintuanOrderBean.getGoods_list().get(0);
        String goodsCover = goodsListBean.getGoods_thumb();
        String goodsId = goodsListBean.getGoods_id();
        String recId = goodsListBean.getRec_id();
        Intent intent = new Intent(getActivity(), CommentXingActivity.class);
        intent.putExtra("shop_logo", shopLogo);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("goods_cover", goodsCover);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("o_id", orderId);
        intent.putExtra("rec_id", recId);
        startActivity(intent);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Counts from loadedPage rather than page, so a failed load-more asks for the same page
        // again: with page 2 applied and a failed request for page 3, the next call asks for page
        // 3 again.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        if (mIsFirstLoading)
            super.showPageLoading();
    }

    @Override
    public void hidePageLoading() {
        // Also stops the refresh layout's pull or load-more indicator.
        super.hidePageLoading();
        mRefreshView.stopLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }


}

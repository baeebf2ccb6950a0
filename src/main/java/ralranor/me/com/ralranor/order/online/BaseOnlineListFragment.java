/*
 * Shows one page at a time of online orders for a single order status, flattening each order into
 * typed adapter rows (shop title, goods, total, action button) and handling the actions those rows
 * raise. onViewCreated wires the refresh view and adapter, reads the status from the arguments and
 * calls initData. onRefresh, onLoadMore, onClickError, onResume and the cancel and confirm-receipt
 * callbacks set page and call initData again. The success callback either replaces or appends to
 * mData, which the adapter shares. The fields page, loadedPage, hasMore and mIsFirstLoad decide
 * refresh versus append, whether more can load and when the full-page spinner shows.
 */
package ralranor.me.com.ralranor.order.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import ralranor.me.com.ralranor.bean.OnlineOrderBean;
import ralranor.me.com.ralranor.bean.OnlineOrderListResult;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.OrderHejiInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.order.CommentXingActivity;
import ralranor.me.com.ralranor.order.GoodsLocationActivity;
import ralranor.me.com.ralranor.order.detail.OnlineOrderDetailActivity;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public abstract class BaseOnlineListFragment extends BaseFragment implements OnlineAdapter.OnOnlineClickListener,
        LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {
    /**
     * Argument key for the status int; the value is sent to the server as composite_status and
     * also picks title and button rows for finished orders.
     */
    public static final String ORDER_STATUS = "status";//订单状态
    protected OnlineAdapter mAdapter;//适配器
    protected LoadMoreRecyclerView mRecyclerView;//RecyclerView
    @BindView(R.id.payingOrderList_refreshView)
    MagicRefreshLayout mRefreshView;
    //是否是第一次加载
    private boolean mIsFirstLoad = true;
    //当前分页
    protected int page = 1;
    /**
     * Page number of the last response applied, or 0 before any. onLoadMore asks for the page
     * after this one rather than incrementing page, so a failed load-more asks for the same page
     * again next time.
     */
    private int loadedPage = 0;
    //是否还有更多
    protected boolean hasMore = true;
    //数据源
    protected List<AdapterTypeItem<?>> mData = new ArrayList<>();
    //当前订单状态
    private int mCurrentStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout that holds the refresh view bound below by id.
        return inflater.inflate(R.layout.fragment_offlineorderlist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the next line reads mRefreshView, which is null until then.
        ButterKnife.bind(this, view);
        // The list is the RecyclerView owned by the refresh layout, so pull-to-refresh and
        // load-more events arrive through the two listeners set next.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the same mData list, so every later change to mData takes effect
        // through a notify call. The adapter is only attached once the first page arrives.
        mAdapter = new OnlineAdapter(this);
        mAdapter.setData(mData);
        // Arguments must be present with this key; a missing key reads as 0.
        mCurrentStatus = getArguments().getInt(ORDER_STATUS);

        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting these makes a recreated view treat its next page-1 response as a first load,
        // which attaches the adapter to the new RecyclerView. mData itself is only cleared by that
        // response.
        mIsFirstLoad = true;
        page = 1;
        loadedPage = 0;
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        // Copies the page at request time, because page can be changed by another refresh before
        // this response arrives; loadedPage, refresh detection and hasMore all use this copy.
        final int requestPage = page;
        param.put("composite_status", "" + mCurrentStatus);
        HttpUtil.getInstance()
                .post(HttpConfig.ONLINE_ORDER_LIST, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The response must parse to a result whose content is present, since
                        // total pages and orders are read from it directly.
                        OnlineOrderListResult result = new Gson().fromJson(response, OnlineOrderListResult.class);
                        int totalPage = result.getContent().getTotal_pages();
                        List<OnlineOrderBean> orderList = result.getContent().getOrder();

                        loadedPage = requestPage;
                        boolean isRefresh = requestPage == 1;
                        boolean isEmpty = mData.isEmpty();
                        // Row count before any clearing; for a load-more it is where the new rows
                        // begin.
                        int size = mData.size();

                        // A page-1 response replaces the list instead of appending to it.
                        if (isRefresh && !isEmpty) {
                            mData.clear();
                        }
                        // A null or empty order list adds no rows but still updates paging and the
                        // empty state below.
                        if (orderList != null && !orderList.isEmpty()) {
                            for (OnlineOrderBean orderBean : orderList) {
                                // One total row per order, filled from the order's goods count,
                                // total amount and integral.
                                OrderHejiInfo orderHejiInfo = new OrderHejiInfo();
                                orderHejiInfo.setGoodsCount(orderBean.getGoods_count());
                                orderHejiInfo.setGoodsPrice(orderBean.getTotal_amount());
                                orderHejiInfo.setGoods_integral(orderBean.getGoods_integral());

                                // Status codes 100 to 104 each choose a title type and button
                                // type; an order with any other status adds no rows. For example,
                                // a status 100 order with 2 goods yields 5 rows: title, two goods,
                                // total and pay button.
                                switch (orderBean.getStatus()) {
                                    case 100:
                                        //待付款
                                        ShopCartTitleInfo titleInfo = new ShopCartTitleInfo();
                                        titleInfo.setTitle(orderBean.getSupplier_name());
                                        titleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                        AdapterTypeItem<?> payingTitleItem = new AdapterTypeItem<>(
                                                OnlineAdapter.PAYING_TITLE_TYPE,
                                                titleInfo
                                        );
                                        mData.add(payingTitleItem);

                                        //添加商品列表
                                        List<OnlineOrderBean.OnlineGoodsListBean> goodsList =
                                                orderBean.getGoods_list();
                                        for (OnlineOrderBean.OnlineGoodsListBean goodsBean : goodsList) {
                                            AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(
                                                    OnlineAdapter.GOODS_TYPE,
                                                    goodsBean
                                            );
                                            mData.add(goodsItem);
                                        }

                                        //添加合计
                                        AdapterTypeItem<?> hejiItem = new AdapterTypeItem<>(
                                                OnlineAdapter.HEJI_TITLE,
                                                orderHejiInfo
                                        );
                                        mData.add(hejiItem);

                                        //添加待付款按钮
                                        AdapterTypeItem<?> payingBtn = new AdapterTypeItem<>(
                                                OnlineAdapter.PAYING_BUTTON_TYPE,
                                                orderBean.getOrder_id()
                                        );
                                        mData.add(payingBtn);
                                        break;
                                    case 101:
                                        //待配送
                                        ShopCartTitleInfo peisongTitleInfo = new ShopCartTitleInfo();
                                        peisongTitleInfo.setTitle(orderBean.getSupplier_name());
                                        peisongTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                        AdapterTypeItem<?> peisongTitleItem = new AdapterTypeItem<>(
                                                OnlineAdapter.PEISONGING_TITLE_TYPE,
                                                peisongTitleInfo
                                        );
                                        mData.add(peisongTitleItem);

                                        List<OnlineOrderBean.OnlineGoodsListBean> peisongGoodsList =
                                                orderBean.getGoods_list();
                                        for (OnlineOrderBean.OnlineGoodsListBean goodsBean : peisongGoodsList) {
                                            AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(
                                                    OnlineAdapter.GOODS_TYPE,
                                                    goodsBean
                                            );
                                            mData.add(goodsItem);
                                        }

                                        //添加合计
                                        AdapterTypeItem<?> peisongHejiItem = new AdapterTypeItem<>(
                                                OnlineAdapter.HEJI_TITLE,
                                                orderHejiInfo
                                        );
                                        mData.add(peisongHejiItem);

                                        //添加待配送按钮
                                        AdapterTypeItem<?> peisongBtn = new AdapterTypeItem<>(
                                                OnlineAdapter.PEISONGING_BUTTON_TYPE,
                                                orderBean.getOrder_id()
                                        );
                                        mData.add(peisongBtn);
                                        break;
                                    case 102:
                                        //待收货
                                        ShopCartTitleInfo receiveTitleInfo = new ShopCartTitleInfo();
                                        receiveTitleInfo.setTitle(orderBean.getSupplier_name());
                                        receiveTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                        AdapterTypeItem<?> receivePayingTitleItem = new AdapterTypeItem<>(
                                                OnlineAdapter.RECEIVEING_GOODS_TITLE_TYPE,
                                                receiveTitleInfo
                                        );
                                        mData.add(receivePayingTitleItem);

                                        List<OnlineOrderBean.OnlineGoodsListBean> receiveGoodsList =
                                                orderBean.getGoods_list();
                                        for (OnlineOrderBean.OnlineGoodsListBean goodsBean : receiveGoodsList) {
                                            AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(
                                                    OnlineAdapter.GOODS_TYPE,
                                                    goodsBean
                                            );
                                            mData.add(goodsItem);
                                        }

                                        //添加合计
                                        AdapterTypeItem<?> receiveHejiItem = new AdapterTypeItem<>(
                                                OnlineAdapter.HEJI_TITLE,
                                                orderHejiInfo
                                        );
                                        mData.add(receiveHejiItem);

                                        //添加待收货按钮
                                        AdapterTypeItem<?> receivePayingBtn = new AdapterTypeItem<>(
                                                OnlineAdapter.RECEIVEING_GOODS_BUTTON_TYPE,
                                                orderBean
                                        );
                                        mData.add(receivePayingBtn);
                                        break;
                                    case 103:
                                        //已完成
                                        ShopCartTitleInfo commentTitleInfo = new ShopCartTitleInfo();
                                        commentTitleInfo.setTitle(orderBean.getSupplier_name());
                                        commentTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                        // When the list's own status is 99, finished orders use
                                        // the completed title and get no comment buttons; any
                                        // other list status uses the commenting title and adds a
                                        // comment button after each goods row.
                                        if (mCurrentStatus == 99) {
                                            AdapterTypeItem<?> commentPayingTitleItem = new AdapterTypeItem<>(
                                                    OnlineAdapter.COMPLETE_GOODS_TITLE_TYPE,
                                                    commentTitleInfo
                                            );
                                            mData.add(commentPayingTitleItem);
                                        } else {
                                            AdapterTypeItem<?> commentPayingTitleItem = new AdapterTypeItem<>(
                                                    OnlineAdapter.COMMENTING_GOODS_TITLE_TYPE,
                                                    commentTitleInfo
                                            );
                                            mData.add(commentPayingTitleItem);
                                        }

                                        List<OnlineOrderBean.OnlineGoodsListBean> commentGoodsList =
                                                orderBean.getGoods_list();
                                        // Indexed loop because the goods position is stored on the
                                        // order for the comment button that follows.
                                        for (int i = 0; i < commentGoodsList.size(); i++) {
                                            OnlineOrderBean.OnlineGoodsListBean goodsBean = commentGoodsList.get(i);
                                            AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(
                                                    OnlineAdapter.GOODS_TYPE,
                                                    goodsBean
                                            );
                                            mData.add(goodsItem);
                                            //每个商品后添加评论按钮
                                            if (mCurrentStatus != 99) {
                                                // onCommentOrder reads this index to choose which
                                                // goods to review.
                                                orderBean.setGoodsIndex(i);
                                                AdapterTypeItem<?> commentBtn = new AdapterTypeItem<>(
                                                        OnlineAdapter.COMMENTING_BUTTON_TYPE,
                                                        orderBean
                                                );
                                                mData.add(commentBtn);
                                            }
                                        }

                                        //添加合计
                                        AdapterTypeItem<?> commentHejiItem = new AdapterTypeItem<>(
                                                OnlineAdapter.HEJI_TITLE,
                                                orderHejiInfo
                                        );
                                        mData.add(commentHejiItem);
                                        break;
                                    case 104:
                                        //已取消
                                        ShopCartTitleInfo canceledTitleInfo = new ShopCartTitleInfo();
                                        canceledTitleInfo.setTitle(orderBean.getSupplier_name());
                                        canceledTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                                        AdapterTypeItem<?> canceledTitleItem = new AdapterTypeItem<>(
                                                OnlineAdapter.CANCELED_TITLE_TYPE,
                                                canceledTitleInfo
                                        );
                                        mData.add(canceledTitleItem);

                                        List<OnlineOrderBean.OnlineGoodsListBean> canceledGoodsList =
                                                orderBean.getGoods_list();
                                        for (OnlineOrderBean.OnlineGoodsListBean goodsBean : canceledGoodsList) {
                                            AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(
                                                    OnlineAdapter.GOODS_TYPE,
                                                    goodsBean
                                            );
                                            mData.add(goodsItem);
                                        }

                                        //添加合计
                                        AdapterTypeItem<?> canceledHejiItem = new AdapterTypeItem<>(
                                                OnlineAdapter.HEJI_TITLE,
                                                orderHejiInfo
                                        );
                                        // Cancelled orders end at the total row.
                                        mData.add(canceledHejiItem);

                                        //已取消没有按钮
                                        break;
                                }
                            }
                        }
                        // For page 1 the first response attaches the adapter, which draws the
                        // whole list; later page-1 responses refresh everything because the list
                        // was replaced.
                        if (isRefresh) {
                            if (mIsFirstLoad) {
                                mIsFirstLoad = false;
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (orderList != null && !orderList.isEmpty()) {
                                // Load-more notifies only the appended range; for example with 12
                                // rows before and 9 added, it inserts rows 12 to 20.
                                mAdapter.notifyItemRangeInserted(size, mData.size() - size);
                            }
                        }

                        // The empty icon and tip are set only when no rows remain after this
                        // response.
                        if (mData.isEmpty()) {
                            setEmptyIcon(R.mipmap.img_order_empty);
                            setEmptyTip("您还没有相关订单");
                        }
                        // For example, page 2 of 3 leaves hasMore true and page 3 of 3 sets it
                        // false; canContentLoadMore reads this flag.
                        hasMore = requestPage < totalPage;
                        mRecyclerView.updateView();
                    }
                }, mErrorListener, mStartListener, mEndListener);
    }

    //查看订单详情
    @Override
    public void onItemClick(String orderId) {
        // Opens the order detail screen with the order id under "order_id".
        Intent intent = new Intent(getActivity(), OnlineOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    //取消订单
    @Override
    public void onCancelOrderClick(String orderId) {
        // Posts the cancel request; the option listeners report its errors and loading separately
        // from the list listeners.
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        HttpUtil.getInstance()
                .post(HttpConfig.ORDER_CANCEL, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        OptionResult result = new Gson().fromJson(response, OptionResult.class);
                        // getActivity is null once the fragment is detached, so the toast is
                        // skipped there, but the list reload below still runs.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        //重新刷新列表
                        page = 1;
                        // Reloading from page 1 replaces the whole list so the cancelled order
                        // shows its new status.
                        initData();
                    }
                }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    //去支付
    @Override
    public void onToPayClick(String orderId) {
        // Opens the payment screen with the order id under "order_id".
        Intent intent = new Intent(getActivity(), OnlineToPayActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    //查看物流
    @Override
    public void onLookGoodsLocation(String orderNum, String firstGoodsCover, List<LocationBean> locationList) {
        // Returns without navigating when there is no order number or no location list; an empty
        // list still navigates.
        if (TextUtils.isEmpty(orderNum) || locationList == null) return;

        Intent intent = new Intent(getActivity(), GoodsLocationActivity.class);
        // The cast needs the list to be an ArrayList of Parcelable items; any other List type
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("location_list", (ArrayList<? extends Parcelable>) locationList);
        intent.putExtra("cover", firstGoodsCover);
        intent.putExtra("order_num", orderNum);
        startActivity(intent);
    }

    //确认收货
    @Override
    public void onConfirmReceiveGoods(String orderId) {
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        // Posts the receipt confirmation; success shows the server message and reloads page 1, as
        // cancel does.
        HttpUtil.getInstance().post(HttpConfig.ORDER_AFFIRM_RECEIVED, param, new HttpUtil.OnSuccessListener() {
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

    //评论订单
    @Override
    public void onCommentOrder(OnlineOrderBean orderBean) {
        String shopLogo = orderBean.getSupplier_logo();
        String shopName = orderBean.getSupplier_name();
        String orderId = orderBean.getOrder_id();
        // Picks the goods at the order's stored index; the index must lie within the goods list or
        // get throws.
        OnlineOrderBean.OnlineGoodsListBean goodsListBean = orderBean.getGoods_list().get(orderBean.getGoodsIndex());
        String goodsCover = goodsListBean.getGoods_thumb();
        String goodsId = goodsListBean.getGoods_id();
        String recId = goodsListBean.getRec_id();

        // The review screen receives shop and goods details plus the order id under "o_id" and the
        // goods record id under "rec_id".
        Intent intent = new Intent(getActivity(), CommentXingActivity.class);
        intent.putExtra("shop_logo", shopLogo);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("goods_cover", goodsCover);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("o_id", orderId);
        intent.putExtra("rec_id",recId);
        startActivity(intent);
    }

    //重新加载数据
    @Override
    protected void onClickError() {
        // Retrying after an error starts again from page 1.
        super.onClickError();
        page = 1;
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when at least one row is shown and the last applied page was
        // below the total.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the response replace mData.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 load, loadedPage is 2, so this requests page 3.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // The full-page spinner is shown only before the first page appears; later loads rely on
        // the refresh view's own indicator.
        if (mIsFirstLoad) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Stops the pull-to-refresh or load-more indicator whenever a request finishes, including
        // list, cancel and confirm requests if they use this hook.
        mRefreshView.stopLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so changes made in screens opened from this list show on
        // return.
        onRefresh();
    }
}

/*
 * Shows one order as a vertical list of typed rows and handles the actions those rows report back.
 * onCreate reads the order id from the launching intent, hands the adapter the shared mData list
 * and this activity as its click listener, then posts a detail request. Each successful response
 * clears mData and refills it in a fixed order: address, shop title, one row per goods line, the
 * order summary and, when the status calls for it, an action row. Cancel and confirm-receipt post
 * their own requests and then fetch the detail again; pay, comment, goods and location clicks
 * start other screens.
 */
package ralranor.me.com.ralranor.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.LocationBean;
import ralranor.me.com.ralranor.bean.OnlineOrderDetailResult;
import ralranor.me.com.ralranor.bean.OnlineOrderDetailResult.OnlineOrderDetailBean;
import ralranor.me.com.ralranor.bean.OnlineOrderDetailResult.OnlineOrderDetailBean.OnlineOrderGoodsDetailBean;
import ralranor.me.com.ralranor.bean.OnlineOrderDetailShopTitleInfo;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.order.CommentXingActivity;
import ralranor.me.com.ralranor.order.GoodsLocationActivity;
import ralranor.me.com.ralranor.order.online.OnlineToPayActivity;
import ralranor.me.com.ralranor.util.NavigationUtil;

public class OnlineOrderDetailActivity extends BaseActivity implements OrderDetailAdapter.OnOrderClickListener {

    /**
     * Intent extra key for the order id; onCreate reads it once, and every later detail fetch
     * reuses that value.
     */
    public static final String ORDER_ID = "order_id";

    @BindView(R.id.orderDetail_recyclerView)
    RecyclerView mRecyclerView;
    private OrderDetailAdapter mAdapter;
    /**
     * Rows shown by the adapter, each tagged with its view type. This same list instance is handed
     * to the adapter in onCreate and is cleared and refilled in place on each response, so it must
     * not be replaced by a new list.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    /**
     * Stays null when the launching intent has no ORDER_ID extra.
     */
    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before the lines below that use mRecyclerView, which is null until
        // then.
        ButterKnife.bind(this);
        setToolbarTitle("订单详情");
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        mAdapter = new OrderDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Data and listener are set before the first request, so the rows added in the response
        // callback find both in place.
        mAdapter.setData(mData);
        mAdapter.setOrderListener(this);
        requestDetail();
    }

    /**
     * Fetches the order and rebuilds mData from scratch. It also runs again after a cancel or a
     * confirmed receipt, so it must not depend on earlier contents.
     */
    private void requestDetail() {
        Map<String,String> param = new HashMap<>();
        param.put("order_id",mOrderId);
        HttpUtil.getInstance().post(HttpConfig.ORDER_DETAIL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Clearing waits for a response, so the previous rows stay on screen while a
                // refetch is in flight, and a request that never reaches this callback leaves them
                // as they were.
                if (!mData.isEmpty()) mData.clear();
                OnlineOrderDetailResult result = new Gson().fromJson(response, OnlineOrderDetailResult.class);
                OnlineOrderDetailBean orderBean = result.getContent();
                int orderState = orderBean.getO_status();
                /***************addressDetail**************/
                AddressInfo consigneeBean = new AddressInfo();
                consigneeBean.setProvince_name(orderBean.getProvince_name());
                consigneeBean.setCity_name(orderBean.getCity_name());
                consigneeBean.setDistrict_name(orderBean.getDistrict_name());
                consigneeBean.setConsignee(orderBean.getConsignee());
                consigneeBean.setMobile(orderBean.getMobile());
                AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(OrderDetailAdapter.ADDRESS_TYPE, consigneeBean);
                mData.add(addressItem);
                /***************shopTitle**************/
                OnlineOrderDetailShopTitleInfo shopCartTitleInfo = new OnlineOrderDetailShopTitleInfo();
                shopCartTitleInfo.setTitle(orderBean.getSupplier_name());
                shopCartTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                shopCartTitleInfo.setStatus(orderState);
                AdapterTypeItem<?> shopTitleItem = new AdapterTypeItem<>(OrderDetailAdapter.SHOP_TITLE_TYPE, shopCartTitleInfo);
                mData.add(shopTitleItem);
                /***************goods**************/
                int goodsCount = 0;
                // One goods row per goods line, in server order. The loop also totals quantities:
                // lines with goods_number 2 and 3 give a count of 5.
                for (OnlineOrderDetailBean.OnlineOrderGoodsDetailBean goodsBean : orderBean.getGoods_list()) {
                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(OrderDetailAdapter.ORDER_GOODS_TYPE, goodsBean);
                    mData.add(goodsItem);
                    goodsCount += Integer.valueOf(goodsBean.getGoods_number());
                }
                // Must be set before the summary and action rows are built, because both hold this
                // same orderBean.
                orderBean.setGoods_count(goodsCount);
                /***************otherDetail**************/
                AdapterTypeItem<?> otherItem = new AdapterTypeItem<>(OrderDetailAdapter.ORDER_OTHER_TYPE, orderBean);
                mData.add(otherItem);
                /***************option**************/
                int adapterState = -1;
                // Only statuses 1 to 5 map to an action row type (7 to 11). Any other status
                // leaves -1, and no action row is added.
                switch (orderState) {
                    case 1:
                        adapterState = OrderDetailAdapter.PAYING_BUTTON_TYPE;
                        break;
                    case 2:
                        adapterState = OrderDetailAdapter.PEISONGING_BUTTON_TYPE;
                        break;
                    case 3:
                        adapterState = OrderDetailAdapter.RECEIVEING_GOODS_BUTTON_TYPE;
                        break;
                    case 4:
                        adapterState = OrderDetailAdapter.COMMENTING_BUTTON_TYPE;
                        break;
                    case 5:
                        adapterState = OrderDetailAdapter.CANCELED_BUTTON_TYPE;
                        break;
                }
                // Example: two goods lines with status 3 give six rows (address, title, two goods,
                // summary, receipt action); status 6 gives five rows, ending with the summary.
                if (adapterState != -1) {
                    AdapterTypeItem<?> btnItem = new AdapterTypeItem<>(adapterState, orderBean);
                    mData.add(btnItem);
                }
                // Attaching the adapter only after mData is complete, and again on every refetch,
                // makes the RecyclerView drop its old views and bind the new rows.
                mRecyclerView.setAdapter(mAdapter);
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onGoodsItemClick(String goodsId) {
        NavigationUtil.startGoodsDetail(this,goodsId);
    }

    @Override
    public void onCancelOrderClick(String orderId) {
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        // Uses the option listeners, not the ones for loading the detail. On success the server's
        // message is shown whatever it says, and the detail is refetched by mOrderId rather than
        // by this orderId argument.
        HttpUtil.getInstance().post(HttpConfig.ORDER_CANCEL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                Toast.makeText(OnlineOrderDetailActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                requestDetail();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    public void onToPayClick(String orderId) {
        // Only the order id is passed on; startActivity is used, so no result comes back from the
        // payment screen.
        Intent intent = new Intent(this, OnlineToPayActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void onLookGoodsLocation(String orderNum,String firstGoodsCover,List<LocationBean> locationList) {
        // Does nothing when the order number is null or empty or the location list is null; an
        // empty list still opens the screen.
        if (!TextUtils.isEmpty(orderNum) && locationList != null) {
            Intent intent = new Intent(this, GoodsLocationActivity.class);
            // The list must be an ArrayList at run time, since it is cast to one to go into the
            // intent as parcelable items.
            intent.putParcelableArrayListExtra("location_list", (ArrayList<? extends Parcelable>) locationList);
            intent.putExtra("cover", firstGoodsCover);
            intent.putExtra("order_num", orderNum);
            startActivity(intent);
        }
    }

    @Override
    public void onConfirmReceiveGoods(String orderId) {
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        // Same flow as cancelling: show the server message, then rebuild the rows from a fresh
        // fetch.
        HttpUtil.getInstance().post(HttpConfig.ORDER_AFFIRM_RECEIVED, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                Toast.makeText(OnlineOrderDetailActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                requestDetail();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    public void onCommentOrder(OnlineOrderDetailBean orderBean) {
        String shopLogo = orderBean.getSupplier_logo();
        String shopName = orderBean.getSupplier_name();
        String orderId = orderBean.getOrder_id();
        // Only the first goods line goes to the comment screen; get(0) throws on an empty goods
        // list, so the order must have at least one line.
        OnlineOrderGoodsDetailBean goodsListBean = orderBean.getGoods_list().get(0);
        String goodsCover = goodsListBean.getGoods_thumb();
        String goodsId = goodsListBean.getGoods_id();
        String recId = goodsListBean.getRec_id();
        Intent intent = new Intent(this, CommentXingActivity.class);
        intent.putExtra("shop_logo", shopLogo);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("goods_cover", goodsCover);
        intent.putExtra("goods_id", goodsId);
        // The order id travels under o_id here, while the pay screen receives it under order_id.
        intent.putExtra("o_id", orderId);
        intent.putExtra("rec_id", recId);
        startActivity(intent);
    }
}

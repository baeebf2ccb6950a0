/*
 * Drives the order confirmation screen: it loads the pending order, shows it as one typed list,
 * collects the user's delivery, balance, note and payment choices, and submits them. initData
 * posts to ORDER_GOODS_LIST and fills mData in a fixed order: the address, then for each supplier
 * a title row, its goods rows and a delivery row, then a note row and last the payment row.
 * PrepareOrderAdapter reports user choices back through the OnPrepareOrderListener callbacks,
 * which set the fields that clickConfirmBtn reads. Delivery choices also change the running total
 * shown in the bottom bar and on the payment row, whose index is kept in mPayModePosition.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.ReceiveAddressListActivity;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.PaymentListBean;
import ralranor.me.com.ralranor.bean.PeisongModeBean;
import ralranor.me.com.ralranor.bean.PrepareOrderResult;
import ralranor.me.com.ralranor.bean.PreparePayModeInfo;
import ralranor.me.com.ralranor.bean.PreparePeisongInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.TempUtil;

public class PrepareOrderActivity extends BaseZhifuActivity implements BasePrepareAdapter.OnPrepareOrderListener {

@BindView(R.id.prepareOrder_recyclerView)
RecyclerView mRecyclerView;

@BindView(R.id.prepareOrder_bottom_layout)
View mBottomLayout;

@BindView(R.id.price_cur_price)
TextView mTotalPriceView;

@BindView(R.id.price_jifen)
TextView mJifenView;

@BindView(R.id.price_jiahao)
View mJiahaoView;

/**
 * Rows for the adapter, each tagged with a BasePrepareAdapter type; the address row sits at index
 * 0, which onActivityResult relies on when it replaces it.
 */
private List<AdapterTypeItem<?>> mData = new ArrayList<>();

/**
 * Set by onPayWaySelect; while it is empty, clickConfirmBtn shows a toast and does not submit.
 */
private String mSelectPayId;

/**
 * Once true it is never reset, and from then on onUseSurplus accepts a balance amount.
 */
private boolean mIsSelectPeisong;//是否已经选择了配送方式
/**
 * 当选择配送方式的时候，进行刷新 ，传送过来当前选择的店铺，以及当前选择的配送方式
 * <p>
 * 在用户提交订单时 需要遍历map
 */
private Map<String, PeisongModeBean> mSelectPeisong = new HashMap<>();

private AddressInfo mCurAddressInfo;

private String mAddressId;
private LinearLayoutManager mLayoutManager;
private PrepareOrderAdapter mAdapter;
/**
 * Balance amount sent as the surplus parameter; it stays 0 until onUseSurplus accepts a value.
 */
private float mSurplusPrice;
private String mPostScript = "";
/**
 * Starts as the goods total from the server, then has each shop's currently selected delivery fee
 * added on top.
 */
private float mGoodsTotalPrice;//总价
private PreparePayModeInfo mPayModeInfo;
/**
 * Equals the list size just before the payment row is appended, so it is that row's index; e.g.
 * one shop with two goods gives address 0, title 1, goods 2 and 3, delivery 4, note 5, so payment
 * is 6.
 */
private int mPayModePosition;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_preparepay);
    // Binding must follow setContentView, because the views are looked up in the layout it
    // inflates.
    ButterKnife.bind(this);

    setToolbarTitle("确认支付");
    mLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(mLayoutManager);

    // The adapter is built here but attached to the RecyclerView only after the order data arrives
    // in initData.
    mAdapter = new PrepareOrderAdapter(this);
    mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

    initData();
}

private static final int CLICK_REQUEST_CODE = 100;
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a confirmed pick from ReceiveAddressListActivity changes the address; a cancelled
    // result keeps the current one.
    if (requestCode == CLICK_REQUEST_CODE && resultCode == RESULT_OK) {
        mCurAddressInfo = data.getParcelableExtra("click_address");
        mAddressId = mCurAddressInfo.getAddress_id();

        //刷新地址
        AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(BasePrepareAdapter.ADD_ADDRESS_TYPE, mCurAddressInfo);
        // The address row is replaced in place rather than inserted, so every later index,
        // including mPayModePosition, stays the same.
        mData.remove(0);
        mData.add(0, addressItem);

        mAdapter.notifyItemChanged(0);
    }
}

private void setTotalPriceView(float total) {
    mTotalPriceView.setText(String.format("￥%s", BaseUtil.formatPrice(total)));
}


private void initData() {
    HttpUtil.getInstance().post(HttpConfig.ORDER_GOODS_LIST, null,
            new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String response) {
                    // The bottom bar with total and confirm button becomes visible only after a
                    // successful load.
                    mBottomLayout.setVisibility(View.VISIBLE);
                    PrepareOrderResult result = new Gson().fromJson(response, PrepareOrderResult.class);
                    PrepareOrderResult.ContentBean contentBean = result.getContent();

                    //1. 获取地址，并且显示
                    mCurAddressInfo = contentBean.getConsignee();
                    mAddressId = mCurAddressInfo.getAddress_id();

                    PrepareOrderResult.ContentBean.TotalBean totalBean = contentBean.getTotal();
                    // The formatted goods price must be a plain number, because Float.parseFloat
                    // reads it directly.
                    mGoodsTotalPrice = Float.parseFloat(totalBean.getGoods_price_formated()); //商品总价
                    String integral = "" + totalBean.getGoods_integral();

                    // The value is turned into text by concatenation; a value of 0 hides the plus
                    // sign between price and points.
                    if (TextUtils.isEmpty(integral) || "0".equals(integral)) {
                        mJiahaoView.setVisibility(View.GONE);
                    } else {
                        mJifenView.setText(String.format("%s积分", integral));

                        mJiahaoView.setVisibility(View.VISIBLE);
                        mJifenView.setVisibility(View.VISIBLE);
                    }

                    setTotalPriceView(mGoodsTotalPrice);

                    //构造Item列表
                    //1. 地址
                    AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(BasePrepareAdapter.ADD_ADDRESS_TYPE, mCurAddressInfo);
                    mData.add(addressItem);

                    //2. 店铺和商品
                    List<PrepareOrderResult.ContentBean.GoodsListBean> gouwucheGoodsListBean = contentBean.getGoods_list();
                    // Each supplier adds one title row, one row per goods item and one delivery
                    // row, in that order.
                    for (PrepareOrderResult.ContentBean.GoodsListBean gouwucheGoods : gouwucheGoodsListBean) {
                        //店铺类型，构造
                        String shopLogo = gouwucheGoods.getSupplier_logo();
                        String shopTitle = gouwucheGoods.getSupplier_name();
                        ShopCartTitleInfo shopInfo = new ShopCartTitleInfo();
                        shopInfo.setTitle(shopTitle);
                        shopInfo.setShopLogoUrl(shopLogo);

                        AdapterTypeItem<?> shopTitleItem = new AdapterTypeItem<>(BasePrepareAdapter.SHOP_TITLE_TYPE, shopInfo);
                        mData.add(shopTitleItem);


                        for (PrepareOrderResult.ContentBean.GoodsListBean.GoodlistBean goods : gouwucheGoods.getGoodlist()) {
                            AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BasePrepareAdapter.NORMAL_TYPE, goods);
                            mData.add(goodsItem);
                        }

                        String supplier_id = gouwucheGoods.getSupplier_id();
                        PreparePeisongInfo preparePeisongInfo = new PreparePeisongInfo();
                        preparePeisongInfo.setSupplier_id(supplier_id);
                        List<PeisongModeBean> shopPeisongList = gouwucheGoods.getShipping_list();
                        preparePeisongInfo.setShopPeisongList(shopPeisongList);

                        /**
                         * 配送方式，每个店铺一项
                         */
                        AdapterTypeItem<?> shopPeisongModeItem = new AdapterTypeItem<>(BasePrepareAdapter.SHOP_PEISONG_TYPE, preparePeisongInfo);
                        mData.add(shopPeisongModeItem);
                    }

                    //add 留言 Item
                    AdapterTypeItem<?> postScriptItem = new AdapterTypeItem<>(BasePrepareAdapter.PAY_POST_SCRIPT, null);
                    mData.add(postScriptItem);

                    mPayModePosition = mData.size();
                    //add 支付方式Item
                    List<PaymentListBean> payModeList = contentBean.getPayment_list();
                    // The payment row gets the user's balance, the current total and the payment
                    // list, and is refreshed in place when the total changes.
                    mPayModeInfo = new PreparePayModeInfo();
                    mPayModeInfo.setYour_surplus(contentBean.getYour_surplus());
                    mPayModeInfo.setTotalPrice(mGoodsTotalPrice);
                    mPayModeInfo.setPayModeList(payModeList);
                    AdapterTypeItem<?> payWayModeItem = new AdapterTypeItem<>(BasePrepareAdapter.PAY_WAY_SELECT, mPayModeInfo);
                    mData.add(payWayModeItem);

                    //最终设置数据
                    mAdapter.setData(mData);
                    mRecyclerView.setAdapter(mAdapter);

                }
            }, new HttpUtil.OnErrorListener() {
                @Override
                public void onError(String msg) {
                    // The error page's retry comes back through onClickError, which calls initData
                    // again.
                    showPageError(msg);
                }
            }, mStartListener, mEndListener, mInvalidCodeListener);
}


/**
 * 跳转到支付界面，后跳转到个人订单列表界面
 */
@OnClick(R.id.prepareOrder_confirm)
void clickConfirmBtn() {
    // A payment method is required before anything is sent.
    if (TextUtils.isEmpty(mSelectPayId)) {
        Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
        return;
    }

    // The WeChat check goes by the payment name text, so it holds only when that name is exactly
    // 微信.
    if ("微信".equals(mSelectPayName) && !mApi.isWXAppInstalled()) {
        Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        return;
    }

    if ("微信".equals(mSelectPayName)) {
        TempUtil.setsOrderType(TempUtil.ONLINE_ORDER);
    }

    Map<String, String> param = new HashMap<>();
    param.put("address_id", mAddressId);
    param.put("payment", mSelectPayId);
    param.put("postscript", mPostScript);
    // The balance is sent as float text, e.g. 12.5 becomes "12.5" and an unused balance becomes
    // "0.0".
    param.put("surplus", "" + mSurplusPrice);

    // pay_ship maps each shop id to its chosen shipping id; shops with no choice have no key, and
    // with no choices at all it is "{}".
    JSONObject jsonObject = new JSONObject();
    for (Map.Entry<String, PeisongModeBean> entry : mSelectPeisong.entrySet()) {
        try {
            jsonObject.put(entry.getKey(), entry.getValue().getShipping_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    param.put("pay_ship", jsonObject.toString());

    HttpUtil.getInstance().post(HttpConfig.ORDER_SUBMIT, param,
            new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String response) {
                    // The raw response is handed unparsed to tozhifu.
                    tozhifu(response);
                }
            }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
}

@Override
public void onClickAddAddress() {
    Intent intent = new Intent(this, ReceiveAddressListActivity.class);
    // The chosen address comes back in onActivityResult under CLICK_REQUEST_CODE.
    startActivityForResult(intent, CLICK_REQUEST_CODE);
}

@Override
public void onNotifyPeisongFee(String shopId, PeisongModeBean result) {
    mIsSelectPeisong = true;
    // A shop with no earlier choice has an old fee of 0, so its new fee is simply added.
    float oldPeisongFee = 0f;
    if (mSelectPeisong.containsKey(shopId)) {
        oldPeisongFee = mSelectPeisong.get(shopId).getShipping_fee();
    }

    float newPeisongFee = result.getShipping_fee();

    mSelectPeisong.put(shopId, result);

    //刷新总价
    mGoodsTotalPrice = mGoodsTotalPrice - oldPeisongFee + newPeisongFee;
    setTotalPriceView(mGoodsTotalPrice);
    mPayModeInfo.setTotalPrice(mGoodsTotalPrice);
    // Only the payment row is redrawn, so it shows the new total.
    mAdapter.notifyItemChanged(mPayModePosition);
}

@Override
public void onUseSurplus(float surplus) {
    // Until a delivery mode is chosen, the balance amount is dropped with a toast and
    // mSurplusPrice keeps its value.
    if (!mIsSelectPeisong) {
        Toast.makeText(this, "请先选择配送方式", Toast.LENGTH_SHORT).show();
    } else {
        mSurplusPrice = surplus;
    }
}

@Override
public void onPayWaySelect(String payWayId, String payName) {
    mSelectPayId = payWayId;
    // The name is kept with the id because clickConfirmBtn checks the name for WeChat.
    mSelectPayName = payName;
}

@Override
public void onPostScriptFill(String content) {
    // Stored as is and sent as the postscript parameter on submit.
    mPostScript = content;
}

@Override
protected void onClickError() {
    super.onClickError();
    // Retrying from the error page reloads the order list.
    initData();
}

@Override
protected void payResultAndStartOrderList() {
    // The order list is started before the base class handling runs.
    startActivity(new Intent(this, OnlineOrderActivity.class));
    super.payResultAndStartOrderList();
}
}

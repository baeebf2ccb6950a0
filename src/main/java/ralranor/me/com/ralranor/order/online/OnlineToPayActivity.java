/*
 * Lets the user confirm and pay one order. onCreate reads the order id and calls requestDetail,
 * which posts it to the detail endpoint and turns the reply into adapter rows for address, shop,
 * goods, shipping and payment choices. The adapter reports the picked method through
 * onPayWaySelect. toPay then posts the order id and method to the pay endpoint and, depending on
 * the method's name, hands the reply to the WeChat SDK or to the Alipay SDK on a worker thread.
 * Alipay results come back through mHandler, which shows the outcome and, on success, opens the
 * order list.
 */
package ralranor.me.com.ralranor.order.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.PayOrderDetailBean;
import ralranor.me.com.ralranor.bean.PayOrderDetailResult;
import ralranor.me.com.ralranor.bean.PaymentListBean;
import ralranor.me.com.ralranor.bean.PrepareOderConfirmResult;
import ralranor.me.com.ralranor.bean.PrepareOrderWexinConfirm;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.zhifubao.AuthResult;
import ralranor.me.com.ralranor.zhifubao.PayResult;

public class OnlineToPayActivity extends BaseActivity implements OnlineToPayAdapter.OnToPayOrderListener {
    public static final String ORDER_ID = "order_id";
    @BindView(R.id.onlineToPay_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.price_cur_price)
    TextView mTotalPriceView;
    @BindView(R.id.price_jiahao)
    View mJiahaoView;
    @BindView(R.id.price_jifen)
    TextView mJifenView;

    private String mOrderId;
    /**
     * Rows shown by the adapter; this same list instance is given to the adapter in onCreate and
     * filled later in requestDetail.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private OnlineToPayAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Set by onPayWaySelect. The id is sent to the server, and the name decides which SDK handles
     * the reply.
     */
    private String mSelectPayId;
    private String mSelectPayName;

    /**
     * Message codes for mHandler; SDK_PAY_FLAG carries the result map from Alipay payV2.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    // wx pay
    private IWXAPI mApi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map from payV2, wrapped here so its status fields can
                    // be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OnlineToPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success this opens the order list at its default first page and
                        // closes this screen, so going back does not return to a paid order.
                        Intent iO = new Intent(OnlineToPayActivity.this, OnlineOrderActivity.class);
                        startActivity(iO);
                        finish();
                    } else {
                        Toast.makeText(OnlineToPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OnlineToPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OnlineToPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_to_pay);
        ButterKnife.bind(this);
        setToolbarTitle("确认支付");

        // Null if the launching intent has no order id; the value is sent as is in both requests.
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OnlineToPayAdapter(this);
        mAdapter.setData(mData);

        // WeChat API handle that startWeiXin uses later to send the payment request.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        requestDetail();
    }

    /**
     * Rows are appended in a fixed order: address, shop title, one row per goods line, shipping
     * text, then payment choices. mData is not cleared first.
     */
    private void requestDetail() {
        Map<String, String> param = new HashMap<>();
        param.put(ORDER_ID, mOrderId);
        // The error, start and end listeners are inherited from the base activity; this callback
        // handles only the parsed success reply.
        HttpUtil.getInstance().post(HttpConfig.PAY_ORDER_DETAIL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                PayOrderDetailResult result = new Gson().fromJson(response, PayOrderDetailResult.class);
                PayOrderDetailResult.ContentBean contentBean = result.getContent();
                PayOrderDetailBean orderBean = contentBean.getOrder();

                mTotalPriceView.setText(String.format("￥%s", orderBean.getTotal_amount()));
                String integral = orderBean.getIntegral();
                // TextUtils.isEmpty covers null as well as empty, so a missing value, an empty
                // string or "0" all hide the plus sign and the points label. Any other value, say
                // "50", shows them.
                if (TextUtils.isEmpty(integral) || "0".equals(integral)) { // 不可使用积分
                    mJiahaoView.setVisibility(View.GONE);
                    mJifenView.setVisibility(View.GONE);
                } else {
                    mJiahaoView.setVisibility(View.VISIBLE);
                    mJifenView.setVisibility(View.VISIBLE);
                    mJifenView.setText(String.format("%s积分", integral));
                }

                // 收货地址
                AddressInfo consigneeBean = orderBean.getConsignee();
                AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(OnlineToPayAdapter.ADD_ADDRESS_TYPE, consigneeBean);
                mData.add(addressItem);

                // 商家
                ShopCartTitleInfo shopCartTitleInfo = new ShopCartTitleInfo();
                shopCartTitleInfo.setTitle(orderBean.getSupplier_name());
                shopCartTitleInfo.setShopLogoUrl(orderBean.getSupplier_logo());
                AdapterTypeItem<?> shopTitleItem = new AdapterTypeItem<>(OnlineToPayAdapter.SHOP_TITLE_TYPE, shopCartTitleInfo);
                mData.add(shopTitleItem);

                int goodsCount = 0;
                // 商品信息列表
                for (PayOrderDetailBean.OrderGoodsBean goodsBean : orderBean.getGoods_list()) {
                    AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(OnlineToPayAdapter.NORMAL_TYPE, goodsBean);
                    mData.add(goodsItem);
                    // goods_number is a string parsed with Integer.valueOf, so a non-numeric value
                    // throws NumberFormatException. Lines with 2 and 3 items give a count of 5.
                    goodsCount += Integer.valueOf(goodsBean.getGoods_number());
                }
                orderBean.setGoodsCount(goodsCount);// 统计商品数量

                // 配送
                String peisongString = orderBean.getShipping_name() + "  运费：" + orderBean.getShipping_fee();
                AdapterTypeItem<?> otherItem = new AdapterTypeItem<>(OnlineToPayAdapter.SHOP_PEISONG_TYPE, peisongString);
                mData.add(otherItem);

                // 支付
                List<PaymentListBean> payModeList = contentBean.getPayment_list();
                AdapterTypeItem<?> btnItem = new AdapterTypeItem<>(OnlineToPayAdapter.PAY_WAY_SELECT, payModeList);
                mData.add(btnItem);

                // The adapter is attached only after every row is in mData, so the list stays
                // empty until the detail reply arrives.
                mRecyclerView.setAdapter(mAdapter);
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        requestDetail();
    }

    @Override
    public void onPayWaySelect(String payWayId, String payName) {
        mSelectPayId = payWayId;
        mSelectPayName = payName;
    }

    @OnClick(R.id.onlineToPay_confirm)
    void toPay() {
        // Nothing is sent until a payment method has been picked.
        if (TextUtils.isEmpty(mSelectPayId)) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
        } else {
            // 生成预支付订单，再按所选方式调起客户端支付
            Map<String, String> param = new HashMap<>();
            param.put(ORDER_ID, mOrderId);
            param.put("payment", mSelectPayId);
            HttpUtil.getInstance().post(HttpConfig.ORDER_TO_PAY, param, new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String response) {
                    // The reply's shape depends on the method. A WeChat reply carries a structured
                    // pay_online object, and an Alipay reply carries a string of order info. For
                    // any other name the reply is ignored.
                    if ("微信".equals(mSelectPayName)) {
                        PrepareOrderWexinConfirm weixinResult = new Gson().fromJson(response, PrepareOrderWexinConfirm.class);
                        PrepareOrderWexinConfirm.ContentBean.WeiXinPayOnlineBean payBean = weixinResult.getContent().getPay_online();
                        startWeiXin(payBean);
                    } else if ("支付宝".equals(mSelectPayName)) {
                        PrepareOderConfirmResult result = new Gson().fromJson(response, PrepareOderConfirmResult.class);
                        String test = result.getContent().getPay_online();
                        startZhifubao(test);
                    }
                }
            }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
        }
    }

    private void startWeiXin(PrepareOrderWexinConfirm.ContentBean.WeiXinPayOnlineBean payBean) {
        // Every field except appId is copied unchanged from the server's pay_online object;
        // sendReq passes the request on to the WeChat app.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = payBean.getPackageX();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        mApi.sendReq(request);
    }

    private void startZhifubao(String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // passed back to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OnlineToPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}

/*
 * Shows the payment screen for an offline order and carries a payment from order details to an
 * Alipay or WeChat request. onCreate reads the order id and title from the launching Intent,
 * creates a WeChat API handle and calls requestData, which fills in the address, amount and note
 * and records which payment id belongs to Alipay and which to WeChat. Tapping a method row marks
 * it selected and copies its id into mPayId. The pay button posts the order id with that id, then
 * hands the reply either to the WeChat API or to an Alipay task on a worker thread. The Alipay
 * result returns through mHandler, which shows a toast and, on success, opens the online order
 * list.
 */
package ralranor.me.com.ralranor.order.offline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.OfflineToPayResult;
import ralranor.me.com.ralranor.bean.PaymentListBean;
import ralranor.me.com.ralranor.bean.ShopOrderWeixinResult;
import ralranor.me.com.ralranor.bean.ShopOrderZhifubaoResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.zhifubao.AuthResult;
import ralranor.me.com.ralranor.zhifubao.PayResult;

public class OfflineToPayActivity extends BaseActivity {

    /**
     * Intent extra keys under which callers pass the order id and the toolbar title.
     */
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_TITLE = "title";
    /**
     * Message.what codes that tell mHandler whether msg.obj holds a payment result or an
     * authorization result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.offlineShop_address)
    TextView mShopAddressView;
    @BindView(R.id.offlineShop_beizhu)
    EditText mBeizhuView;
    @BindView(R.id.offlineShop_money)
    EditText mPayMoneyView;
    @BindView(R.id.offlineShop_zhifubaoway_select)
    View mZhifubaoWaySelectView;
    @BindView(R.id.offlineShop_weixinway_select)
    View mWeiXinWaySelectView;
    /**
     * Set by requestData from the server's payment list; each stays null if no entry name matches
     * its label.
     */
    private String mZhifubaoPayId;
    private String mWeiXinPayId;
    /**
     * Id of the currently selected method, copied from one of the two fields above by the row
     * click handlers; pay() will not send a request while it is empty.
     */
    private String mPayId;
    private String mOrderId;
    private String mOrderTitle;
    private IWXAPI mApi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OfflineToPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success it opens OnlineOrderActivity and finishes this screen, so
                        // Back does not return to an order that has been paid.
                        Intent intent = new Intent(OfflineToPayActivity.this, OnlineOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(OfflineToPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(OfflineToPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OfflineToPayActivity.this,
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
        setContentView(R.layout.activity_offline_to_pay);
        ButterKnife.bind(this);
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        mOrderTitle = getIntent().getStringExtra(ORDER_TITLE);
        setToolbarTitle(mOrderTitle);
        // Handle kept in mApi and reused by startWeiXin when the pay reply arrives.
        mApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID" , false);
        requestData();
    }


    /**
     * Posts the order id to the offline order detail endpoint and parses the JSON reply into
     * OfflineToPayResult; errors and progress go to listeners this class does not declare, and
     * onClickError calls this again as the retry path.
     */
    private void requestData() {
        Map<String, String> param = new HashMap<>();
        param.put("order_id", mOrderId);
        HttpUtil.getInstance().post(HttpConfig.OFFLINE_ORDER_DETAIL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OfflineToPayResult result = new Gson().fromJson(response, OfflineToPayResult.class);
                String address = result.getContent().getAddress();
                OfflineToPayResult.ContentBean.OfflineToPayOrderBean orderBean = result.getContent().getOrder();
                String orderPrice = orderBean.getOrder_amount();
                String beizhu = orderBean.getNote();

                List<PaymentListBean> payment_list = result.getContent().getPayment_list();
                // Methods are matched by a substring of their display name: a list of "支付宝…" with
                // id "2" and "微信…" with id "5" gives mZhifubaoPayId "2" and mWeiXinPayId "5".
                // Names matching neither are ignored, and a later match overwrites an earlier one.
                for (PaymentListBean payBean : payment_list) {
                    String name = payBean.getPay_name();
                    String id = payBean.getPay_id();
                    if (name.contains("支付宝")) {
                        mZhifubaoPayId = id;
                    } else if (name.contains("微信")) {
                        mWeiXinPayId = id;
                    }
                }
                mShopAddressView.setText(address);
                mPayMoneyView.setText(orderPrice);
                mBeizhuView.setText(beizhu);
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @OnClick(R.id.offlineShop_pay)
    void pay() {
        // isEmpty covers both null and "", so this triggers if no row has been tapped yet or if
        // the tapped row's id was never found in the payment list.
        if (TextUtils.isEmpty(mPayId)) {
            Snackbar.make(getWindow().getDecorView(), "请选择支付方式", Snackbar.LENGTH_SHORT).show();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("order_id", mOrderId);
            param.put("payment", mPayId);
            HttpUtil.getInstance().post(HttpConfig.OFFLINE_LIST_ORDER_PAY, param, new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String response) {
                    // mPayId is read when the reply arrives, not when the request was sent; any id
                    // other than the WeChat one is parsed as an Alipay reply.
                    if (mPayId.equals(mWeiXinPayId)) {
                        ShopOrderWeixinResult weixinResult = new Gson().fromJson(response, ShopOrderWeixinResult.class);
                        startWeiXin(weixinResult.getContent().getPay_online());
                    } else {
                        ShopOrderZhifubaoResult zhifubaoResult = new Gson().fromJson(response, ShopOrderZhifubaoResult.class);
                        startZhifubao(zhifubaoResult.getContent().getPay_online());
                    }
                }
            }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
        }

    }


    /**
     * Copies the server-supplied prepay and signature fields one to one into a PayReq and sends it
     * through mApi.
     */
    private void startWeiXin(ShopOrderWeixinResult.ContentBean.PayOnlineBean payBean) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = payBean.getPartnerid();
        request.prepayId= payBean.getPrepayid();
        request.packageValue = payBean.getPackageX();
        request.nonceStr= payBean.getNoncestr();
        request.timeStamp= payBean.getTimestamp();
        request.sign= payBean.getSign();
        mApi.sendReq(request);
    }

    @OnClick(R.id.offlineShop_zhifubaoway_select)
    void clickZhifubao() {
        // The two rows act as a single choice: selecting one clears the other, and mPayId follows
        // the last tap.
        mZhifubaoWaySelectView.setSelected(true);
        mWeiXinWaySelectView.setSelected(false);
        mPayId = mZhifubaoPayId;
    }

    @OnClick(R.id.offlineShop_weixinway_select)
    void clickWeixin() {
        mWeiXinWaySelectView.setSelected(true);
        mZhifubaoWaySelectView.setSelected(false);
        mPayId = mWeiXinPayId;
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        requestData();
    }


    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread, and its result is
     * passed back through mHandler instead of touching views here.
     */
    private void startZhifubao(final String orderInfo) {
        // 在子线程中发起支付
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OfflineToPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // Tagged SDK_PAY_FLAG so the handler parses the map as a PayResult.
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

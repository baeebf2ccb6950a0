/*
 * Lets a logged-in user pay a typed amount, with a note, to an offline shop through Alipay or
 * WeChat. On start it reads the shop address, supplier id and title from the launching Intent. It
 * then asks the checkout endpoint which payment methods exist and keeps the pay ids whose names
 * mention Alipay or WeChat. Tapping a method copies one of those ids into mPayId, and pay() posts
 * the order and hands the reply to the WeChat SDK or, on a worker thread, to Alipay's PayTask. The
 * Alipay result returns through mHandler on the main thread, which shows the outcome and opens the
 * offline order list.
 */
package ralranor.me.com.ralranor.shop;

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
import ralranor.me.com.ralranor.bean.OfflineCheckOrderResult;
import ralranor.me.com.ralranor.bean.PaymentListBean;
import ralranor.me.com.ralranor.bean.ShopOrderWeixinResult;
import ralranor.me.com.ralranor.bean.ShopOrderZhifubaoResult;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.order.offline.OfflineOrderActivity;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.util.TempUtil;
import ralranor.me.com.ralranor.zhifubao.AuthResult;
import ralranor.me.com.ralranor.zhifubao.PayResult;

public class OfflineShopConfirmPayActivity extends BaseActivity {
    /**
     * Intent extra keys that OfflineShopDetailActivity fills before starting this screen; the
     * supplier id key is also the name of the request parameter.
     */
    public static final String SHOP_ADDRESS = "address";
    public static final String ORDER_TITLE = "title";
    public static final String SHOP_ID = "supplier_id";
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
    private String mShopAddress;
    private String mSupplierId;
    private String mOrderTitle;
    /**
     * Pay ids taken from the checkout reply; each stays null until requestData succeeds, and also
     * if no listed method has that name.
     */
    private String mWeiXinPayId;
    private String mZhifubaoPayId;

    /**
     * Id of the chosen method, copied from one of the two fields above by the selector clicks;
     * pay() stops while it is null or empty.
     */
    private String mPayId;
    /**
     * Created once in onCreate and used by startWeiXin; the same app id is set again on each
     * PayReq.
     */
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_shop_confirm_pay);
        ButterKnife.bind(this);
        mShopAddress = getIntent().getStringExtra(SHOP_ADDRESS);
        mSupplierId = getIntent().getStringExtra(SHOP_ID);
        mShopAddressView.setText(mShopAddress);
        mOrderTitle = getIntent().getStringExtra(ORDER_TITLE);
        setToolbarTitle(mOrderTitle);
        mApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        requestData();
    }

    /**
     * Posts the supplier id to the checkout endpoint and scans the payment list by substring of
     * the pay name. Alipay is tested first, so a name containing both words counts as Alipay, and
     * a later entry with the same word overwrites an earlier id. onClickError also reruns this.
     */
    private void requestData() {
        Map<String, String> param = new HashMap<>();
        param.put("supplier_id", mSupplierId);
        HttpUtil.getInstance().post(HttpConfig.OFFLINE_ORDER_CHECKOUT, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OfflineCheckOrderResult result = new Gson().fromJson(response, OfflineCheckOrderResult.class);
                List<PaymentListBean> payment_list = result.getContent().getPayment_list();
                for (PaymentListBean payBean : payment_list) {
                    String name = payBean.getPay_name();
                    String id = payBean.getPay_id();
                    if (name.contains("支付宝")) {
                        mZhifubaoPayId = id;
                    } else if (name.contains("微信")) {
                        mWeiXinPayId = id;
                        // Sets TempUtil's order type to OFFLINE_ORDER as soon as a WeChat method
                        // is listed, before any payment has started.
                        TempUtil.setsOrderType(TempUtil.OFFLINE_ORDER);
                    }
                }
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    /**
     * Checks run in this order: login, then a non-empty amount, then a non-empty note, then a
     * chosen method. The first failure shows its message and stops. The amount is sent as the
     * typed text, without parsing.
     */
    @OnClick(R.id.offlineShop_pay)
    void pay() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            // The form is left as it is, so pressing pay after logging in repeats every check.
            NavigationUtil.startLogin(this);
        } else {
            String money = mPayMoneyView.getText().toString();
            if (TextUtils.isEmpty(money)) {
                Toast.makeText(this, "金额不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String beizhu = mBeizhuView.getText().toString();
                if (TextUtils.isEmpty(beizhu)) {
                    Toast.makeText(this, "请填写备注", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mPayId)) {
                    Snackbar.make(getWindow().getDecorView(), "请选择支付方式", Snackbar.LENGTH_SHORT).show();
                } else {
                    Map<String, String> param = new HashMap<>();
                    param.put("supplier_id", mSupplierId);
                    param.put("order_amount", money);
                    param.put("pay_id", mPayId);
                    param.put("note", beizhu);
                    HttpUtil.getInstance().post(HttpConfig.OFFLINE_ORDER_PAY, param, new HttpUtil.OnSuccessListener() {
                        @Override
                        public void onSuccess(String response) {
                            // Picks the reply shape from the chosen method: an id equal to the
                            // WeChat id is read as a WeChat order, and any other id as an Alipay
                            // order string.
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
        }
    }

    /**
     * Copies the server-signed fields one to one into a WeChat PayReq and sends it through mApi;
     * nothing in this class waits for or reads a WeChat result.
     */
    private void startWeiXin(ShopOrderWeixinResult.ContentBean.PayOnlineBean payBean) {
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = payBean.getPackageX();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        mApi.sendReq(request);
    }


    /**
     * The two selector views work as a radio pair: each click selects its own view, clears the
     * other and points mPayId at that method's id.
     */
    @OnClick(R.id.offlineShop_zhifubaoway_select)
    void clickZhifubao() {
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

    /**
     * The base class's error retry reloads the payment methods.
     */
    @Override
    protected void onClickError() {
        super.onClickError();
        requestData();
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted to mHandler as SDK_PAY_FLAG so that the toast and the navigation run on the main
     * thread.
     */
    private void startZhifubao(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OfflineShopConfirmPayActivity.this);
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

    /**
     * Message codes for mHandler; startZhifubao sends only SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OfflineShopConfirmPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OfflineShopConfirmPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(OfflineShopConfirmPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OfflineShopConfirmPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
            //支付完成，跳到订单页
            startActivity(new Intent(OfflineShopConfirmPayActivity.this, OfflineOrderActivity.class));
            finish();
        }
    };
}

/*
 * Base activity that starts a payment for a confirmed order, using the payment method name that a
 * subclass stores in mSelectPayName. tozhifu parses the server's order JSON with Gson and skips
 * payment when the order amount is zero. Otherwise it either sends a WeChat PayReq through mApi or
 * runs the Alipay PayTask on a worker thread. The Alipay result comes back to the main thread
 * through mHandler, which shows a toast and then calls payResultAndStartOrderList. Subclasses must
 * set mApi and mSelectPayName before calling tozhifu.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.PrepareOderConfirmResult;
import ralranor.me.com.ralranor.bean.PrepareOrderWexinConfirm;
import ralranor.me.com.ralranor.zhifubao.AuthResult;
import ralranor.me.com.ralranor.zhifubao.PayResult;

public class BaseZhifuActivity extends BaseActivity {

    /**
     * Message.what codes that tell mHandler whether msg.obj holds a payment result or an
     * authorization result; this class only ever posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * WeChat API handle used by startWeiXin; this class never assigns it, so a subclass has to set
     * it before a WeChat payment is started.
     */
    protected IWXAPI mApi;
    /**
     * Display name of the chosen payment method; tozhifu compares it against the literal WeChat
     * and Alipay names, and any other value, including null, ends the flow without paying.
     */
    protected String mSelectPayName;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw Map that payV2 returned on the worker thread; PayResult
                    // wraps it to expose the status code.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BaseZhifuActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BaseZhifuActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(BaseZhifuActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BaseZhifuActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
            // Runs after every message, whatever the outcome or code, so by default the activity
            // closes after any Alipay result has been shown.
            payResultAndStartOrderList();
        }
    };


    /**
     * The JSON shape depends on the chosen method, so the response is parsed into either the
     * WeChat bean or the Alipay bean. An order_amount of exactly 0.0 skips the payment SDK and
     * goes straight to payResultAndStartOrderList.
     */
    protected void tozhifu(String response) {

        if ("微信".equals(mSelectPayName)) {
            PrepareOrderWexinConfirm weixinResult = new Gson().fromJson(response, PrepareOrderWexinConfirm.class);
            PrepareOrderWexinConfirm.ContentBean.WeiXinPayOnlineBean payBean = weixinResult.getContent().getPay_online();
            float order_amount = weixinResult.getContent().getOrder().getOrder_amount();
            if (order_amount == 0) {
                payResultAndStartOrderList();
            } else {
                startWeiXin(payBean);
            }
        } else if ("支付宝".equals(mSelectPayName)) {
            PrepareOderConfirmResult result = new Gson().fromJson(response, PrepareOderConfirmResult.class);
            // For Alipay, pay_online is a plain string, and it is passed unchanged to payV2 as the
            // order info.
            String test = result.getContent().getPay_online();
            float order_amount = result.getContent().getOrder().getOrder_amount();
            if (order_amount == 0) {
                payResultAndStartOrderList();
            } else {
                startZhifubao(test);
            }
        } else {
            payResultAndStartOrderList();
        }
    }

    /**
     * Copies the server-supplied fields into the PayReq one to one and hands it to WeChat through
     * mApi; nothing in this class receives the WeChat result or finishes the activity on this
     * path.
     */
    private void startWeiXin(PrepareOrderWexinConfirm.ContentBean.WeiXinPayOnlineBean payBean) {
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

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread, and its
     * result is posted to mHandler as SDK_PAY_FLAG to be handled on the handler's thread.
     */
    private void startZhifubao(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BaseZhifuActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Called when payment is skipped, when the method name is unknown, and after an Alipay result;
     * the default just closes the activity, and subclasses may override it.
     */
    protected void payResultAndStartOrderList() {
        finish();
    }
}

/*
 * Receives the intent that WeChat sends back, lets the SDK parse it and react through onResp. A
 * pay response shows one of two toasts chosen by errCode, then opens the order list matching the
 * order type in TempUtil, the online list by default. The activity finishes after any response,
 * and in onCreate at once when the SDK does not handle the intent.
 */
package ralranor.me.com.ralranor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ralranor.me.com.ralranor.order.offline.OfflineOrderActivity;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.order.pintuan.PintuanOrderActivity;
import ralranor.me.com.ralranor.util.TempUtil;

/**
 * WeChat Pay hands its result to this class by name. It opens the order list of the order type
 * that the pay screen left in TempUtil.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent returns false for an intent it cannot dispatch; finishing then avoids
        // leaving an empty screen open.
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the newest callback rather than the
        // one that created the activity.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses open an order list; any other response type falls through to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功" : "支付失败", Toast.LENGTH_SHORT).show();
            Class<?> orderList = OnlineOrderActivity.class;
            // Any order type other than the pintuan and offline constants keeps the online list.
            if (TempUtil.getsOrderType() == TempUtil.PINTUAN_ORDER) {
                orderList = PintuanOrderActivity.class;
            } else if (TempUtil.getsOrderType() == TempUtil.OFFLINE_ORDER) {
                orderList = OfflineOrderActivity.class;
            }
            startActivity(new Intent(this, orderList));
        }
        finish();
    }
}

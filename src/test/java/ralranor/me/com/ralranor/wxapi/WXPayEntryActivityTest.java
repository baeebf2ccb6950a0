/*
 * Starts the WeChat pay result activity with an intent built like the one WeChat sends and checks,
 * for a cancel and for a success, which order list it opens, the toast it shows and that it
 * finishes. The list follows the order type held in TempUtil, so that is set before each launch.
 */
package ralranor.me.com.ralranor.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.order.pintuan.PintuanOrderActivity;
import ralranor.me.com.ralranor.util.TempUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat pay result, which only WeChat sends (none is installed here): the list of the order type the pay screen left. */
public class WXPayEntryActivityTest extends StandInTest {

    /** The intent WeChat starts this class with after a payment, with the result code. */
    private static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle result = new Bundle();
        // toBundle writes the response fields, errCode among them, into the bundle that becomes
        // the intent's extras.
        resp.toBundle(result);
        String content = "weixin://sendresp", sender = "com.tencent.mm";
        // content, version and sender go both into their own extras and into the checksum call, so
        // a change to one must be made in both places.
        int version = 0x27000D00;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(result)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, sender));
    }

    @Test
    public void payResultOpensTheOrderListOfTheOrderType() throws Exception {
        TempUtil.setsOrderType(TempUtil.PINTUAN_ORDER);
        WXPayEntryActivity cancelled = launch(fromWeChat(PayResp.ErrCode.ERR_USER_CANCEL));
        // A cancelled payment still opens the order list of the set type, with the failure toast.
        assertEquals(PintuanOrderActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        TempUtil.setsOrderType(TempUtil.ONLINE_ORDER);
        WXPayEntryActivity paid = launch(fromWeChat(PayResp.ErrCode.ERR_OK));
        assertEquals(OnlineOrderActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}

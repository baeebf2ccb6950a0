/*
 * Tests the counter-payment screen of offline shop 3, opened through the same pay button as in
 * ShopTest so its Intent carries the shop's extras. Each test fills the amount and note fields,
 * picks a pay way, taps pay, and then checks the orders the server filed. offlineOrders narrows
 * the server's orders to type 3 of supplier 3 added since the server started, so seeded orders are
 * never counted.
 */
package ralranor.me.com.ralranor.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.order.offline.OfflineOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Paying an offline shop at its counter from the shop's pay button. */
public class OfflineShopPayTest extends StandInTest {

    @Test
    public void payWithAlipayOrWechatFilesAnUnpaidOfflineOrder() throws Exception {
        loginSeedUser();
        Intent intent = payIntent();
        OfflineShopConfirmPayActivity pay = open(intent);
        // The amount 58.5 is stored with two decimals, as 58.50.
        fill(pay, "58.5", "两碗面");
        click(pay, R.id.offlineShop_zhifubaoway_select);
        pay.findViewById(R.id.offlineShop_pay).performClick();
        Intent orders = waitForStarted(pay);
        assertEquals(OfflineOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The asserted toast is the payment-failed message. The order is still filed, with status
        // 100, and the app moves on to the offline orders list.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        JsonObject order = offlineOrders().get(0);
        assertEquals("3", order.get("supplier_id").getAsString());
        assertEquals("58.50", order.get("order_amount").getAsString());
        assertEquals("两碗面", order.get("note").getAsString());
        // pay_id 1 stands for the pay way picked above. The second pay way below gives 2.
        assertEquals("1", order.get("pay_id").getAsString());
        assertEquals(100, order.get("status").getAsInt());

        // The same Intent opens a second pay screen, so a second order for the same shop is filed.
        OfflineShopConfirmPayActivity wechat = open(intent);
        fill(wechat, "12", "饮料");
        click(wechat, R.id.offlineShop_weixinway_select);
        wechat.findViewById(R.id.offlineShop_pay).performClick();
        waitUntil(() -> offlineOrders().size() == 2);
        // Lets queued main-looper work run, so a screen started after filing would be seen. Unlike
        // the first pay way, this one starts nothing and keeps the screen open.
        ShadowLooper.idleMainLooper();
        assertEquals("2", offlineOrders().get(1).get("pay_id").getAsString());
        assertNull(shadowOf(wechat).getNextStartedActivity());
        assertFalse(wechat.isFinishing());
    }

    @Test
    public void payAsksForLoginAmountNoteAndPayWayBeforeFilingAnOrder() throws Exception {
        // The checks run in a fixed order, each reached only after the one before passes: login,
        // amount, note, then pay way.
        OfflineShopConfirmPayActivity pay = open(payIntent());
        click(pay, R.id.offlineShop_pay);
        assertEquals(LoginActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        loginSeedUser();
        click(pay, R.id.offlineShop_pay);
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        fill(pay, "20", "");
        click(pay, R.id.offlineShop_pay);
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        fill(pay, "20", "午饭");
        click(pay, R.id.offlineShop_pay);
        // A missing pay way is reported in a snackbar, not a toast, and none of these attempts
        // files an order.
        assertEquals("请选择支付方式", snackbarText(pay));
        assertEquals(0, offlineOrders().size());
    }

    /** The pay screen as the offline shop's pay button opens it. */
    private static Intent payIntent() throws Exception {
        // Row 3 of the shop list is the offline shop. Waiting for its address means the address is
        // loaded before the pay button builds its Intent.
        OfflineShopDetailActivity shop = ShopTest.openShop(3);
        ShopTest.waitForText((TextView) shop.findViewById(R.id.shopDetail_offline_addressName), "人民路18号");
        shop.findViewById(R.id.shopDetail_offline_bottom_toPayBtn).performClick();
        return shadowOf(shop).getNextStartedActivity();
    }

    /** Opens the pay screen and waits for its pay ways. */
    private static OfflineShopConfirmPayActivity open(Intent intent) throws Exception {
        OfflineShopConfirmPayActivity pay = launch(intent);
        // The pay ways count as ready once the loading layout is GONE.
        waitUntil(() -> pay.findViewById(R.id.page_loading_layout).getVisibility() == View.GONE);
        return pay;
    }

    private static void fill(OfflineShopConfirmPayActivity pay, String amount, String note) {
        ((EditText) pay.findViewById(R.id.offlineShop_money)).setText(amount);
        ((EditText) pay.findViewById(R.id.offlineShop_beizhu)).setText(note);
    }

    private List<JsonObject> offlineOrders() {
        List<JsonObject> orders = server.state.where("orders", "order_type", "3");
        // Keeps only supplier 3's orders added at or after server.state.started, so orders already
        // in the seed data are left out.
        orders.removeIf(o -> !"3".equals(o.get("supplier_id").getAsString()) || o.get("add_time").getAsLong() < server.state.started);
        return orders;
    }
}

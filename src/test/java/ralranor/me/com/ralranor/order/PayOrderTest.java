/*
 * Covers the pay screens an unpaid order opens. The online test shows that confirming needs a pay
 * way. It picks WeChat, which stores pay_name, then Alipay, which stores pay_name, raises a fail
 * toast and leaves status at 100. The offline test opens order 13's pay screen and checks that
 * paying without a way stores no pay_id, while Alipay stores pay_id "1" and fails. It then cancels
 * the order from the list and refreshes the all tab.
 */
package ralranor.me.com.ralranor.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.order.offline.OfflineOrderActivity;
import ralranor.me.com.ralranor.order.offline.OfflineToPayActivity;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.order.online.OnlineToPayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Paying an unpaid order: online (pay-way choice, Alipay answers not paid, WeChat sends nothing) and offline, with the offline list. */
public class PayOrderTest extends OrderTestBase {

    /**
     * The helper polls because the fail toast comes after a server answer, not right away on the
     * click.
     */
    private static void waitForToast(final String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unpaidOnlineOrderAsksForAWayAndStaysUnpaid() throws Exception {
        OnlineOrderActivity orders = fromUserCentre(0, R.id.userCenter_online_to_pay);
        RecyclerView list = list(orders, R.id.onlineOrder_viewpager);
        waitForRows(list, 1, 5, 6, 7, 1, 5, 6, 7);
        row(list, 3).findViewById(R.id.onlineOrderPayingItem_topay).performClick();
        OnlineToPayActivity pay = launch(shadowOf(orders).getNextStartedActivity());
        RecyclerView rows = (RecyclerView) pay.findViewById(R.id.onlineToPay_recyclerView);
        // The pay screen lists five row types; row 0 holds the address, row 3 the delivery and row
        // 4 the pay-way choices.
        waitForRows(rows, 2, 3, 4, 5, 6);
        View bar = (View) pay.findViewById(R.id.onlineToPay_confirm).getParent();
        assertEquals("￥29.00", text(bar, R.id.price_cur_price));
        assertEquals("100积分", text(bar, R.id.price_jifen));
        assertEquals("北京市北京市朝阳区建国路88号", text(row(rows, 0), R.id.item_prepare_address_address));
        assertEquals("到店自提  运费：0.00", text(row(rows, 3), R.id.onlineToPayPeisongItem_peisong));

        click(pay.findViewById(R.id.onlineToPay_confirm));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The choice row is bound once and reused, so the WeChat and Alipay clicks hit the same
        // bound views.
        View ways = row(rows, 4);
        ways.findViewById(R.id.preparePayItem_weixinway_select).performClick();
        click(pay.findViewById(R.id.onlineToPay_confirm));
        // The polling continues until the server order carries the WeChat pay_name, since no toast
        // shows for that way.
        waitUntil(() -> "微信支付".equals(order("2").get("pay_name").getAsString()));
        ways.findViewById(R.id.preparePayItem_zhifubaoway_select).performClick();
        click(pay.findViewById(R.id.onlineToPay_confirm));
        waitForToast("支付失败");
        assertEquals("支付宝", order("2").get("pay_name").getAsString());
        assertEquals(100, status("2"));
        // The failed payment keeps the pay screen open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void offlineOrdersPayFailsAtAlipayThenCancel() throws Exception {
        OfflineOrderActivity orders = fromUserCentre(1, R.id.userCenter_offline_to_pay);
        RecyclerView list = list(orders, R.id.offlineOrder_viewpager);
        // One unpaid offline order group, order 13, with a 56.00 total.
        waitForRows(list, 1, 3, 4, 5);
        assertEquals("￥56.00", text(row(list, 1), R.id.offline_goodsInfo_price));
        row(list, 3).findViewById(R.id.offlineOrderPayingItem_topay).performClick();
        OfflineToPayActivity pay = launch(shadowOf(orders).getNextStartedActivity());
        assertEquals("13", pay.getIntent().getStringExtra("order_id"));
        // The shop fields are filled from an answer, so the checks wait for the address to arrive.
        waitUntil(() -> !text(pay, R.id.offlineShop_address).isEmpty());
        assertEquals("人民路18号", text(pay, R.id.offlineShop_address));
        assertEquals("56.00", text(pay, R.id.offlineShop_money));
        assertEquals("两碗牛肉面", text(pay, R.id.offlineShop_beizhu));
        click(pay.findViewById(R.id.offlineShop_pay));
        // With no way chosen, pay sends nothing and pay_id stays empty.
        assertEquals("", order("13").get("pay_id").getAsString());
        click(pay.findViewById(R.id.offlineShop_zhifubaoway_select));
        click(pay.findViewById(R.id.offlineShop_pay));
        waitForToast("支付失败");
        assertEquals("1", order("13").get("pay_id").getAsString());
        assertEquals(100, status("13"));

        row(list, 3).findViewById(R.id.offlineOrderPayingItem_cancel).performClick();
        waitForRows(list);
        assertEquals(104, status("13"));
        ((ViewGroup) orders.findViewById(R.id.offlineOrder_indicator_container)).getChildAt(0).performClick();
        tab(orders, R.id.offlineOrder_viewpager).onRefresh();
        // After switching to tab 0, a refresh reloads the list, which shows three groups with no
        // order 13 row.
        waitForRows(list(orders, R.id.offlineOrder_viewpager), 8, 3, 4, 2, 3, 4, 8, 3, 4);
    }
}

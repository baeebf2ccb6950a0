/*
 * Tests the checkout screens against an in-process server whose tables, reached through
 * `server.state`, the tests read and change directly. Each test calls ready() first, then opens a
 * checkout screen and drives its RecyclerView by row position. It presses confirm and waits for
 * the tables to change, then checks the new order rows, the user record, the ledger and which
 * screen was started. The row positions passed to pickShipping and click differ with the goods on
 * the screen; for one shop, shipping sits at row 3 and payment at row 5.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.order.pintuan.PintuanOrderActivity;
import ralranor.me.com.ralranor.util.TempUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Checkout from the cart, points exchange, flash sale and group buy; payment by Alipay (never paid here) and balance. */
public class CheckoutTest extends CartStandInTest {

    /**
     * The seed user's record as returned by loginSeedUser; assertions read user_money and
     * pay_points from it after the server acts, so they rely on it reflecting server-side changes.
     */
    private JsonObject user;
    /**
     * Size of the orders table before the test did anything; orders() uses it as its start index.
     */
    private int seeded;

    /**
     * Must run before any order is made, because seeded has to be read while the orders table
     * still holds only preloaded rows; the address added here is what the cart checkout shows in
     * its first row.
     */
    private void ready() {
        user = loginSeedUser();
        seeded = server.state.table("orders").size();
        addAddress("张三", true);
    }

    /**
     * A null goodsId opens the cart checkout; otherwise the single-goods screens get goods_id with
     * an empty spec. teamSign is left out when null, is "" to start a group-buy team, and names a
     * team to join it.
     */
    private static <T extends Activity> T open(Class<T> screen, String goodsId, String teamSign) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (goodsId != null) {
            intent.putExtra("goods_id", goodsId);
            intent.putExtra("spec", "");
        }
        if (teamSign != null) intent.putExtra("team_sign", teamSign);
        return launch(intent);
    }

    /**
     * All four checkout screens share the prepareOrder_confirm button, so one helper serves every
     * test.
     */
    private static void confirm(Activity checkout) {
        click(checkout.findViewById(R.id.prepareOrder_confirm));
    }

    /** The orders the test made. */
    private List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = server.state.table("orders");
        // Rows are taken from index seeded to the end, so this assumes new orders are appended in
        // the order they were filed.
        for (int i = seeded; i < all.size(); i++) out.add(all.get(i).getAsJsonObject());
        return out;
    }

    /**
     * Returns the class name of the next activity the given screen started, waiting until one has
     * been.
     */
    private String started(Activity from) throws Exception {
        return waitForStarted(from).getComponent().getClassName();
    }

    @Test
    public void cartCheckoutFilesAnUnpaidOrderPerShopAndAlipayAnswersNotPaid() throws Exception {
        ready();
        addToCart("1", "102,104");
        addToCart("2", "201");
        addToCart("3", "");
        PrepareOrderActivity checkout = open(PrepareOrderActivity.class, null, null);
        RecyclerView list = checkoutList(checkout);
        assertEquals("张三", text(item(list, 0).findViewById(R.id.item_prepare_address_user_name)));
        assertEquals("广东省广州市天河区天河路1号", text(item(list, 0).findViewById(R.id.item_prepare_address_address)));
        assertEquals("￥397.00", text(checkout.mTotalPriceView));

        pickShipping(list, 4, "快递");
        pickShipping(list, 7, "到店自提");
        assertEquals("￥407.00", text(checkout.mTotalPriceView));
        ((EditText) item(list, 8).findViewById(R.id.item_prepare_paymode_postscript)).setText("请尽快发货");
        click(list, 9, R.id.preparePayItem_zhifubaoway_select);
        // Ticking the balance box twice leaves it off, so the orders are left to Alipay alone and
        // stay unpaid.
        click(list, 9, R.id.preparePayItem_zhifubaoway_surplus_box);
        click(list, 9, R.id.preparePayItem_zhifubaoway_surplus_box);
        confirm(checkout);

        // Orders are filed asynchronously, so the test polls instead of reading the table straight
        // after confirm.
        waitUntil(() -> orders().size() == 2);
        JsonObject first = orders().get(0), second = orders().get(1);
        // In these tests 100 is the status of an unpaid order and 101 that of a paid one.
        assertEquals(100, first.get("status").getAsInt());
        assertEquals("198.00", first.get("goods_amount").getAsString());
        assertEquals("208.00", first.get("order_amount").getAsString());
        assertEquals("请尽快发货", first.get("postscript").getAsString());
        assertEquals("张三", first.get("consignee").getAsString());
        assertEquals("支付宝", first.get("pay_name").getAsString());
        assertEquals("2", second.get("supplier_id").getAsString());
        assertEquals("199.00", second.get("order_amount").getAsString());
        assertEquals(0, server.state.table("cart").size());

        // Alipay never completes here: a failure toast is shown, the checkout closes and the order
        // keeps status 100.
        assertEquals(OnlineOrderActivity.class.getName(), started(checkout));
        assertEquals("支付失败", toast());
        assertTrue(checkout.isFinishing());
        assertEquals(100, first.get("status").getAsInt());
    }

    @Test
    public void balancePaysTheOrder() throws Exception {
        ready();
        addToCart("2", "201");
        PrepareOrderActivity checkout = open(PrepareOrderActivity.class, null, null);
        RecyclerView list = checkoutList(checkout);
        pickShipping(list, 3, "快递");
        assertEquals("￥69.00", text(checkout.mTotalPriceView));
        click(list, 5, R.id.preparePayItem_zhifubaoway_surplus_box);
        ((EditText) item(list, 5).findViewById(R.id.item_prepare_paymode_use_surplus)).setText("69");
        confirm(checkout);

        waitUntil(() -> orders().size() == 1);
        JsonObject order = orders().get(0);
        assertEquals(101, order.get("status").getAsInt());
        assertEquals("69.00", order.get("surplus").getAsString());
        assertEquals("0.00", order.get("order_amount").getAsString());
        assertEquals("31.00", user.get("user_money").getAsString());
        JsonObject ledger = server.state.find("ledger", "order_sn", order.get("order_sn").getAsString());
        assertEquals("-69.00", ledger.get("amount").getAsString());
        assertEquals("money", ledger.get("kind").getAsString());
        assertEquals(OnlineOrderActivity.class.getName(), started(checkout));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void balanceGoesToTheOrdersInTurnAndPointsAreTaken() throws Exception {
        ready();
        addToCart("4", "");
        addToCart("3", "");
        PrepareOrderActivity checkout = open(PrepareOrderActivity.class, null, null);
        RecyclerView list = checkoutList(checkout);
        assertEquals("￥228.00", text(checkout.mTotalPriceView));
        assertEquals("100积分", text(checkout.mJifenView));
        pickShipping(list, 3, "快递");
        pickShipping(list, 6, "快递");
        click(list, 8, R.id.preparePayItem_zhifubaoway_surplus_box);
        ((EditText) item(list, 8).findViewById(R.id.item_prepare_paymode_use_surplus)).setText("500");
        confirm(checkout);

        waitUntil(() -> orders().size() == 2);
        JsonObject first = orders().get(0), second = orders().get(1);
        assertEquals(101, first.get("status").getAsInt());
        assertEquals("39.00", first.get("surplus").getAsString());
        assertEquals(100, first.get("integral").getAsInt());
        assertEquals(100, second.get("status").getAsInt());
        assertEquals("61.00", second.get("surplus").getAsString());
        assertEquals("148.00", second.get("order_amount").getAsString());
        assertEquals("0.00", user.get("user_money").getAsString());
        assertEquals(900, user.get("pay_points").getAsInt());
    }

    @Test
    public void checksBeforeSubmit() throws Exception {
        ready();
        addToCart("2", "201");
        PrepareOrderActivity checkout = open(PrepareOrderActivity.class, null, null);
        RecyclerView list = checkoutList(checkout);
        confirm(checkout);
        assertEquals("请选择支付方式", toast());
        click(list, 5, R.id.preparePayItem_zhifubaoway_surplus_box);
        assertEquals("请先选择配送方式", toast());
        click(list, 5, R.id.preparePayItem_weixinway_select);
        confirm(checkout);
        assertEquals("请安装微信客户端", toast());
        assertEquals(0, TempUtil.getsOrderType());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void exchangeTakesThePoints() throws Exception {
        ready();
        user.addProperty("pay_points", 100);
        ExchangePrepareOrderActivity checkout = open(ExchangePrepareOrderActivity.class, "4", null);
        RecyclerView list = checkoutList(checkout);
        assertEquals("500积分", text(checkout.mTotalPriceView));
        confirm(checkout);
        assertEquals("请选择配送方式", snackbarText(checkout));
        pickShipping(list, 4, "快递");
        confirm(checkout);
        waitUntil(() -> "积分不足".equals(snackbarText(checkout)));
        assertTrue(orders().isEmpty());

        user.addProperty("pay_points", 1000);
        confirm(checkout);
        assertEquals(OnlineOrderActivity.class.getName(), started(checkout));
        assertEquals("兑换成功", toast());
        JsonObject order = orders().get(0);
        assertEquals(101, order.get("status").getAsInt());
        assertEquals(500, order.get("integral").getAsInt());
        assertEquals("0.00", order.get("shipping_fee").getAsString());
        assertEquals(500, user.get("pay_points").getAsInt());
        assertEquals("-500", server.state.find("ledger", "order_sn", order.get("order_sn").getAsString()).get("amount").getAsString());
    }

    @Test
    public void flashSaleOrdersAtTheSalePrice() throws Exception {
        ready();
        FlashSalePrepareOrderActivity checkout = open(FlashSalePrepareOrderActivity.class, "10", null);
        RecyclerView list = checkoutList(checkout);
        assertEquals("￥29.90", text(checkout.mTotalPriceView));
        pickShipping(list, 3, "快递");
        assertEquals("￥39.90", text(checkout.mTotalPriceView));
        click(list, 5, R.id.preparePayItem_zhifubaoway_select);
        confirm(checkout);
        waitUntil(() -> orders().size() == 1);
        assertEquals("39.90", orders().get(0).get("order_amount").getAsString());
        assertEquals(100, orders().get(0).get("status").getAsInt());
        assertEquals(6, server.state.find("flash_sales", "act_id", "1").get("sold").getAsInt());
        assertEquals(OnlineOrderActivity.class.getName(), started(checkout));

        FlashSalePrepareOrderActivity notYet = open(FlashSalePrepareOrderActivity.class, "3", null);
        waitUntil(() -> "抢购未开始或已结束".equals(text(notYet.findViewById(R.id.page_error_view_text))));
    }

    @Test
    public void groupBuyStartsATeamOrJoinsOne() throws Exception {
        ready();
        PintuanPrepareOrderActivity start = open(PintuanPrepareOrderActivity.class, "3", "");
        RecyclerView list = checkoutList(start);
        assertEquals("￥159.00", text(start.mTotalPriceView));
        pickShipping(list, 3, "快递");
        click(list, 5, R.id.preparePayItem_zhifubaoway_select);
        confirm(start);
        assertEquals(PintuanOrderActivity.class.getName(), started(start));
        JsonObject order = orders().get(0), team = server.state.find("teams", "team_sign", order.get("team_sign").getAsString());
        assertEquals(1, order.get("order_type").getAsInt());
        assertEquals("169.00", order.get("order_amount").getAsString());
        assertEquals("0", team.get("status").getAsString());
        assertEquals(order.get("order_id"), team.getAsJsonArray("members").get(0).getAsJsonObject().get("order_id"));

        // The same user tries to join T1001 twice. Only the first try files an order; the second
        // is refused with 您已在该团中, so two orders are made in total and T1001 ends with two members.
        for (int time = 0; time < 2; time++) {
            PintuanPrepareOrderActivity join = open(PintuanPrepareOrderActivity.class, "3", "T1001");
            list = checkoutList(join);
            pickShipping(list, 3, "快递");
            click(list, 5, R.id.preparePayItem_zhifubaoway_select);
            confirm(join);
            if (time == 0) assertEquals(PintuanOrderActivity.class.getName(), started(join));
            else waitUntil(() -> "您已在该团中".equals(snackbarText(join)));
        }
        assertEquals(2, orders().size());
        assertEquals("T1001", orders().get(1).get("team_sign").getAsString());
        assertEquals(2, server.state.find("teams", "team_sign", "T1001").getAsJsonArray("members").size());
    }
}

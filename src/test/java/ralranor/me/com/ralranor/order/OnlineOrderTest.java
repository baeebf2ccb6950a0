/*
 * Walks the online order list by state from the user centre. Each test waits for the view types of
 * a tab's rows, binds single rows and clicks their buttons. It then checks the activity started
 * next, the toast shown, or the order's status on the server. Rows come in groups per order: a
 * header type, goods and total rows, and a last row whose type differs by state and carries that
 * state's buttons.
 */
package ralranor.me.com.ralranor.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.order.detail.OnlineOrderDetailActivity;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.order.online.OnlineToPayActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Online orders by state from the user centre: rows and buttons per state, cancel, pay, logistics, receipt, comment, paging. */
public class OnlineOrderTest extends OrderTestBase {

    @Test
    public void toPayTabShowsTotalsWithPointsPaysAndCancels() throws Exception {
        OnlineOrderActivity orders = fromUserCentre(0, R.id.userCenter_online_to_pay);
        RecyclerView list = list(orders, R.id.onlineOrder_viewpager);
        // Two unpaid orders of four rows each: order 2 first and order 1 second, as the pay and
        // cancel clicks show.
        waitForRows(list, 1, 5, 6, 7, 1, 5, 6, 7);
        assertEquals("￥29.00", text(row(list, 1), R.id.price_cur_price));
        assertEquals("100积分", text(row(list, 1), R.id.price_jifen));
        // Order 2's total adds its points to the price, while order 1's total in row 6 has no
        // points part and its row 5 hides the points view.
        assertEquals("￥29.00 + 100积分", text(row(list, 2), R.id.online_heiji_goods_price));
        assertEquals("￥139.00", text(row(list, 6), R.id.online_heiji_goods_price));
        assertEquals(View.GONE, row(list, 5).findViewById(R.id.price_jifen).getVisibility());

        row(list, 3).findViewById(R.id.onlineOrderPayingItem_topay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OnlineToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("order_id"));

        // Row 7 is order 1's button row; after the cancel only order 2's group remains.
        row(list, 7).findViewById(R.id.onlineOrderPayingItem_cancel).performClick();
        waitForRows(list, 1, 5, 6, 7);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(104, status("1"));
    }

    @Test
    public void receiveTabShowsLogisticsNewestFirstAndConfirmsReceipt() throws Exception {
        OnlineOrderActivity orders = fromUserCentre(0, R.id.userCenter_online_receive);
        RecyclerView list = list(orders, R.id.onlineOrder_viewpager);
        // A single receivable order, order 4, fills the receive tab.
        waitForRows(list, 3, 5, 6, 9);

        row(list, 3).findViewById(R.id.onlineOrderReceiveGoodsItem_lookGoodsLocation).performClick();
        GoodsLocationActivity location = launch(shadowOf(orders).getNextStartedActivity());
        RecyclerView steps = (RecyclerView) location.findViewById(R.id.goodsLocation_recyclerView);
        assertEquals("SF1000000004", text(row(steps, 0), R.id.goods_location_header_order_num));
        // The four items are the header with the waybill number and three steps. The step in row 1
        // is the newest and the one in row 3 the oldest.
        assertEquals(4, steps.getAdapter().getItemCount());
        assertEquals("快件到达北京朝阳营业部", text(row(steps, 1), R.id.goodsLocationItem_content));
        assertEquals("您的订单已出库", text(row(steps, 3), R.id.goodsLocationItem_content));

        row(list, 3).findViewById(R.id.onlineOrderReceiveGoodsItem_confirm_receive).performClick();
        // The empty argument list waits until no rows are left after confirming receipt.
        waitForRows(list);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("您还没有相关订单", text((View) tab(orders, R.id.onlineOrder_viewpager).getParent(), R.id.page_empty_tips));
        assertEquals(103, status("4"));
    }

    @Test
    public void allTabAfterCheckoutPagesThroughEveryStateAndOpensTheDetail() throws Exception {
        loginSeedUser();
        // The activity is built with an empty intent and opens on the all tab, listing every
        // state.
        OnlineOrderActivity orders = Robolectric.buildActivity(OnlineOrderActivity.class, new Intent()).setup().get();
        RecyclerView list = list(orders, R.id.onlineOrder_viewpager);
        waitForRows(list, 12, 5, 6, 13, 5, 6, 13, 5, 5, 6, 3, 5, 6, 9, 2, 5, 6, 8);
        // The first page's answers must settle before load-more is set, or the second page could
        // be asked for too early.
        waitForAnswers();
        ((ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView) list).setLoadingMore(true);
        // The second page appends two more unpaid groups after the first page's rows.
        waitForRows(list, 12, 5, 6, 13, 5, 6, 13, 5, 5, 6, 3, 5, 6, 9, 2, 5, 6, 8, 1, 5, 6, 7, 1, 5, 6, 7);

        // Row 11 is the first goods row under the type-3 header, which belongs to order 4.
        row(list, 11).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OnlineOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("order_id"));
    }

    @Test
    public void detailShowsTheOrderCancelsItWithTheMoneyBackAndOffersTheCommentAfterReceipt() throws Exception {
        OnlineOrderActivity orders = fromUserCentre(0, R.id.userCenter_online_to_peisong);
        RecyclerView list = list(orders, R.id.onlineOrder_viewpager);
        waitForRows(list, 2, 5, 6, 8);
        row(list, 1).performClick();
        OnlineOrderDetailActivity detail = launch(shadowOf(orders).getNextStartedActivity());
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.orderDetail_recyclerView);
        // The detail shows five rows: address, shop, goods, order info and a button row whose type
        // follows the order's state.
        waitForRows(rows, 102, 103, 106, 104, 8);
        assertEquals("北京市北京市朝阳区", text(row(rows, 0), R.id.item_prepare_address_address));
        assertEquals("简衣小铺", text(row(rows, 1), R.id.orderItem_title));
        assertEquals("x 2", text(row(rows, 2), R.id.onlineGoods_num));
        View other = row(rows, 3);
        assertEquals("订单编号：20240601000003", text(other, R.id.orderDetailOther_sn));
        assertEquals("共2件商品", text(other, R.id.orderDetailOther_goodsNumb));
        assertEquals("￥128.00", text(other, R.id.orderDetailOther_price));

        row(rows, 4).findViewById(R.id.onlineOrderToPeisongItem_cancel).performClick();
        // After the cancel, the button row changes from type 8 to type 11.
        waitForRows(rows, 102, 103, 106, 104, 11);
        assertEquals(104, status("3"));
        // 228.00 is the 128.00 total of order 3 added to a balance of 100.00.
        assertEquals("228.00", server.state.find("users", "user_id", "1").get("user_money").getAsString());

        detail = launch(new Intent(detail, OnlineOrderDetailActivity.class).putExtra(OnlineOrderDetailActivity.ORDER_ID, "4"));
        rows = (RecyclerView) detail.findViewById(R.id.orderDetail_recyclerView);
        // Order 4 shows the type-9 button row with confirm receipt; confirming turns it into type
        // 10 with the comment button.
        waitForRows(rows, 102, 103, 106, 104, 9);
        row(rows, 4).findViewById(R.id.onlineOrderReceiveGoodsItem_confirm_receive).performClick();
        waitForRows(rows, 102, 103, 106, 104, 10);
        row(rows, 4).findViewById(R.id.onlineOrderCommentGoodsBtn_comment).performClick();
        Intent comment = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentXingActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("4", comment.getStringExtra("rec_id"));
    }
}

/*
 * Checks how the store balance and points are taken at checkout and returned on cancel. checkout
 * copies a seeded order and settles it against user 1 with a given amount of balance. The test
 * then cancels both orders from the user centre and reads the user's money and points after each
 * step. Starting from 100.00, the two checkouts leave 41.00 (30 and 29 taken), and the two cancels
 * bring it back to 71.00 and then 100.00.
 */
package ralranor.me.com.ralranor.order;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import standin.OrderApi;

import static org.junit.Assert.assertEquals;

/** Balance pay at checkout (part or whole, with points) and what a cancel gives back, unpaid or paid. */
public class BalanceRefundTest extends OrderTestBase {

    private JsonObject checkout(String like, double surplus) {
        // The copy is deep, so removing its order_id leaves the seeded order untouched.
        // OrderApi.add must give the copy an id, because the test reads order_id back from the
        // returned object.
        JsonObject order = order(like).deepCopy();
        order.remove("order_id");
        OrderApi.add(server.state, order);
        OrderApi.settle(server.state, user(), order, surplus);
        return order;
    }

    private JsonObject user() {
        return server.state.find("users", "user_id", "1");
    }

    private String money() {
        return user().get("user_money").getAsString();
    }

    @Test
    public void balanceAndPointsAreTakenAtCheckoutAndGivenBackOnCancel() throws Exception {
        JsonObject part = checkout("1", 30);
        // With 30 taken from the balance, the 139.00 total leaves 109.00 to pay.
        assertEquals("109.00", part.get("order_amount").getAsString());
        assertEquals(100, part.get("status").getAsInt());
        JsonObject whole = checkout("2", 29);
        assertEquals(101, whole.get("status").getAsInt());
        assertEquals("41.00", money());
        assertEquals(900, user().get("pay_points").getAsInt());

        OnlineOrderActivity orders = fromUserCentre(0, R.id.userCenter_online_to_pay);
        RecyclerView list = list(orders, R.id.onlineOrder_viewpager);
        // Three unpaid groups of four rows appear: the part-paid copy and the two seeded ones. The
        // whole-paid copy, at status 101, is not in this tab.
        waitForRows(list, 1, 5, 6, 7, 1, 5, 6, 7, 1, 5, 6, 7);
        // The part-paid copy's row still shows the full 139.00, not the 109.00 left to pay.
        assertEquals("￥139.00", text(row(list, 2), R.id.online_heiji_goods_price));
        row(list, 3).findViewById(R.id.onlineOrderPayingItem_cancel).performClick();
        waitForStatus(part.get("order_id").getAsString(), 104);
        assertEquals("71.00", money());

        ((ViewGroup) orders.findViewById(R.id.onlineOrder_indicator_container)).getChildAt(2).performClick();
        // The list is fetched again, since the tab just selected has its own RecyclerView.
        list = list(orders, R.id.onlineOrder_viewpager);
        waitForRows(list, 2, 5, 6, 8, 2, 5, 6, 8);
        row(list, 3).findViewById(R.id.onlineOrderToPeisongItem_cancel).performClick();
        waitForStatus(whole.get("order_id").getAsString(), 104);
        assertEquals("100.00", money());
        assertEquals(1000, user().get("pay_points").getAsInt());
        // The whole-paid order leaves four ledger rows under its sn.
        assertEquals(4, server.state.where("ledger", "order_sn", whole.get("order_sn").getAsString()).size());
    }
}

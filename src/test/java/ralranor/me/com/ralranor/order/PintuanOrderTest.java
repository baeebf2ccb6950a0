/*
 * Goes through group-buy orders by team state from the user centre. show switches the indicator
 * tab and returns that tab's list. The test pays from the first tab, opens the team detail from
 * tab 2, and checks that tab 4 shows no button row. From tab 3 it opens the order detail and
 * confirms receipt, which sets order 10 to status 103.
 */
package ralranor.me.com.ralranor.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.order.detail.PintuanOrderDetailActivity;
import ralranor.me.com.ralranor.order.online.OnlineToPayActivity;
import ralranor.me.com.ralranor.order.pintuan.PintuanOrderActivity;
import ralranor.me.com.ralranor.pintuan.PintuanDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group-buy orders by team state from the user centre: pay, team detail, and the order detail a row opens. */
public class PintuanOrderTest extends OrderTestBase {

    /**
     * Each indicator child selects the pager page of the same index; list then waits for that
     * page's adapter.
     */
    private static RecyclerView show(PintuanOrderActivity orders, int tab) throws Exception {
        ((ViewGroup) orders.findViewById(R.id.onlineOrder_indicator_container)).getChildAt(tab).performClick();
        return list(orders, R.id.onlineOrder_viewpager);
    }

    @Test
    public void rowsByTeamStateLeadToPayTeamDetailAndOrderDetail() throws Exception {
        PintuanOrderActivity orders = fromUserCentre(2, R.id.userCenter_pintuan_todo);
        RecyclerView list = list(orders, R.id.onlineOrder_viewpager);
        waitForRows(list, 1, 15, 16, 17);
        // Row 3 is order 8's button row, and its pay button starts the online pay screen.
        row(list, 3).findViewById(R.id.onlineOrderPayingItem_topay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OnlineToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("8", pay.getStringExtra("order_id"));

        list = show(orders, 2);
        waitForRows(list, 2, 15, 16, 21);
        row(list, 3).findViewById(R.id.pintuanOrderPintuaning_detail).performClick();
        Intent team = shadowOf(orders).getNextStartedActivity();
        assertEquals(PintuanDetailActivity.class.getName(), team.getComponent().getClassName());
        // The team detail gets the team sign, with the from flag set to true.
        assertEquals("T2002", team.getStringExtra("team_sign"));
        assertTrue(team.getBooleanExtra("from", false));

        // Tab 4's group has a header, goods and total but no button row.
        waitForRows(show(orders, 4), 4, 15, 16);
        list = show(orders, 3);
        // Tab 3 holds two groups whose last rows differ, types 18 and 19.
        waitForRows(list, 3, 15, 16, 18, 3, 15, 16, 19);
        assertEquals("共计 1 件商品", text(row(list, 6), R.id.online_heiji_goods_count));
        // Row 5 is the goods row of the second group; clicking it opens that order's detail.
        row(list, 5).performClick();
        PintuanOrderDetailActivity detail = launch(shadowOf(orders).getNextStartedActivity());
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.orderDetail_recyclerView);
        waitForRows(rows, 102, 103, 106, 104, 9);
        assertEquals("颜色:白色", text(row(rows, 2), R.id.onlineGoods_spec));
        row(rows, 4).findViewById(R.id.onlineOrderReceiveGoodsItem_confirm_receive).performClick();
        waitForStatus("10", 103);
    }
}

/*
 * Checks the team list and the money and points ledgers, each opened from the user centre with tap
 * and read row by row through WalletTest's list and row helpers. The ledger tests add records to
 * the server's state with AccountApi.ledger before the screen opens, so the new ones are listed
 * ahead of the seeded ones; assertRecord checks each row's icon, amount and order line.
 */
package ralranor.me.com.ralranor.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.WrapperBaseAdapter;
import standin.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My team and the money and points ledgers, with the records' icons by type. */
public class WalletListsTest extends WalletTest {

    @Test
    public void myTeamListsTheUsersTheUserReferred() throws Exception {
        loginSeedUser();
        TuanduiListActivity team = tap(openUserCentre(), R.id.userCenter_tuanduiList);
        View member = row(list(team, R.id.tuandui_list_refreshView), 0);
        assertEquals("共1名成员", text(team.findViewById(R.id.tuandui_list_count)));
        assertEquals("王小花", text(member.findViewById(R.id.item_tuandui_list_name)));
        assertEquals("13700000003", text(member.findViewById(R.id.item_tuandui_list_mobile)));
        // Only the start of the add time is compared, so the rest of the formatted time may vary.
        assertTrue(text(member.findViewById(R.id.item_tuandui_list_add_time)).startsWith("2023-11-1"));
    }

    @Test
    public void moneyLedgerShowsTheBalanceAndEachRecordByType() throws Exception {
        loginSeedUser();
        // Added oldest first and listed newest first: the record added last is row 0, the first is
        // row 2, and the seeded records follow in rows 3 to 5.
        AccountApi.ledger(server.state, "1", "money", 4, "+20.00", "退款").addProperty("order_sn", "2023080412000004");
        AccountApi.ledger(server.state, "1", "money", 6, "+2.00", "推荐奖励");
        AccountApi.ledger(server.state, "1", "money", 7, "+1.00", "签到奖励");
        MyJinkuActivity jinku = tap(openUserCentre(), R.id.userCenter_myjinku);
        RecyclerView list = list(jinku, R.id.myjinku_refreshView);
        // The label shown is chosen by record type rather than copied from the stored remark, and
        // a record with an order number shows that number instead.
        assertRecord(row(list, 0), R.mipmap.exchange_qiandao, "+1.00", "签到奖励金");
        assertEquals("100.00", text(jinku.findViewById(R.id.myjinku_totalmoney)));
        assertRecord(row(list, 1), R.mipmap.img_jinku_tuijian, "+2.00", "推荐奖励金");
        assertRecord(row(list, 2), R.mipmap.tui_1080, "+20.00", "订单号：2023080412000004");
        assertRecord(row(list, 3), R.mipmap.img_mypossessions_ti, "-100.00", null);
        assertRecord(row(list, 4), R.mipmap.img_mypossessions_fan, "+5.00", "订单号：2023080112000001");
        assertRecord(row(list, 5), R.mipmap.img_5wode_xiao_1080, "-20.00", "订单号：2023080112000001");

        // Moving every ledger row to user 2 leaves user 1 none; the count is read from the wrapped
        // adapter because the wrapper's count can include extra rows such as the load-more footer.
        server.state.table("ledger").getAsJsonArray().forEach(row -> row.getAsJsonObject().addProperty("user_id", "2"));
        jinku.onRefresh();
        waitForAnswers();
        assertEquals(0, ((WrapperBaseAdapter) list.getAdapter()).getWrappedAdapter().getItemCount());
    }

    @Test
    public void pointsLedgerShowsEachRecordByTypeAndLoadsTheNextPage() throws Exception {
        loginSeedUser();
        for (int i = 0; i < 8; i++) AccountApi.ledger(server.state, "1", "points", 2, "+5", "每日签到");
        AccountApi.ledger(server.state, "1", "points", 4, "+10", "订单返利").addProperty("order_sn", "2023080312000003");
        MyMicangActivity micang = tap(openUserCentre(), R.id.userCenter_mymicang);
        RecyclerView list = list(micang, R.id.micang_refreshView);
        // A points gain shows without its plus sign (+10 shows as 10) while a spend keeps its
        // minus, unlike money amounts.
        assertRecord(row(list, 0), R.mipmap.img_mypossessions_fan, "10", "订单号：2023080312000003");
        assertEquals("1000", text(micang.findViewById(R.id.micang_total_exchange)));
        assertRecord(row(list, 1), R.mipmap.exchange_qiandao, "5", "签到送积分");
        assertRecord(row(list, 9), R.mipmap.img_5wode_xiao_1080, "-50", "订单号：2023080212000002");
        // Nine records are added ahead of the seeded ones; rows 0 to 9 form the first page and row
        // 10 is the load-more footer, whose click fetches a page whose record then takes row 10.
        row(list, 10).findViewById(R.id.footerview_root_loadmore).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertRecord(row(list, 10), R.mipmap.exchange_register, "100", "注册送积分");
    }

    /** A ledger row's icon, amount and order line (null: hidden). */
    private static void assertRecord(View row, int icon, String amount, String order) {
        // Drawables can't be compared directly, so the icon is checked by the resource id
        // Robolectric records it was created from.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.jinkuNormalItem_logo)).getDrawable()).getCreatedFromResId());
        assertEquals(amount, text(row.findViewById(R.id.jinkuNormalItem_exchange)));
        View orderLine = row.findViewById(R.id.jinkuNormalItem_order);
        if (order == null) assertEquals(View.GONE, orderLine.getVisibility());
        else assertEquals(order, text(orderLine));
    }
}

/*
 * Tests the notifications tab of MainActivity against the server's messages table, where
 * AccountApi.notify adds a message for user "1". openNotifyTab must run before the other helpers,
 * since it sets main and list. Row counts include one footer row. The seed user already has two
 * messages, the oldest titled 欢迎, so the tests' counts are the added messages plus those two.
 */
package ralranor.me.com.ralranor.notify;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.pintuan.PintuanDetailActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;
import standin.AccountApi;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notifications tab: paging, refresh, tapping a message, and an expired login. */
public class NotifyTest extends StandInTest {

    private MainActivity main;
    private RecyclerView list;

    private void openNotifyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_notify);
        // The tab's list is the RecyclerView inside the refresh layout, not the layout itself.
        list = ((MagicRefreshLayout) main.findViewById(R.id.notifyList_refreshView)).getLoadMoreRecyclerView();
    }

    /** Waits until the list holds rows rows (plus its footer). */
    private void waitForRows(final int rows) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is null until the first load binds it; rows + 1 allows for the
                // footer.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 1;
            }
        });
    }

    /** The laid-out row at the position. */
    private View row(int position) {
        // The main looper is idled before and after the scroll so the row gets laid out and bound;
        // without it the view holder for the position can be null.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForBadge(final TextView badge, final String count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count.equals(badge.getText().toString());
            }
        });
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.item_notify_title)).getText().toString();
    }

    @Test
    public void listPagesRefreshesAndLoadsMore() throws Exception {
        loginSeedUser();
        for (int i = 1; i <= 12; i++) AccountApi.notify(server.state, "1", 1, "", "", "消息" + i, "内容" + i);
        openNotifyTab();
        waitForRows(10);
        assertEquals("消息12", title(0));
        assertEquals("内容12", ((TextView) row(0).findViewById(R.id.item_notify_content)).getText().toString());

        list.scrollBy(0, 100000);
        waitForRows(14);
        assertEquals("欢迎", title(13));

        AccountApi.notify(server.state, "1", 1, "", "", "新消息", "刚刚");
        ((MagicRefreshLayout) main.findViewById(R.id.notifyList_refreshView)).startRefresh();
        waitForRows(10);
        assertEquals("新消息", title(0));
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensItsScreen() throws Exception {
        loginSeedUser();
        AccountApi.notify(server.state, "1", 3, "T1001", "1", "拼团进行中", "还差2人");
        AccountApi.notify(server.state, "1", 2, "5", "2", "订单已支付", "订单5已支付");
        openNotifyTab();
        waitForRows(4);
        final TextView badge = (TextView) main.findViewById(R.id.main_tab_notify_count);
        waitForBadge(badge, "3");

        View welcome = row(3);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.item_notify_unread).getVisibility());
        welcome.performClick();
        waitForBadge(badge, "2");
        assertEquals("1", State.str(server.state.find("messages", "id", "1"), "read"));
        assertEquals(View.GONE, row(3).findViewById(R.id.item_notify_unread).getVisibility());

        row(2).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goods_id"));
        row(1).performClick();
        Intent team = shadowOf(main).getNextStartedActivity();
        assertEquals(PintuanDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("T1001", team.getStringExtra("team_sign"));
        row(0).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlineOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("currentPage", 0));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.GONE;
            }
        });
        assertEquals(0, server.state.where("messages", "read", "0").size());
    }

    @Test
    public void expiredLoginOpensLogin() throws Exception {
        loginSeedUser();
        server.state.logout(AppConfigUtil.getsInstance().getSessionId());
        openNotifyTab();
        assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
    }
}

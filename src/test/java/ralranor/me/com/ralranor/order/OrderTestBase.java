package ralranor.me.com.ralranor.order;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;
import ralranor.me.com.ralranor.view.refresh.WrapperBaseAdapter;

/** The seeded user's orders reached from the user centre; rows of the app's lists bound as the list binds them. */
public abstract class OrderTestBase extends StandInTest {

    /** Logs in, opens the user centre, shows its order page (0 online, 1 offline, 2 group-buy), taps the entry and opens what it starts. */
    protected <T extends Activity> T fromUserCentre(int orderPage, int entryId) throws Exception {
        loginSeedUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_user).performClick();
        ShadowLooper.idleMainLooper();
        ((ViewPager) main.findViewById(R.id.userCenter_Order_viewpager)).setCurrentItem(orderPage);
        ShadowLooper.idleMainLooper();
        main.findViewById(entryId).performClick();
        return launch(waitForStarted(main));
    }

    /** The pull-to-refresh layout of the order screen's current tab. */
    protected static MagicRefreshLayout tab(FragmentActivity activity, int pagerId) {
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return (MagicRefreshLayout) page.findViewById(R.id.payingOrderList_refreshView);
    }

    /** The list of the order screen's current tab, once its first answer has come. */
    protected static RecyclerView list(FragmentActivity activity, int pagerId) throws Exception {
        RecyclerView list = tab(activity, pagerId).getLoadMoreRecyclerView();
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** The view types of the list's rows, without a load-more footer. */
    protected static List<Integer> types(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        int rows = adapter == null ? 0 : adapter.getItemCount() - (adapter instanceof WrapperBaseAdapter ? 1 : 0);
        for (int i = 0; i < rows; i++) out.add(adapter.getItemViewType(i));
        return out;
    }

    /** Row i of the list, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Waits until the list's rows are of these types. */
    protected static void waitForRows(final RecyclerView list, final Integer... types) throws Exception {
        waitUntil(() -> types(list).equals(Arrays.asList(types)));
    }

    protected JsonObject order(String orderId) {
        return server.state.find("orders", "order_id", orderId);
    }

    protected int status(String orderId) {
        return order(orderId).get("status").getAsInt();
    }

    protected void waitForStatus(String orderId, int status) throws Exception {
        waitUntil(() -> status(orderId) == status);
    }
}

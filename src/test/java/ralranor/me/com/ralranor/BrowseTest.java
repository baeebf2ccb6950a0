package ralranor.me.com.ralranor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;
import ralranor.me.com.ralranor.view.refresh.WrapperBaseAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing tests: lists read and tapped as a user sees them.
 */
public abstract class BrowseTest extends StandInTest {

    /** The main shell of a registered device, its home loaded. */
    protected static MainActivity startMain() throws Exception {
        AppConfigUtil.getsInstance().setRegisterApp("test-client");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForItems(list(main, R.id.home_refreshView), 1);
        return main;
    }

    /** Taps an entry button of the home storefront and returns the intent of the screen it opens. */
    protected static Intent fromHome(int button, Class<?> screen) throws Exception {
        MainActivity main = startMain();
        item(list(main, R.id.home_refreshView), 1).findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return assertOpened(main, screen, null, null);
    }

    /** The list inside a refresh layout, or the list itself. */
    protected static RecyclerView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof MagicRefreshLayout ? ((MagicRefreshLayout) view).getLoadMoreRecyclerView() : (RecyclerView) view;
    }

    /** Items the list shows, its load-more footer left out. */
    protected static int count(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter instanceof WrapperBaseAdapter) adapter = ((WrapperBaseAdapter) adapter).getWrappedAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static void waitForItems(final RecyclerView list, final int atLeast) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) >= atLeast;
            }
        });
    }

    /** The item's view, scrolled into sight. */
    protected static View item(RecyclerView list, int position) {
        View view = shown(list, position);
        assertNotNull("no item at " + position, view);
        return view;
    }

    private static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 20 && holder == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    /** The text of the view with this id in each item, in order (scrolling to the end may load the next page). */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View item = shown(list, i);
            if (item == null) break;
            View view = item.findViewById(id);
            if (view != null) out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /** Waits until the items begin with these texts in the views with this id. */
    protected static void waitForTexts(final RecyclerView list, final int id, final List<String> expected) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    List<String> texts = texts(list, id);
                    return texts.size() >= expected.size() && texts.subList(0, expected.size()).equals(expected);
                }
            });
        } catch (AssertionError timedOut) {
            assertEquals(expected, texts(list, id));
        }
    }

    /** Checks that the activity started the screen, with the string extra if one is named, and returns the intent. */
    protected static Intent assertOpened(Activity from, Class<?> screen, String key, String value) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) assertEquals(value, intent.getStringExtra(key));
        return intent;
    }

    /** Scrolls to the end of the list and taps its footer, as a user asks for the next page. */
    protected static void loadMore(RecyclerView list) throws Exception {
        int before = count(list);
        View footer = item(list, before).findViewById(R.id.footerview_root_loadmore);
        if (footer.isClickable()) footer.performClick();
        waitForItems(list, before + 1);
    }
}

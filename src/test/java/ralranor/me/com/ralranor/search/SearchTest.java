/*
 * Tests the search panel on the main screen, which opens from the top search button and switches
 * between goods and shop search through a popup. The helpers fill and submit the keyword field and
 * pick the mode from the latest popup window. They read the history as the labels of the history
 * container's rows, top to bottom. Goods history and shop history are kept apart, so switching
 * mode swaps the list that is shown.
 */
package ralranor.me.com.ralranor.search;

import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralranor.me.com.ralranor.BrowseTest;
import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.shop.OfflineShopDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The search tab: goods or shop search, each mode with its own history. */
public class SearchTest extends BrowseTest {

    @Test
    public void aGoodsSearchShowsTheMatchingGoods() throws Exception {
        MainActivity main = openSearch();
        search(main, "耳机");
        // The keyword reaches the result screen as the search_name extra. The result list is then
        // waited on until it shows the one matching goods.
        SearchGoodsListActivity result = launch(assertOpened(main, SearchGoodsListActivity.class, "search_name", "耳机"));
        waitForTexts(list(result, R.id.searchGoodsList_refreshView), R.id.goodsItem_name, Arrays.asList("蓝牙耳机"));
        item(list(result, R.id.searchGoodsList_refreshView), 0).performClick();
        assertOpened(result, GoodsDetailActivity.class, "goods_id", "3");
    }

    @Test
    public void aShopSearchShowsTheMatchingShops() throws Exception {
        MainActivity main = openSearch();
        mode(main, R.id.search_pop_shop);
        search(main, "面馆");
        SearchShopListActivity result = launch(assertOpened(main, SearchShopListActivity.class, "search_name", "面馆"));
        waitForTexts(list(result, R.id.searchShop_refreshView), R.id.shopListItem_title, Arrays.asList("老街面馆"));
        item(list(result, R.id.searchShop_refreshView), 0).findViewById(R.id.shopListItem_to_shopDetail).performClick();
        assertOpened(result, OfflineShopDetailActivity.class, "supplier_id", "3");
    }

    @Test
    public void eachModeKeepsAndClearsItsOwnHistory() throws Exception {
        MainActivity main = openSearch();
        // A keyword of spaces only is rejected like an empty one: it shows a toast and opens no
        // screen.
        search(main, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        search(main, "耳机");
        search(main, "杯");
        search(main, "耳机");
        // History is newest first and holds each keyword once. After 耳机, 杯, 耳机 the repeat moves 耳机
        // back to the front, giving [耳机, 杯].
        assertEquals(Arrays.asList("耳机", "杯"), history(main));

        mode(main, R.id.search_pop_shop);
        // Shop mode starts with its own empty history, untouched by the goods searches.
        assertEquals(new ArrayList<String>(), history(main));
        search(main, "面馆");
        assertEquals(Arrays.asList("面馆"), history(main));
        // Clearing while in shop mode empties only the shop history, as the switch back below
        // shows.
        click(main, R.id.search_clear_history);
        assertEquals(new ArrayList<String>(), history(main));

        mode(main, R.id.search_pop_goods);
        assertEquals(Arrays.asList("耳机", "杯"), history(main));
        ((LinearLayout) main.findViewById(R.id.search_history_container)).getChildAt(1).findViewById(R.id.search_history_label).performClick();
        // Tapping the second label, 杯, runs that search again and moves it to the front.
        assertOpened(main, SearchGoodsListActivity.class, "search_name", "杯");
        assertEquals(Arrays.asList("杯", "耳机"), history(main));
    }

    private static MainActivity openSearch() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.main_top_search);
        return main;
    }

    private static void mode(MainActivity main, int choice) {
        click(main, R.id.main_search_category_select);
        // The mode options live in a popup window, so the option is found in the application's
        // latest popup and not among the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    private static void search(MainActivity main, String keyword) {
        ((EditText) main.findViewById(R.id.search_content)).setText(keyword);
        click(main, R.id.search_submitQuery);
    }

    private static List<String> history(MainActivity main) {
        LinearLayout rows = (LinearLayout) main.findViewById(R.id.search_history_container);
        List<String> out = new ArrayList<>();
        // Reads the labels top to bottom, so the list order is the order the panel shows.
        for (int i = 0; i < rows.getChildCount(); i++)
            out.add(text(rows.getChildAt(i), R.id.search_history_label));
        return out;
    }
}

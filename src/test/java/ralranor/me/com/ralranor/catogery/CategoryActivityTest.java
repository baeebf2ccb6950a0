/*
 * Checks the category screen reached from a home category tab, using data from the test server.
 * The path runs from the main screen's tab bar, through the two-column category screen, into the
 * goods list for one sub-category. Each step's intent extras and the rows it shows are checked.
 */
package ralranor.me.com.ralranor.catogery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

import ralranor.me.com.ralranor.BrowseTest;
import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodslist.GoodsListActivity;
import ralranor.me.com.ralranor.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The category browser: a home tab opens it at that category; a sub-category opens its goods. */
public class CategoryActivityTest extends BrowseTest {

    @Test
    public void aHomeTabOpensItsCategoryAndASubCategoryItsGoods() throws Exception {
        MainActivity main = startMain();
        // The tab is found by its label through a search of the bar's view tree.
        tab(main.findViewById(R.id.main_cate_horizontalTabBar), "生活").performClick();
        CategoryActivity category = launch(assertOpened(main, CategoryActivity.class, "cate_name", "生活"));
        RecyclerView left = list(category, R.id.category_left_recyclerView);
        RecyclerView right = list(category, R.id.category_right_recyclerView);
        waitForItems(left, 3);
        assertEquals(Arrays.asList("服饰", "生活", "美食"), texts(left, R.id.categoryLeftItem_title));
        assertEquals(Arrays.asList("服饰", "生活", "美食"), texts(right, R.id.categoryRightItem_title));
        assertEquals(Arrays.asList("女装", "男装", "家居", "数码", "零食"), texts(right, R.id.categoryRightNormal_title));
        // The selected left row shows its title disabled. Opening at this category selects row 1.
        assertFalse(item(left, 1).findViewById(R.id.categoryLeftItem_title).isEnabled());

        // Tapping another left row moves the selection: the new row's title becomes disabled and
        // the old one's is enabled again.
        item(left, 2).performClick();
        assertFalse(item(left, 2).findViewById(R.id.categoryLeftItem_title).isEnabled());
        assertTrue(item(left, 1).findViewById(R.id.categoryLeftItem_title).isEnabled());

        // Row 4 of the right list opens the goods list with cat_id 21.
        item(right, 4).performClick();
        GoodsListActivity goods = launch(assertOpened(category, GoodsListActivity.class, "cat_id", "21"));
        RecyclerView list = list(goods, R.id.goodsList_refreshView);
        waitForItems(list, 2);
        assertEquals(Arrays.asList("陶瓷马克杯", "香薰蜡烛"), texts(list, R.id.goodsItem_name));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label, or null if
     * none does.
     */
    private static View tab(View bar, String text) {
        if (bar instanceof TextView && text.equals(((TextView) bar).getText().toString())) return bar;
        if (bar instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
                View found = tab(((ViewGroup) bar).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}

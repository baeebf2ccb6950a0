/*
 * Checks the full lists behind the home sections' titles, and a shop's category goods. Each home
 * section title starts HomeMoreNewAndHotGoodsListActivity with a filter extra of "new", "hot" or
 * "life", and assertMoreList launches that intent and compares the exact names and count. The shop
 * test picks a category from the shop detail's dialog, then launches the category list and
 * re-sorts it by price.
 */
package ralranor.me.com.ralranor.goodslist;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import ralranor.me.com.ralranor.BrowseTest;
import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;

import static org.junit.Assert.assertEquals;

/** The home sections' "more" lists, and a shop's category goods as its detail opens them. */
public class HomeMoreAndShopGoodsListTest extends BrowseTest {

    @Test
    public void sectionTitlesOpenTheirFullLists() throws Exception {
        MainActivity main = startMain();
        RecyclerView home = list(main, R.id.home_refreshView);
        // Home rows 8 and 12 are the section titles themselves. For row 24 the tap goes to its
        // more link, and the posted click work needs an idle looper before the started intent is
        // read.
        item(home, 8).performClick();
        assertMoreList(main, "new", Arrays.asList("棉麻连衣裙", "蓝牙耳机", "香薰蜡烛"));
        item(home, 12).performClick();
        assertMoreList(main, "hot", Arrays.asList("纯棉短袖T恤", "坚果礼盒", "招牌牛肉面", "移动电源", "手工牛轧糖"));
        item(home, 24).findViewById(R.id.item_hotLife_title_more).performClick();
        ShadowLooper.idleMainLooper();
        assertMoreList(main, "life", Arrays.asList("蓝牙耳机", "陶瓷马克杯", "香薰蜡烛", "移动电源"));
    }

    @Test
    public void aShopCategoryOpensItsGoodsSortedAsTapped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineShopDetailActivity.class).putExtra("supplier_id", "2");
        OnlineShopDetailActivity shop = Robolectric.buildActivity(OnlineShopDetailActivity.class, intent).setup().get();
        shop.findViewById(R.id.shopDetail_cate).performClick();
        ShadowLooper.idleMainLooper();
        // The category dialog only shows after the shop's category answer arrives, so the test
        // polls for any latest dialog.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        AlertDialog cates = (AlertDialog) ShadowDialog.getLatestDialog();
        // Supplier 2 has one category. Picking it opens the category list with supplier_id 2 and
        // cat_id 22.
        assertEquals(1, cates.getListView().getCount());
        cates.getListView().performItemClick(null, 0, 0);
        Intent started = assertOpened(shop, ShopCateGoodsListActivity.class, "supplier_id", "2");
        assertEquals("22", started.getStringExtra("cat_id"));

        ShopCateGoodsListActivity goods = launch(started);
        RecyclerView list = list(goods, R.id.goodsList_refreshView);
        waitForTexts(list, R.id.goodsItem_name, Arrays.asList("蓝牙耳机", "移动电源"));
        // A tap on the price tab reverses the two goods, so the list reloads with the new order
        // and still holds exactly two rows.
        goods.findViewById(R.id.goodsList_jiage).performClick();
        ShadowLooper.idleMainLooper();
        waitForTexts(list, R.id.goodsItem_name, Arrays.asList("移动电源", "蓝牙耳机"));
        assertEquals(2, count(list));
    }

    /**
     * The started intent must carry the filter. Comparing the count with the names' size makes
     * sure the list holds those names and no extra rows.
     */
    private void assertMoreList(MainActivity main, String filter, List<String> names) throws Exception {
        HomeMoreNewAndHotGoodsListActivity more = launch(assertOpened(main, HomeMoreNewAndHotGoodsListActivity.class, "filter", filter));
        RecyclerView list = list(more, R.id.goodsList_refreshView);
        waitForTexts(list, R.id.goodsItem_name, names);
        assertEquals(names.size(), count(list));
    }
}

/*
 * Checks how brand logos open screens. On the home page a grid shows one logo per brand, and each
 * logo opens by the brand's flags: the goods list of brand 1, the online shop of brand 2 directly,
 * or the shop list of brand 3. The brand hall test first adds four copies of brand 2 to reach
 * seven brands. It then checks that the first page holds six and load-more brings the seventh.
 * assertOpened both checks the started activity's extra and returns the intent, so launch can open
 * it.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import ralranor.me.com.ralranor.BrowseTest;
import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.shop.OfflineShopDetailActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;

import static org.junit.Assert.assertEquals;

/** Brands: the home brand grid and the brand hall open a brand's goods, its shops or its one shop, as its flags say. */
public class BrandTest extends BrowseTest {

    @Test
    public void theHomeBrandGridOpensGoodsShopsOrAShop() throws Exception {
        MainActivity main = startMain();
        // Home item 7 holds the brand grid; its first child is the row of logos, one per brand in
        // the table.
        ViewGroup grid = (ViewGroup) ((ViewGroup) item(list(main, R.id.home_refreshView), 7).findViewById(R.id.item_pinpaidianpu_container)).getChildAt(0);
        assertEquals(server.state.table("brands").size(), grid.getChildCount());

        logo(grid, 0).performClick();
        Intent goodsIntent = assertOpened(main, PinpaiGoodsListActivity.class, "brand_id", "1");
        // The rate extra, 3.6, sets the banner's shape.
        assertEquals(3.6f, goodsIntent.getFloatExtra("rate", 0), 0.001f);
        PinpaiGoodsListActivity goods = launch(goodsIntent);
        assertEquals("简衣", ((TextView) goods.findViewById(R.id.navigation_toolbar_title_text)).getText().toString());
        waitForTexts(list(goods, R.id.pinpai_goodsList_refreshView), R.id.goodsItem_name, Arrays.asList("棉麻连衣裙", "纯棉短袖T恤", "香薰蜡烛"));
        View banner = goods.findViewById(R.id.pinpai_goodsList_brand_img);
        // The banner height is the width divided by 3.6, rounded, within one pixel.
        assertEquals(Math.round(banner.getLayoutParams().width / 3.6f), banner.getLayoutParams().height, 1);

        logo(grid, 1).performClick();
        assertOpened(main, OnlineShopDetailActivity.class, "supplier_id", "2");

        logo(grid, 2).performClick();
        PinpaiShopListActivity shops = launch(assertOpened(main, PinpaiShopListActivity.class, "brand_id", "3"));
        RecyclerView list = list(shops, R.id.pinpai_shop_list_refreshView);
        waitForTexts(list, R.id.shopListItem_title, Arrays.asList("老街面馆"));
        item(list, 0).findViewById(R.id.shopListItem_to_shopDetail).performClick();
        assertOpened(shops, OfflineShopDetailActivity.class, "supplier_id", "3");
    }

    @Test
    public void theBrandHallPagesThroughEveryBrandAndOpensIt() throws Exception {
        // Brands 4 to 7 are deep copies of brand 2 with new ids, making seven in all.
        for (int id = 4; id <= 7; id++) {
            JsonObject brand = server.state.find("brands", "brand_id", "2").deepCopy();
            brand.addProperty("brand_id", String.valueOf(id));
            server.state.table("brands").add(brand);
        }
        MainActivity main = startMain();
        item(list(main, R.id.home_refreshView), 6).performClick();
        HomeMorePinpaiActivity hall = launch(assertOpened(main, HomeMorePinpaiActivity.class, null, null));
        RecyclerView list = list(hall, R.id.pinpaiList_refreshView);
        // The first page stops at six of the seven brands; loadMore brings the seventh.
        waitForItems(list, 6);
        assertEquals(6, count(list));
        loadMore(list);
        assertEquals(7, count(list));
        item(list, 0).findViewById(R.id.item_pinpaidianpu_img).performClick();
        // The main looper is idled so the started activity is queued before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(3.6f, assertOpened(hall, PinpaiGoodsListActivity.class, "brand_name", "简衣").getFloatExtra("rate", 0), 0.001f);
    }

    /**
     * Finds the logo inside a grid child, which is the view that takes the click.
     */
    private static View logo(ViewGroup grid, int index) {
        return grid.getChildAt(index).findViewById(R.id.item_pinpaidianpu_img);
    }
}

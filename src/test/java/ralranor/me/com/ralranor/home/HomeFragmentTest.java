/*
 * Drives the home tab of MainActivity against the server's catalogue tables, checking the rows
 * built from goods, ads and shops and where each tap leads. Navigation is checked with
 * assertOpened, given the expected screen and an extra key and value, or nulls when no extra is
 * checked. The last two tests change app_version so that the update dialog opens on start. The
 * refresh test also edits goods and ads between loads, to show that a pull-to-refresh reloads
 * them.
 */
package ralranor.me.com.ralranor.home;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import ralranor.me.com.ralranor.BrowseTest;
import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.activity.FanLiListActivity;
import ralranor.me.com.ralranor.activity.FlashSaleListActivity;
import ralranor.me.com.ralranor.exchange.ExchangeListActivity2;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.goodslist.GoodsListActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.shop.OfflineShopDetailActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;
import ralranor.me.com.ralranor.shop.ShopListActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home storefront: sections from the catalogue, its taps, pull-to-refresh and the silent update check. */
public class HomeFragmentTest extends BrowseTest {

    @Test
    public void homeShowsTheCatalogueAndOpensGoodsAndShops() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = list(main, R.id.home_refreshView);
        assertEquals(29, count(list));
        assertEquals(Arrays.asList("棉麻连衣裙", "陶瓷马克杯", "移动电源", "棉麻连衣裙", "蓝牙耳机", "香薰蜡烛", "招牌牛肉面", "坚果礼盒",
                "纯棉短袖T恤", "手工牛轧糖", "棉麻连衣裙", "纯棉短袖T恤", "蓝牙耳机", "陶瓷马克杯", "香薰蜡烛", "移动电源"),
                texts(list, R.id.goodsItem_name));
        assertEquals(Arrays.asList("老街面馆", "银座生活馆"), texts(list, R.id.shopListItem_title));

        item(list, 3).performClick();
        assertOpened(main, GoodsDetailActivity.class, "goods_id", "1");
        ViewPager banner = (ViewPager) ((ViewGroup) item(list, 0).findViewById(R.id.homeListItemBanner_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertOpened(main, GoodsDetailActivity.class, "goods_id", "3");
        banner.getChildAt(1).performClick();
        assertOpened(main, OnlineShopDetailActivity.class, "supplier_id", "2");
        item(list, 18).findViewById(R.id.shopListItem_to_shopDetail).performClick();
        assertOpened(main, OfflineShopDetailActivity.class, "supplier_id", "3");
    }

    @Test
    public void theEntryButtonsOpenTheirScreens() throws Exception {
        loginSeedUser();
        MainActivity main = startMain();
        View buttons = item(list(main, R.id.home_refreshView), 1);
        click(buttons, R.id.homeListItemFourBtn_flashSale);
        assertOpened(main, FlashSaleListActivity.class, null, null);
        click(buttons, R.id.homeListItemFourBtn_fanXianLiebao);
        assertOpened(main, FanLiListActivity.class, null, null);
        click(buttons, R.id.homeListItemFourBtn_offline);
        assertOpened(main, ShopListActivity.class, null, null);
        click(buttons, R.id.homeListItemFourBtn_zhuanXiang);
        assertOpened(main, GoodsListActivity.class, "cat_id", "0");
        click(buttons, R.id.homeListItemFourBtn_pintuan);
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("is_team", false));
        click(buttons, R.id.homeListItemFourBtn_jifenExchange);
        assertOpened(main, ExchangeListActivity2.class, null, null);
        click(buttons, R.id.homeListItemFourBtn_yinzuoLife);
        assertOpened(main, OnlineShopDetailActivity.class, "supplier_id", "4");
        click(buttons, R.id.homeListItemFourBtn_online);
        assertTrue(main.findViewById(R.id.main_tab_notify).isSelected());
    }

    @Test
    public void pullToRefreshShowsTheChangedCatalogueAndTheUpdateIsOfferedOnce() throws Exception {
        server.state.obj("app_version").addProperty("version", "1.1");
        MainActivity main = startMain();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        assertEquals("取消", update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        server.state.find("goods", "goods_id", "2").addProperty("is_best", "1");
        server.state.find("ads", "ad_id", "4").addProperty("enabled", "0");
        final RecyclerView list = list(main, R.id.home_refreshView);
        ((MagicRefreshLayout) main.findViewById(R.id.home_refreshView)).startRefresh();
        waitForItems(list, 30);
        assertEquals("纯棉短袖T恤", text(item(list, 4), R.id.goodsItem_name));
        ViewPager banner = (ViewPager) ((ViewGroup) item(list, 0).findViewById(R.id.homeListItemBanner_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertFalse(((MagicRefreshLayout) main.findViewById(R.id.home_refreshView)).isRefreshing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aForcedUpdateCannotBeCancelled() throws Exception {
        server.state.obj("app_version").addProperty("version", "2.0");
        server.state.obj("app_version").addProperty("mustupdate", "1");
        startMain();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即更新", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        update.onBackPressed();
        assertTrue(update.isShowing());
    }
}

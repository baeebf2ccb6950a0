/*
 * Checks the cart both as the main screen's Cart tab and as the standalone cart screen. fillCart
 * logs in and adds three goods from two shops, and cartTab opens the tab and waits for its rows.
 * Each action is checked on both sides: the server's cart rows (selected, goods_number, row
 * removed) and the fragment's list, total and pay button. The list lays out a header row per shop
 * followed by its goods rows, so with the full cart the positions are 0 and 3 for the headers and
 * 1, 2 and 4 for the goods.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart as the Cart tab and as the buy-now screen: shops, ticks, numbers, delete, totals, empty, login, checkout. */
public class CartTest extends CartStandInTest {

    /** Goods 1 (藏青, M: 139.00) and 2 (L: 59.00) of 简衣小铺, goods 3 (199.00) of 优品数码. */
    private void fillCart() throws Exception {
        // Goods 3 has no spec, so it is added with an empty spec string. The total of all three at
        // one each is 139 + 59 + 199 = 397.00.
        loginSeedUser();
        addToCart("1", "102,104");
        addToCart("2", "201");
        addToCart("3", "");
    }

    private static GouwucheFragment cartTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_cart).performClick();
        // The cart fragment is found by its "cart" tag, which the tab click attaches.
        GouwucheFragment cart = (GouwucheFragment) main.getSupportFragmentManager().findFragmentByTag("cart");
        waitForItems(cart.mRecyclerView, 1);
        return cart;
    }

    private JsonObject row(String goodsId) {
        return server.state.find("cart", "goods_id", goodsId);
    }

    @Test
    public void cartTabListsGoodsByShopWithTotals() throws Exception {
        fillCart();
        GouwucheFragment cart = cartTab();
        RecyclerView list = cart.mRecyclerView;
        // Five rows: two shop headers and three goods rows. Every added goods starts ticked, so
        // the shop header and the all-select both show selected.
        assertEquals(5, count(list));
        assertEquals(Arrays.asList("简衣小铺", "优品数码"), texts(list, R.id.shoppingCart_title_shop_name));
        assertEquals(Arrays.asList("棉麻连衣裙", "纯棉短袖T恤", "蓝牙耳机"), texts(list, R.id.shoppingCart_goods_title));
        assertEquals("颜色:藏青 尺码:M", text(item(list, 1).findViewById(R.id.shoppingCart_goods_spec)));
        assertEquals("￥139.00", text(item(list, 1).findViewById(R.id.price_cur_price)));
        assertEquals("￥397.00", text(cart.mBottomTotalPriceView));
        assertEquals("结算(3)", text(cart.mBottomPayView));
        assertTrue(cart.mBottomAllSelect.isSelected());
        assertTrue(item(list, 0).findViewById(R.id.shoppingCart_title_select).isSelected());
    }

    @Test
    public void ticksPerItemShopAndAllChangeTheTotals() throws Exception {
        fillCart();
        GouwucheFragment cart = cartTab();
        RecyclerView list = cart.mRecyclerView;

        // Unticking goods 2 at position 2 sets its row's selected to "0" and drops 59 from the
        // total, 397 − 59 = 338.00. Its shop header and the all-select lose their tick, and the
        // pay count falls to 2.
        click(list, 2, R.id.shoppingCart_goods_select);
        waitUntil(() -> "0".equals(row("2").get("selected").getAsString()) && "￥338.00".equals(text(cart.mBottomTotalPriceView)));
        assertFalse(item(list, 0).findViewById(R.id.shoppingCart_title_select).isSelected());
        assertFalse(cart.mBottomAllSelect.isSelected());
        assertEquals("结算(2)", text(cart.mBottomPayView));

        // Ticking the shop header at position 0 re-ticks goods 2 on the server, and with every
        // goods ticked the all-select comes back.
        click(list, 0, R.id.shoppingCart_title_select);
        waitUntil(() -> "1".equals(row("2").get("selected").getAsString()) && cart.mBottomAllSelect.isSelected());
        assertEquals("￥397.00", text(cart.mBottomTotalPriceView));

        // The all-select turns every row off: the total is 0.00, the pay count is 0 and the pay
        // button is disabled.
        cart.mBottomAllSelect.performClick();
        waitUntil(() -> "￥0.00".equals(text(cart.mBottomTotalPriceView)));
        for (String id : new String[]{"1", "2", "3"}) assertEquals("0", row(id).get("selected").getAsString());
        assertEquals("结算(0)", text(cart.mBottomPayView));
        assertFalse(cart.mBottomPayView.isEnabled());
        assertFalse(item(list, 4).findViewById(R.id.shoppingCart_goods_select).isSelected());
    }

    @Test
    public void plusMinusAndDeleteChangeTheCart() throws Exception {
        fillCart();
        GouwucheFragment cart = cartTab();
        RecyclerView list = cart.mRecyclerView;
        // At a count of 1 the minus button of goods 3 (position 4) is disabled.
        assertFalse(item(list, 4).findViewById(R.id.shoppingCart_goods_jian).isEnabled());

        // Plus raises goods 3 to 2, so the total is 397 + 199 = 596.00. The pay count sums
        // quantities, 1 + 1 + 2 = 4.
        click(list, 4, R.id.shoppingCart_goods_jia);
        waitUntil(() -> "2".equals(row("3").get("goods_number").getAsString()) && "￥596.00".equals(text(cart.mBottomTotalPriceView)));
        assertEquals("2", text(item(list, 4).findViewById(R.id.shoppingCart_goods_num)));
        assertEquals("结算(4)", text(cart.mBottomPayView));
        click(list, 4, R.id.shoppingCart_goods_jian);
        waitUntil(() -> "1".equals(row("3").get("goods_number").getAsString()) && "￥397.00".equals(text(cart.mBottomTotalPriceView)));

        // Goods 2 is unticked before it is deleted. Once it is gone, every goods left is ticked,
        // so the shop header and the all-select become selected again.
        click(list, 2, R.id.shoppingCart_goods_select);
        waitUntil(() -> "0".equals(row("2").get("selected").getAsString()) && !cart.mBottomAllSelect.isSelected());
        delete(list, 2);
        waitUntil(() -> row("2") == null && count(list) == 4);
        assertTrue(item(list, 0).findViewById(R.id.shoppingCart_title_select).isSelected());
        assertTrue(cart.mBottomAllSelect.isSelected());
        // After goods 2 goes, goods 3 sits at position 3. Deleting it removes its row and its shop
        // header, leaving one shop and a total of 139.00. Deleting the last goods row shows the
        // empty page.
        delete(list, 3);
        waitUntil(() -> row("3") == null && count(list) == 2);
        assertEquals("￥139.00", text(cart.mBottomTotalPriceView));
        assertEquals(Arrays.asList("简衣小铺"), texts(list, R.id.shoppingCart_title_shop_name));
        delete(list, 1);
        waitUntil(() -> count(list) == 0);
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.page_empty_layout).getVisibility());
    }

    /** A long press on the goods row, then "确定" in the dialog. */
    private static void delete(RecyclerView list, int position) {
        item(list, position).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void numberStopsAtTheStock() throws Exception {
        loginSeedUser();
        addToCart("3", "");
        // The count is set to 30 directly on the server row before the tab loads. With one shop,
        // the goods row is at position 1.
        row("3").addProperty("goods_number", "30");
        GouwucheFragment cart = cartTab();
        click(cart.mRecyclerView, 1, R.id.shoppingCart_goods_jia);
        // Plus at 30 is refused with the stock snackbar, and both the server row and the shown
        // number stay at 30.
        waitUntil(() -> "库存不足".equals(snackbarText(cart.getActivity())));
        assertEquals("30", row("3").get("goods_number").getAsString());
        assertEquals("30", text(item(cart.mRecyclerView, 1).findViewById(R.id.shoppingCart_goods_num)));
    }

    @Test
    public void loggedOutOpensLoginAndAnEmptyCartShowsEmpty() throws Exception {
        // Logged out, the Cart tab starts the login screen. After login the same tab shows the
        // empty page for a cart with no rows and marks the tab selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_cart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginSeedUser();
        main.findViewById(R.id.main_tab_cart).performClick();
        View empty = main.getSupportFragmentManager().findFragmentByTag("cart").getView().findViewById(R.id.page_empty_layout);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(main.findViewById(R.id.main_tab_cart).isSelected());
    }

    @Test
    public void buyNowCartScreenChecksOut() throws Exception {
        fillCart();
        // The standalone cart screen hosts the same fragment in gouwuche_container under its own
        // toolbar title, and paying from it starts the order preparation screen.
        GouwucheActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), GouwucheActivity.class));
        GouwucheFragment cart = (GouwucheFragment) screen.getSupportFragmentManager().findFragmentById(R.id.gouwuche_container);
        waitForItems(cart.mRecyclerView, 5);
        assertEquals("购物车", text(screen.findViewById(R.id.navigation_toolbar_title_text)));
        cart.mBottomPayView.performClick();
        assertEquals(PrepareOrderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

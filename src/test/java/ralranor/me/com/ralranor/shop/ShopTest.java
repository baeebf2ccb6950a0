/*
 * Tests the shop screens. These are the shop list reached from a home page button, the online shop
 * detail with its follow toggle, goods pages, category dialog and in-shop search, and the offline
 * shop detail with its map route and pay button. openShop opens a shop the way the list does, by
 * clicking a row on the first page of all shops. OfflineShopPayTest shares it, together with
 * waitForText. The list helpers read rows through their view holders, so waitForRows must see the
 * rows bound, with the footer counted, before row or title is called.
 */
package ralranor.me.com.ralranor.shop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.goodslist.ShopCateGoodsListActivity;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop list from the home page, shop detail with follow, goods and categories, the offline shop. */
public class ShopTest extends StandInTest {

    @Test
    public void shopListFromHomePagesFiltersByStreetAndOpensOnlineOrOfflineDetail() throws Exception {
        AppConfigUtil.getsInstance().setRegisterApp("test-client");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The four-button row belongs to the home list, so its button exists only after the home
        // data has loaded.
        waitUntil(() -> main.findViewById(R.id.homeListItemFourBtn_offline) != null);
        click(main, R.id.homeListItemFourBtn_offline);
        ShopListActivity shops = launch(shadowOf(main).getNextStartedActivity());
        // The first page shows 4 shops, and load-more brings the fifth.
        waitForRows(shops, 4);
        assertEquals("平台自营", title(shops, 0));
        // The online/offline logo is shown only on some rows: row 3 shows it and row 1 hides it.
        assertEquals(View.VISIBLE, row(shops, 3).findViewById(R.id.shopListItem_online_or_offline_logo).getVisibility());
        assertEquals(View.GONE, row(shops, 1).findViewById(R.id.shopListItem_online_or_offline_logo).getVisibility());
        shops.onLoadMore();
        waitForRows(shops, 5);
        assertEquals("银座生活馆", title(shops, 4));

        // Tabs are matched by their shown text, found by withText anywhere under the tab bar.
        withText(shops.findViewById(R.id.lineShop_horizontalTabBar), "餐饮").performClick();
        waitForRows(shops, 1);
        assertEquals("老街面馆", title(shops, 0));
        // Offline shops open from their to_shopDetail view, here with supplier_id 3.
        row(shops, 0).findViewById(R.id.shopListItem_to_shopDetail).performClick();
        Intent offline = shadowOf(shops).getNextStartedActivity();
        assertEquals(OfflineShopDetailActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("3", offline.getStringExtra("supplier_id"));

        withText(shops.findViewById(R.id.lineShop_horizontalTabBar), "购物").performClick();
        waitForRows(shops, 4);
        // Under this filter, row 1 is an online shop, opened by tapping the row layout itself.
        row(shops, 1).findViewById(R.id.shopListItem_layout).performClick();
        Intent online = shadowOf(shops).getNextStartedActivity();
        assertEquals(OnlineShopDetailActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("1", online.getStringExtra("supplier_id"));
    }

    @Test
    public void shopDetailFollowsAfterLoginAndListsGoodsAndCategories() throws Exception {
        OnlineShopDetailActivity shop = openShop(1);
        // Page 0 lists the home goods and page 1 all 3 goods of the shop. Each page is waited on
        // separately, since each fills on its own.
        View home = goodsPage(shop, 0);
        waitUntil(() -> home.findViewById(R.id.goodsItem_name) != null);
        assertEquals("简衣小铺", ((TextView) shop.findViewById(R.id.shopDetail_name)).getText().toString());
        assertEquals("纯棉短袖T恤", ((TextView) home.findViewById(R.id.goodsItem_name)).getText().toString());
        RecyclerView all = ((MagicRefreshLayout) goodsPage(shop, 1).findViewById(R.id.shopGoodsList_refreshView)).getLoadMoreRecyclerView();
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
        TextView like = (TextView) shop.findViewById(R.id.shopDetail_like);
        // Following while logged out opens login first.
        click(shop, R.id.shopDetail_like);
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        loginSeedUser();
        like.performClick();
        waitForText(like, "已关注");
        // Following stores a favourites row with type shop and id 1, and unfollowing deletes it.
        assertEquals("shop", server.state.find("favourites", "id", "1").get("type").getAsString());
        like.performClick();
        // The exact match matters here: the followed label ends with the unfollowed one, so a
        // contains check would pass before the request returns.
        waitForText(like, "关注");
        assertNull(server.state.find("favourites", "id", "1"));

        click(shop, R.id.shopDetail_cate);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView cates = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog lists 2 categories, and the one at position 1 maps to cat id 12.
        assertEquals(2, cates.getAdapter().getCount());
        assertEquals("男装", cates.getAdapter().getItem(1).toString());
        // performItemClick is given no view here, only the position and id, both 1.
        cates.performItemClick(null, 1, 1);
        Intent cate = shadowOf(shop).getNextStartedActivity();
        assertEquals("12", cate.getStringExtra(ShopCateGoodsListActivity.DATA_CAT_ID));
        assertEquals("1", cate.getStringExtra(ShopCateGoodsListActivity.DATA_SUPPLIER_ID));
        Activity cateGoods = launch(cate);
        waitUntil(() -> cateGoods.findViewById(R.id.goodsItem_name) != null);
        assertEquals("纯棉短袖T恤", ((TextView) cateGoods.findViewById(R.id.goodsItem_name)).getText().toString());

        EditText search = (EditText) shop.findViewById(R.id.navigation_toolbar_search);
        search.setText("连衣裙");
        // The in-shop search fires on the keyboard's search action. It opens the category goods
        // list with the keyword and the shop's supplier id.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent found = shadowOf(shop).getNextStartedActivity();
        assertEquals("连衣裙", found.getStringExtra(ShopCateGoodsListActivity.DATA_SEARCH_NAME));
        assertEquals("1", found.getStringExtra(ShopCateGoodsListActivity.DATA_SUPPLIER_ID));
    }

    @Test
    public void offlineShopShowsAddressOpensMapOrAsksToInstallItAndPays() throws Exception {
        OfflineShopDetailActivity shop = openShop(3);
        TextView address = (TextView) shop.findViewById(R.id.shopDetail_offline_addressName);
        waitForText(address, "人民路18号");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shopDetail_offline_bottom_toPayBtn).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shopDetail_online_or_offline_logo).getVisibility());

        click(shop, R.id.shopDetail_offline_location);
        // While the map app is not installed, a dialog asks for it to be installed and nothing is
        // started.
        assertEquals("高德地图未安装，请去应用商店下载", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(shop).getNextStartedActivity());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Registering the map package with the shadow package manager makes the second tap start a
        // route Intent to the shop's coordinates.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        click(shop, R.id.shopDetail_offline_location);
        Intent route = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString().startsWith("amapuri://route/plan/?dlat=39.915&dlon=116.404"));

        // The pay Intent carries the address, supplier id and title that the shop page loaded.
        shop.findViewById(R.id.shopDetail_offline_bottom_toPayBtn).performClick();
        Intent pay = shadowOf(shop).getNextStartedActivity();
        assertEquals(OfflineShopConfirmPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("人民路18号", pay.getStringExtra("address"));
        assertEquals("3", pay.getStringExtra("supplier_id"));
        assertEquals("老街面馆", pay.getStringExtra("title"));
    }

    /** Opens the shop of the row (on the first page of all shops) as the shop list does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openShop(int index) throws Exception {
        // T is unchecked: the cast is erased here, so a row that opens another activity type fails
        // with ClassCastException at the caller's assignment. In these tests index 1 gives the
        // online shop and index 3 the offline one.
        ShopListActivity shops = launch(new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class));
        waitForRows(shops, 4);
        row(shops, index).findViewById(R.id.shopListItem_layout).performClick();
        return (T) launch(shadowOf(shops).getNextStartedActivity());
    }

    /** The view of the shop detail's goods page (0 home goods, 1 all goods). */
    private static View goodsPage(OnlineShopDetailActivity shop, int page) {
        // Reaches the fragment through the app's pager adapter and returns its view. Callers then
        // wait for that view's content.
        return ((FragmentPagerAdapter) ((ViewPager) shop.findViewById(R.id.shopDetail_viewpager)).getAdapter()).getItem(page).getView();
    }

    private static RecyclerView list(ShopListActivity shops) {
        return ((MagicRefreshLayout) shops.findViewById(R.id.lineShop_refreshView)).getLoadMoreRecyclerView();
    }

    private static View row(ShopListActivity shops, int index) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why waitForRows also waits for the last row's holder.
        return list(shops).findViewHolderForAdapterPosition(index).itemView;
    }

    private static String title(ShopListActivity shops, int index) {
        return ((TextView) row(shops, index).findViewById(R.id.shopListItem_title)).getText().toString();
    }

    /** Waits until the list shows that many shops (and its load-more footer). */
    private static void waitForRows(ShopListActivity shops, int count) throws Exception {
        // The adapter counts one extra item for the load-more footer, so 4 shops give 5 items.
        // Requiring a holder at position count − 1 keeps row and title from getting null for the
        // last asked-for row.
        waitUntil(() -> list(shops).getAdapter() != null && list(shops).getAdapter().getItemCount() == count + 1
                && list(shops).findViewHolderForAdapterPosition(count - 1) != null);
    }

    static void waitForText(TextView view, String text) throws Exception {
        waitUntil(() -> text.equals(view.getText().toString()));
    }

    /** The first view under root that shows the text. */
    static View withText(View root, String text) {
        // Searches depth-first in child order, so the first matching TextView in pre-order wins.
        // It returns null when no view shows the exact text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}

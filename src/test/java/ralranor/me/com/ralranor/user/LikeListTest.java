/*
 * Checks the favourites screen by writing three favourite rows straight into server.state and then
 * opening the list from the user centre. The goods page is checked first, then the shop page: each
 * row opens its detail screen with the id as an extra, and its delete control removes the row from
 * both the list and the table. page finds a page by fragment class once its view exists.
 */
package ralranor.me.com.ralranor.user;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Favourites: the goods and shops the user liked, opened and removed from their two pages. */
public class LikeListTest extends WalletTest {

    @Test
    public void favouritesListLikedGoodsAndShopsThatOpenAndRemove() throws Exception {
        loginSeedUser();
        // The add_time values 100, 200 and 300 set the order; goods 3, which is newer, is expected
        // as row 0.
        like("goods", "1", 100);
        like("goods", "3", 200);
        like("shop", "2", 300);
        LikeListActivity likes = tap(openUserCentre(), R.id.userCenter_likeList);

        RecyclerView goods = page(likes, LikeGoodsListFragment.class);
        View latest = row(goods, 0);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("蓝牙耳机", text(latest.findViewById(R.id.likeGoodsListItem_title)));
        // The price is read from the goods table, not written as a fixed value, so it follows the
        // seed data.
        assertEquals("￥" + server.state.find("goods", "goods_id", "3").get("shop_price").getAsString(), text(latest.findViewById(R.id.price_cur_price)));
        click(latest);
        Intent detail = shadowOf(likes).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("goods_id"));
        click(latest.findViewById(R.id.likeGoodsListItem_delete));
        waitUntil(() -> goods.getAdapter().getItemCount() == 1);
        // Deleting goods 3 must leave goods 1 as the only goods favourite in the table.
        assertEquals("1", server.state.find("favourites", "type", "goods").get("id").getAsString());

        RecyclerView shops = page(likes, LikeShopListFragment.class);
        View shop = row(shops, 0);
        assertEquals("优品数码", text(shop.findViewById(R.id.likeShopListItem_title)));
        click(shop);
        Intent shopDetail = shadowOf(likes).getNextStartedActivity();
        assertEquals(OnlineShopDetailActivity.class.getName(), shopDetail.getComponent().getClassName());
        assertEquals("2", shopDetail.getStringExtra("supplier_id"));
        click(shop.findViewById(R.id.likeShopListItem_delete));
        waitUntil(() -> shops.getAdapter().getItemCount() == 0);
        // With its single shop row deleted, no shop favourite remains.
        assertNull(server.state.find("favourites", "type", "shop"));
    }

    /** A favourite row as the goods and shop screens' like leaves it. */
    private void like(String type, String id, long time) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", "1");
        row.addProperty("type", type);
        row.addProperty("id", id);
        row.addProperty("add_time", time);
        // The row is appended straight to the table list, not through server.state.add.
        server.state.table("favourites").add(row);
    }

    private static RecyclerView page(LikeListActivity likes, Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the lambda hand the found fragment back out.
        Fragment[] page = new Fragment[1];
        waitUntil(() -> {
            // When several fragments match, the last one with a view wins.
            for (Fragment f : likes.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) page[0] = f;
            return page[0] != null;
        });
        // Both pages are read through the same view id.
        return (RecyclerView) page[0].getView().findViewById(R.id.likeShopList_recyclerView);
    }
}

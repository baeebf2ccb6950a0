package ralranor.me.com.ralranor.goodsdetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Semaphore;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.dialog.GoodsShareDialog;
import ralranor.me.com.ralranor.gouwuche.GouwucheActivity;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.shop.OfflineShopDetailActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail: the screen for each goods type, like, spec and price, cart, shop, map and share. */
public class GoodsDetailTest extends GoodsStandInTest {

    @Test
    public void normalGoodsShowsGalleryPriceShopAndComments() throws Exception {
        // openGoods starts the detail the way a goods card does, from a bare activity, and returns
        // only once the fragment in goods_detail_container has a view, so the view() lookups below
        // cannot hit a null view.
        GoodsDetailActivity detail = openGoods("1");
        assertTrue(fragment(detail) instanceof NormalGoodsDetailFrament);
        assertEquals("棉麻连衣裙", text(view(detail, R.id.goodDetail_goodsName)));
        // The banner's first child is the gallery pager, so its adapter count is the number of
        // gallery pages, here 2.
        ViewPager gallery = (ViewPager) ((ViewGroup) view(detail, R.id.goodsDetail_offline_banner)).getChildAt(0);
        assertEquals(2, gallery.getAdapter().getCount());
        assertEquals("￥129.00", text(view(detail, R.id.price_cur_price)));
        assertEquals("返 6.00", text(view(detail, R.id.price_fan)));
        assertEquals("4.0", text(view(detail, R.id.goodsDetail_rank)));
        assertEquals("简衣小铺", text(view(detail, R.id.goodsDetail_shopName)));
        assertEquals("2", text(view(detail, R.id.goodsDetail_shop_goods_count)));
        assertEquals("(2)", text(view(detail, R.id.goods_detail_comment_count)));
        LinearLayout comments = (LinearLayout) view(detail, R.id.goods_detail_comment_list_layout);
        // The header shows "(2)" while the layout holds four child views, so the child count is
        // not the comment count; only child 0 is read as a comment item.
        assertEquals(4, comments.getChildCount());
        assertEquals("尺码偏小", text(comments.getChildAt(0).findViewById(R.id.commentXingHeaderItem_content)));
        assertEquals(View.VISIBLE, view(detail, R.id.navigationGoodsDetailBottom_normal).getVisibility());
        assertEquals(View.VISIBLE, view(detail, R.id.goodsDetail_spec_layout).getVisibility());
    }

    @Test
    public void fragmentAndPriceFollowTheGoodsType() throws Exception {
        // Emptying goods 6's gallery in the server state before opening it makes the offline
        // banner fall back to its empty image.
        server.state.find("goods", "goods_id", "6").add("gallery", new JsonArray());
        GoodsDetailActivity offline = openGoods("6");
        assertTrue(fragment(offline) instanceof OfflineGoodsDetailFragment);
        assertEquals(View.VISIBLE, view(offline, R.id.goodsDetail_offline_banner_empty_img).getVisibility());
        assertEquals("￥28.00", text(view(offline, R.id.goodsDetail_price_offline_price)));
        assertEquals(View.VISIBLE, view(offline, R.id.navigationGoodsDetailBottom_offline).getVisibility());

        GoodsDetailActivity team = openGoods("3");
        assertTrue(fragment(team) instanceof PintuanGoodsDetailFragment);
        assertEquals("￥159.00", text(view(team, R.id.price_cur_price)));

        // Goods 4 uses the normal fragment but shows a points amount next to the cash price, and
        // it hides both the go-to-shop row and the spec row.
        GoodsDetailActivity points = openGoods("4");
        assertTrue(fragment(points) instanceof NormalGoodsDetailFrament);
        assertEquals("￥29.00", text(view(points, R.id.price_cur_price)));
        assertEquals("100积分", text(view(points, R.id.price_jifen)));
        assertEquals(View.VISIBLE, view(points, R.id.price_jifen).getVisibility());
        assertEquals(View.GONE, view(points, R.id.goodsDetail_to_shop).getVisibility());
        assertEquals(View.GONE, view(points, R.id.goodsDetail_spec_layout).getVisibility());
    }

    @Test
    public void linkOfTheMallHostOpensItsGoods() throws Exception {
        // The manifest must resolve this view link to GoodsDetailActivity, which the package
        // manager lookup checks before the link is launched directly.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mall.example/goods/2"));
        assertEquals(GoodsDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        link.setClass(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        GoodsDetailActivity detail = launch(link);
        // launch does not wait for the fragment the way openGoods does, so the test polls until
        // the detail view exists.
        waitUntil(() -> fragment(detail) != null && fragment(detail).getView() != null);
        assertEquals("纯棉短袖T恤", text(view(detail, R.id.goodDetail_goodsName)));

        // The same path on another host is refused: the activity finishes at once and toasts the
        // not-found message.
        GoodsDetailActivity foreign = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.other.example/goods/2"))
                .setClass(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class));
        assertTrue(foreign.isFinishing());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerAfterLeavingAndARotationLeaveOneDetail() throws Exception {
        // The semaphore starts with no permits, and its two permits are released only after pause,
        // save and stop, so the held goods answers arrive while the screen is in the background.
        Semaphore away = new Semaphore(0);
        holdAnswers("goods", "goods_info", away);
        ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", "1")).setup();
        screen.pause().saveInstanceState(new Bundle()).stop();
        away.release(2);
        waitForAnswers();
        // After restart the answer that came in while the screen was stopped must still have
        // produced the normal detail fragment.
        screen.restart().resume();
        assertTrue(fragment(screen.get()) instanceof NormalGoodsDetailFrament);

        // After recreate the restored fragment and any reload could both land in the container, so
        // counting fragments with that id catches a duplicate detail.
        screen.recreate();
        waitForAnswers();
        int details = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.goods_detail_container) details++;
        assertEquals(1, details);
        screen.pause().stop().destroy();
    }

    @Test
    public void likeNeedsLoginThenAddsAndRemovesTheFavourite() throws Exception {
        GoodsDetailActivity detail = openGoods("2");
        View like = view(detail, R.id.navigation_goodsdetail_like);
        // Logged out, a like tap starts the login screen and leaves the button unselected.
        click(like);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertFalse(like.isSelected());

        loginSeedUser();
        click(like);
        // The favourite row is keyed by the goods id, 2, and carries type "goods".
        waitUntil(() -> server.state.where("favourites", "id", "2").size() == 1);
        assertEquals("goods", server.state.find("favourites", "id", "2").get("type").getAsString());
        // A freshly opened detail of the same goods reads the favourite back and shows the like
        // selected; the next tap on the first screen removes the row.
        assertTrue(view(openGoods("2"), R.id.navigation_goodsdetail_like).isSelected());
        click(like);
        waitUntil(() -> server.state.where("favourites", "id", "2").isEmpty());
    }

    @Test
    public void specChoiceRepricesAndAddToCartNeedsLoginAndSpec() throws Exception {
        GoodsDetailActivity detail = openGoods("1");
        // The cart button needs login first, then a chosen spec; without one it shows the spec
        // snackbar and adds nothing.
        click(view(detail, R.id.navigationGoodsDetailBottom_normal_to_shopCart));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        loginSeedUser();
        click(view(detail, R.id.navigationGoodsDetailBottom_normal_to_shopCart));
        assertEquals("请选择商品规格", snackbarText(detail));

        // One label per spec group, here two groups. The spec row joins the picks with a comma and
        // two spaces, and the price moves from 129.00 to 139.00 for that spec.
        pickSpec(detail, "藏青", "M");
        assertEquals("藏青,  M", text(view(detail, R.id.shoppingCart_goods_spec)));
        waitUntil(() -> "￥139.00".equals(text(view(detail, R.id.price_cur_price))));

        click(view(detail, R.id.navigationGoodsDetailBottom_normal_to_shopCart));
        waitUntil(() -> server.state.table("cart").size() == 1);
        JsonObject line = server.state.table("cart").get(0).getAsJsonObject();
        // The cart row stores the picked spec value ids comma-joined, the readable attributes and
        // the spec's price, not the base 129.00.
        assertEquals("102,104", line.get("spec").getAsString());
        assertEquals("颜色:藏青 尺码:M", line.get("goods_attr").getAsString());
        assertEquals("139.00", line.get("goods_price").getAsString());
        waitUntil(() -> "已加入购物车".equals(snackbarText(detail)));

        // The order button opens the cart screen. The row object read earlier now counts 2, so
        // buying the same goods and spec raised that row's count.
        click(view(detail, R.id.navigationGoodsDetailBottom_normal_to_order));
        Intent cart = waitForStarted(detail);
        assertEquals(GouwucheActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("2", line.get("goods_number").getAsString());
    }

    @Test
    public void goToShopOpensTheShopOfItsKind() throws Exception {
        // Online goods 1 opens the online shop of supplier 1, while offline goods 6 opens the
        // offline shop of supplier 3 from the bottom bar.
        GoodsDetailActivity online = openGoods("1");
        click(view(online, R.id.goodsDetail_to_shop));
        Intent shop = shadowOf(online).getNextStartedActivity();
        assertEquals(OnlineShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("supplier_id"));

        GoodsDetailActivity offline = openGoods("6");
        click(view(offline, R.id.navigation_goodsdetail_shop));
        shop = shadowOf(offline).getNextStartedActivity();
        assertEquals(OfflineShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3", shop.getStringExtra("supplier_id"));

        // Goods 4 starts no shop screen and only toasts the shop's name.
        GoodsDetailActivity own = openGoods("4");
        click(view(own, R.id.navigation_goodsdetail_shop));
        assertNull(shadowOf(own).getNextStartedActivity());
        assertEquals("示例优选自营店", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineGoodsRoutesOnTheMapAppOrSaysItIsMissing() throws Exception {
        GoodsDetailActivity detail = openGoods("6");
        // With no map app package installed, the offline bottom button shows a message dialog
        // instead of routing.
        click(view(detail, R.id.navigationGoodsDetailBottom_offline));
        Dialog missing = ShadowDialog.getLatestDialog();
        assertEquals("高德地图未安装，请去应用商店下载", ((TextView) missing.findViewById(android.R.id.message)).getText().toString());

        // Installing the map app's package name in the shadow package manager makes the same
        // button offer a choice dialog. Its first entry starts a view intent whose route URI
        // carries the shop's latitude and longitude as dlat and dlon.
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        click(view(detail, R.id.navigationGoodsDetailBottom_offline));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?dlat=39.915&dlon=116.404"));
    }

    @Test
    public void shareOffersWeChatAndCloses() throws Exception {
        GoodsDetailActivity detail = openGoods("1");
        // The share button sits in the activity's toolbar, child 1 of the content root, not in the
        // fragment, so view() cannot reach it.
        ViewGroup root = (ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        click(root.getChildAt(1).findViewById(R.id.navigation_toolbar_title_right_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof GoodsShareDialog);
        click(share.findViewById(R.id.share_wx_view));
        // Tapping the WeChat entry dismisses the share dialog.
        assertFalse(share.isShowing());
    }
}

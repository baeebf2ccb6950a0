/*
 * Fills the seed user's cart through the app's own HTTP add-to-cart call and adds addresses
 * straight into the server state. It also drives the checkout list's shipping dialog. click and
 * toast idle the main looper after acting, so handlers and toasts posted by the app have run
 * before the caller asserts. addToCart expects a logged-in user, since it goes through the app's
 * add-to-cart call.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ralranor.me.com.ralranor.BrowseTest;
import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;

/** Cart, checkout and address tests: the seed user's cart filled as goods detail fills it, addresses, shipping picks. */
public abstract class CartStandInTest extends BrowseTest {

    /** Puts the goods (spec value ids comma-joined) into the logged-in user's cart through the app's add-to-cart call. */
    protected static void addToCart(String goodsId, String spec) throws Exception {
        // Every call adds a count of 1. An empty spec string is used for goods without specs, as
        // fillCart does for goods 3.
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", goodsId);
        param.put("number", "1");
        param.put("spec", spec);
        // A one-element array lets the callback lambda record completion. The wait ends only on
        // success, because no failure callback is passed.
        final boolean[] done = new boolean[1];
        HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_ADD_GOODS, param, result -> done[0] = true, null, null, null);
        waitUntil(() -> done[0]);
    }

    /** An address of the seed user in 广东省广州市天河区. */
    protected JsonObject addAddress(String consignee, boolean isDefault) {
        // The province, city and district fields are codes, paired with their display names below.
        // is_default is "1" or "0", and the object returned is whatever server.state.add stored
        // under an address_id.
        JsonObject a = new JsonObject();
        a.addProperty("user_id", "1");
        a.addProperty("consignee", consignee);
        a.addProperty("mobile", "13900000000");
        a.addProperty("address", "天河路1号");
        a.addProperty("province", "440000");
        a.addProperty("city", "440100");
        a.addProperty("district", "440106");
        a.addProperty("province_name", "广东省");
        a.addProperty("city_name", "广州市");
        a.addProperty("district_name", "天河区");
        a.addProperty("is_default", isDefault ? "1" : "0");
        return server.state.add("addresses", "address_id", a);
    }

    /** The checkout list once loaded. */
    protected static RecyclerView checkoutList(Activity checkout) throws Exception {
        RecyclerView list = (RecyclerView) checkout.findViewById(R.id.prepareOrder_recyclerView);
        waitForItems(list, 1);
        return list;
    }

    /** Taps the shipping row at the position and picks the mode in the shipping dialog. */
    protected static void pickShipping(RecyclerView list, int position, String name) {
        item(list, position).findViewById(R.id.peisong_mode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's labels appear only after posted work runs, so the looper is idled 50 ms
        // before they are read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        ViewGroup labels = (ViewGroup) dialog.findViewById(R.id.item_goods_spec_container);
        // Every label whose text equals the name is tapped, then the confirm button closes the
        // dialog.
        for (int i = 0; i < labels.getChildCount(); i++)
            if (name.equals(text(labels.getChildAt(i)))) labels.getChildAt(i).performClick();
        dialog.findViewById(R.id.goods_peisong_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(RecyclerView list, int position, int id) {
        click(item(list, position).findViewById(id));
    }

    /**
     * The looper is idled first so a toast the app has posted is shown before it is read.
     */
    protected static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }
}

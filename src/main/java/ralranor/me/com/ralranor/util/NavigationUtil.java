/*
 * Starts the goods detail, shop detail and login screens from an activity, passing the target id
 * as a string extra.
 */
package ralranor.me.com.ralranor.util;

import android.app.Activity;
import android.content.Intent;

import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;

public class NavigationUtil {

    public static final String NOT_LOGIN_BACK_ACTION = "login.not.login.back";
    public static final String USER_LOGIN_OUT = "user_login.out";

    public static void startGoodsDetail(Activity activity, String id) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // The id travels under the extra key "goods_id", so the detail screen must read it with
        // that same key.
        intent.putExtra("goods_id", id);

        activity.startActivity(intent);
    }

    /**
     * 启动店铺详情
     */
    public static void startShopDetail(Activity activity, String id) {
        //跳转界面

        Intent intent = new Intent(activity, OnlineShopDetailActivity.class);
        // The shop id goes under "supplier_id", not under the key the goods screen uses.
        intent.putExtra("supplier_id", id);
        activity.startActivity(intent);
    }

    /**
     * 启动商品详情还是店铺详情
     */
    public static void startGoodsDetailAndShopDetail(Activity activity, String link_type, String bannerId) {
        // Comparing from the literal means a null link_type matches neither case. Any type other
        // than "goods" or "store" starts nothing.
        if ("goods".equals(link_type)) {//跳转到商品
            startGoodsDetail(activity, bannerId);
        } else if ("store".equals(link_type)) {//跳转到店铺
            startShopDetail(activity, bannerId);
        }
    }

    public static void startLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Stores one has-shop flag in the private SharedPreferences file "user". init must run before the
 * other methods, since sp is null until then.
 */
package ralranor.me.com.ralranor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 内存缓存工具
 */

public class MemoryCacheUtil {

    private static final String KEY_HAS_SHOP = "hasShop";
    private static final String SP_USER = "user";

    private MemoryCacheUtil() {
    }

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    /**
     * Only ever writes true; no method here clears the flag.
     */
    public static void setHasShop(){
        sp.edit().putBoolean(KEY_HAS_SHOP,true).apply();
    }

    public static boolean hasShop() {
        return sp.getBoolean(KEY_HAS_SHOP, false);
    }
}

/*
 * Reads integer, boolean and string resources by name rather than by an R id, looking each name up
 * in the app's own package.
 */
package ralranor.me.com.ralranor.util;

import android.content.Context;

/**
 * 实现配置
 */
public class ConfigUtil {



    // 5秒
    public static final int VIEWPAGER_SLIDE_DURATION = 5000;

    /**
     * 根据资源名称获取一个int资源
     */
    public static int getInt(String res, Context context) {
        // getIdentifier returns 0 for an unknown name, and reading id 0 throws
        // Resources.NotFoundException. The named resource must exist with the matching type; the
        // two methods below work the same way.
        return context.getResources().getInteger(context.getResources().getIdentifier(res, "integer", context.getPackageName()));
    }

    /**
     * 根据资源名称获取一个bool资源
     */
    public static boolean getBool(String res, Context context) {
        return context.getResources().getBoolean(context.getResources().getIdentifier(res, "bool", context.getPackageName()));
    }

    /**
     * 根据资源名称获取一个string资源
     */
    public static String getString(String res, Context context) {
        return context.getResources().getString(context.getResources().getIdentifier(res, "string", context.getPackageName()));
    }
}

package ralranor.me.com.ralranor.util;

import android.content.Context;
import android.net.Uri;

/**
 * Opens a shop's place in the AMap (高德) app through its URI scheme. The app is found through the
 * package manager of the running application, as the callers have no Context at hand.
 */
public class OpenLocalMapUtil {

    private static final String GD_MAP_PACKAGE = "com.autonavi.minimap";

    public static boolean isGdMapInstalled() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            context.getPackageManager().getPackageInfo(GD_MAP_PACKAGE, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A marker at the place; appName is sent as the source application.
     */
    public static String getLocation(String appName, String dname, String dlat, String dlon) {
        return "androidamap://viewMap?sourceApplication=" + Uri.encode(appName) + "&poiname=" + Uri.encode(dname)
                + "&lat=" + dlat + "&lon=" + dlon + "&dev=0";
    }

    /**
     * A route from here to the place.
     */
    public static String getPath(String dname, String dlat, String dlon) {
        return "amapuri://route/plan/?dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0";
    }
}

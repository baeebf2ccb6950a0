/*
 * Static helpers with no state, for pixel conversion, price text, the app's version name and
 * version comparison.
 */
package ralranor.me.com.ralranor.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Screen, price and version helpers.
 */
public class BaseUtil {

    private BaseUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String formatPrice(float price) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale; 3.456f gives
        // "3.46".
        return String.format(Locale.US, "%.2f", price);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part: 1 when the first is newer, -1 when older, 0 when equal.
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0". Parts compare as numbers, so
            // "1.10" is newer than "1.9". A non-numeric part throws NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
}

/*
 * Thin static wrapper that writes debug messages through android.util.Log.
 */
package ralranor.me.com.ralranor.util;

import android.util.Log;

/**
 * Debug logging.
 */
public class MLog {

    private MLog() {
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }
}

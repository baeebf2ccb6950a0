/* Stand-in for Meizu Flyme's system API (a device's own, not served): this is no Flyme device, so nothing is set. */
package com.meizu.flyme.reflect;

import android.view.Window;

public class StatusBarProxy {
    public static boolean setStatusBarDarkIcon(Window window, boolean dark) {
        return false;
    }
}

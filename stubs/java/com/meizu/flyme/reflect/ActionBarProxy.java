/* Stand-in for Meizu Flyme's system API (a device's own, not served): this is no Flyme device, so there is no SmartBar. */
package com.meizu.flyme.reflect;

public class ActionBarProxy {
    public static boolean hasSmartBar() {
        return false;
    }
}

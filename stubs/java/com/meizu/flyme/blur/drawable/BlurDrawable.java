/* Stand-in for Meizu Flyme's system API (a device's own, not served): this is no Flyme device, so the blur method is absent. */
package com.meizu.flyme.blur.drawable;

import java.lang.reflect.Method;

public class BlurDrawable {
    public static Method sDrawBlurRectMethod;
}

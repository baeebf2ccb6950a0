/*
 * Sets status bar color and icon darkness across Android versions and vendor systems.
 * setStatusBarColor picks a path by API level: a plain color from M, a dimmed or vendor color on
 * Lollipop, and only the translucent flag on KitKat. setStatusBarDarkIcon tries MIUI reflection,
 * then the Flyme proxy, then the standard light-status-bar flag. It records which one worked in
 * the static ROUTE_TO_SET_STATUSBAR. isMiui fills the reflected MIUI fields and sets that same
 * route, so it shares state with setStatusBarDarkIcon.
 */
package ralranor.me.com.ralranor.util;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meizu.flyme.blur.drawable.BlurDrawable;
import com.meizu.flyme.reflect.ActionBarProxy;
import com.meizu.flyme.reflect.StatusBarProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * FIXIT 判断状态栏的逻辑，在不同平台上的东西
 */
public class StatusbarProxy {
    /**
     * Lets content lay out under the status bar. It is added for see-through colors and removed
     * for opaque ones.
     */
    private static final int SYSTEM_UI_LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    private static final int UNKNOWN_ROUTE = 0;
    private static final int STANDARD_ROUTE = 1;
    private static final int MEIZU_ROUTE = 2;
    private static final int XIAOMI_ROUTE = 3;
    private static final int NO_ROUTE = -1;
    /**
     * Shared by all windows. It starts as UNKNOWN_ROUTE and is set on the first successful
     * detection, after which the other checks are skipped. NO_ROUTE makes later dark-icon calls do
     * nothing.
     */
    private static int ROUTE_TO_SET_STATUSBAR = UNKNOWN_ROUTE;
    private static final int DEFAULT_TRANSLUCENT_COLOR = Color.BLACK;
    /**
     * Lowest alpha allowed for a see-through color on Lollipop: 34 out of 255, which is 0x22.
     */
    private static final int DEFAULT_TRANSLUCENT_ALPHA = 34;
    private static final double DEFAULT_STATUS_BAR_COLOR_LUMINANCE = ColorUtils.calculateLuminance(DEFAULT_TRANSLUCENT_COLOR);

    public static void requestDrawStatusBarBackground(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            // Adds the flag only when it is missing. window.setStatusBarColor has no effect unless
            // this flag is set.
            if ((winParams.flags & bits) == 0) {
                window.addFlags(bits);
            }
        }
    }

    public static void addSystemUiVisibility(Window window, int flag) {
        View decor = window.getDecorView();
        int uivis = decor.getSystemUiVisibility();
        // ORs the flag into the current bits, so other visibility flags stay set.
        // removeSystemUiVisibility clears only the given bits, while setSystemUiVisibility
        // replaces all of them.
        decor.setSystemUiVisibility(uivis | flag);
    }

    public static void removeSystemUiVisibility(Window window, int flag) {
        View decor = window.getDecorView();
        int uivis = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(uivis & ~flag);
    }

    public static void setSystemUiVisibility(Window window, int flag) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(flag);
    }

    public static void setStatusBarColor(Window window, @ColorInt int color) {
        // transparent means alpha below 255, and translucent means alpha 0. For example,
        // 0x80FF0000 is transparent but not translucent, while 0x00FF0000 is both and becomes
        // Color.TRANSPARENT.
        boolean transparent = ((color >> 24) & 0xFF) < 0xFF;
        boolean translucent = ((color >> 24) & 0xFF) == 0;

        if (translucent) {
            color = Color.TRANSPARENT;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Cleared first because the status bar color is ignored while FLAG_TRANSLUCENT_STATUS
            // is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            requestDrawStatusBarBackground(window);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
                if (transparent) {
                    addSystemUiVisibility(window, SYSTEM_UI_LAYOUT_FLAGS);
                } else {
                    removeSystemUiVisibility(window, SYSTEM_UI_LAYOUT_FLAGS);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (transparent) {
                    addSystemUiVisibility(window, SYSTEM_UI_LAYOUT_FLAGS);
                    // On Flyme or MIUI the color is applied as given, with no dimming.
                    if (isFlyme(window) || isMiui(window)) {
                        window.setStatusBarColor(color);
                    } else {
                        // The status bar's original color should be dimmed. If an app draw a light
                        // colored status bar, the system text and icon will be white, which is
                        // unreadable.
                        if (Color.alpha(color) < DEFAULT_TRANSLUCENT_ALPHA) {
                            // Raises a low alpha to 34 and keeps the RGB. So 0x10FFFFFF becomes
                            // 0x22FFFFFF, and Color.TRANSPARENT becomes 0x22000000.
                            color = color & 0x00ffffff | (DEFAULT_TRANSLUCENT_ALPHA << 24);
                        }

                        // Compares the color's luminance with that of DEFAULT_TRANSLUCENT_COLOR
                        // and uses that color whenever the given one is darker.
                        if (ColorUtils.calculateLuminance(color) < DEFAULT_STATUS_BAR_COLOR_LUMINANCE) {
                            // The status bar color is darker than DEFAULT_TRANSLUCENT_COLOR
                            window.setStatusBarColor(DEFAULT_TRANSLUCENT_COLOR);
                        } else {
                            window.setStatusBarColor(color);
                        }
                    }
                } else {
                    removeSystemUiVisibility(window, SYSTEM_UI_LAYOUT_FLAGS);
                    window.setStatusBarColor(color);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat can only switch the translucent status bar flag.
            if (transparent) {
                // Any alpha below 255 switches on the system's own translucent bar. The color
                // itself is never applied on KitKat.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    public static void setStatusBarDarkIcon(Window window, boolean dark) {
        View decorView = window.getDecorView();
        int ui = decorView.getSystemUiVisibility();
        // The cases fall through on purpose: a vendor case that cannot handle the window drops to
        // the next one. The chain ends at the standard flag on M and above, or at NO_ROUTE below
        // M.
        switch (ROUTE_TO_SET_STATUSBAR) {
            case UNKNOWN_ROUTE:
            case XIAOMI_ROUTE:
                if (isMiui(window)) {
                    try {
                        // Calls MIUI's setExtraFlags(value, mask) with the dark-mode bit as the
                        // mask, setting the bit for dark icons and clearing it otherwise. If the
                        // call throws, control falls through to the Flyme check.
                        sSetExtraFlags.invoke(window, dark ? sDarkModeFlag : 0, sDarkModeFlag);
                        return;
                    } catch (Exception ignored) {
                    }
                }
            case MEIZU_ROUTE:
                if (ActionBarProxy.hasSmartBar() || isFlyme(window)) {
                    StatusBarProxy.setStatusBarDarkIcon(window, dark);
                    // Recording the route makes later calls skip the MIUI check and go straight to
                    // the Flyme proxy.
                    ROUTE_TO_SET_STATUSBAR = MEIZU_ROUTE;
                    return;
                }
            case STANDARD_ROUTE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        decorView.setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        decorView.setSystemUiVisibility(ui & ~View
                                .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    ROUTE_TO_SET_STATUSBAR = STANDARD_ROUTE;
                    return;
                }
            default:
                // Below M with no vendor support, the route becomes NO_ROUTE. From then on every
                // call ends here and leaves the icons unchanged.
                ROUTE_TO_SET_STATUSBAR = NO_ROUTE;
        }
    }

    public static boolean isFlyme(Window window) {
        // Detects Flyme by whether BlurDrawable.sDrawBlurRectMethod is set; the window argument is
        // not read.
        return BlurDrawable.sDrawBlurRectMethod != null;
    }

    /**
     * Reflected MIUI members, filled by isMiui and used by setStatusBarDarkIcon. sDarkModeFlag
     * holds the bit value read from EXTRA_FLAG_STATUS_BAR_DARK_MODE.
     */
    private static Method sSetExtraFlags;
    private static Field sEXTRA_FLAG_STATUS_BAR_DARK_MODE;
    private static int sDarkModeFlag;

    public static boolean isMiui(Window window) {
        // Once a route is known, only XIAOMI_ROUTE answers true. MEIZU_ROUTE, STANDARD_ROUTE and
        // NO_ROUTE answer false without checking.
        switch (ROUTE_TO_SET_STATUSBAR) {
            case XIAOMI_ROUTE:
                return true;
            case UNKNOWN_ROUTE:
                // MIUI
                Class<? extends Window> clazz = window.getClass();
                try {
                    // Class.forName throws where this class is absent, and the empty catch then
                    // falls through to return false.
                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    if (sEXTRA_FLAG_STATUS_BAR_DARK_MODE == null) {
                        sEXTRA_FLAG_STATUS_BAR_DARK_MODE = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        sEXTRA_FLAG_STATUS_BAR_DARK_MODE.setAccessible(true);
                    }
                    if (sEXTRA_FLAG_STATUS_BAR_DARK_MODE != null) {
                        sDarkModeFlag = sEXTRA_FLAG_STATUS_BAR_DARK_MODE.getInt(layoutParams);
                        if (sSetExtraFlags == null) {
                            // Looked up on the window's runtime class, so that class must declare
                            // a public setExtraFlags(int, int).
                            sSetExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                            sSetExtraFlags.setAccessible(true);
                        }
                        if (sSetExtraFlags != null) {
                            // Recording the route makes later isMiui calls return true without any
                            // reflection.
                            ROUTE_TO_SET_STATUSBAR = XIAOMI_ROUTE;
                            return true;
                        }
                    }
                } catch (Exception e) {
                }
            default:
                return false;
        }
    }
}

/*
 * Turns a string into styled text whose first character is drawn as a drawable from the given
 * resource.
 */
package ralranor.me.com.ralranor.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

public class ParseIconUtil {

    private static final int sWidth = 176;
    private static final int sHeight = 53;

    public static CharSequence parseIcon(Context context, String str, int resID) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        Drawable drawable = context.getResources().getDrawable(resID);
        if (drawable != null) {
            // Bounds are fixed at 176 by 53 raw pixels regardless of screen density, so the icon's
            // physical size differs between devices.
            drawable.setBounds(0, 0, sWidth, sHeight);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The span covers index 0 to 1, so str needs at least one character. That character is
            // replaced on screen by the image.
            spannableStringBuilder.setSpan(span, 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}

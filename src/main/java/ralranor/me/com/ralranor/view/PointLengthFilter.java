package ralranor.me.com.ralranor.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a money amount parseable: at most two digits after the point, and no leading point.
 */
public class PointLengthFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = text.indexOf('.');
        if (point == 0 || (point > 0 && text.length() - point - 1 > DECIMAL_DIGITS)) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}

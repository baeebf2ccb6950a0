/*
 * Stand-in for the cn.iwgang.countdownview library (not served): a text view that counts down from start(ms),
 * showing the time left as HH:mm:ss (with days in front when a day or more is left), once a second, down to zero.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private long mEndAt;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, mEndAt - SystemClock.elapsedRealtime());
            long s = (left + 999) / 1000;
            long d = s / 86400, h = s / 3600 % 24, m = s / 60 % 60, sec = s % 60;
            setText(d > 0 ? String.format(Locale.US, "%d天 %02d:%02d:%02d", d, h, m, sec)
                    : String.format(Locale.US, "%02d:%02d:%02d", h, m, sec));
            if (left > 0) postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        mEndAt = SystemClock.elapsedRealtime() + millis;
        removeCallbacks(mTick);
        mTick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTick);
        if (mEndAt != 0) mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}

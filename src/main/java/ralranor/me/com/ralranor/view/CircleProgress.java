/*
 * Draws a faint full ring, then a white arc over it whose sweep is mainProgress divided by
 * maxProgress of a full turn; each setter stores its value and invalidates, so the next onDraw
 * reads it.
 */
package ralranor.me.com.ralranor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as mainProgress goes from 0 to maxProgress.
 */
public class CircleProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMaxProgress = 100;
    private int mMainProgress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // A 3dp stroke converted to pixels through the screen density.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public int getMainProgress() {
        return mMainProgress;
    }

    public void setMainProgress(int mainProgress) {
        mMainProgress = mainProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the view instead of clipped at the bounds.
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(0x66FFFFFF);
        canvas.drawOval(mOval, mPaint);
        // A max of zero or less skips the arc, which also keeps the division below from dividing
        // by zero.
        if (mMaxProgress > 0) {
            mPaint.setColor(Color.WHITE);
            // Starts at -90 degrees, the top, and sweeps clockwise; main 25 of max 100 gives 360 *
            // 25 / 100 = 90 degrees, a quarter ring.
            canvas.drawArc(mOval, -90, 360f * mMainProgress / mMaxProgress, false, mPaint);
        }
    }
}

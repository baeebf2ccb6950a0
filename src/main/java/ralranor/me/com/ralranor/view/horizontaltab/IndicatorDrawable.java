/*
 * Draws a filled bar between x positions start and end, over the full height of the canvas, in a
 * single paint color. Callers can move either edge directly, which stores the value and
 * invalidates. They can also move it with animation, where each edge has its own ValueAnimator
 * that writes the animated value back into the field and invalidates on every frame. The two edges
 * animate separately, so the bar can stretch or shrink while it moves.
 */
package ralranor.me.com.ralranor.view.horizontaltab;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

@SuppressWarnings("FieldCanBeLocal")
public class IndicatorDrawable extends Drawable {
    /**
     * alpha, red, green, blue
     */
    private int color = Color.parseColor("#ff2742");
    private int start;
    private int end;
    private Paint paint;
    private Rect rect;
    private static final int MAX_DURATION = 500;
    /**
     * Kept so that a newer animated setStart call can cancel a start animation that is still
     * running.
     */
    private ValueAnimator startAnimator;
    private ValueAnimator endAnimator;

    public IndicatorDrawable(int color) {
        this.color = color;
        paint = new Paint();
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);
        rect = new Rect();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Height comes from the canvas, so the bar fills whatever height its host gives it; only
        // the x range is controlled here.
        rect.set(start, 0, end, canvas.getHeight());
        canvas.drawRect(rect, paint);
        setBounds(rect);
    }


    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.color = indicatorColor;
        paint.setColor(indicatorColor);
        invalidateSelf();
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
        invalidateSelf();
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
        invalidateSelf();
    }

    public void setStart(int start, boolean animation) {
        if (animation) {
            // Duration in milliseconds equals the pixel distance travelled, capped at
            // MAX_DURATION. Moving start from 100 to 340 takes 240 ms, from 0 to 900 takes 500 ms,
            // and no movement gives 0 ms.
            int duration = Math.abs(start - this.start);
            duration = duration > MAX_DURATION ? MAX_DURATION : duration;
            // Cancelling first keeps two animators from writing start at once. The new animator
            // begins from wherever the cancelled one left this.start, so retargeting mid-move
            // continues smoothly.
            if (startAnimator != null) {
                startAnimator.cancel();
            }
            ValueAnimator valueAnimator = new ValueAnimator();
            startAnimator = valueAnimator;
            valueAnimator.setDuration(duration);
            valueAnimator.setIntValues(this.start, start);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    IndicatorDrawable.this.start = (int) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
            valueAnimator.start();
        } else {
            setStart(start);
        }
    }

    public void setEnd(int end, boolean animation) {
        if (animation) {
            // Same distance-to-milliseconds rule as setStart, applied to the end edge with its own
            // animator.
            int duration = Math.abs(end - this.end);
            duration = duration > MAX_DURATION ? MAX_DURATION : duration;
            if (endAnimator != null) {
                endAnimator.cancel();
            }
            ValueAnimator valueAnimator = new ValueAnimator();
            endAnimator = valueAnimator;
            valueAnimator.setDuration(duration);
            valueAnimator.setIntValues(this.end, end);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    IndicatorDrawable.this.end = (int) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
            valueAnimator.start();
        } else {
            setEnd(end);
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidateSelf();
    }
}

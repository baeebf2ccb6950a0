/*
 * setViewPager reads the page count and current page once, then follows page events: with clip
 * only onPageSelected moves the marker to whole pages, without it onPageScrolled moves it by
 * fractions. onDraw lays the dots out centred across the width, radius 4dp and centres four radii
 * apart, then paints the selected dot at mPosition over them.
 */
package ralranor.me.com.ralranor.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per pager page, the current page's dot in the selected color. With clip the selected dot
 * jumps from page to page; without it, it slides along with the scroll.
 */
public class CircleViewPagerIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelectedColor;
    private int mCircleColor;
    private boolean mClip;
    /**
     * Read only in setViewPager, so a later change in the adapter's page count does not change the
     * dots.
     */
    private int mCount;
    /**
     * In page units; without clip it is fractional, 1.5 drawing the selected dot halfway between
     * the second and third dots.
     */
    private float mPosition;

    public CircleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setClip(boolean clip) {
        // Not invalidated: the new mode only decides which page event updates mPosition next.
        mClip = clip;
    }

    public void setViewPager(ViewPager viewPager) {
        mCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        mPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!mClip) {
                    mPosition = position + positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mClip) {
                    mPosition = position;
                    invalidate();
                }
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount == 0) {
            return;
        }
        float radius = 4 * getResources().getDisplayMetrics().density;
        float gap = radius * 4;
        // Centres the row: at density 1 with a width of 200 and 3 dots, radius 4 and gap 16 give
        // start (200 - 32) / 2 = 84, so the dots sit at 84, 100 and 116.
        float start = (getWidth() - gap * (mCount - 1)) / 2;
        float cy = getHeight() / 2f;
        mPaint.setColor(mCircleColor);
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(start + gap * i, cy, radius, mPaint);
        }
        mPaint.setColor(mSelectedColor);
        // Drawn after the row so it covers the dot under it; a fractional mPosition places it
        // between two dots.
        canvas.drawCircle(start + gap * mPosition, cy, radius, mPaint);
    }
}

/*
 * Fills the view with the original color and draws a selected-color bar mSWidth pixels wide whose
 * left edge is mPosition segments from the left. mPosition starts at the pager's current page and
 * then follows every onPageScrolled, so the bar slides continuously with the swipe instead of
 * jumping on selection.
 */
package ralranor.me.com.ralranor.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar one segment wide (setSWidth, px) that slides under the current pager page.
 */
public class SquareViewPagerIndicator extends View {

    private final Paint mPaint = new Paint();
    private int mOriginalColor;
    private int mSelectedColor;
    private int mSWidth;
    private float mPosition;

    public SquareViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Seeds the position so the bar is under the current page before any scroll event arrives.
        mPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position + positionOffset;
                invalidate();
            }
        });
        invalidate();
    }

    public void setOriginalColor(int originalColor) {
        mOriginalColor = originalColor;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        invalidate();
    }

    public void setSWidth(int sWidth) {
        mSWidth = sWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mOriginalColor);
        mPaint.setColor(mSelectedColor);
        // Segments start at x 0 with no centring; mSWidth 120 at position 1.25 spans 150 to 270,
        // and a width of 0 leaves the bar empty.
        float left = mPosition * mSWidth;
        canvas.drawRect(left, 0, left + mSWidth, getHeight(), mPaint);
    }
}

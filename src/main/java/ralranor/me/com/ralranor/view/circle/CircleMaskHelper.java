/*
 * Gives MaskHelper a circular mask. After measuring, it takes the largest even diameter that fits
 * the view, then builds a centred circle Path for masking and a matching oval outline. Every
 * instance caches its paths in one shared pool.
 */
package ralranor.me.com.ralranor.view.circle;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

public class CircleMaskHelper extends MaskHelper{


    /**
     * One pool shared by every circle helper. It is created on the first getMaskPool call, which
     * happens inside the MaskHelper constructor before this class's instance fields are set.
     */
    public static MaskPool CIRCLE_MASK_POOL;
    
    @Override
    protected MaskPool getMaskPool() {
        if(CIRCLE_MASK_POOL == null) {
            CIRCLE_MASK_POOL = new MaskPool();
        }
        return CIRCLE_MASK_POOL;
    }
    
    
    private int mRadius;
    private int mDiameter;
    
    public CircleMaskHelper(@NonNull View view, AttributeSet attrs, int defStyleAttr) {
        super(view, attrs, defStyleAttr);
    }

    /**
     * The diameter is the smaller measured side, rounded down to an even number. For example, 101
     * x 150 gives a minimum of 101, a radius of 50 and a diameter of 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = mView.getMeasuredWidth();
        int h = mView.getMeasuredHeight();
        mDiameter = Math.min(w, h);
        mRadius = mDiameter / 2;
        mDiameter = mRadius * 2;
    }
    
    @NonNull
    @Override
    protected Path createMask(int w, int h) {
        Path p = new Path();
        int left = (w - mDiameter) / 2;
        int top = (h - mDiameter) / 2;
        if(Build.VERSION.SDK_INT >= 21) {
            p.addOval(left, top, left + mDiameter, top + mDiameter, Path.Direction.CCW);
        } else {
            p.addOval(new RectF(left, top, left + mDiameter, top + mDiameter), Path.Direction.CCW);
        }
        
        return p;
    }
    
    @Override
    @TargetApi(21)
    protected void onOutlineRebuild(Outline outline, int w, int h, @NonNull Path path) {
        int left = (w - mDiameter) / 2;
        int top = (h - mDiameter) / 2;
        outline.setOval(left, top, left + mDiameter, top + mDiameter);
    }
}

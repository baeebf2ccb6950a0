/*
 * An ImageView that forwards its measure, size and draw events to a MaskHelper chosen by the
 * subclass. draw wraps the whole rendering in preDraw and postDraw, and dispatchDraw adds the
 * stroke and mask once the image has drawn. The stroke accessors pass straight through to the
 * helper.
 */
package ralranor.me.com.ralranor.view.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskImageView extends ImageView {

    protected final MaskHelper mMaskHelper;
    
    public MaskImageView(Context context) {
        this(context, null);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The helper is created after ImageView's constructor, through an overridable call. The
     * subclass's own fields are not yet initialised when onCreateMaskHelper runs.
     */
    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskHelper = onCreateMaskHelper(attrs, defStyleAttr);
    }
    
    protected abstract MaskHelper onCreateMaskHelper(AttributeSet attrs, int defStyleAttr);

    @Override
    public void draw(Canvas canvas) {
        // preDraw may open a layer that super.draw renders into, and postDraw then closes it.
        int alphaSavedCount = mMaskHelper.preDraw(canvas);
        super.draw(canvas);
        mMaskHelper.postDraw(canvas, alphaSavedCount);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean isOpaque() {
        // Masked pixels are transparent, so the view never reports itself as opaque.
        return false;
    }

    @SuppressWarnings("unused")
    public void setStrokeWidth(int strokeWidth) {
        mMaskHelper.setStrokeWidth(strokeWidth);
    }

    @SuppressWarnings("unused")
    public void setStrokeColor(@ColorInt int strokeColor) {
        mMaskHelper.setStrokeColor(strokeColor);
    }

    @SuppressWarnings("unused")
    public int getStrokeWidth() {
        return mMaskHelper.getStrokeWidth();
    }

    @ColorInt
    @SuppressWarnings("unused")
    public int getStrokeColor() {
        return mMaskHelper.getStrokeColor();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure, so the helper reads measured sizes that are already set.
        mMaskHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // View.draw calls dispatchDraw after onDraw, so the stroke and mask go on top of the
        // image.
        super.dispatchDraw(canvas);
        mMaskHelper.dispatchDraw(canvas);
    }

    @CallSuper
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mMaskHelper.onSizeChanged(w, h, oldw, oldh);
    }
}

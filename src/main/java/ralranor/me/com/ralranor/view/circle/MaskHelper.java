/*
 * Clips a host view to a shape Path. onSizeChanged finds, or creates and pools, a mask for the
 * measured size. At draw time there are two paths. If the outline can clip (API 21+), the
 * framework clips the view and no layer is used. Otherwise preDraw saves an offscreen layer, the
 * view draws its content, dispatchDraw paints the stroke and then the mask with DST_IN, and
 * postDraw restores the layer. The host has to forward onMeasure, onSizeChanged, draw and
 * dispatchDraw in that arrangement, and subclasses supply createMask and getMaskPool.
 */
package ralranor.me.com.ralranor.view.circle;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import java.util.Iterator;

public abstract class MaskHelper {
    
    private static final String TAG = "MaskHelper";
    private static final boolean DBG = true;
    
    /**
     * DST_IN keeps existing pixels only where the mask path is painted, so content outside the
     * shape is erased within the saved layer.
     */
    private static final Xfermode XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    
    protected final View mView;
    
    private MaskHolder mMask;
    protected static final Path EMPTY_PATH = new Path();
    /**
     * Set from Outline.canClip(). When true, preDraw, postDraw and onDrawMask skip the layer and
     * the DST_IN pass.
     */
    private boolean mDecideToClipOutline;
    private boolean mIsViewGroup;
    
    private MaskPool mMaskPool;
    
    public MaskHelper(@NonNull View view, AttributeSet attrs, int defStyleAttr) {
        mView = view;
        mIsViewGroup = (view instanceof ViewGroup);
        // ViewGroups normally skip their own drawing; clearing willNotDraw makes the draw
        // callbacks run for them too.
        if (mIsViewGroup) {
            mView.setWillNotDraw(false);
        }
        view.getContext();
        mTmpRectF = new RectF();
        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setXfermode(XFERMODE);
        // getMaskPool is called while this constructor is still running. An implementation cannot
        // rely on its own instance fields, which is why CircleMaskHelper keeps its pool static.
        mMaskPool = getMaskPool();
        
        mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeCap(Paint.Cap.BUTT);
        
        // The stroke is centred on the path, and the mask or outline clip removes its outer half.
        // Doubling the width leaves mStrokeWidth visible inside the shape.
        mOutlinePaint.setStrokeWidth(mStrokeWidth * 2); 
        mOutlinePaint.setColor(mStrokeColor);
        
        if(Build.VERSION.SDK_INT >= 21) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void getOutline(View view, Outline outline) {
                    // The outline is built only once a mask exists. Clip-to-outline then follows
                    // whether this outline can actually clip.
                    if (mMask != null) {
                        onOutlineRebuild(outline, view.getWidth(), view.getHeight(), mMask.mask);
                        mDecideToClipOutline = outline.canClip(); 
                        mView.setClipToOutline(mDecideToClipOutline);
                    }
                }
            });
        }
    }
    
    @TargetApi(21)
    protected void onOutlineRebuild(Outline outline, int w, int h, @NonNull Path path) {
        boolean isConvex = path.isConvex();
        logd(getClass() + " path isConvex=" + isConvex);
        if(isConvex) {
            outline.setConvexPath(path);
        } else {
            outline.setConvexPath(EMPTY_PATH);
        }
    }

    @NonNull
    protected String requestMaskKey(int w, int h) {
        return (TAG + "_" + w + "_" + h);
    }
    
    /**
     * By default two masks match on key alone. The extra arguments let subclasses compare the
     * paths themselves.
     */
    protected boolean equalPath(String cacheKey, String requestKey, int w, int h, Path mask, RectF tmpRectF) {
        return cacheKey.equals(requestKey);
    }
    
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    }

    @NonNull
    protected abstract Path createMask(int w, int h);
    
    protected abstract MaskPool getMaskPool();

    /**
     * Scans the pool, removing null or empty entries as it goes, and returns the first entry whose
     * key matches. It returns null if none match.
     */
    protected MaskHolder getMask(MaskPool pool, int w, int h, RectF tmpRectF) {
        Iterator<MaskHolder> iterator = pool.iterator();
        logd("get mask width=" + w + ", height=" + h);
        MaskHolder result = null;
        String key = requestMaskKey(w, h);
        while (iterator.hasNext()) {
            MaskHolder p = iterator.next();
            if(p == null || p.mask.isEmpty()) {
                iterator.remove();
                continue;
            }
            if (equalPath(key, p.key, w, h, p.mask, tmpRectF)) {
                result = p;
                break;
            }
        }
        
        return result;
    }
    
    public static final int DEFAULT_STROKE_WIDTH_COLOR = 0xcfdddddd;
    public static final float DEFAULT_STROKE_WIDTH_DP = 1F;
    private Paint mOutlinePaint;
    private int mStrokeWidth;
    private int mStrokeColor;

    private final RectF mTmpRectF;
    private Paint mMaskPaint;

        public Context getContext() {
        return mView.getContext();
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, 1 dp becomes (int)(1.5 + 0.5) = 2.
     */
    public static int dip2px(Context context, float dipValue){
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        // The paint width is kept at twice the requested width, as in the constructor.
        mOutlinePaint.setStrokeWidth(mStrokeWidth * 2);
        mView.invalidate();
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.mStrokeColor = strokeColor;
        mOutlinePaint.setColor(mStrokeColor);
        mView.invalidate();
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    @ColorInt
    public int getStrokeColor() {
        return mStrokeColor;
    }

    /**
     * Works from the measured size, not the w and h arguments. If either dimension is zero, mMask
     * is cleared and nothing is masked or stroked.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int measuredWidth = mView.getMeasuredWidth();
        int measuredHeight = mView.getMeasuredHeight();
        logd("onMeasure: " + measuredWidth + "_" + measuredHeight);

        if (measuredWidth > 0 && measuredHeight > 0) {
            int maskWidth = measuredWidth;
            int maskHeight = measuredHeight;

            MaskHolder mask = getMask(mMaskPool, maskWidth, maskHeight, mTmpRectF);
            logd("getMask return " + mask);

            if (mask == null) {
                Path p = createMask(maskWidth, maskHeight);
                p.computeBounds(mTmpRectF, true);
                // Copies the bounds because mTmpRectF is reused on every call.
                RectF rectF = new RectF(mTmpRectF);
                // Clipping is needed when the shape does not reach every edge. For example, a 100
                // px circle in a 150 x 100 view has left = 25, so needClip is true.
                boolean needClip = rectF.left > 0 || rectF.top > 0 || rectF.bottom < maskHeight || rectF.right < maskWidth;
                mMask = MaskHolder.obtain(p, requestMaskKey(maskWidth, maskHeight), rectF, needClip);
                // The pool holds entries weakly, so this mask stays cached only while some helper
                // still references it through mMask.
                mMaskPool.put(mMask);
            } else {
                mMask = mask;
            }
        } else {
            mMask = null;
        }
    }

    @CallSuper
    protected void onDrawMask(Canvas canvas) {
        if (mMask != null) {
            // The mask is painted only on the layer path; with outline clipping the framework
            // already trims the view.
            if (!mDecideToClipOutline) {
                canvas.drawPath(mMask.mask, mMaskPaint);
            }
        }
    }

    @CallSuper
    protected void onDrawStroke(Canvas canvas) {
        logd("onDrawStroke " + mMask);
        // The stroke is drawn only for a non-empty mask and a positive width.
        if ((mMask != null) && !mMask.mask.isEmpty() && mStrokeWidth > 0) {
            canvas.drawPath(mMask.mask, mOutlinePaint);
        }
    }

    public void dispatchDraw(Canvas canvas) {
            // The stroke is drawn before the mask so that the DST_IN pass trims the stroke along
            // with the content.
            onDrawStroke(canvas);
            onDrawMask(canvas);
    }

    /**
     * Returns the save count for postDraw, or 0 when outline clipping is in use. The canvas is
     * clipped to the mask bounds before the opaque layer is saved, so DST_IN erases only this
     * view's pixels and not what lies behind it.
     */
    public int preDraw(Canvas canvas) {
        int alphaSavedCount = 0;
        if (!mDecideToClipOutline) {
            if (mMask != null) {
                if(mMask.isClipToRect()) {
                    mMask.clipCanvas(canvas);
                }
            }
            alphaSavedCount = canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), 255, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
        }
        
        return alphaSavedCount;
    }

    /**
     * alphaSavedCount must be the value returned by the matching preDraw call.
     */
    public void postDraw(Canvas canvas, int alphaSavedCount) {
            if (!mDecideToClipOutline) {
                canvas.restoreToCount(alphaSavedCount);
            }
    }
    
    protected static void logd(String msg) {
        if(DBG) {
            Log.d(TAG, msg);
        }
    }
}

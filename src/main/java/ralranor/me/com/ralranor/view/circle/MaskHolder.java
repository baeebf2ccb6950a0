/*
 * Holds one cached mask in a MaskPool: the Path, its size key, a copy of its bounds, and whether
 * drawing must be clipped to those bounds. Its fields are set once in the constructor.
 */
package ralranor.me.com.ralranor.view.circle;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;

class MaskHolder {
    private final boolean needClipToRect;
    private final RectF rect;
    @NonNull
    final   Path mask;
    @NonNull
    final String key;
    /**
     * Always returns a new instance.
     */
    static MaskHolder obtain(@NonNull Path mask, @NonNull String key, @NonNull RectF rectF, boolean needClipToRect) {
        return new MaskHolder(mask, key, rectF, needClipToRect);
    }
    
    private MaskHolder(@NonNull Path mask, @NonNull String key, @NonNull RectF rectF, boolean needClipToRect) {
        this.mask = mask;
        this.key = key;
        this.rect = rectF;
        this.needClipToRect = needClipToRect;
    }

    boolean isClipToRect() {
        return needClipToRect;
    }

    void clipCanvas(Canvas canvas) {
        canvas.clipRect(rect);
    }

    /**
     * equals is not overridden, so sets such as MaskPool still compare holders by identity.
     */
    @Override
    public int hashCode() {
        return (mask.hashCode() << 12) | (key.hashCode());
    }

}

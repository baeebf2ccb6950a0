/*
 * Wires the two share buttons of a GoodsShareDialog's layout to shareWX and shareWXCircle through
 * debouncing click listeners. It keeps the two views so that unbind can detach those listeners. No
 * fields are bound, because the dialog only needs the clicks.
 */
package ralranor.me.com.ralranor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class GoodsShareDialog_ViewBinding implements Unbinder {
    private GoodsShareDialog target;

    private View shareWxView;
    private View shareWxCircleView;

    @UiThread
    public GoodsShareDialog_ViewBinding(GoodsShareDialog target) {
        // Uses the decor view as the root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsShareDialog_ViewBinding(final GoodsShareDialog target, View source) {
        this.target = target;

        // Throws if the id is absent from the tree, and the quoted text names the method that
        // needed it.
        View view = Utils.findRequiredView(source, R.id.share_wx_view, "method 'shareWX'");
        shareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWX();
            }
        });
        // Reuses the same local for the second button, since the first view is already kept in
        // shareWxView.
        view = Utils.findRequiredView(source, R.id.share_wx_circle_view, "method 'shareWXCircle'");
        shareWxCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWXCircle();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsShareDialog target = this.target;
        // Only the first unbind does its work; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners drops the buttons' references to the dialog before the fields
        // are cleared.
        shareWxView.setOnClickListener(null);
        shareWxView = null;
        shareWxCircleView.setOnClickListener(null);
        shareWxCircleView = null;
    }
}

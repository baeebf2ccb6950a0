/*
 * Connects GoodsSpecDialog to its views through the Butter Knife Unbinder contract. The
 * constructor stores the spec container and cover image into the dialog's fields and attaches
 * debouncing click listeners that call confirm and close. The two clickable views are kept so that
 * unbind can detach those listeners and drop every reference.
 */
package ralranor.me.com.ralranor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

/**
 * Binds the spec container and cover fields and the confirm and close clicks.
 */
public class GoodsSpecDialog_ViewBinding implements Unbinder {
    private GoodsSpecDialog target;

    /**
     * Held only so unbind can remove the listeners; without this, the listeners, which capture the
     * dialog, would stay on the views.
     */
    private View confirmView;
    private View closeView;

    @UiThread
    public GoodsSpecDialog_ViewBinding(GoodsSpecDialog target) {
        // Searches from the dialog window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSpecDialog_ViewBinding(final GoodsSpecDialog target, View source) {
        this.target = target;

        target.mSpecContainer = Utils.findRequiredViewAsType(source, R.id.goods_spec_container, "field 'mSpecContainer'", ViewGroup.class);
        target.mCoverView = Utils.findRequiredViewAsType(source, R.id.goods_spec_cover, "field 'mCoverView'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.goods_spec_confirm, "method 'confirm'");
        confirmView = view;
        // DebouncingOnClickListener drops a repeat click that lands before the previous one has
        // been handled, so a fast double tap calls confirm only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_spec_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSpecDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpecContainer = null;
        target.mCoverView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

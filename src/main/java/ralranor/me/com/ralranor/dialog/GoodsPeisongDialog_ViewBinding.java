/*
 * Connects a GoodsPeisongDialog to its layout. It fills mSpecContainer and mEmptyLayout from the
 * given view tree and routes taps on the confirm button to confirm(). unbind undoes both by
 * nulling the fields and detaching the listener, and it works only once.
 */
package ralranor.me.com.ralranor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class GoodsPeisongDialog_ViewBinding implements Unbinder {
    private GoodsPeisongDialog target;

    private View confirmView;

    @UiThread
    public GoodsPeisongDialog_ViewBinding(GoodsPeisongDialog target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsPeisongDialog_ViewBinding(final GoodsPeisongDialog target, View source) {
        this.target = target;

        target.mSpecContainer = Utils.findRequiredViewAsType(source, R.id.goods_peisong_container, "field 'mSpecContainer'", ViewGroup.class);
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.goods_peisong_container_empty, "field 'mEmptyLayout'");
        // Each required lookup throws if the id is missing from the tree; the quoted text names
        // the field or method that needed it.
        View view = Utils.findRequiredView(source, R.id.goods_peisong_confirm, "method 'confirm'");
        confirmView = view;
        // Debouncing listener: taps that arrive together are collapsed, so one burst leads to a
        // single confirm() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPeisongDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpecContainer = null;
        target.mEmptyLayout = null;

        // The listener is detached before the reference is dropped, so the button no longer holds
        // the dialog through the anonymous class.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

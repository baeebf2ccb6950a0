/*
 * Looks up the tip TextView in a FanliTipDialog's view tree and stores it in mTipView, and unbind
 * releases that reference.
 */
package ralranor.me.com.ralranor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class FanliTipDialog_ViewBinding implements Unbinder {
    private FanliTipDialog target;

    @UiThread
    public FanliTipDialog_ViewBinding(FanliTipDialog target) {
        // Binds against the window's decor view, which holds the content given to setContentView,
        // so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FanliTipDialog_ViewBinding(FanliTipDialog target, View source) {
        this.target = target;

        target.mTipView = Utils.findRequiredViewAsType(source, R.id.dialog_fanli_tip_view, "field 'mTipView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FanliTipDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipView = null;
    }
}

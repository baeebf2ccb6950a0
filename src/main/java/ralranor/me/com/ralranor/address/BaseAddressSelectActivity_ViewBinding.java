/*
 * Binds the region text view of BaseAddressSelectActivity as mSSQTv and sends its clicks to
 * clickSSQSelect. unbind clears the field and the listener.
 */
package ralranor.me.com.ralranor.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BaseAddressSelectActivity_ViewBinding implements Unbinder {
    private BaseAddressSelectActivity target;

    private View ssqSelectView;

    @UiThread
    public BaseAddressSelectActivity_ViewBinding(BaseAddressSelectActivity target) {
        // The window's decor view is the search root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseAddressSelectActivity_ViewBinding(final BaseAddressSelectActivity target, View source) {
        this.target = target;

        View view;
        // The same view is both the field and the click source, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.ssq_select, "field 'mSSQTv' and method 'clickSSQSelect'");
        target.mSSQTv = Utils.castView(view, R.id.ssq_select, "field 'mSSQTv'", TextView.class);
        ssqSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSSQSelect();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseAddressSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSSQTv = null;

        ssqSelectView.setOnClickListener(null);
        ssqSelectView = null;
    }
}

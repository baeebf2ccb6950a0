/*
 * Connects PrepareOrderActivity to its layout: the constructor finds each bound view by id, stores
 * it in the activity's fields and wires the confirm button to clickConfirmBtn. unbind reverses
 * this by clearing those fields and the click listener, and it may run only once per binding.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PrepareOrderActivity_ViewBinding implements Unbinder {
    private PrepareOrderActivity target;

    private View view2131231273;

    @UiThread
    public PrepareOrderActivity_ViewBinding(PrepareOrderActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrepareOrderActivity_ViewBinding(final PrepareOrderActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if the id is absent or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prepareOrder_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTotalPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'mTotalPriceView'", TextView.class);
        target.mJifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'mJifenView'", TextView.class);
        target.mJiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'mJiahaoView'");
        target.mBottomLayout = Utils.findRequiredView(source, R.id.prepareOrder_bottom_layout, "field 'mBottomLayout'");
        view = Utils.findRequiredView(source, R.id.prepareOrder_confirm, "method 'clickConfirmBtn'");
        // The button is kept so unbind can remove its listener later.
        view2131231273 = view;
        // The debouncing listener drops rapid repeated taps, so one burst of taps sends one
        // submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirmBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepareOrderActivity target = this.target;
        // Clearing target marks the binding as spent, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTotalPriceView = null;
        target.mJifenView = null;
        target.mJiahaoView = null;
        target.mBottomLayout = null;

        view2131231273.setOnClickListener(null);
        view2131231273 = null;
    }
}

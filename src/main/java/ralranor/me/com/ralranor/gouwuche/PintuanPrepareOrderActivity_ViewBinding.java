/*
 * Connects PintuanPrepareOrderActivity to its layout: it fills the activity's three view fields by
 * id and routes taps on the confirm button to clickConfirmBtn. unbind() clears those fields and
 * the button's listener, and it may run only once.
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

public class PintuanPrepareOrderActivity_ViewBinding implements Unbinder {
  private PintuanPrepareOrderActivity target;

  private View confirmView;

  @UiThread
  public PintuanPrepareOrderActivity_ViewBinding(PintuanPrepareOrderActivity target) {
    // The one-argument form searches the window's whole decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanPrepareOrderActivity_ViewBinding(final PintuanPrepareOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, and the typed form also checks the view's class, so
    // a changed layout fails here instead of later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prepareOrder_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'mTotalPriceView'", TextView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.prepareOrder_bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.prepareOrder_confirm, "method 'clickConfirmBtn'");
    confirmView = view;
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
    // The target is copied into a local before the field is cleared, so its view fields can still
    // be nulled below.
    PintuanPrepareOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTotalPriceView = null;
    target.mBottomLayout = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Connects FlashSalePrepareOrderActivity to its layout. The constructor looks up the list, the
 * total-price text and the bottom bar by id, assigns them to the activity's fields and wires the
 * confirm button to clickConfirmBtn. unbind reverses this once by clearing the fields and the
 * click listener.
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

public class FlashSalePrepareOrderActivity_ViewBinding implements Unbinder {
  private FlashSalePrepareOrderActivity target;

  private View view2131231273;

  @UiThread
  public FlashSalePrepareOrderActivity_ViewBinding(FlashSalePrepareOrderActivity target) {
    // This form binds against the window's decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSalePrepareOrderActivity_ViewBinding(final FlashSalePrepareOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails, naming the quoted field, when the id is missing from the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prepareOrder_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'mTotalPriceView'", TextView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.prepareOrder_bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.prepareOrder_confirm, "method 'clickConfirmBtn'");
    view2131231273 = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap calls
    // clickConfirmBtn once.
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
    FlashSalePrepareOrderActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTotalPriceView = null;
    target.mBottomLayout = null;

    // The stored button reference is what lets its listener be removed.
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
  }
}

/*
 * Binds the cancel and pay buttons of a PayingOrderBtnViewHolder from the row view and nulls both
 * again in unbind.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OrderDetailAdapter$PayingOrderBtnViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.PayingOrderBtnViewHolder target;

  @UiThread
  public OrderDetailAdapter$PayingOrderBtnViewHolder_ViewBinding(
      OrderDetailAdapter.PayingOrderBtnViewHolder target, View source) {
    this.target = target;

    // Both buttons are kept as plain Views, since the adapter only attaches click listeners to
    // them and needs no narrower type.
    target.cancelView = Utils.findRequiredView(source, R.id.onlineOrderPayingItem_cancel, "field 'cancelView'");
    target.payView = Utils.findRequiredView(source, R.id.onlineOrderPayingItem_topay, "field 'payView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.PayingOrderBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.payView = null;
  }
}

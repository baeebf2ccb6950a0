/*
 * Binds the cancel and pay buttons of the awaiting-payment row into a PayingOrderBtnViewHolder,
 * and unbind clears them. Both are looked up as plain Views because the adapter only attaches
 * click listeners to them.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderDetailAdapter$PayingOrderBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderDetailAdapter.PayingOrderBtnViewHolder target;

  @UiThread
  public PintuanOrderDetailAdapter$PayingOrderBtnViewHolder_ViewBinding(
      PintuanOrderDetailAdapter.PayingOrderBtnViewHolder target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredView(source, R.id.onlineOrderPayingItem_cancel, "field 'cancelView'");
    target.payView = Utils.findRequiredView(source, R.id.onlineOrderPayingItem_topay, "field 'payView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderDetailAdapter.PayingOrderBtnViewHolder target = this.target;
    // Guards against unbinding twice. Once cleared, the holder's fields stay null and any further
    // unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.payView = null;
  }
}

/*
 * Attaches the cancel and pay views of a paying-order button row to the holder as plain Views,
 * since the adapter only sets click listeners on them. unbind drops the holder reference and both
 * fields. A second unbind throws IllegalStateException because target is already null.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderAdapter$PayingOrderBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderAdapter.PayingOrderBtnViewHolder target;

  @UiThread
  public PintuanOrderAdapter$PayingOrderBtnViewHolder_ViewBinding(
      PintuanOrderAdapter.PayingOrderBtnViewHolder target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredView(source, R.id.onlineOrderPayingItem_cancel, "field 'cancelView'");
    target.payView = Utils.findRequiredView(source, R.id.onlineOrderPayingItem_topay, "field 'payView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderAdapter.PayingOrderBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.payView = null;
  }
}

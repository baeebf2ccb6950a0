/*
 * Binds the two buttons of the awaiting-receipt row, goods location and confirm receipt, into a
 * ReceiveGoodsBtnViewHolder, and clears them again on unbind. The adapter sets listeners on both
 * fields at every bind, so both must be found here or the row cannot be created.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderDetailAdapter$ReceiveGoodsBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderDetailAdapter.ReceiveGoodsBtnViewHolder target;

  @UiThread
  public PintuanOrderDetailAdapter$ReceiveGoodsBtnViewHolder_ViewBinding(
      PintuanOrderDetailAdapter.ReceiveGoodsBtnViewHolder target, View source) {
    this.target = target;

    target.locationView = Utils.findRequiredView(source, R.id.onlineOrderReceiveGoodsItem_lookGoodsLocation, "field 'locationView'");
    target.confirmReceive = Utils.findRequiredView(source, R.id.onlineOrderReceiveGoodsItem_confirm_receive, "field 'confirmReceive'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderDetailAdapter.ReceiveGoodsBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call hits the check above.
    this.target = null;

    target.locationView = null;
    target.confirmReceive = null;
  }
}

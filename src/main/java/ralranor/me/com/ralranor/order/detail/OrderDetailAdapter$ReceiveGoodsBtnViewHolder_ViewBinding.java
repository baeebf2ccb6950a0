/*
 * Binds the two buttons of a ReceiveGoodsBtnViewHolder, one for the goods location and one for
 * confirming receipt, and nulls both again in unbind.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OrderDetailAdapter$ReceiveGoodsBtnViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.ReceiveGoodsBtnViewHolder target;

  @UiThread
  public OrderDetailAdapter$ReceiveGoodsBtnViewHolder_ViewBinding(
      OrderDetailAdapter.ReceiveGoodsBtnViewHolder target, View source) {
    this.target = target;

    target.locationView = Utils.findRequiredView(source, R.id.onlineOrderReceiveGoodsItem_lookGoodsLocation, "field 'locationView'");
    // Both are untyped Views, since the adapter only sets click listeners on them.
    target.confirmReceive = Utils.findRequiredView(source, R.id.onlineOrderReceiveGoodsItem_confirm_receive, "field 'confirmReceive'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.ReceiveGoodsBtnViewHolder target = this.target;
    // Throwing here stops a repeated unbind from running on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationView = null;
    target.confirmReceive = null;
  }
}

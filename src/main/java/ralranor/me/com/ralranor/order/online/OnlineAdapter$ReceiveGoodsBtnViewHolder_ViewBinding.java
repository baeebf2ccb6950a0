/*
 * Binds the two buttons of a receive-goods action row, locationView and confirmReceive, by id into
 * the holder and nulls them on unbind. The adapter sets click listeners on both, so both ids must
 * exist in the row layout or construction throws. A second unbind also throws.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineAdapter$ReceiveGoodsBtnViewHolder_ViewBinding implements Unbinder {
  private OnlineAdapter.ReceiveGoodsBtnViewHolder target;

  @UiThread
  public OnlineAdapter$ReceiveGoodsBtnViewHolder_ViewBinding(
      OnlineAdapter.ReceiveGoodsBtnViewHolder target, View source) {
    this.target = target;

    target.locationView = Utils.findRequiredView(source, R.id.onlineOrderReceiveGoodsItem_lookGoodsLocation, "field 'locationView'");
    target.confirmReceive = Utils.findRequiredView(source, R.id.onlineOrderReceiveGoodsItem_confirm_receive, "field 'confirmReceive'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAdapter.ReceiveGoodsBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationView = null;
    target.confirmReceive = null;
  }
}

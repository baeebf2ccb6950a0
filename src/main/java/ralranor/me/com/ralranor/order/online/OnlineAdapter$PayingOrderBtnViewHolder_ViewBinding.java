/*
 * Looks up the cancel and pay buttons of a paying-order action row by id and stores them in the
 * holder, which the adapter later gives click listeners. Unbind nulls both fields and clears
 * target, so a repeated unbind throws IllegalStateException.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineAdapter$PayingOrderBtnViewHolder_ViewBinding implements Unbinder {
  private OnlineAdapter.PayingOrderBtnViewHolder target;

  @UiThread
  public OnlineAdapter$PayingOrderBtnViewHolder_ViewBinding(
      OnlineAdapter.PayingOrderBtnViewHolder target, View source) {
    this.target = target;

    // Both lookups use plain findRequiredView, so the fields stay typed as View and any view class
    // in the layout is accepted.
    target.cancelView = Utils.findRequiredView(source, R.id.onlineOrderPayingItem_cancel, "field 'cancelView'");
    target.payView = Utils.findRequiredView(source, R.id.onlineOrderPayingItem_topay, "field 'payView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAdapter.PayingOrderBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.payView = null;
  }
}

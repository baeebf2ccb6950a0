/*
 * Binds the single cancel button of a ToPeisongBtnViewHolder from the row view and nulls it in
 * unbind.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OrderDetailAdapter$ToPeisongBtnViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.ToPeisongBtnViewHolder target;

  @UiThread
  public OrderDetailAdapter$ToPeisongBtnViewHolder_ViewBinding(
      OrderDetailAdapter.ToPeisongBtnViewHolder target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredView(source, R.id.onlineOrderToPeisongItem_cancel, "field 'cancelView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.ToPeisongBtnViewHolder target = this.target;
    // The stored target marks a live binding; a null target means unbind already ran, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
  }
}

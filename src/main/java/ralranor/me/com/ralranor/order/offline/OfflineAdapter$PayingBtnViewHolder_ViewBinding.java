/*
 * Binds the pay and cancel buttons of an unpaid-order row to the holder, and unbind nulls both. It
 * clears its own target first, so a second unbind throws.
 */
package ralranor.me.com.ralranor.order.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OfflineAdapter$PayingBtnViewHolder_ViewBinding implements Unbinder {
  private OfflineAdapter.PayingBtnViewHolder target;

  @UiThread
  public OfflineAdapter$PayingBtnViewHolder_ViewBinding(OfflineAdapter.PayingBtnViewHolder target,
      View source) {
    this.target = target;

    // Both lookups search the same row root. If the cancel id is absent, toPayView is already set
    // when the exception is thrown.
    target.toPayView = Utils.findRequiredView(source, R.id.offlineOrderPayingItem_topay, "field 'toPayView'");
    target.cancelView = Utils.findRequiredView(source, R.id.offlineOrderPayingItem_cancel, "field 'cancelView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineAdapter.PayingBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toPayView = null;
    target.cancelView = null;
  }
}

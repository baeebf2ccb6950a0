/*
 * Binds the delete button of a paid-order row to its holder, and unbind nulls it again. The holder
 * reference is cleared first, so a repeated unbind throws.
 */
package ralranor.me.com.ralranor.order.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OfflineAdapter$PayedBtnViewHolder_ViewBinding implements Unbinder {
  private OfflineAdapter.PayedBtnViewHolder target;

  @UiThread
  public OfflineAdapter$PayedBtnViewHolder_ViewBinding(OfflineAdapter.PayedBtnViewHolder target,
      View source) {
    this.target = target;

    // Typed only as View, since the adapter just sets a click listener on it, so any widget under
    // this id is accepted.
    target.deleteView = Utils.findRequiredView(source, R.id.offlineOrderPayedItem_delete, "field 'deleteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineAdapter.PayedBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteView = null;
  }
}

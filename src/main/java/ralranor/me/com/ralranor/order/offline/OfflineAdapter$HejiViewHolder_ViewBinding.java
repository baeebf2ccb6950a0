/*
 * Fills the total row's single price text view from the given root view, and unbind clears that
 * field again. The holder reference is dropped first, so a second unbind throws
 * IllegalStateException.
 */
package ralranor.me.com.ralranor.order.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OfflineAdapter$HejiViewHolder_ViewBinding implements Unbinder {
  private OfflineAdapter.HejiViewHolder target;

  @UiThread
  public OfflineAdapter$HejiViewHolder_ViewBinding(OfflineAdapter.HejiViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this lookup throw, with the field name
    // in the message.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.offline_heji_price, "field 'priceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineAdapter.HejiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceView = null;
  }
}

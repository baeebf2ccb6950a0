/*
 * Binds the single delivery-mode text view of a ShopPeisongModeViewHolder by id and clears it in
 * unbind. A missing id, or a view under that id that is not a TextView, throws during
 * construction.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineToPayAdapter$ShopPeisongModeViewHolder_ViewBinding implements Unbinder {
  private OnlineToPayAdapter.ShopPeisongModeViewHolder target;

  @UiThread
  public OnlineToPayAdapter$ShopPeisongModeViewHolder_ViewBinding(
      OnlineToPayAdapter.ShopPeisongModeViewHolder target, View source) {
    this.target = target;

    target.peisongModeView = Utils.findRequiredViewAsType(source, R.id.onlineToPayPeisongItem_peisong, "field 'peisongModeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineToPayAdapter.ShopPeisongModeViewHolder target = this.target;
    // unbind works once; after target is set to null, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peisongModeView = null;
  }
}

/*
 * Binds an AddAddressViewHolder to the views in its item layout. The constructor looks up four
 * views by id inside the source view and stores them on the holder's fields. unbind later sets
 * those fields to null, so the holder no longer holds the views.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineToPayAdapter$AddAddressViewHolder_ViewBinding implements Unbinder {
  private OnlineToPayAdapter.AddAddressViewHolder target;

  @UiThread
  public OnlineToPayAdapter$AddAddressViewHolder_ViewBinding(
      OnlineToPayAdapter.AddAddressViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or, for a typed lookup, if the view has another
    // class; the quoted field name goes into that message.
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_user_name, "field 'userNameView'", TextView.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_phone, "field 'mobileView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_address, "field 'addressView'", TextView.class);
    target.arrow = Utils.findRequiredView(source, R.id.item_prepare_address_right_arrow, "field 'arrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineToPayAdapter.AddAddressViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameView = null;
    target.mobileView = null;
    target.addressView = null;
    target.arrow = null;
  }
}

/*
 * Looks up the three text views of the address row in the given source view and stores them in the
 * holder's fields, then clears those fields again on unbind.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BasePrepareAdapter$AddAddressViewHolder_ViewBinding implements Unbinder {
  private BasePrepareAdapter.AddAddressViewHolder target;

  @UiThread
  public BasePrepareAdapter$AddAddressViewHolder_ViewBinding(
      BasePrepareAdapter.AddAddressViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or its view is not a
    // TextView, so a layout change shows up when the holder is created.
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_user_name, "field 'userNameView'", TextView.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_phone, "field 'mobileView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_address, "field 'addressView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePrepareAdapter.AddAddressViewHolder target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameView = null;
    target.mobileView = null;
    target.addressView = null;
  }
}

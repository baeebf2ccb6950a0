/*
 * Connects an AddressViewHolder to the views inside one inflated address row, and later
 * disconnects it. The constructor looks up each id under source and stores that view in the
 * matching holder field. unbind nulls those fields and its own target, so the holder no longer
 * keeps the row's views. Each binding object can be unbound only once.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderDetailAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderDetailAdapter.AddressViewHolder target;

  @UiThread
  public PintuanOrderDetailAdapter$AddressViewHolder_ViewBinding(
      PintuanOrderDetailAdapter.AddressViewHolder target, View source) {
    this.target = target;

    target.userNameView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_user_name, "field 'userNameView'", TextView.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_phone, "field 'mobileView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_address, "field 'addressView'", TextView.class);
    target.rightArrow = Utils.findRequiredView(source, R.id.item_prepare_address_right_arrow, "field 'rightArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderDetailAdapter.AddressViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameView = null;
    target.mobileView = null;
    target.addressView = null;
    target.rightArrow = null;
  }
}

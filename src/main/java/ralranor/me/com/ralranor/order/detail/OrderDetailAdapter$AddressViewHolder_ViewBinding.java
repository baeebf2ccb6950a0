/*
 * Looks up the four address-row views inside the item view and stores them on an
 * AddressViewHolder, then clears those fields again in unbind. The constructor does all lookups at
 * once, so the holder's fields can be used as soon as it returns. unbind works once only: it nulls
 * the stored holder first, so a second call finds null and throws.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OrderDetailAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.AddressViewHolder target;

  @UiThread
  public OrderDetailAdapter$AddressViewHolder_ViewBinding(OrderDetailAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.userNameView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_user_name, "field 'userNameView'", TextView.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_phone, "field 'mobileView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.item_prepare_address_address, "field 'addressView'", TextView.class);
    // rightArrow is kept as a plain View with no cast, because the holder only changes its
    // visibility.
    target.rightArrow = Utils.findRequiredView(source, R.id.item_prepare_address_right_arrow, "field 'rightArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameView = null;
    target.mobileView = null;
    target.addressView = null;
    target.rightArrow = null;
  }
}

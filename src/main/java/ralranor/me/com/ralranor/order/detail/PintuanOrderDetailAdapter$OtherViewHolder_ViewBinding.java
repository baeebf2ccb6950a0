/*
 * Binds the five text views of the order-information row into an OtherViewHolder and later
 * releases them: order number, order time, delivery method, goods count and total price. Every
 * lookup is required, so a layout missing any of these ids fails when the row is created, not when
 * its text is set.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderDetailAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderDetailAdapter.OtherViewHolder target;

  @UiThread
  public PintuanOrderDetailAdapter$OtherViewHolder_ViewBinding(
      PintuanOrderDetailAdapter.OtherViewHolder target, View source) {
    this.target = target;

    target.orderSnView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_sn, "field 'orderSnView'", TextView.class);
    target.orderTimeView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_time, "field 'orderTimeView'", TextView.class);
    target.orderPeisongWayView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_peisongWay, "field 'orderPeisongWayView'", TextView.class);
    target.goodsCountView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_goodsNumb, "field 'goodsCountView'", TextView.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_price, "field 'goodsPriceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the method mark itself unbound and
    // still clear the holder's fields. A second call throws.
    PintuanOrderDetailAdapter.OtherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSnView = null;
    target.orderTimeView = null;
    target.orderPeisongWayView = null;
    target.goodsCountView = null;
    target.goodsPriceView = null;
  }
}

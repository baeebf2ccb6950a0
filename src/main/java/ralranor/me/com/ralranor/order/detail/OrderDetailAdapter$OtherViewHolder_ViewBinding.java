/*
 * Finds the five text views of the order summary row and attaches them to an OtherViewHolder;
 * unbind detaches them and clears the stored holder. The adapter writes text into all five fields
 * on every bind, so each id must exist in the row's layout.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OrderDetailAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.OtherViewHolder target;

  @UiThread
  public OrderDetailAdapter$OtherViewHolder_ViewBinding(OrderDetailAdapter.OtherViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name, so a layout without that id fails here with a message
    // naming the field rather than later with a null.
    target.orderSnView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_sn, "field 'orderSnView'", TextView.class);
    target.orderTimeView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_time, "field 'orderTimeView'", TextView.class);
    target.orderPeisongWayView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_peisongWay, "field 'orderPeisongWayView'", TextView.class);
    target.goodsCountView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_goodsNumb, "field 'goodsCountView'", TextView.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.orderDetailOther_price, "field 'goodsPriceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.OtherViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so each binding
    // may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSnView = null;
    target.orderTimeView = null;
    target.orderPeisongWayView = null;
    target.goodsCountView = null;
    target.goodsPriceView = null;
  }
}

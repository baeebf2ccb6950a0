/*
 * Connects a PayWaySelectViewHolder to the payment-choice views of its layout: two pay-way rows,
 * their two selectable toggles, and the surplus box, text, input field, divider and layout. The
 * constructor stores each view it finds on the holder. unbind sets every one of them to null and
 * can be called only once.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineToPayAdapter$PayWaySelectViewHolder_ViewBinding implements Unbinder {
  private OnlineToPayAdapter.PayWaySelectViewHolder target;

  @UiThread
  public OnlineToPayAdapter$PayWaySelectViewHolder_ViewBinding(
      OnlineToPayAdapter.PayWaySelectViewHolder target, View source) {
    this.target = target;

    // The rows and toggles only need visibility, selection and click handling, so they are looked
    // up as plain View with no cast check.
    target.zhifubaoWay = Utils.findRequiredView(source, R.id.preparePayItem_zhifubaoway, "field 'zhifubaoWay'");
    target.weixinWay = Utils.findRequiredView(source, R.id.preparePayItem_weixinway, "field 'weixinWay'");
    target.zhifubaoWaySelect = Utils.findRequiredView(source, R.id.preparePayItem_zhifubaoway_select, "field 'zhifubaoWaySelect'");
    target.weixinWaySelect = Utils.findRequiredView(source, R.id.preparePayItem_weixinway_select, "field 'weixinWaySelect'");
    // The three surplus views are typed lookups, so a layout element of another class under these
    // ids fails here rather than at first use.
    target.surplusBox = Utils.findRequiredViewAsType(source, R.id.preparePayItem_zhifubaoway_surplus_box, "field 'surplusBox'", ImageView.class);
    target.surplusView = Utils.findRequiredViewAsType(source, R.id.item_prepare_paymode_surplus, "field 'surplusView'", TextView.class);
    target.usedSurplusView = Utils.findRequiredViewAsType(source, R.id.item_prepare_paymode_use_surplus, "field 'usedSurplusView'", EditText.class);
    target.surplusDivider = Utils.findRequiredView(source, R.id.paymode_surplus_layout_divider, "field 'surplusDivider'");
    target.surplusLayout = Utils.findRequiredView(source, R.id.paymode_liuyan_surplus_layout, "field 'surplusLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineToPayAdapter.PayWaySelectViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws instead of setting the fields to null
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhifubaoWay = null;
    target.weixinWay = null;
    target.zhifubaoWaySelect = null;
    target.weixinWaySelect = null;
    target.surplusBox = null;
    target.surplusView = null;
    target.usedSurplusView = null;
    target.surplusDivider = null;
    target.surplusLayout = null;
  }
}

/*
 * Wires the pay-way row holder to its views: the two pay-way containers, their select markers, the
 * balance check image, the balance text and the balance amount field, and releases them all in
 * unbind.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BasePrepareAdapter$PayWaySelectViewHolder_ViewBinding implements Unbinder {
  private BasePrepareAdapter.PayWaySelectViewHolder target;

  @UiThread
  public BasePrepareAdapter$PayWaySelectViewHolder_ViewBinding(
      BasePrepareAdapter.PayWaySelectViewHolder target, View source) {
    this.target = target;

    // The four pay-way views are found as plain View because the adapter only toggles their
    // visibility and selection and sets click listeners on them.
    target.zhifubaoWay = Utils.findRequiredView(source, R.id.preparePayItem_zhifubaoway, "field 'zhifubaoWay'");
    target.weixinWay = Utils.findRequiredView(source, R.id.preparePayItem_weixinway, "field 'weixinWay'");
    target.zhifubaoWaySelect = Utils.findRequiredView(source, R.id.preparePayItem_zhifubaoway_select, "field 'zhifubaoWaySelect'");
    target.weixinWaySelect = Utils.findRequiredView(source, R.id.preparePayItem_weixinway_select, "field 'weixinWaySelect'");
    target.surplusBox = Utils.findRequiredViewAsType(source, R.id.preparePayItem_zhifubaoway_surplus_box, "field 'surplusBox'", ImageView.class);
    target.surplusView = Utils.findRequiredViewAsType(source, R.id.item_prepare_paymode_surplus, "field 'surplusView'", TextView.class);
    // The amount field must be an EditText, since the adapter attaches text watchers to it and the
    // holder sets input filters on it.
    target.usedSurplusView = Utils.findRequiredViewAsType(source, R.id.item_prepare_paymode_use_surplus, "field 'usedSurplusView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePrepareAdapter.PayWaySelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a repeat call throws instead of nulling the fields twice.
    this.target = null;

    target.zhifubaoWay = null;
    target.weixinWay = null;
    target.zhifubaoWaySelect = null;
    target.weixinWaySelect = null;
    target.surplusBox = null;
    target.surplusView = null;
    target.usedSurplusView = null;
  }
}

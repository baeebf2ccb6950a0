/*
 * Binds the eleven views of an after-sale history row holder by id. These are the state label, the
 * status and step names, the order number, the cover image, the title, the spec, the price, the
 * count, the plus view and the points label. The constructor fills each field from the row's view
 * tree, and it fails at bind time if a required id is missing. unbind nulls all eleven fields and
 * can run only once.
 */
package ralranor.me.com.ralranor.shouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ApplyHistoryListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ApplyHistoryListAdapter.GoodsViewHolder target;

  @UiThread
  public ApplyHistoryListAdapter$GoodsViewHolder_ViewBinding(
      ApplyHistoryListAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's type against the field's type, so a layout change to
    // another widget class fails here rather than later.
    target.itemServiceState = Utils.findRequiredViewAsType(source, R.id.item_apply_history_state, "field 'itemServiceState'", TextView.class);
    target.itemServiceGoodsStatusName = Utils.findRequiredViewAsType(source, R.id.item_apply_history_goods_status_back_name, "field 'itemServiceGoodsStatusName'", TextView.class);
    target.itemServiceGoodsStepName = Utils.findRequiredViewAsType(source, R.id.item_apply_history_goods_back_step_name, "field 'itemServiceGoodsStepName'", TextView.class);
    target.itemServiceOrderSn = Utils.findRequiredViewAsType(source, R.id.item_apply_history_order_sn, "field 'itemServiceOrderSn'", TextView.class);
    target.itemServiceGoodsCover = Utils.findRequiredViewAsType(source, R.id.item_apply_history_goods_cover, "field 'itemServiceGoodsCover'", ImageView.class);
    target.itemServiceGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_apply_history_goods_title, "field 'itemServiceGoodsTitle'", TextView.class);
    target.itemServiceGoodsSpec = Utils.findRequiredViewAsType(source, R.id.item_apply_history_goods_spec, "field 'itemServiceGoodsSpec'", TextView.class);
    target.itemServiceGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_apply_history_goods_price, "field 'itemServiceGoodsPrice'", TextView.class);
    target.itemServiceGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_apply_history_goods_num, "field 'itemServiceGoodsNum'", TextView.class);
    // Looked up with no type check because the field is declared as a plain View.
    target.itemServiceGoodsJiahao = Utils.findRequiredView(source, R.id.item_apply_history_goods_jiahao, "field 'itemServiceGoodsJiahao'");
    target.itemServiceGoodsJifen = Utils.findRequiredViewAsType(source, R.id.item_apply_history_goods_jifen, "field 'itemServiceGoodsJifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyHistoryListAdapter.GoodsViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceState = null;
    target.itemServiceGoodsStatusName = null;
    target.itemServiceGoodsStepName = null;
    target.itemServiceOrderSn = null;
    target.itemServiceGoodsCover = null;
    target.itemServiceGoodsTitle = null;
    target.itemServiceGoodsSpec = null;
    target.itemServiceGoodsPrice = null;
    target.itemServiceGoodsNum = null;
    target.itemServiceGoodsJiahao = null;
    target.itemServiceGoodsJifen = null;
  }
}

/*
 * Binds the views of one after-sales item row to the holder's fields and routes taps on the apply
 * button to the holder's applyService. The constructor looks up every view by id in the inflated
 * row, and unbind reverses it by nulling those fields and detaching the click listener. The target
 * field doubles as the bound/unbound flag, so unbind can run only once.
 */
package ralranor.me.com.ralranor.shouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ServiceListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private ServiceListAdapter.GoodsViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener it set on this button.
   */
  private View applyServiceView;

  @UiThread
  public ServiceListAdapter$GoodsViewHolder_ViewBinding(final ServiceListAdapter.GoodsViewHolder target,
                                                        View source) {
    this.target = target;

    target.itemServiceOrderSn = Utils.findRequiredViewAsType(source, R.id.item_service_order_sn, "field 'itemServiceOrderSn'", TextView.class);
    target.itemServiceGoodsCover = Utils.findRequiredViewAsType(source, R.id.item_service_goods_cover, "field 'itemServiceGoodsCover'", ImageView.class);
    target.itemServiceGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_service_goods_title, "field 'itemServiceGoodsTitle'", TextView.class);
    target.itemServiceGoodsSpec = Utils.findRequiredViewAsType(source, R.id.item_service_goods_spec, "field 'itemServiceGoodsSpec'", TextView.class);
    target.itemServiceGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_service_goods_price, "field 'itemServiceGoodsPrice'", TextView.class);
    target.itemServiceGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_service_goods_num, "field 'itemServiceGoodsNum'", TextView.class);
    // One lookup serves both the field and the click handler, so the found view is cast to
    // TextView for the field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.item_service_apply_service_btn, "field 'itemServiceApplyServiceBtn' and method 'applyService'");
    target.itemServiceApplyServiceBtn = Utils.castView(view, R.id.item_service_apply_service_btn, "field 'itemServiceApplyServiceBtn'", TextView.class);
    applyServiceView = view;
    // ButterKnife's debouncing listener ignores further taps until the current one is handled, so
    // a quick double tap calls applyService once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyService();
      }
    });
    target.itemJiaHaoView = Utils.findRequiredView(source, R.id.item_service_jiahao, "field 'itemJiaHaoView'");
    target.itemJiefenView = Utils.findRequiredViewAsType(source, R.id.item_service_jifen, "field 'itemJiefenView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceOrderSn = null;
    target.itemServiceGoodsCover = null;
    target.itemServiceGoodsTitle = null;
    target.itemServiceGoodsSpec = null;
    target.itemServiceGoodsPrice = null;
    target.itemServiceGoodsNum = null;
    target.itemServiceApplyServiceBtn = null;
    target.itemJiaHaoView = null;
    target.itemJiefenView = null;

    // The listener is detached before the reference is dropped, so the row view stops holding the
    // holder.
    applyServiceView.setOnClickListener(null);
    applyServiceView = null;
  }
}

/*
 * Fills a GoodsViewHolder's seven fields by finding each view by id in the goods row. Views that
 * the adapter writes text or images to are cast to their widget type, and unbind nulls all seven.
 * The adapter's bind step reads these fields directly, so this constructor must have run before
 * any goods row is bound, and unbind may be called once only.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OrderDetailAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.GoodsViewHolder target;

  @UiThread
  public OrderDetailAdapter$GoodsViewHolder_ViewBinding(OrderDetailAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_cover, "field 'coverView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_title, "field 'titleView'", TextView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_spec, "field 'specView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
    // jiahaoView stays an untyped View because the adapter only shows or hides it, together with
    // jifenView.
    target.jiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'jiahaoView'");
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'jifenView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_num, "field 'numView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first, so the field can be cleared before the holder's views
    // are released.
    OrderDetailAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.titleView = null;
    target.specView = null;
    target.priceView = null;
    target.jiahaoView = null;
    target.jifenView = null;
    target.numView = null;
  }
}

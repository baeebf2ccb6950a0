/*
 * Fills a GoodsViewHolder with the cover, title, spec, price, plus sign, points and quantity views
 * of one goods row, and later clears them. The adapter shows or hides jiahaoView and jifenView
 * together, so both ids must exist in the layout even for rows that hide them.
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

public class PintuanOrderDetailAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderDetailAdapter.GoodsViewHolder target;

  @UiThread
  public PintuanOrderDetailAdapter$GoodsViewHolder_ViewBinding(
      PintuanOrderDetailAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class. If an id points to a view that is not
    // the declared ImageView or TextView, binding throws here instead of failing later at a cast.
    target.coverView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_cover, "field 'coverView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_title, "field 'titleView'", TextView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_spec, "field 'specView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
    // Bound as a plain View because only its visibility is changed.
    target.jiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'jiahaoView'");
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'jifenView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_num, "field 'numView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderDetailAdapter.GoodsViewHolder target = this.target;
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

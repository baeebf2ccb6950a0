/*
 * Attaches a NormalViewHolder to the seven views of a goods row, found by id in the source view,
 * and releases them again in unbind. The guard at the top of unbind means it can be called only
 * once per binding.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineToPayAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private OnlineToPayAdapter.NormalViewHolder target;

  @UiThread
  public OnlineToPayAdapter$NormalViewHolder_ViewBinding(OnlineToPayAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // These lookups run once per holder, so each later bind reuses the stored references instead
    // of searching the view tree again.
    target.coverView = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_goods_cover, "field 'coverView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_goods_name, "field 'nameView'", TextView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_goods_spec, "field 'specView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_goods_num, "field 'numView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
    // jiahaoView is looked up without a type because the adapter only toggles its visibility. The
    // price and integral views sit under price_ ids rather than the goods-row prefix.
    target.jiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'jiahaoView'");
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'jifenView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineToPayAdapter.NormalViewHolder target = this.target;
    // target is cleared before the fields, so a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.nameView = null;
    target.specView = null;
    target.numView = null;
    target.priceView = null;
    target.jiahaoView = null;
    target.jifenView = null;
  }
}

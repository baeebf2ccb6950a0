/*
 * Looks up the seven views of a goods row inside the given root view, stores them in the holder's
 * fields, and clears them again in unbind. The constructor is meant for the UI thread and expects
 * every listed id to be present in source. A missing id, or a view of the wrong class, makes the
 * lookup throw with the quoted field name in its message. Only the first unbind succeeds: it sets
 * target to null first, so a second call fails the null check and throws IllegalStateException.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderAdapter.GoodsViewHolder target;

  @UiThread
  public PintuanOrderAdapter$GoodsViewHolder_ViewBinding(PintuanOrderAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_cover, "field 'coverView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_title, "field 'titleView'", TextView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_spec, "field 'specView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
    // jiahaoView is only shown or hidden by the adapter, so it is fetched as a plain View with no
    // type check.
    target.jiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'jiahaoView'");
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'jifenView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_num, "field 'numView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderAdapter.GoodsViewHolder target = this.target;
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

/*
 * Fills the seven view fields of a goods row holder from its inflated layout and clears them again
 * on unbind. The constructor looks up each view by resource id, typing the image and text fields
 * and leaving jiahaoView as a plain View. Unbind must follow construction and may run only once,
 * because it nulls target first.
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

public class OnlineAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private OnlineAdapter.GoodsViewHolder target;

  @UiThread
  public OnlineAdapter$GoodsViewHolder_ViewBinding(OnlineAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout change that drops one of these ids fails at binding time.
    target.coverView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_cover, "field 'coverView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_title, "field 'titleView'", TextView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_spec, "field 'specView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
    target.jiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'jiahaoView'");
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'jifenView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.onlineGoods_num, "field 'numView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAdapter.GoodsViewHolder target = this.target;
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

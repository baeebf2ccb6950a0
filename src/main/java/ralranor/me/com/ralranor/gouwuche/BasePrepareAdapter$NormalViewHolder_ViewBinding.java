/*
 * Fills the seven view fields of a goods row holder from its item view by id and nulls them all on
 * unbind, so the holder drops its references to those views; one binding instance serves one
 * holder and can be unbound once.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BasePrepareAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private BasePrepareAdapter.NormalViewHolder target;

  @UiThread
  public BasePrepareAdapter$NormalViewHolder_ViewBinding(
      BasePrepareAdapter.NormalViewHolder target, View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_goods_cover, "field 'coverView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_goods_name, "field 'nameView'", TextView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_goods_spec, "field 'specView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_goods_num, "field 'numView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
    // jiahaoView is fetched without a type check because the holder declares it as a plain View;
    // every other lookup here casts to ImageView or TextView.
    target.jiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'jiahaoView'");
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'jifenView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePrepareAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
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

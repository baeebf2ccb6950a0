/*
 * Binds the two text views of a heji row, the goods count and the goods price, to the holder's
 * fields, and nulls them in unbind. Both ids must exist in source or the constructor throws.
 * unbind clears target before the fields, so a repeated call hits the null check and throws
 * IllegalStateException.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderAdapter$HejiViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderAdapter.HejiViewHolder target;

  @UiThread
  public PintuanOrderAdapter$HejiViewHolder_ViewBinding(PintuanOrderAdapter.HejiViewHolder target,
      View source) {
    this.target = target;

    target.goodsCountView = Utils.findRequiredViewAsType(source, R.id.online_heiji_goods_count, "field 'goodsCountView'", TextView.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.online_heiji_goods_price, "field 'goodsPriceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderAdapter.HejiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCountView = null;
    target.goodsPriceView = null;
  }
}

/*
 * Binds the two text views of a total row holder, goodsCountView and goodsPriceView, from the row
 * layout by id, and releases them on unbind. Binding happens once, in the constructor; unbind
 * throws if called a second time because it clears target before nulling the fields.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineAdapter$HejiViewHolder_ViewBinding implements Unbinder {
  private OnlineAdapter.HejiViewHolder target;

  @UiThread
  public OnlineAdapter$HejiViewHolder_ViewBinding(OnlineAdapter.HejiViewHolder target,
      View source) {
    this.target = target;

    target.goodsCountView = Utils.findRequiredViewAsType(source, R.id.online_heiji_goods_count, "field 'goodsCountView'", TextView.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.online_heiji_goods_price, "field 'goodsPriceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAdapter.HejiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCountView = null;
    target.goodsPriceView = null;
  }
}

/*
 * Looks up the goods row's exchange and price text views in the given root view and stores them on
 * the holder. unbind clears both fields and drops the holder reference, so the holder no longer
 * points at the views.
 */
package ralranor.me.com.ralranor.order.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OfflineAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private OfflineAdapter.GoodsViewHolder target;

  @UiThread
  public OfflineAdapter$GoodsViewHolder_ViewBinding(OfflineAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.exchangeView = Utils.findRequiredViewAsType(source, R.id.offline_goodsInfo_exchange, "field 'exchangeView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.offline_goodsInfo_price, "field 'priceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineAdapter.GoodsViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeView = null;
    target.priceView = null;
  }
}

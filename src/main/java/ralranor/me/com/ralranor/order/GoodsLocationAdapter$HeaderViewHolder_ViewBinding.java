/*
 * Fills a GoodsLocationAdapter header holder with the order-number text view and goods-cover image
 * view found under the row's root view. unbind nulls both fields.
 */
package ralranor.me.com.ralranor.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class GoodsLocationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GoodsLocationAdapter.HeaderViewHolder target;

  /**
   * Both lookups throw if the row layout lacks the id or holds a view of another class, so the
   * header layout must define both views with these types.
   */
  @UiThread
  public GoodsLocationAdapter$HeaderViewHolder_ViewBinding(GoodsLocationAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.orderNumView = Utils.findRequiredViewAsType(source, R.id.goods_location_header_order_num, "field 'orderNumView'", TextView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.goods_location_header_goods_cover, "field 'coverView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsLocationAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw rather than run
    // twice.
    this.target = null;

    target.orderNumView = null;
    target.coverView = null;
  }
}

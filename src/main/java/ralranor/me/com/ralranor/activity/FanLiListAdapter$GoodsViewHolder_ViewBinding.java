/*
 * Attaches a FanLiListAdapter.GoodsViewHolder to its row view. Each image and text field is looked
 * up by id and must exist, and clicks on the buy button are routed to clickToBuy. unbind undoes
 * both, leaving the holder's fields null, and the binding cannot be unbound again.
 */
package ralranor.me.com.ralranor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class FanLiListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private FanLiListAdapter.GoodsViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View qianggouView;

  @UiThread
  public FanLiListAdapter$GoodsViewHolder_ViewBinding(final FanLiListAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.item_fanli_cover, "field 'coverView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.item_fanli_name, "field 'goodsNameView'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.item_fanli_price, "field 'goodsPrice'", TextView.class);
    target.goodsPriceFan = Utils.findRequiredViewAsType(source, R.id.item_fanli_price_fan, "field 'goodsPriceFan'", TextView.class);
    target.goodsPriceCurr = Utils.findRequiredViewAsType(source, R.id.item_fanli_price_curr, "field 'goodsPriceCurr'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.item_fanli_qianggou, "method 'clickToBuy'");
    qianggouView = view;
    // Uses a debouncing listener, so rapid repeat taps do not reach clickToBuy more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FanLiListAdapter.GoodsViewHolder target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.goodsNameView = null;
    target.goodsPrice = null;
    target.goodsPriceFan = null;
    target.goodsPriceCurr = null;

    // The listener is detached from the view as well, since it still refers to the holder through
    // target.
    qianggouView.setOnClickListener(null);
    qianggouView = null;
  }
}

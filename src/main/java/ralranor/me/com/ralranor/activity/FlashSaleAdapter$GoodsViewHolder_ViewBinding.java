/*
 * Attaches a FlashSaleAdapter.GoodsViewHolder to its row view. The cover, name, percent, progress
 * bar, sold count and price views are looked up by id and must exist. The buy button is both
 * stored in clickToBuyView and wired to clickToBuy. unbind clears every field and removes the
 * click listener, and it can run only once.
 */
package ralranor.me.com.ralranor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class FlashSaleAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private FlashSaleAdapter.GoodsViewHolder target;

  /**
   * Held so unbind can reach the button and remove its listener.
   */
  private View toBuyView;

  @UiThread
  public FlashSaleAdapter$GoodsViewHolder_ViewBinding(final FlashSaleAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.flashSaleGoodsItem_cover, "field 'coverView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.flashSaleGoodsItem_name, "field 'goodsNameView'", TextView.class);
    target.percentView = Utils.findRequiredViewAsType(source, R.id.flashSaleGoodsItem_percent, "field 'percentView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.flashSaleGoodsItem_progress, "field 'progressBar'", ProgressBar.class);
    target.saleCountView = Utils.findRequiredViewAsType(source, R.id.flashSaleGoodsItem_valid_goods, "field 'saleCountView'", TextView.class);
    target.curPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'curPriceView'", TextView.class);
    // Looked up once and used twice: as the clickToBuyView field after a checked cast to TextView,
    // and as the click source kept in toBuyView.
    View view = Utils.findRequiredView(source, R.id.flashsaleitem_to_buy, "field 'clickToBuyView' and method 'clickToBuy'");
    target.clickToBuyView = Utils.castView(view, R.id.flashsaleitem_to_buy, "field 'clickToBuyView'", TextView.class);
    toBuyView = view;
    // Debounced, so rapid repeat taps call clickToBuy only once.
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
    FlashSaleAdapter.GoodsViewHolder target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.goodsNameView = null;
    target.percentView = null;
    target.progressBar = null;
    target.saleCountView = null;
    target.curPriceView = null;
    target.clickToBuyView = null;

    // The listener is removed from the view, since it still refers to the holder.
    toBuyView.setOnClickListener(null);
    toBuyView = null;
  }
}

/*
 * Connects a GoodsViewHolder to its row layout. The constructor finds the cover image, name and
 * count views in the row, stores them in the holder's fields, and sends clicks on the exchange
 * button to clickToBuy. unbind undoes all of this and can succeed only once for each binding.
 */
package ralranor.me.com.ralranor.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ExchangeAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ralranor.me.com.ralranor.exchange.ExchangeAdapter.GoodsViewHolder target;

  /**
   * Keeps the exchange button so unbind can remove its click listener.
   */
  private View view2131231003;

  @UiThread
  public ExchangeAdapter$GoodsViewHolder_ViewBinding(final ralranor.me.com.ralranor.exchange.ExchangeAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.coverView = Utils.findRequiredViewAsType(source, R.id.item_exchange_cover, "field 'coverView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.item_exchange_name, "field 'goodsNameView'", TextView.class);
    target.goodsExchangeCount = Utils.findRequiredViewAsType(source, R.id.item_exchange_count, "field 'goodsExchangeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_exchange_to_exchange, "method 'clickToBuy'");
    view2131231003 = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches clickToBuy only once.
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
    ralranor.me.com.ralranor.exchange.ExchangeAdapter.GoodsViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.goodsNameView = null;
    target.goodsExchangeCount = null;

    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}

/*
 * Connects the views and the click handler declared with @BindView and @OnClick in
 * ExchangePrepareOrderActivity; ButterKnife.bind creates this binding in onCreate. The constructor
 * looks up each required view, which fails if an id is missing from the layout. Confirm clicks go
 * through a debouncing listener to clickConfirmBtn. unbind clears those fields and the listener,
 * and calling it a second time throws.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ExchangePrepareOrderActivity_ViewBinding implements Unbinder {
  private ExchangePrepareOrderActivity target;

  private View prepareOrderConfirmView;

  @UiThread
  public ExchangePrepareOrderActivity_ViewBinding(ExchangePrepareOrderActivity target) {
    // When binding to the activity itself, views are looked up in its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangePrepareOrderActivity_ViewBinding(final ExchangePrepareOrderActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prepareOrder_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'mTotalPriceView'", TextView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.prepareOrder_bottom_layout, "field 'mBottomLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.prepareOrder_confirm, "method 'clickConfirmBtn'");
    prepareOrderConfirmView = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap does not call
    // clickConfirmBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangePrepareOrderActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTotalPriceView = null;
    target.mBottomLayout = null;

    prepareOrderConfirmView.setOnClickListener(null);
    prepareOrderConfirmView = null;
  }
}

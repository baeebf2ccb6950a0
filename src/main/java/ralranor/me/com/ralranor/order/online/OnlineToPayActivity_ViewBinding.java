/*
 * Binds the four views of OnlineToPayActivity by id and wires the confirm button to toPay, then
 * undoes both on unbind. Each instance can be unbound only once.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineToPayActivity_ViewBinding implements Unbinder {
  private OnlineToPayActivity target;

  /**
   * Holds the confirm button so that unbind can remove its click listener.
   */
  private View view2131231195;

  @UiThread
  public OnlineToPayActivity_ViewBinding(OnlineToPayActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineToPayActivity_ViewBinding(final OnlineToPayActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.onlineToPay_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'mTotalPriceView'", TextView.class);
    // This one is looked up without a type check because the field is a plain View.
    target.mJiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'mJiahaoView'");
    target.mJifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'mJifenView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onlineToPay_confirm, "method 'toPay'");
    view2131231195 = view;
    // The debouncing listener drops further clicks until a reset it posts to the main thread has
    // run, which keeps a fast double tap from calling toPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineToPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTotalPriceView = null;
    target.mJiahaoView = null;
    target.mJifenView = null;

    // Clearing the listener drops the button's reference to it, and through it to the activity.
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
  }
}

/*
 * Connects GouwucheFragment to its view tree. The constructor looks up the cart layout, the tip
 * views, the list, the select-all and pay controls and three price views by id, and stores them in
 * the fragment's fields. Three views also get debounced click listeners that call clickAllSelect,
 * clickPreparePay and clickTopClose. unbind may run only once: it nulls every field, removes the
 * three listeners and drops its own references.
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

public class GouwucheFragment_ViewBinding implements Unbinder {
  private GouwucheFragment target;

  private View view2131231406;
  private View view2131231405;
  private View view2131231419;

  /**
   * The caller supplies the source view that every id is searched in.
   */
  @UiThread
  public GouwucheFragment_ViewBinding(final GouwucheFragment target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredView(source, R.id.main_shoppingCart_layout, "field 'mLayout'");
    target.mTopCountTipView = Utils.findRequiredView(source, R.id.shoppingCart_top_tip, "field 'mTopCountTipView'");
    target.mListCountTipView = Utils.findRequiredViewAsType(source, R.id.shoppingCart_list_count, "field 'mListCountTipView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shoppingCart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the same view goes into
    // mBottomAllSelect and into the listener reference.
    view = Utils.findRequiredView(source, R.id.shoppingCart_bottom_select, "field 'mBottomAllSelect' and method 'clickAllSelect'");
    target.mBottomAllSelect = view;
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllSelect();
      }
    });
    // These three price views are only looked up and get no click handling.
    target.mBottomTotalPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'mBottomTotalPriceView'", TextView.class);
    target.mBottomTotalPriceJiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'mBottomTotalPriceJiahaoView'");
    target.mBottomTotalPriceJifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'mBottomTotalPriceJifenView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingCart_bottom_prepare_pay, "field 'mBottomPayView' and method 'clickPreparePay'");
    // castView checks that the found view is a TextView before it is stored in the field; the
    // uncast view is kept for the listener.
    target.mBottomPayView = Utils.castView(view, R.id.shoppingCart_bottom_prepare_pay, "field 'mBottomPayView'", TextView.class);
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreparePay();
      }
    });
    // The close button is only wired to clickTopClose and is kept in no fragment field.
    view = Utils.findRequiredView(source, R.id.shoppingCart_tip_close, "method 'clickTopClose'");
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GouwucheFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTopCountTipView = null;
    target.mListCountTipView = null;
    target.mRecyclerView = null;
    target.mBottomAllSelect = null;
    target.mBottomTotalPriceView = null;
    target.mBottomTotalPriceJiahaoView = null;
    target.mBottomTotalPriceJifenView = null;
    target.mBottomPayView = null;

    // Listeners are removed through the stored references, so these views no longer call back into
    // the fragment.
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
  }
}

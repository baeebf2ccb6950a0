/*
 * Binds the views of an OfflineGoodsDetailFragment onto its fields and wires two clicks: the
 * bottom navigation view calls clickToBuy and the close-top view calls closeOfflineTopLayout. The
 * constructor lets the base binding handle the shared views first, then looks up each required
 * view in source, failing if one is absent. unbind reverses the work once, clearing fields and
 * listeners before delegating to the base.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OfflineGoodsDetailFragment_ViewBinding extends BaseGoodsDetailFragment_ViewBinding {
  private OfflineGoodsDetailFragment target;

  /**
   * Kept only so unbind can remove its listener; the same view is also stored in
   * mOfflineBottomNavigationView.
   */
  private View view2131231142;

  private View view2131230909;

  @UiThread
  public OfflineGoodsDetailFragment_ViewBinding(final OfflineGoodsDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mOfflinePriceLayout = Utils.findRequiredView(source, R.id.goodsDetail_price_offline, "field 'mOfflinePriceLayout'");
    target.mOfflinePriceView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_price_offline_price, "field 'mOfflinePriceView'", TextView.class);
    target.mOfflineTopLayout = Utils.findRequiredView(source, R.id.goodsDetail_offline_top, "field 'mOfflineTopLayout'");
    view = Utils.findRequiredView(source, R.id.navigationGoodsDetailBottom_offline, "field 'mOfflineBottomNavigationView' and method 'clickToBuy'");
    target.mOfflineBottomNavigationView = view;
    view2131231142 = view;
    // DebouncingOnClickListener ignores further taps until the current one is handled, so one
    // double tap does not call clickToBuy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsDetail_offline_close_top, "method 'closeOfflineTopLayout'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeOfflineTopLayout();
      }
    });
  }

  @Override
  public void unbind() {
    OfflineGoodsDetailFragment target = this.target;
    // Nulling target below makes a second unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfflinePriceLayout = null;
    target.mOfflinePriceView = null;
    target.mOfflineTopLayout = null;
    target.mOfflineBottomNavigationView = null;

    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;

    super.unbind();
  }
}

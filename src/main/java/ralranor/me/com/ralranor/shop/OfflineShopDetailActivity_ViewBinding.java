/*
 * Binds OfflineShopDetailActivity's extra views and clicks on top of the base binding. The
 * constructor first lets BaseShopDetailActivity_ViewBinding bind the shared views, then finds the
 * offline views, casting the pay button to TextView. It routes clicks to clickToPay and
 * clickToLocation. unbind clears these fields and listeners before handing over to super.unbind.
 */
package ralranor.me.com.ralranor.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OfflineShopDetailActivity_ViewBinding extends BaseShopDetailActivity_ViewBinding {
  private OfflineShopDetailActivity target;

  private View toPayBtnView;
  private View locationView;

  @UiThread
  public OfflineShopDetailActivity_ViewBinding(OfflineShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineShopDetailActivity_ViewBinding(final OfflineShopDetailActivity target,
      View source) {
    // Runs first, so the base fields exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mToShopLogo = Utils.findRequiredViewAsType(source, R.id.shopDetail_offline_toShopLogo, "field 'mToShopLogo'", ImageView.class);
    target.mAddressLayout = Utils.findRequiredView(source, R.id.shopDetail_offline_addressLayout, "field 'mAddressLayout'");
    target.mAddressNameView = Utils.findRequiredViewAsType(source, R.id.shopDetail_offline_addressName, "field 'mAddressNameView'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.shopDetail_offline_divider, "field 'mDivider'");
    view = Utils.findRequiredView(source, R.id.shopDetail_offline_bottom_toPayBtn, "field 'mToPayBtn' and method 'clickToPay'");
    // castView checks the type of the view that was already found, so the pay button is both an
    // injected TextView and a click source.
    target.mToPayBtn = Utils.castView(view, R.id.shopDetail_offline_bottom_toPayBtn, "field 'mToPayBtn'", TextView.class);
    toPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToPay();
      }
    });
    // The location view only gets a listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.shopDetail_offline_location, "method 'clickToLocation'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToLocation();
      }
    });
  }

  /**
   * Clears this class's fields and listeners before super.unbind; a second call throws before it
   * reaches super.
   */
  @Override
  public void unbind() {
    OfflineShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToShopLogo = null;
    target.mAddressLayout = null;
    target.mAddressNameView = null;
    target.mDivider = null;
    target.mToPayBtn = null;

    toPayBtnView.setOnClickListener(null);
    toPayBtnView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    super.unbind();
  }
}

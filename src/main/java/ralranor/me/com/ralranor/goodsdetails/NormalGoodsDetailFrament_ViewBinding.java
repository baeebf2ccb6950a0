/*
 * Binds NormalGoodsDetailFrament's two layout views and two bottom buttons, on top of the bindings
 * the base class makes for the shared fields. Each button calls its handler, clickToAddShopCard or
 * clickToOrder. unbind clears this class's fields and listeners first and then lets the base class
 * clear its own.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class NormalGoodsDetailFrament_ViewBinding extends BaseGoodsDetailFragment_ViewBinding {
  private NormalGoodsDetailFrament target;

  private View addShopCartClickedView;

  private View orderClickedView;

  @UiThread
  public NormalGoodsDetailFrament_ViewBinding(final NormalGoodsDetailFrament target, View source) {
    // The base bindings run first, so the shared fields exist before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mNormalPriceLayout = Utils.findRequiredView(source, R.id.goodsDetail_price_normal, "field 'mNormalPriceLayout'");
    target.mNormalBottomView = Utils.findRequiredView(source, R.id.navigationGoodsDetailBottom_normal, "field 'mNormalBottomView'");
    view = Utils.findRequiredView(source, R.id.navigationGoodsDetailBottom_normal_to_shopCart, "method 'clickToAddShopCard'");
    addShopCartClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToAddShopCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigationGoodsDetailBottom_normal_to_order, "method 'clickToOrder'");
    orderClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToOrder();
      }
    });
  }

  @Override
  public void unbind() {
    NormalGoodsDetailFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind throw at the check above, before it reaches
    // super.
    this.target = null;

    target.mNormalPriceLayout = null;
    target.mNormalBottomView = null;

    addShopCartClickedView.setOnClickListener(null);
    addShopCartClickedView = null;
    orderClickedView.setOnClickListener(null);
    orderClickedView = null;

    // Called last, so the base class clears its own fields after this class has detached its
    // listeners.
    super.unbind();
  }
}

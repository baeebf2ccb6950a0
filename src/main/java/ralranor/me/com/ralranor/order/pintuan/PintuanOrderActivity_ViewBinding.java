/*
 * Binds PintuanOrderActivity's indicator container, indicator and ViewPager by view id, and clears
 * all three again. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set before it runs, as onCreate does by calling
 * setContentView before ButterKnife.bind. unbind may run only once per binding.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

public class PintuanOrderActivity_ViewBinding implements Unbinder {
  private PintuanOrderActivity target;

  @UiThread
  public PintuanOrderActivity_ViewBinding(PintuanOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanOrderActivity_ViewBinding(PintuanOrderActivity target, View source) {
    this.target = target;

    // Each lookup also casts the found view to the field's type.
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.onlineOrder_indicator_container, "field 'mIndicatorContainer'", ViewGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.onlineOrder_indicator, "field 'mIndicator'", SquareViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.onlineOrder_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderActivity target = this.target;
    // The target is dropped before its fields are cleared, so a second unbind call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}

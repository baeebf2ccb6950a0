/*
 * Binds the three views of OnlineOrderActivity by resource id into its public fields and nulls
 * them again on unbind. Each binding instance can be unbound only once.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

public class OnlineOrderActivity_ViewBinding implements Unbinder {
  private OnlineOrderActivity target;

  @UiThread
  public OnlineOrderActivity_ViewBinding(OnlineOrderActivity target) {
    // Looks the views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineOrderActivity_ViewBinding(OnlineOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.onlineOrder_indicator_container, "field 'mIndicatorContainer'", ViewGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.onlineOrder_indicator, "field 'mIndicator'", SquareViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.onlineOrder_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}

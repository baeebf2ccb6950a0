/*
 * Looks up the tab container, the indicator and the pager in the activity's view tree and stores
 * them on the activity; unbind clears all three. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView. unbind may run once; a second call
 * throws.
 */
package ralranor.me.com.ralranor.order.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

public class OfflineOrderActivity_ViewBinding implements Unbinder {
  private OfflineOrderActivity target;

  @UiThread
  public OfflineOrderActivity_ViewBinding(OfflineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineOrderActivity_ViewBinding(OfflineOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.offlineOrder_indicator_container, "field 'mIndicatorContainer'", ViewGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.offlineOrder_indicator, "field 'mIndicator'", SquareViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.offlineOrder_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}

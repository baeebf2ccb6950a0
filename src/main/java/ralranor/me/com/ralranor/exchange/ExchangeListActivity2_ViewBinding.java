/*
 * Fills the activity's title container, indicator and pager fields by id from a root view, and
 * clears them again in unbind. Each lookup is required, so a layout missing any of these ids fails
 * during binding.
 */
package ralranor.me.com.ralranor.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

public class ExchangeListActivity2_ViewBinding implements Unbinder {
  private ExchangeListActivity2 target;

  @UiThread
  public ExchangeListActivity2_ViewBinding(ExchangeListActivity2 target) {
    // When no root view is given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeListActivity2_ViewBinding(ExchangeListActivity2 target, View source) {
    this.target = target;

    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.exchange_list_indicator_container, "field 'mIndicatorContainer'", ViewGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.exchange_list_indicator, "field 'mIndicator'", SquareViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.exchange_list_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListActivity2 target = this.target;
    // The binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}

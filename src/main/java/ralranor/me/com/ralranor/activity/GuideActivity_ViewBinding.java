/*
 * Finds the guide activity's pager and circle indicator by id in a view tree, stores them in the
 * activity's fields, and clears them on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package ralranor.me.com.ralranor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.viewpager.CircleViewPagerIndicator;

/**
 * Binds the guide pager and its indicator.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold both ids with these classes.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'mIndicator'", CircleViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
  }
}

/*
 * Wires HomeFragment's views: the tab bar and the refresh layout are found by id in the source
 * view and stored on the fragment. Taps on the top search view call clickSearch() through a
 * debouncing listener. The search view is kept in a field so unbind can remove that listener
 * later. unbind clears both fragment fields and the listener, and it throws on a second call
 * because the first call sets target to null.
 */
package ralranor.me.com.ralranor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.horizontaltab.TextTabBar;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * Binds HomeFragment's tab bar and refresh layout, and the top search bar's click.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131231090;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.main_cate_horizontalTabBar, "field 'tabBar'", TextTabBar.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.home_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.main_top_search, "method 'clickSearch'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.mRefreshView = null;

    view2131231090.setOnClickListener(null);
    view2131231090 = null;
  }
}

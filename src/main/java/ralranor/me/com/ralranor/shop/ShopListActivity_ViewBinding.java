/*
 * Connects ShopListActivity's refresh layout and tab bar fields to their views and clears them
 * again on unbind.
 */
package ralranor.me.com.ralranor.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.horizontaltab.TextTabBar;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // With no root view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the view is missing or has another
    // type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.lineShop_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.lineShop_horizontalTabBar, "field 'tabBar'", TextTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // Only one unbind is allowed, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.tabBar = null;
  }
}

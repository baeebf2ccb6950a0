/*
 * Binds SearchShopListActivity's mRefreshView field from the layout and clears it on unbind. The
 * one-argument constructor searches the activity's decor view.
 */
package ralranor.me.com.ralranor.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class SearchShopListActivity_ViewBinding implements Unbinder {
  private SearchShopListActivity target;

  @UiThread
  public SearchShopListActivity_ViewBinding(SearchShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopListActivity_ViewBinding(SearchShopListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is not a MagicRefreshLayout.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.searchShop_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopListActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

/*
 * Finds the refresh layout in the activity's view tree, stores it in mRefreshView, and clears that
 * field again on unbind. The one-argument constructor searches from the window's decor view.
 */
package ralranor.me.com.ralranor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class FanLiListActivity_ViewBinding implements Unbinder {
  private FanLiListActivity target;

  @UiThread
  public FanLiListActivity_ViewBinding(FanLiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanLiListActivity_ViewBinding(FanLiListActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.flashSaleGoodsList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanLiListActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

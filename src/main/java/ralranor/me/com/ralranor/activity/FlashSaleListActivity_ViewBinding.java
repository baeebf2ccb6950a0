/*
 * Binds FlashSaleListActivity.mRefreshView to the view with id flashSaleGoodsList_refreshView.
 * When only the activity is given, the view is looked up from the window's decor view, and unbind
 * clears the field again.
 */
package ralranor.me.com.ralranor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class FlashSaleListActivity_ViewBinding implements Unbinder {
  private FlashSaleListActivity target;

  @UiThread
  public FlashSaleListActivity_ViewBinding(FlashSaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleListActivity_ViewBinding(FlashSaleListActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.flashSaleGoodsList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleListActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

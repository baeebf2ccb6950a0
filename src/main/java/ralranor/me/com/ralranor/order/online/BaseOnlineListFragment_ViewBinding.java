/*
 * Binds and clears the fragment's refresh view: the constructor finds the required view by id and
 * assigns it to the target's field, and unbind nulls that field and the target.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class BaseOnlineListFragment_ViewBinding implements Unbinder {
  private BaseOnlineListFragment target;

  @UiThread
  public BaseOnlineListFragment_ViewBinding(BaseOnlineListFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.payingOrderList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOnlineListFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

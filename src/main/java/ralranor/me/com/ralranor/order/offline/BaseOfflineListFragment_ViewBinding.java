/*
 * Connects the refresh layout with id payingOrderList_refreshView to the fragment's mRefreshView
 * on construction, failing there if the view is missing or of another type. unbind clears that
 * field and drops the target, so calling it a second time throws IllegalStateException.
 */
package ralranor.me.com.ralranor.order.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class BaseOfflineListFragment_ViewBinding implements Unbinder {
  private BaseOfflineListFragment target;

  @UiThread
  public BaseOfflineListFragment_ViewBinding(BaseOfflineListFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.payingOrderList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOfflineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

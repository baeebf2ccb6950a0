/*
 * Binds the fragment's refresh layout from the view tree into mRefreshView by id when it is
 * constructed. unbind clears that field and the stored target.
 */
package ralranor.me.com.ralranor.shouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class AppliedServiceHistoryListFragment_ViewBinding implements Unbinder {
  private AppliedServiceHistoryListFragment target;

  @UiThread
  public AppliedServiceHistoryListFragment_ViewBinding(AppliedServiceHistoryListFragment target,
      View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.serviceList__refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppliedServiceHistoryListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

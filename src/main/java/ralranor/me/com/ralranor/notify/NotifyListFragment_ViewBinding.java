/*
 * Binds the fragment's refresh layout field. The constructor looks up the required view by id and
 * stores it. unbind clears the field and throws if it runs a second time.
 */
package ralranor.me.com.ralranor.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class NotifyListFragment_ViewBinding implements Unbinder {
  private NotifyListFragment target;

  @UiThread
  public NotifyListFragment_ViewBinding(NotifyListFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.notifyList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyListFragment target = this.target;
    // Clearing target here is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

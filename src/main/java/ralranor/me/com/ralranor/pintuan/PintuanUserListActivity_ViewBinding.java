/*
 * Binds the refresh view field of PintuanUserListActivity and releases it again in unbind.
 */
package ralranor.me.com.ralranor.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class PintuanUserListActivity_ViewBinding implements Unbinder {
  private PintuanUserListActivity target;

  @UiThread
  public PintuanUserListActivity_ViewBinding(PintuanUserListActivity target) {
    // Uses the window's decor view as the root when searching for view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanUserListActivity_ViewBinding(PintuanUserListActivity target, View source) {
    this.target = target;

    // Fails with an error naming mRefreshView if the id is absent or the view has another type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.pintuan_user_list_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanUserListActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

/*
 * Binds BasePintuanListFragment's refresh layout by view id and clears it again. The constructor
 * looks up and casts the view inside the given root. unbind may run only once per binding.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class BasePintuanListFragment_ViewBinding implements Unbinder {
  private BasePintuanListFragment target;

  @UiThread
  public BasePintuanListFragment_ViewBinding(BasePintuanListFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.payingOrderList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePintuanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its field is cleared, so a second unbind call throws instead of
    // clearing again.
    this.target = null;

    target.mRefreshView = null;
  }
}

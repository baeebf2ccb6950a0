/*
 * Binder for MyMicangActivity: it finds the refresh layout and the total text view by id under a
 * root view and stores them in the activity's fields, and unbind clears those fields again.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class MyMicangActivity_ViewBinding implements Unbinder {
  private MyMicangActivity target;

  @UiThread
  public MyMicangActivity_ViewBinding(MyMicangActivity target) {
    // With no root given, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMicangActivity_ViewBinding(MyMicangActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.micang_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mTotalExchangeView = Utils.findRequiredViewAsType(source, R.id.micang_total_exchange, "field 'mTotalExchangeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMicangActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mTotalExchangeView = null;
  }
}

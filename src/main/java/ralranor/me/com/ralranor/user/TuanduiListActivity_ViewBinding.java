/*
 * Looks up the activity's refresh layout and count label in a view tree and stores them in its
 * fields, then nulls those fields again on unbind, after which this binding can't be reused.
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

public class TuanduiListActivity_ViewBinding implements Unbinder {
  private TuanduiListActivity target;

  @UiThread
  public TuanduiListActivity_ViewBinding(TuanduiListActivity target) {
    // Uses the window's decor view as the search root, so both IDs are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuanduiListActivity_ViewBinding(TuanduiListActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.tuandui_list_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mTuanduiListCountView = Utils.findRequiredViewAsType(source, R.id.tuandui_list_count, "field 'mTuanduiListCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanduiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.mRefreshView = null;
    target.mTuanduiListCountView = null;
  }
}

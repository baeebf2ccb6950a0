/*
 * Binds the fragment's refresh layout field by id from the given root view, and clears it in
 * unbind, which throws if the binding was already cleared.
 */
package ralranor.me.com.ralranor.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class IntegrationArriveListFragment_ViewBinding implements Unbinder {
  private IntegrationArriveListFragment target;

  @UiThread
  public IntegrationArriveListFragment_ViewBinding(IntegrationArriveListFragment target,
      View source) {
    this.target = target;

    // The lookup is required, so a root view without this id fails at bind time.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.integration_exchange_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrationArriveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

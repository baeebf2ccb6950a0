/*
 * Binds IntegrationExchangeListFragment's refresh layout to its view and releases it again. The
 * constructor finds the required view by id in source and stores it in mRefreshView. unbind clears
 * that field and the held fragment.
 */
package ralranor.me.com.ralranor.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class IntegrationExchangeListFragment_ViewBinding implements Unbinder {
   private IntegrationExchangeListFragment target;

   @UiThread
   public IntegrationExchangeListFragment_ViewBinding(IntegrationExchangeListFragment target,
                                                      View source) {
      this.target = target;

      target.mRefreshView = Utils.findRequiredViewAsType(source,
         R.id.integration_exchange_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      IntegrationExchangeListFragment target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mRefreshView = null;
   }
}

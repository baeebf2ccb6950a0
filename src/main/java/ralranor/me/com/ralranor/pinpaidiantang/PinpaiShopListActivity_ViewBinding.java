/*
 * Binds PinpaiShopListActivity's mRefreshView field to its view from the layout and clears it
 * again in unbind.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class PinpaiShopListActivity_ViewBinding implements Unbinder {
  private PinpaiShopListActivity target;

  @UiThread
  public PinpaiShopListActivity_ViewBinding(PinpaiShopListActivity target) {
    // With no source view given, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinpaiShopListActivity_ViewBinding(PinpaiShopListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.pinpai_shop_list_refreshView is absent or is not a
    // MagicRefreshLayout.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.pinpai_shop_list_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinpaiShopListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

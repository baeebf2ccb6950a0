/*
 * Binds the activity's refresh layout field to a view found in its view tree, and clears it again
 * on unbind. The one-argument constructor searches the window's decor view. unbind nulls the field
 * and throws IllegalStateException if it is called a second time.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class HomeMorePinpaiActivity_ViewBinding implements Unbinder {
  private HomeMorePinpaiActivity target;

  @UiThread
  public HomeMorePinpaiActivity_ViewBinding(HomeMorePinpaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMorePinpaiActivity_ViewBinding(HomeMorePinpaiActivity target, View source) {
    this.target = target;

    // Butterknife throws if the id is missing or the view is not a MagicRefreshLayout.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.pinpaiList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMorePinpaiActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

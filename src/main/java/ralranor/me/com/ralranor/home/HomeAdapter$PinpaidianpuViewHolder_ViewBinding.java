/*
 * Finds the PinPaiDiantangLayout container in the item view and stores it in the holder's
 * flexboxLayout field. unbind clears that field and the stored target, and a second unbind throws
 * IllegalStateException. Because the lookup is required, a layout without that id fails in the
 * constructor instead of leaving the field null.
 */
package ralranor.me.com.ralranor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.PinPaiDiantangLayout;

/**
 * Binds the brand hall grid of the home list.
 */
public class HomeAdapter$PinpaidianpuViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.PinpaidianpuViewHolder target;

  @UiThread
  public HomeAdapter$PinpaidianpuViewHolder_ViewBinding(HomeAdapter.PinpaidianpuViewHolder target, View source) {
    this.target = target;

    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.item_pinpaidianpu_container, "field 'flexboxLayout'", PinPaiDiantangLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.PinpaidianpuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
  }
}

/*
 * Binds the peisongModeView text view of the shop peisong row holder and clears it on unbind.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BasePrepareAdapter$ShopPeisongModeViewHolder_ViewBinding implements Unbinder {
  private BasePrepareAdapter.ShopPeisongModeViewHolder target;

  @UiThread
  public BasePrepareAdapter$ShopPeisongModeViewHolder_ViewBinding(
      BasePrepareAdapter.ShopPeisongModeViewHolder target, View source) {
    this.target = target;

    // The adapter later stores the shop id and mode list as tags on this view and sets its text,
    // so it must resolve to a TextView here.
    target.peisongModeView = Utils.findRequiredViewAsType(source, R.id.peisong_mode, "field 'peisongModeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePrepareAdapter.ShopPeisongModeViewHolder target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peisongModeView = null;
  }
}

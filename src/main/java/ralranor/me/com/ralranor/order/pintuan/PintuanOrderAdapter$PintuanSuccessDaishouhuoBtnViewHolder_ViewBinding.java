/*
 * Binds the confirm and location buttons of a daishouhuo success row to the holder as plain Views
 * and clears both in unbind. If either id is missing from source, the constructor throws. The
 * local copy of target is taken before this.target is set to null, so the right holder's fields
 * are cleared, and any later unbind call throws IllegalStateException.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderAdapter$PintuanSuccessDaishouhuoBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderAdapter.PintuanSuccessDaishouhuoBtnViewHolder target;

  @UiThread
  public PintuanOrderAdapter$PintuanSuccessDaishouhuoBtnViewHolder_ViewBinding(
      PintuanOrderAdapter.PintuanSuccessDaishouhuoBtnViewHolder target, View source) {
    this.target = target;

    target.confirmView = Utils.findRequiredView(source, R.id.pintuanOrderSuccessDaishouhuoBtn_confirm, "field 'confirmView'");
    target.locationView = Utils.findRequiredView(source, R.id.pintuanOrderSuccessDaishouhuoBtn_location, "field 'locationView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderAdapter.PintuanSuccessDaishouhuoBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmView = null;
    target.locationView = null;
  }
}

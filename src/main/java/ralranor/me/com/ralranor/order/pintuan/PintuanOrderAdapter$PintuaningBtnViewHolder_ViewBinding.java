/*
 * Looks up the detail button of a pintuaning row, keeps it in the holder's tuanDetailView, and
 * unbind reverses this. The field has the same name as in the failed-row binding but is read from
 * a different id, so each holder takes the button from its own layout. A missing id throws at
 * construction, and a repeated unbind throws.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderAdapter$PintuaningBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderAdapter.PintuaningBtnViewHolder target;

  @UiThread
  public PintuanOrderAdapter$PintuaningBtnViewHolder_ViewBinding(
      PintuanOrderAdapter.PintuaningBtnViewHolder target, View source) {
    this.target = target;

    target.tuanDetailView = Utils.findRequiredView(source, R.id.pintuanOrderPintuaning_detail, "field 'tuanDetailView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderAdapter.PintuaningBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuanDetailView = null;
  }
}

/*
 * Fills the single tuanDetailView field of a failed-row holder from source and clears it in
 * unbind. The view is taken as a plain View because only a click listener is attached to it. If
 * the id is absent, construction throws, and a second unbind throws IllegalStateException.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderAdapter$PintuanFailedBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderAdapter.PintuanFailedBtnViewHolder target;

  @UiThread
  public PintuanOrderAdapter$PintuanFailedBtnViewHolder_ViewBinding(
      PintuanOrderAdapter.PintuanFailedBtnViewHolder target, View source) {
    this.target = target;

    target.tuanDetailView = Utils.findRequiredView(source, R.id.pintuanOrderFailedItem_tuanDetail, "field 'tuanDetailView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderAdapter.PintuanFailedBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuanDetailView = null;
  }
}

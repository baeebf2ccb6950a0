/*
 * Binds the single cancel button of the awaiting-delivery row into a ToPeisongBtnViewHolder and
 * clears it on unbind, which may run once per binding.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderDetailAdapter$ToPeisongBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderDetailAdapter.ToPeisongBtnViewHolder target;

  @UiThread
  public PintuanOrderDetailAdapter$ToPeisongBtnViewHolder_ViewBinding(
      PintuanOrderDetailAdapter.ToPeisongBtnViewHolder target, View source) {
    this.target = target;

    // This id belongs to this row's layout. The paying row's cancel button uses a different id,
    // even though both holders name the field cancelView.
    target.cancelView = Utils.findRequiredView(source, R.id.onlineOrderToPeisongItem_cancel, "field 'cancelView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderDetailAdapter.ToPeisongBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
  }
}

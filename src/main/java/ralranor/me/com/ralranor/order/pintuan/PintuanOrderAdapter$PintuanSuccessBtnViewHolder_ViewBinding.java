/*
 * Resolves the comment button of a success row into the holder's commentView and nulls it on
 * unbind. Construction is meant for the UI thread and fails if the id is absent from source.
 * Because unbind sets target to null before clearing the field, only the first unbind succeeds and
 * later ones throw.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderAdapter$PintuanSuccessBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderAdapter.PintuanSuccessBtnViewHolder target;

  @UiThread
  public PintuanOrderAdapter$PintuanSuccessBtnViewHolder_ViewBinding(
      PintuanOrderAdapter.PintuanSuccessBtnViewHolder target, View source) {
    this.target = target;

    target.commentView = Utils.findRequiredView(source, R.id.pintuanOrderSuccessBtn_comment, "field 'commentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderAdapter.PintuanSuccessBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentView = null;
  }
}

/*
 * Binds the single cancel button of a ToPeisong action row into the holder's cancelView by id,
 * throwing if the id is missing, and nulls it on unbind. Unbind clears target first, so calling it
 * twice throws IllegalStateException.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineAdapter$ToPeisongBtnViewHolder_ViewBinding implements Unbinder {
  private OnlineAdapter.ToPeisongBtnViewHolder target;

  @UiThread
  public OnlineAdapter$ToPeisongBtnViewHolder_ViewBinding(
      OnlineAdapter.ToPeisongBtnViewHolder target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredView(source, R.id.onlineOrderToPeisongItem_cancel, "field 'cancelView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAdapter.ToPeisongBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
  }
}

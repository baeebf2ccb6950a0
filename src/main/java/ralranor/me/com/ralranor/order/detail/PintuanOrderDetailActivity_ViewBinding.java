/*
 * Fills PintuanOrderDetailActivity's mRecyclerView field with the view whose id is
 * orderDetail_recyclerView, and sets it back to null on unbind. The single-argument constructor
 * looks up the view from the window's decor view, so the content view must already be set; if no
 * view has that id, the lookup throws instead of leaving the field null.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderDetailActivity_ViewBinding implements Unbinder {
  private PintuanOrderDetailActivity target;

  @UiThread
  public PintuanOrderDetailActivity_ViewBinding(PintuanOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanOrderDetailActivity_ViewBinding(PintuanOrderDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderDetail_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

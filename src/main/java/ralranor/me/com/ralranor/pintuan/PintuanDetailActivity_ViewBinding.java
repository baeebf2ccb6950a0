/*
 * Binds PintuanDetailActivity's mRecyclerView field to its view from the layout and clears it
 * again in unbind.
 */
package ralranor.me.com.ralranor.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanDetailActivity_ViewBinding implements Unbinder {
  private PintuanDetailActivity target;

  @UiThread
  public PintuanDetailActivity_ViewBinding(PintuanDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanDetailActivity_ViewBinding(PintuanDetailActivity target, View source) {
    this.target = target;

    // Fails if R.id.pintuanDetail_recyclerView is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pintuanDetail_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanDetailActivity target = this.target;
    // A second unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

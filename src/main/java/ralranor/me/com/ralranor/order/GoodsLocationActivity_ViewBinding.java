/*
 * Binds GoodsLocationActivity's RecyclerView field from the view hierarchy and nulls it again on
 * unbind. unbind can run only once.
 */
package ralranor.me.com.ralranor.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class GoodsLocationActivity_ViewBinding implements Unbinder {
  private GoodsLocationActivity target;

  @UiThread
  public GoodsLocationActivity_ViewBinding(GoodsLocationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsLocationActivity_ViewBinding(GoodsLocationActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsLocation_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsLocationActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

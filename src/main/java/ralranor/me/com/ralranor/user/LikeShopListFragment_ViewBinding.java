/*
 * Finds the fragment's RecyclerView in the given root view and stores it in mRecyclerView; unbind
 * clears that field and the stored target, and a second unbind throws IllegalStateException.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class LikeShopListFragment_ViewBinding implements Unbinder {
  private LikeShopListFragment target;

  @UiThread
  public LikeShopListFragment_ViewBinding(LikeShopListFragment target, View source) {
    this.target = target;

    // If the view is missing or of another type, this throws with a message naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.likeShopList_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeShopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

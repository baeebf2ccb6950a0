/*
 * Binds the comment list activity's refresh layout to its mRefreshView field and clears that field
 * on unbind.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class CommentXingListActivity_ViewBinding implements Unbinder {
  private CommentXingListActivity target;

  @UiThread
  public CommentXingListActivity_ViewBinding(CommentXingListActivity target) {
    // Uses the window's decor view as the search root, so the id is found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentXingListActivity_ViewBinding(CommentXingListActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.comment_xing_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentXingListActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}

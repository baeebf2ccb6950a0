/*
 * Connects a comment-goods button holder to its layout. The constructor looks up the required
 * button by id and stores it in the holder's commentView, and unbind nulls that field so the
 * holder no longer refers to the view.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineAdapter$CommentGoodsBtnViewHolder_ViewBinding implements Unbinder {
  private OnlineAdapter.CommentGoodsBtnViewHolder target;

  @UiThread
  public OnlineAdapter$CommentGoodsBtnViewHolder_ViewBinding(
      OnlineAdapter.CommentGoodsBtnViewHolder target, View source) {
    this.target = target;

    target.commentView = Utils.findRequiredView(source, R.id.onlineOrderCommentGoodsBtn_comment, "field 'commentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAdapter.CommentGoodsBtnViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentView = null;
  }
}

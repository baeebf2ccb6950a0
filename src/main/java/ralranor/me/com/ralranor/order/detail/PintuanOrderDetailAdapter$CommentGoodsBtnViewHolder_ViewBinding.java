/*
 * Finds the comment button in a comment-button row, stores it in the holder's commentView, and
 * later clears that reference. The lookup throws an exception if the row's layout lacks the id, so
 * the layout and this id must match.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PintuanOrderDetailAdapter$CommentGoodsBtnViewHolder_ViewBinding implements Unbinder {
  private PintuanOrderDetailAdapter.CommentGoodsBtnViewHolder target;

  @UiThread
  public PintuanOrderDetailAdapter$CommentGoodsBtnViewHolder_ViewBinding(
      PintuanOrderDetailAdapter.CommentGoodsBtnViewHolder target, View source) {
    this.target = target;

    target.commentView = Utils.findRequiredView(source, R.id.onlineOrderCommentGoodsBtn_comment, "field 'commentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderDetailAdapter.CommentGoodsBtnViewHolder target = this.target;
    // Only the first unbind succeeds; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentView = null;
  }
}

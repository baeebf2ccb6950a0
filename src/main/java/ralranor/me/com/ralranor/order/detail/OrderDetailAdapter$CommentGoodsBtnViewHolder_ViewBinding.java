/*
 * Binds the single comment button of a CommentGoodsBtnViewHolder from the given row view and
 * releases it in unbind.
 */
package ralranor.me.com.ralranor.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OrderDetailAdapter$CommentGoodsBtnViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.CommentGoodsBtnViewHolder target;

  @UiThread
  public OrderDetailAdapter$CommentGoodsBtnViewHolder_ViewBinding(
      OrderDetailAdapter.CommentGoodsBtnViewHolder target, View source) {
    this.target = target;

    target.commentView = Utils.findRequiredView(source, R.id.onlineOrderCommentGoodsBtn_comment, "field 'commentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.CommentGoodsBtnViewHolder target = this.target;
    // The held target also marks whether the binding is live: once unbind has nulled it, a further
    // call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentView = null;
  }
}

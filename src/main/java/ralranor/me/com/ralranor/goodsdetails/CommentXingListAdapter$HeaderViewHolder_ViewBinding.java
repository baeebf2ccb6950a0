/*
 * Binds the rating header row's star container and rank text to the header view holder, and nulls
 * both on unbind. The constructor throws if either id is missing from the row's view, and calling
 * unbind a second time throws as well.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class CommentXingListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CommentXingListAdapter.HeaderViewHolder target;

  @UiThread
  public CommentXingListAdapter$HeaderViewHolder_ViewBinding(
      CommentXingListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The adapter treats every child of this container as an ImageView star.
    target.rankContainer = Utils.findRequiredViewAsType(source, R.id.commentxingHeader_rankContainer, "field 'rankContainer'", ViewGroup.class);
    target.rankView = Utils.findRequiredViewAsType(source, R.id.commentxingHeader_rank, "field 'rankView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentXingListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankContainer = null;
    target.rankView = null;
  }
}

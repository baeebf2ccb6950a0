/*
 * Binds the seven views of one comment row to the fields of the normal view holder. Each id must
 * exist in the row view, otherwise the lookup throws and names the missing field. The star
 * container, the image strip and the text views are what the adapter fills on each bind. unbind
 * nulls all seven fields and then refuses a second call, so one binder serves one binding.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class CommentXingListAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private CommentXingListAdapter.NormalViewHolder target;

  @UiThread
  public CommentXingListAdapter$NormalViewHolder_ViewBinding(
      CommentXingListAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Every child of this container is cast to ImageView by the adapter, so the layout may hold
    // only star images here.
    target.rankContainer = Utils.findRequiredViewAsType(source, R.id.commentXingHeaderItem_rankContainer, "field 'rankContainer'", ViewGroup.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.commentXingHeaderItem_avatar, "field 'avatarView'", ImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.commentXingHeaderItem_name, "field 'userNameView'", TextView.class);
    target.addTimeView = Utils.findRequiredViewAsType(source, R.id.commentXingHeaderItem_addtime, "field 'addTimeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.commentXingHeaderItem_content, "field 'contentView'", TextView.class);
    // The adapter empties this layout and re-inflates one image view per URL on each bind.
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.commentXing_img_layout, "field 'imgLayout'", LinearLayout.class);
    target.goodsAttrView = Utils.findRequiredViewAsType(source, R.id.commentXing_goods_attr, "field 'goodsAttrView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentXingListAdapter.NormalViewHolder target = this.target;
    // target being null means this binder has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankContainer = null;
    target.avatarView = null;
    target.userNameView = null;
    target.addTimeView = null;
    target.contentView = null;
    target.imgLayout = null;
    target.goodsAttrView = null;
  }
}

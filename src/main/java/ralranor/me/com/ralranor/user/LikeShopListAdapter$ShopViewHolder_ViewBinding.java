/*
 * Wires a ShopViewHolder to its row layout: the constructor finds the logo and title views and
 * stores them in the holder's fields, and sends clicks on the delete view to the holder's
 * deleteItem through a debouncing listener. unbind undoes this by clearing those fields and the
 * click listener, and a second call throws because target is already null.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class LikeShopListAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private LikeShopListAdapter.ShopViewHolder target;

  /**
   * Kept so unbind can take the click listener off the same delete view it was set on.
   */
  private View view2131231072;

  @UiThread
  public LikeShopListAdapter$ShopViewHolder_ViewBinding(final LikeShopListAdapter.ShopViewHolder target,
      View source) {
    this.target = target;

    target.logoView = Utils.findRequiredViewAsType(source, R.id.likeShopListItem_logo, "field 'logoView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.likeShopListItem_title, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.likeShopListItem_delete, "method 'deleteItem'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeShopListAdapter.ShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.titleView = null;

    view2131231072.setOnClickListener(null);
    view2131231072 = null;
  }
}

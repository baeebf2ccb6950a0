/*
 * Binds the shop row holder's logo and title views by id and wires the delete button to
 * deleteItem. The click listener is a debouncing one, so rapid repeated taps are filtered before
 * they reach deleteItem. unbind clears the fields and removes the button's listener.
 */
package ralranor.me.com.ralranor.shouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class AppliedServiceListAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private AppliedServiceListAdapter.ShopViewHolder target;

  private View view2131231072;

  @UiThread
  public AppliedServiceListAdapter$ShopViewHolder_ViewBinding(
      final AppliedServiceListAdapter.ShopViewHolder target, View source) {
    this.target = target;

    View view;
    target.logoView = Utils.findRequiredViewAsType(source, R.id.likeShopListItem_logo, "field 'logoView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.likeShopListItem_title, "field 'titleView'", TextView.class);
    // The button is kept in a field only so that unbind can detach its listener later.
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
    AppliedServiceListAdapter.ShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.titleView = null;

    // Removing the listener stops the button from keeping a reference to the holder after
    // unbinding.
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
  }
}

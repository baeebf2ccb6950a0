/*
 * Binds the logo image and title text of the shop title row holder from its item view and nulls
 * both on unbind.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BasePrepareAdapter$ShopTitleViewHolder_ViewBinding implements Unbinder {
  private BasePrepareAdapter.ShopTitleViewHolder target;

  @UiThread
  public BasePrepareAdapter$ShopTitleViewHolder_ViewBinding(
      BasePrepareAdapter.ShopTitleViewHolder target, View source) {
    this.target = target;

    // Both lookups throw on a missing id or a wrong view type, so the adapter can set the text and
    // load the logo without null checks.
    target.logo = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_title_logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_title_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePrepareAdapter.ShopTitleViewHolder target = this.target;
    // Only the first unbind gets past this check; target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
  }
}

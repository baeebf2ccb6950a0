/*
 * Connects a LineShopViewHolder to its row views through the Butter Knife Unbinder contract: the
 * constructor stores the icon, title, detail button and online-or-offline logo into the holder's
 * fields, and unbind sets all four back to null.
 */
package ralranor.me.com.ralranor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

/**
 * Binds a home shop row; its button's click is set when the row is bound.
 */
public class HomeAdapter$LineShopViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.LineShopViewHolder target;

  @UiThread
  public HomeAdapter$LineShopViewHolder_ViewBinding(HomeAdapter.LineShopViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.shopListItem_icon, "field 'icon'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.shopListItem_title, "field 'titleTv'", TextView.class);
    // The detail button is bound as a TextView and no listener is attached here, so unbind has no
    // listener to detach and no view field of its own to clear.
    target.startShopDetailBtn = Utils.findRequiredViewAsType(source, R.id.shopListItem_to_shopDetail, "field 'startShopDetailBtn'", TextView.class);
    target.offlineLogo = Utils.findRequiredViewAsType(source, R.id.shopListItem_online_or_offline_logo, "field 'offlineLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.LineShopViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.titleTv = null;
    target.startShopDetailBtn = null;
    target.offlineLogo = null;
  }
}

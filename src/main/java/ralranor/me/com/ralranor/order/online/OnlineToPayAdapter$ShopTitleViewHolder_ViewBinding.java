/*
 * Looks up a ShopTitleViewHolder's logo image and title text by id inside the source view and
 * stores both on the holder. unbind later drops both references.
 */
package ralranor.me.com.ralranor.order.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OnlineToPayAdapter$ShopTitleViewHolder_ViewBinding implements Unbinder {
  private OnlineToPayAdapter.ShopTitleViewHolder target;

  @UiThread
  public OnlineToPayAdapter$ShopTitleViewHolder_ViewBinding(
      OnlineToPayAdapter.ShopTitleViewHolder target, View source) {
    this.target = target;

    // Both lookups are typed, so the layout must hold an ImageView and a TextView under these ids
    // or construction throws.
    target.logo = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_title_logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_prepare_shop_title_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineToPayAdapter.ShopTitleViewHolder target = this.target;
    // Setting target to null first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
  }
}

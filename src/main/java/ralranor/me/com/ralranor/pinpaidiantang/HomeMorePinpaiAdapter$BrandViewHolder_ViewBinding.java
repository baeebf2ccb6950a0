/*
 * Binds the brand holder's cover image and sends its clicks through a debouncing listener to
 * clickToBuy. The constructor looks the view up once and uses it both as the coverView field and
 * as the click target it keeps. unbind nulls the field, removes the listener and drops the stored
 * view, and throws IllegalStateException on a second call.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class HomeMorePinpaiAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  private HomeMorePinpaiAdapter.BrandViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View clickToBuyView;

  @UiThread
  public HomeMorePinpaiAdapter$BrandViewHolder_ViewBinding(final HomeMorePinpaiAdapter.BrandViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_pinpaidianpu_img, "field 'coverView' and method 'clickToBuy'");
    target.coverView = Utils.castView(view, R.id.item_pinpaidianpu_img, "field 'coverView'", ImageView.class);
    clickToBuyView = view;
    // Butterknife's debouncing listener suppresses rapid repeat taps before forwarding to
    // clickToBuy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMorePinpaiAdapter.BrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;

    // Removing the listener stops the view from keeping a reference to the holder after unbind.
    clickToBuyView.setOnClickListener(null);
    clickToBuyView = null;
  }
}

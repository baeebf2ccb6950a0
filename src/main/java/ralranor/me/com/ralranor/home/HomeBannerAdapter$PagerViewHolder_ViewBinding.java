/*
 * Binds the banner page's cover ImageView from an inflated layout into a PagerViewHolder, and
 * clears that reference again on unbind.
 */
package ralranor.me.com.ralranor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class HomeBannerAdapter$PagerViewHolder_ViewBinding implements Unbinder {
  private HomeBannerAdapter.PagerViewHolder target;

  @UiThread
  public HomeBannerAdapter$PagerViewHolder_ViewBinding(HomeBannerAdapter.PagerViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id, so a banner layout without the
    // cover image fails at bind time.
    target.coverView = Utils.findRequiredViewAsType(source, R.id.homeBannerItem_cover, "field 'coverView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerAdapter.PagerViewHolder target = this.target;
    // Each binding can be cleared only once; a second unbind call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
  }
}

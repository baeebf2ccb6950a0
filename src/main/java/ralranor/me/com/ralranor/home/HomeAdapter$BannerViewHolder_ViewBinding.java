/*
 * ButterKnife binding for HomeAdapter.BannerViewHolder: the constructor finds the view with id
 * homeListItemBanner_banner in source, requires it to be a Banner, and stores it in the holder's
 * banner field; unbind releases it.
 */
package ralranor.me.com.ralranor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import ralranor.me.com.ralranor.R;

public class HomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BannerViewHolder target;

  @UiThread
  public HomeAdapter$BannerViewHolder_ViewBinding(HomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.homeListItemBanner_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}

/*
 * ButterKnife binding for HomeAdapter.DailyViewHolder: the constructor sets img to the required
 * ImageView with id item_daily_img in source, and unbind drops both the holder reference and img.
 */
package ralranor.me.com.ralranor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class HomeAdapter$DailyViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.DailyViewHolder target;

  @UiThread
  public HomeAdapter$DailyViewHolder_ViewBinding(HomeAdapter.DailyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_daily_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.DailyViewHolder target = this.target;
    // Because target is cleared first, any later unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}

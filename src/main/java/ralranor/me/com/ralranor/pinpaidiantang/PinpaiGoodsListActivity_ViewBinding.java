/*
 * Binds the activity's banner image, the banner's container layout and the refresh layout to views
 * found in its tree, and clears them on unbind. The one-argument constructor searches the window's
 * decor view. unbind nulls all three fields and throws IllegalStateException if the bindings were
 * already cleared.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class PinpaiGoodsListActivity_ViewBinding implements Unbinder {
  private PinpaiGoodsListActivity target;

  @UiThread
  public PinpaiGoodsListActivity_ViewBinding(PinpaiGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinpaiGoodsListActivity_ViewBinding(PinpaiGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all three ids with these view types.
    target.mBrandImgView = Utils.findRequiredViewAsType(source, R.id.pinpai_goodsList_brand_img, "field 'mBrandImgView'", ImageView.class);
    target.mBrandImgLayout = Utils.findRequiredViewAsType(source, R.id.pinpai_goodsList_brand_img_layout, "field 'mBrandImgLayout'", FrameLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.pinpai_goodsList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinpaiGoodsListActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandImgView = null;
    target.mBrandImgLayout = null;
    target.mRefreshView = null;
  }
}

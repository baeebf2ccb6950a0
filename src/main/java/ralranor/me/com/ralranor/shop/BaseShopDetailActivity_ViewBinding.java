/*
 * Binds BaseShopDetailActivity's annotated fields and its two click handlers from the layout.
 * Seven views are stored on the activity. The like view is both mLikeView and the click source for
 * clickLike(), while the category view is only the source for clickCate(). Both clickable views
 * are kept here so unbind can detach their listeners. unbind nulls all seven fields and both
 * listeners, and it throws on a second call because the first call clears target.
 */
package ralranor.me.com.ralranor.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

public class BaseShopDetailActivity_ViewBinding implements Unbinder {
  private BaseShopDetailActivity target;

  private View likeView;
  private View cateView;

  @UiThread
  public BaseShopDetailActivity_ViewBinding(BaseShopDetailActivity target) {
    // Lookups start at the window's decor view, so this must run after setContentView, when the
    // bound views exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseShopDetailActivity_ViewBinding(final BaseShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mShopLogoView = Utils.findRequiredViewAsType(source, R.id.shopDetail_logo, "field 'mShopLogoView'", ImageView.class);
    target.mShopNameView = Utils.findRequiredViewAsType(source, R.id.shopDetail_name, "field 'mShopNameView'", TextView.class);
    target.mOnlineOrOfflineLogo = Utils.findRequiredView(source, R.id.shopDetail_online_or_offline_logo, "field 'mOnlineOrOfflineLogo'");
    view = Utils.findRequiredView(source, R.id.shopDetail_like, "field 'mLikeView' and method 'clickLike'");
    target.mLikeView = Utils.castView(view, R.id.shopDetail_like, "field 'mLikeView'", TextView.class);
    likeView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // quick double tap does not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopDetail_cate, "method 'clickCate'");
    cateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCate();
      }
    });
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.shopDetail_indicator_container, "field 'mIndicatorContainer'", ViewGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.shopDetail_indicator, "field 'mIndicator'", SquareViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.shopDetail_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShopDetailActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopLogoView = null;
    target.mShopNameView = null;
    target.mOnlineOrOfflineLogo = null;
    target.mLikeView = null;
    target.mIndicatorContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;

    likeView.setOnClickListener(null);
    likeView = null;
    cateView.setOnClickListener(null);
    cateView = null;
  }
}

/*
 * Binds FlashSaleGoodsDetailActivity's view fields to views found under a root view and routes six
 * clickable views to the activity's handler methods. The constructor does the finding and wiring,
 * and unbind reverses it. The activity's layout must already be inflated when the constructor
 * runs, because each required lookup throws if its id is missing or the view has the wrong type.
 * The `target` reference and the six `*ClickedView` fields are the state shared between the two
 * steps. unbind clears that state and may run only once.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.youth.banner.Banner;

import ralranor.me.com.ralranor.R;

public class FlashSaleGoodsDetailActivity_ViewBinding implements Unbinder {
  private FlashSaleGoodsDetailActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view object also sits in
   * target.mGoodsSpecView.
   */
  private View goodsSpecClickedView;

  private View bottomFlashSaleClickedView;

  private View toShopClickedView;

  private View commentXingClickedView;

  /**
   * A second view that also calls clickToShop, separate from toShopClickedView, so tapping either
   * one leads to the same handler.
   */
  private View shopClickedView;

  private View likeClickedView;

  @UiThread
  public FlashSaleGoodsDetailActivity_ViewBinding(FlashSaleGoodsDetailActivity target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleGoodsDetailActivity_ViewBinding(final FlashSaleGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted description is what that error message names.
    target.mGoodsBannerEmptyView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_offline_banner_empty_img, "field 'mGoodsBannerEmptyView'", ImageView.class);
    target.mGoodsBanner = Utils.findRequiredViewAsType(source, R.id.goodsDetail_offline_banner, "field 'mGoodsBanner'", Banner.class);
    target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.goodDetail_goodsName, "field 'mGoodsNameView'", TextView.class);
    target.mGoodsSaleCountView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_sale_count, "field 'mGoodsSaleCountView'", TextView.class);
    target.mGoodsBriefView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_brief, "field 'mGoodsBriefView'", TextView.class);
    // The view is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.shoppingCart_goods_spec, "field 'mGoodsSpecView' and method 'clickSpecSelect'");
    target.mGoodsSpecView = Utils.castView(view, R.id.shoppingCart_goods_spec, "field 'mGoodsSpecView'", TextView.class);
    goodsSpecClickedView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a fast
    // double tap does not call clickSpecSelect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpecSelect();
      }
    });
    target.mGoodsSpecLayout = Utils.findRequiredView(source, R.id.goodsDetail_spec_layout, "field 'mGoodsSpecLayout'");
    target.mGoodsRankView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_rank, "field 'mGoodsRankView'", TextView.class);
    target.mShopNameView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shopName, "field 'mShopNameView'", TextView.class);
    target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shopLogo, "field 'mShopLogo'", ImageView.class);
    target.mShopLikeCountView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_like_count, "field 'mShopLikeCountView'", TextView.class);
    target.mShopGoodsCount = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shop_goods_count, "field 'mShopGoodsCount'", TextView.class);
    target.mPintuanTop = Utils.findRequiredView(source, R.id.goodsDetail_pintuan_top, "field 'mPintuanTop'");
    target.mGoodsCurPriceView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_pintuan_top_price, "field 'mGoodsCurPriceView'", TextView.class);
    target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.goodDetail_pintuan_top_timecountdown, "field 'mCvCountdownView'", CountdownView.class);
    target.mJieshuTagView = Utils.findRequiredView(source, R.id.goodDetail_pintuan_top_timecountdown_jieshutag, "field 'mJieshuTagView'");
    target.mTimeCountDownLayout = Utils.findRequiredView(source, R.id.goodDetail_pintuan_top_timecountdown_layout, "field 'mTimeCountDownLayout'");
    view = Utils.findRequiredView(source, R.id.navigationGoodsDetailBottom_flashsale, "field 'mBottomFlashSaleView' and method 'clickToFlashSale'");
    target.mBottomFlashSaleView = view;
    bottomFlashSaleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToFlashSale();
      }
    });
    target.mGoodsDescriptionView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shop_description, "field 'mGoodsDescriptionView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.goodsDetail_to_shop, "field 'mToShopView' and method 'clickToShop'");
    target.mToShopView = view;
    toShopClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToShop();
      }
    });
    target.mCommentListLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_list_layout, "field 'mCommentListLayout'", LinearLayout.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_count, "field 'mCommentView'", TextView.class);
    // This view has no field on the activity, only a click handler, so commentXingClickedView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.goodsDetail_commentXingLayout, "method 'clickCommentXing'");
    commentXingClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommentXing();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_goodsdetail_shop, "method 'clickToShop'");
    shopClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_goodsdetail_like, "method 'clickLikeGoods'");
    likeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, clickLikeGoods receives the clicked view itself.
        target.clickLikeGoods(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleGoodsDetailActivity target = this.target;
    // A second call to unbind fails here instead of passing silently, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsBannerEmptyView = null;
    target.mGoodsBanner = null;
    target.mGoodsNameView = null;
    target.mGoodsSaleCountView = null;
    target.mGoodsBriefView = null;
    target.mGoodsSpecView = null;
    target.mGoodsSpecLayout = null;
    target.mGoodsRankView = null;
    target.mShopNameView = null;
    target.mShopLogo = null;
    target.mShopLikeCountView = null;
    target.mShopGoodsCount = null;
    target.mPintuanTop = null;
    target.mGoodsCurPriceView = null;
    target.mCvCountdownView = null;
    target.mJieshuTagView = null;
    target.mTimeCountDownLayout = null;
    target.mBottomFlashSaleView = null;
    target.mGoodsDescriptionView = null;
    target.mToShopView = null;
    target.mCommentListLayout = null;
    target.mCommentView = null;

    // The anonymous listeners capture the final target parameter, so removing them stops the views
    // from keeping the activity reachable.
    goodsSpecClickedView.setOnClickListener(null);
    goodsSpecClickedView = null;
    bottomFlashSaleClickedView.setOnClickListener(null);
    bottomFlashSaleClickedView = null;
    toShopClickedView.setOnClickListener(null);
    toShopClickedView = null;
    commentXingClickedView.setOnClickListener(null);
    commentXingClickedView = null;
    shopClickedView.setOnClickListener(null);
    shopClickedView = null;
    likeClickedView.setOnClickListener(null);
    likeClickedView = null;
  }
}

/*
 * Binds the goods-detail fragment's layout views to fields on the target fragment and attaches its
 * click handlers. The constructor looks up each required id under source, casts the view to the
 * field's declared type and stores it on target. The five clickable views are also kept in this
 * binder so that unbind can remove their listeners later. unbind clears every field on the target
 * and every listener, and it may be called only once per binder.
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

import com.youth.banner.Banner;

import ralranor.me.com.ralranor.R;

public class BaseGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept until unbind; null means the bindings are already cleared.
   */
  private BaseGoodsDetailFragment target;

  /**
   * Held only so unbind can clear the spec view's click listener; the other view fields below
   * serve the same purpose for their views.
   */
  private View view2131231413;

  private View view2131231144;

  private View view2131230931;

  private View view2131231145;

  private View view2131230905;

  @UiThread
  public BaseGoodsDetailFragment_ViewBinding(final BaseGoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mGoodsBannerEmptyView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_offline_banner_empty_img, "field 'mGoodsBannerEmptyView'", ImageView.class);
    target.mGoodsBanner = Utils.findRequiredViewAsType(source, R.id.goodsDetail_offline_banner, "field 'mGoodsBanner'", Banner.class);
    target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.goodDetail_goodsName, "field 'mGoodsNameView'", TextView.class);
    target.mGoodsSaleCountView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_sale_count, "field 'mGoodsSaleCountView'", TextView.class);
    target.mGoodsBriefView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_brief, "field 'mGoodsBriefView'", TextView.class);
    target.mGoodsCurPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'mGoodsCurPriceView'", TextView.class);
    target.mJifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'mJifenView'", TextView.class);
    target.mJiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'mJiahaoView'");
    target.mPriceFanliView = Utils.findRequiredViewAsType(source, R.id.price_fan, "field 'mPriceFanliView'", TextView.class);
    // One lookup serves both the field and the click handler, so the listener is attached to the
    // same instance that is stored in mGoodsSpecView.
    view = Utils.findRequiredView(source, R.id.shoppingCart_goods_spec, "field 'mGoodsSpecView' and method 'clickSpecSelect'");
    target.mGoodsSpecView = Utils.castView(view, R.id.shoppingCart_goods_spec, "field 'mGoodsSpecView'", TextView.class);
    view2131231413 = view;
    // The debouncing listener suppresses further clicks that arrive in quick succession, so a
    // double tap reaches clickSpecSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpecSelect();
      }
    });
    target.mGoodsSpecLayout = Utils.findRequiredView(source, R.id.goodsDetail_spec_layout, "field 'mGoodsSpecLayout'");
    target.mGoodsRankView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_rank, "field 'mGoodsRankView'", TextView.class);
    target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shopLogo, "field 'mShopLogo'", ImageView.class);
    target.mShopNameView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shopName, "field 'mShopNameView'", TextView.class);
    target.mShopLikeCountView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_like_count, "field 'mShopLikeCountView'", TextView.class);
    target.mShopGoodsCount = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shop_goods_count, "field 'mShopGoodsCount'", TextView.class);
    // mLikeGoodsView is stored as a plain View with no cast, and clickLikeGoods receives the
    // clicked view itself.
    view = Utils.findRequiredView(source, R.id.navigation_goodsdetail_like, "field 'mLikeGoodsView' and method 'clickLikeGoods'");
    target.mLikeGoodsView = view;
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLikeGoods(p0);
      }
    });
    target.mGoodsDescriptionView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shop_description, "field 'mGoodsDescriptionView'", WebView.class);
    // Both goodsDetail_to_shop and navigation_goodsdetail_shop call clickToShop, so the two entry
    // points behave identically.
    view = Utils.findRequiredView(source, R.id.goodsDetail_to_shop, "field 'mToShopView' and method 'clickToShop'");
    target.mToShopView = view;
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToShop();
      }
    });
    target.mCommentListLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_list_layout, "field 'mCommentListLayout'", LinearLayout.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_count, "field 'mCommentView'", TextView.class);
    // This view has no field on the fragment; the binder's reference exists only so its listener
    // can be detached.
    view = Utils.findRequiredView(source, R.id.navigation_goodsdetail_shop, "method 'clickToShop'");
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToShop();
      }
    });
    // The comment-rating layout has no field either; a click only calls clickCommentXing.
    view = Utils.findRequiredView(source, R.id.goodsDetail_commentXingLayout, "method 'clickCommentXing'");
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommentXing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGoodsDetailFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment's fields are nulled, so the binder no longer refers to
    // the fragment.
    this.target = null;

    target.mGoodsBannerEmptyView = null;
    target.mGoodsBanner = null;
    target.mGoodsNameView = null;
    target.mGoodsSaleCountView = null;
    target.mGoodsBriefView = null;
    target.mGoodsCurPriceView = null;
    target.mJifenView = null;
    target.mJiahaoView = null;
    target.mPriceFanliView = null;
    target.mGoodsSpecView = null;
    target.mGoodsSpecLayout = null;
    target.mGoodsRankView = null;
    target.mShopLogo = null;
    target.mShopNameView = null;
    target.mShopLikeCountView = null;
    target.mShopGoodsCount = null;
    target.mLikeGoodsView = null;
    target.mGoodsDescriptionView = null;
    target.mToShopView = null;
    target.mCommentListLayout = null;
    target.mCommentView = null;

    // Each anonymous listener captures target, so each listener is removed to stop the views from
    // keeping the fragment reachable after unbind.
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}

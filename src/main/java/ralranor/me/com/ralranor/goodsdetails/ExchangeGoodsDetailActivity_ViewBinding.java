/*
 * Binds an activity's layout views to its fields and routes taps on six views to its handler
 * methods, using ButterKnife. The two-argument constructor looks up each view by id under a root
 * view, stores it in the activity, and for the tappable ones attaches a debouncing click listener
 * that calls back into the activity. Views that received listeners are also kept in this object's
 * own fields, since several have no matching activity field, so unbind can detach them later.
 * unbind works only once and undoes both the field assignments and the listeners.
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

public class ExchangeGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the bindings as already cleared.
   */
  private ExchangeGoodsDetailActivity target;

  /**
   * This and the click fields below keep each view that got a listener, so unbind can remove it
   * even when the activity holds no field for that view.
   */
  private View specSelectClickView;

  private View bottomExchangeClickView;

  private View toShopClickView;

  private View shopNavClickView;

  private View likeClickView;

  private View commentXingClickView;

  @UiThread
  public ExchangeGoodsDetailActivity_ViewBinding(ExchangeGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout; the layout must already be inflated or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeGoodsDetailActivity_ViewBinding(final ExchangeGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the tree, and the quoted text names the
    // field in that error message.
    target.mGoodsBannerEmptyView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_offline_banner_empty_img, "field 'mGoodsBannerEmptyView'", ImageView.class);
    target.mGoodsBanner = Utils.findRequiredViewAsType(source, R.id.goodsDetail_offline_banner, "field 'mGoodsBanner'", Banner.class);
    target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.goodDetail_goodsName, "field 'mGoodsNameView'", TextView.class);
    target.mGoodsSaleCountView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_sale_count, "field 'mGoodsSaleCountView'", TextView.class);
    target.mGoodsBriefView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_brief, "field 'mGoodsBriefView'", TextView.class);
    // Looked up as a plain View first because the same instance both fills a field and gets a
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.shoppingCart_goods_spec, "field 'mGoodsSpecView' and method 'clickSpecSelect'");
    target.mGoodsSpecView = Utils.castView(view, R.id.shoppingCart_goods_spec, "field 'mGoodsSpecView'", TextView.class);
    specSelectClickView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a rapid double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpecSelect();
      }
    });
    target.mGoodsSpecLayout = Utils.findRequiredView(source, R.id.goodsDetail_spec_layout, "field 'mGoodsSpecLayout'");
    target.mExchangeLayout = Utils.findRequiredView(source, R.id.goodsDetail_price_offline, "field 'mExchangeLayout'");
    target.mOfflineTipView = Utils.findRequiredView(source, R.id.goodDetail_offline, "field 'mOfflineTipView'");
    target.mGoodsCurPriceView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_price_offline_price, "field 'mGoodsCurPriceView'", TextView.class);
    target.mGoodsRankView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_rank, "field 'mGoodsRankView'", TextView.class);
    target.mShopNameView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shopName, "field 'mShopNameView'", TextView.class);
    target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shopLogo, "field 'mShopLogo'", ImageView.class);
    target.mShopLikeCountView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_like_count, "field 'mShopLikeCountView'", TextView.class);
    target.mShopGoodsCount = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shop_goods_count, "field 'mShopGoodsCount'", TextView.class);
    // Stored as a plain View with no type check, unlike the spec view above.
    view = Utils.findRequiredView(source, R.id.navigationGoodsDetailBottom_exchange, "field 'mBottomExchangeView' and method 'clickToExchange'");
    target.mBottomExchangeView = view;
    bottomExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToExchange();
      }
    });
    target.mGoodsDescriptionView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_shop_description, "field 'mGoodsDescriptionView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.goodsDetail_to_shop, "field 'mToShopView' and method 'clickToShop'");
    target.mToShopView = view;
    toShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToShop();
      }
    });
    target.mCommentListLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_list_layout, "field 'mCommentListLayout'", LinearLayout.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_count, "field 'mCommentView'", TextView.class);
    // This navigation view has no activity field and shares clickToShop with the
    // goodsDetail_to_shop view, so a tap on either one reaches the same handler.
    view = Utils.findRequiredView(source, R.id.navigation_goodsdetail_shop, "method 'clickToShop'");
    shopNavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_goodsdetail_like, "method 'clickLikeGoods'");
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the tapped view, passed on from p0.
        target.clickLikeGoods(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsDetail_commentXingLayout, "method 'clickCommentXing'");
    commentXingClickView = view;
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
    ExchangeGoodsDetailActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already nulled click
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so any later call stops at the guard above.
    this.target = null;

    target.mGoodsBannerEmptyView = null;
    target.mGoodsBanner = null;
    target.mGoodsNameView = null;
    target.mGoodsSaleCountView = null;
    target.mGoodsBriefView = null;
    target.mGoodsSpecView = null;
    target.mGoodsSpecLayout = null;
    target.mExchangeLayout = null;
    target.mOfflineTipView = null;
    target.mGoodsCurPriceView = null;
    target.mGoodsRankView = null;
    target.mShopNameView = null;
    target.mShopLogo = null;
    target.mShopLikeCountView = null;
    target.mShopGoodsCount = null;
    target.mBottomExchangeView = null;
    target.mGoodsDescriptionView = null;
    target.mToShopView = null;
    target.mCommentListLayout = null;
    target.mCommentView = null;

    // The anonymous listeners capture the activity, so removing them stops a view that outlives
    // the binding from keeping the activity reachable.
    specSelectClickView.setOnClickListener(null);
    specSelectClickView = null;
    bottomExchangeClickView.setOnClickListener(null);
    bottomExchangeClickView = null;
    toShopClickView.setOnClickListener(null);
    toShopClickView = null;
    shopNavClickView.setOnClickListener(null);
    shopNavClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    commentXingClickView.setOnClickListener(null);
    commentXingClickView = null;
  }
}

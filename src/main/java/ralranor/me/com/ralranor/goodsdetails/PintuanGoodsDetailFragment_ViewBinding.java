/*
 * Binds the group-buy views of a PintuanGoodsDetailFragment onto its fields and wires three
 * clicks: the "more" link to clickMorePintuanList, the single-buy button to onPersonBuy and the
 * group-buy button to morePersonBuy. The constructor lets the base binding do the shared views
 * first, then looks up each required view in source, casting where a typed field needs it. unbind
 * clears everything in reverse and then calls the base, and may run only once per binding.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import ralranor.me.com.ralranor.R;

public class PintuanGoodsDetailFragment_ViewBinding extends BaseGoodsDetailFragment_ViewBinding {
  /**
   * Held so unbind can clear the fragment's fields and detect a repeated unbind.
   */
  private PintuanGoodsDetailFragment target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners; none of them is
   * stored on the fragment.
   */
  private View view2131230917;

  private View view2131230914;

  private View view2131230911;

  @UiThread
  public PintuanGoodsDetailFragment_ViewBinding(final PintuanGoodsDetailFragment target,
      View source) {
    // The base binding runs first, so inherited fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing from source, so
    // the layout must contain all ten.
    target.mNormalPriceLayout = Utils.findRequiredView(source, R.id.goodsDetail_price_normal, "field 'mNormalPriceLayout'");
    target.mPintuanTop = Utils.findRequiredView(source, R.id.goodsDetail_pintuan_top, "field 'mPintuanTop'");
    target.mPintuanContainer = Utils.findRequiredView(source, R.id.goodDetail_pintuan_container, "field 'mPintuanContainer'");
    target.mBottomPintuanView = Utils.findRequiredView(source, R.id.navigationGoodsDetailBottom_pintuan, "field 'mBottomPintuanView'");
    // Typed lookups also fail when the view exists but is not of the requested class.
    target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.goodDetail_pintuan_top_timecountdown, "field 'mCvCountdownView'", CountdownView.class);
    target.mPintuanListContainer = Utils.findRequiredViewAsType(source, R.id.goodsDetail_pintuan_list, "field 'mPintuanListContainer'", LinearLayout.class);
    target.mBottomOnePersonPriceView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_pintuan_bottom_one_person_price, "field 'mBottomOnePersonPriceView'", TextView.class);
    target.mBottomMorePersonPriceView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_pintuan_bottom_more_person_price, "field 'mBottomMorePersonPriceView'", TextView.class);
    target.mTopPriceView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_pintuan_top_price, "field 'mTopPriceView'", TextView.class);
    target.mMorePersonBuyNumView = Utils.findRequiredViewAsType(source, R.id.goodsDetail_pintuan_bottom_more_person_buy_person_num, "field 'mMorePersonBuyNumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsDetail_pintuan_list_more, "method 'clickMorePintuanList'");
    view2131230917 = view;
    // Each listener is debounced, ignoring further taps until the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMorePintuanList();
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsDetail_pintuan_bottom_one_person_buy, "method 'onPersonBuy'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsDetail_pintuan_bottom_more_person_buy, "method 'morePersonBuy'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.morePersonBuy();
      }
    });
  }

  @Override
  public void unbind() {
    PintuanGoodsDetailFragment target = this.target;
    // A second call fails here because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalPriceLayout = null;
    target.mPintuanTop = null;
    target.mPintuanContainer = null;
    target.mBottomPintuanView = null;
    target.mCvCountdownView = null;
    target.mPintuanListContainer = null;
    target.mBottomOnePersonPriceView = null;
    target.mBottomMorePersonPriceView = null;
    target.mTopPriceView = null;
    target.mMorePersonBuyNumView = null;

    // Listeners are removed so the views no longer hold the fragment through the click callbacks.
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;

    // The base is unbound last, after this class has released its own fields.
    super.unbind();
  }
}

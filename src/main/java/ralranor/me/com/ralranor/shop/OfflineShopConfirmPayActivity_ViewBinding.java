/*
 * Connects OfflineShopConfirmPayActivity's annotated fields and click methods to its layout. The
 * constructor looks up each required view by id and injects five fields. It wraps the clicks of
 * the two method selectors and the pay button in DebouncingOnClickListener so they call
 * clickZhifubao, clickWeixin and pay. unbind reverses all of this and can run only once.
 */
package ralranor.me.com.ralranor.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OfflineShopConfirmPayActivity_ViewBinding implements Unbinder {
  private OfflineShopConfirmPayActivity target;

  private View zhifubaoWayView;
  private View weixinWayView;
  private View payView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; onCreate
   * calls setContentView before ButterKnife.bind for this reason.
   */
  @UiThread
  public OfflineShopConfirmPayActivity_ViewBinding(OfflineShopConfirmPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineShopConfirmPayActivity_ViewBinding(final OfflineShopConfirmPayActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing from the inflated layout, so every bound
    // id must exist there.
    target.mShopAddressView = Utils.findRequiredViewAsType(source, R.id.offlineShop_address, "field 'mShopAddressView'", TextView.class);
    target.mBeizhuView = Utils.findRequiredViewAsType(source, R.id.offlineShop_beizhu, "field 'mBeizhuView'", EditText.class);
    target.mPayMoneyView = Utils.findRequiredViewAsType(source, R.id.offlineShop_money, "field 'mPayMoneyView'", EditText.class);
    // The selector views are both injected fields and click sources, which is why the description
    // names a field and a method.
    view = Utils.findRequiredView(source, R.id.offlineShop_zhifubaoway_select, "field 'mZhifubaoWaySelectView' and method 'clickZhifubao'");
    target.mZhifubaoWaySelectView = view;
    zhifubaoWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.offlineShop_weixinway_select, "field 'mWeiXinWaySelectView' and method 'clickWeixin'");
    target.mWeiXinWaySelectView = view;
    weixinWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeixin();
      }
    });
    // The pay button only gets a listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.offlineShop_pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  /**
   * A second call throws because the first one nulled target. Listeners are removed before the
   * view references are dropped, so the views stop calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfflineShopConfirmPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopAddressView = null;
    target.mBeizhuView = null;
    target.mPayMoneyView = null;
    target.mZhifubaoWaySelectView = null;
    target.mWeiXinWaySelectView = null;

    zhifubaoWayView.setOnClickListener(null);
    zhifubaoWayView = null;
    weixinWayView.setOnClickListener(null);
    weixinWayView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}

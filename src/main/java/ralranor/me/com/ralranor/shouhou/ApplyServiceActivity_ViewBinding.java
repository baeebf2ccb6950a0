/*
 * Connects ApplyServiceActivity's view fields and click handlers to a layout's views through
 * ButterKnife's helper calls. The constructor finds each required view by resource id, casts it to
 * the field's declared type and stores it on the target. For each clickable view it also installs
 * a debouncing listener that forwards the tap to one of the activity's methods. Views that carry a
 * listener are also kept in this object's own fields so that unbind can detach those listeners
 * later. unbind must run at most once: it nulls the target's fields, clears the stored listeners
 * and refuses a second call.
 */
package ralranor.me.com.ralranor.shouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ApplyServiceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses null here as the
   * sign that bindings were already cleared.
   */
  private ApplyServiceActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove it.
   * Views bound without a listener are not kept here.
   */
  private View view7f0a0503;

  private View view7f0a0504;

  private View view7f0a0505;

  private View view7f0a0506;

  private View view7f0a0512;

  private View view7f0a0513;

  private View view7f0a0517;

  private View view7f0a0518;

  @UiThread
  public ApplyServiceActivity_ViewBinding(ApplyServiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyServiceActivity_ViewBinding(final ApplyServiceActivity target, View source) {
    this.target = target;

    // One holder reused for each clickable view, from its lookup through its cast into the target
    // field to its listener setup.
    View view;
    // Each required lookup throws IllegalStateException when the id is absent under source, and
    // the quoted text names the field in that error. The typed form also fails when the found view
    // is not an instance of the given class.
    target.mApplyServiceGoodsCover = Utils.findRequiredViewAsType(source, R.id.apply_service_goods_cover, "field 'mApplyServiceGoodsCover'", ImageView.class);
    target.mApplyServiceGoodsTitle = Utils.findRequiredViewAsType(source, R.id.apply_service_goods_title, "field 'mApplyServiceGoodsTitle'", TextView.class);
    target.mApplyServiceGoodsSpec = Utils.findRequiredViewAsType(source, R.id.apply_service_goods_spec, "field 'mApplyServiceGoodsSpec'", TextView.class);
    target.mAppServiceGoodsPrice = Utils.findRequiredViewAsType(source, R.id.app_service_goods_price, "field 'mAppServiceGoodsPrice'", TextView.class);
    target.mAppServiceGoodsNumView = Utils.findRequiredViewAsType(source, R.id.shouhouGoods_num, "field 'mAppServiceGoodsNumView'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this
    // field.
    target.mAppServiceGoodsJiahaoView = Utils.findRequiredView(source, R.id.app_service_goods_jiahao, "field 'mAppServiceGoodsJiahaoView'");
    target.mAppServiceGoodsJifenView = Utils.findRequiredViewAsType(source, R.id.app_service_goods_jifen, "field 'mAppServiceGoodsJifenView'", TextView.class);
    // The description names both the field and the method because a failed lookup here breaks both
    // the field binding and the backGoods click wiring.
    view = Utils.findRequiredView(source, R.id.apply_service_back, "field 'mApplyServiceBack' and method 'backGoods'");
    target.mApplyServiceBack = Utils.castView(view, R.id.apply_service_back, "field 'mApplyServiceBack'", RelativeLayout.class);
    view7f0a0503 = view;
    // ButterKnife's DebouncingOnClickListener uses a flag shared by all such listeners and ignores
    // clicks until the current one has been handled. A fast double tap therefore calls backGoods
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_service_change, "field 'mApplyServiceChange' and method 'changeGoods'");
    target.mApplyServiceChange = Utils.castView(view, R.id.apply_service_change, "field 'mApplyServiceChange'", RelativeLayout.class);
    view7f0a0504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGoods();
      }
    });
    target.mAppServiceBackPrice = Utils.findRequiredViewAsType(source, R.id.app_service_back_price, "field 'mAppServiceBackPrice'", TextView.class);
    target.mApplyServiceReason = Utils.findRequiredViewAsType(source, R.id.apply_service_reason, "field 'mApplyServiceReason'", EditText.class);
    // This view and the address layout below both forward to selectAddress, so a tap on either the
    // text or the surrounding layout starts the same flow. Each still needs its own stored field
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.apply_service_address_select, "field 'mApplyServiceAddressSelect' and method 'selectAddress'");
    target.mApplyServiceAddressSelect = Utils.castView(view, R.id.apply_service_address_select, "field 'mApplyServiceAddressSelect'", TextView.class);
    view7f0a0505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_service_address_layout, "field 'mApplyServiceAddressLayout' and method 'selectAddress'");
    target.mApplyServiceAddressLayout = Utils.castView(view, R.id.apply_service_address_layout, "field 'mApplyServiceAddressLayout'", RelativeLayout.class);
    view7f0a0506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.mApplyServiceAddressUserName = Utils.findRequiredViewAsType(source, R.id.apply_service_address_user_name, "field 'mApplyServiceAddressUserName'", TextView.class);
    target.mApplyServiceAddressPhone = Utils.findRequiredViewAsType(source, R.id.apply_service_address_phone, "field 'mApplyServiceAddressPhone'", TextView.class);
    target.mApplyServiceAddressAddress = Utils.findRequiredViewAsType(source, R.id.apply_service_address_address, "field 'mApplyServiceAddressAddress'", TextView.class);
    target.mApplyServiceAddressRightArrow = Utils.findRequiredViewAsType(source, R.id.apply_service_address_right_arrow, "field 'mApplyServiceAddressRightArrow'", ImageView.class);
    target.mApplyServiceBackNumView = Utils.findRequiredViewAsType(source, R.id.apply_service_goods_num, "field 'mApplyServiceBackNumView'", EditText.class);
    target.mApplyServiceBeizhuView = Utils.findRequiredViewAsType(source, R.id.apply_service_back_beizhu, "field 'mApplyServiceBeizhuView'", EditText.class);
    // The two tip views are found as plain Views with no listener, so unbind only has to clear
    // their fields.
    target.mApplyBackGoodsSelectTipView = Utils.findRequiredView(source, R.id.apply_service_back_tip, "field 'mApplyBackGoodsSelectTipView'");
    target.mApplyChangeGoodsSelectTipView = Utils.findRequiredView(source, R.id.apply_service_change_tip, "field 'mApplyChangeGoodsSelectTipView'");
    // Each of the three photo slots gets its own handler, selectPhoto1 to selectPhoto3, so the
    // activity knows which slot was tapped without inspecting the clicked view.
    view = Utils.findRequiredView(source, R.id.apply_service_photo1, "field 'mApplyServicePhoto1' and method 'selectPhoto1'");
    target.mApplyServicePhoto1 = Utils.castView(view, R.id.apply_service_photo1, "field 'mApplyServicePhoto1'", ImageView.class);
    view7f0a0512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto1();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_service_photo2, "field 'mApplyServicePhoto2' and method 'selectPhoto2'");
    target.mApplyServicePhoto2 = Utils.castView(view, R.id.apply_service_photo2, "field 'mApplyServicePhoto2'", ImageView.class);
    view7f0a0513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto2();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_service_photo3, "field 'mApplyServicePhoto3' and method 'selectPhoto3'");
    target.mApplyServicePhoto3 = Utils.castView(view, R.id.apply_service_photo3, "field 'mApplyServicePhoto3'", ImageView.class);
    view7f0a0517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto3();
      }
    });
    target.mApplyServicePhoto2EmptyLayout = Utils.findRequiredView(source, R.id.apply_service_photo2_empty_layout, "field 'mApplyServicePhoto2EmptyLayout'");
    target.mApplyServicePhoto3EmptyLayout = Utils.findRequiredView(source, R.id.apply_service_photo3_empty_layout, "field 'mApplyServicePhoto3EmptyLayout'");
    target.mApplyServicePhoto2Layout = Utils.findRequiredView(source, R.id.apply_service_photo2_layout, "field 'mApplyServicePhoto2Layout'");
    target.mApplyServicePhoto3Layout = Utils.findRequiredView(source, R.id.apply_service_photo3_layout, "field 'mApplyServicePhoto3Layout'");
    target.mGoodsNumLayout = Utils.findRequiredView(source, R.id.apply_service_goods_num_layout, "field 'mGoodsNumLayout'");
    target.mUserAddressLayout = Utils.findRequiredView(source, R.id.apply_service_address_select_click_layout, "field 'mUserAddressLayout'");
    // The commit button gets only a listener and no field on the activity, so this binding's
    // stored reference is the only handle unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.apply_service_bottom_commit, "method 'commit'");
    view7f0a0518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the clearing below go on, while any
    // repeat call sees null and throws.
    ApplyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields gets null, so handlers that may
    // still run must check for it.
    target.mApplyServiceGoodsCover = null;
    target.mApplyServiceGoodsTitle = null;
    target.mApplyServiceGoodsSpec = null;
    target.mAppServiceGoodsPrice = null;
    target.mAppServiceGoodsNumView = null;
    target.mAppServiceGoodsJiahaoView = null;
    target.mAppServiceGoodsJifenView = null;
    target.mApplyServiceBack = null;
    target.mApplyServiceChange = null;
    target.mAppServiceBackPrice = null;
    target.mApplyServiceReason = null;
    target.mApplyServiceAddressSelect = null;
    target.mApplyServiceAddressLayout = null;
    target.mApplyServiceAddressUserName = null;
    target.mApplyServiceAddressPhone = null;
    target.mApplyServiceAddressAddress = null;
    target.mApplyServiceAddressRightArrow = null;
    target.mApplyServiceBackNumView = null;
    target.mApplyServiceBeizhuView = null;
    target.mApplyBackGoodsSelectTipView = null;
    target.mApplyChangeGoodsSelectTipView = null;
    target.mApplyServicePhoto1 = null;
    target.mApplyServicePhoto2 = null;
    target.mApplyServicePhoto3 = null;
    target.mApplyServicePhoto2EmptyLayout = null;
    target.mApplyServicePhoto3EmptyLayout = null;
    target.mApplyServicePhoto2Layout = null;
    target.mApplyServicePhoto3Layout = null;
    target.mGoodsNumLayout = null;
    target.mUserAddressLayout = null;

    // Removing each listener drops the anonymous handler that captured the activity as its target.
    // The stored view reference is then released as well.
    view7f0a0503.setOnClickListener(null);
    view7f0a0503 = null;
    view7f0a0504.setOnClickListener(null);
    view7f0a0504 = null;
    view7f0a0505.setOnClickListener(null);
    view7f0a0505 = null;
    view7f0a0506.setOnClickListener(null);
    view7f0a0506 = null;
    view7f0a0512.setOnClickListener(null);
    view7f0a0512 = null;
    view7f0a0513.setOnClickListener(null);
    view7f0a0513 = null;
    view7f0a0517.setOnClickListener(null);
    view7f0a0517 = null;
    view7f0a0518.setOnClickListener(null);
    view7f0a0518 = null;
  }
}

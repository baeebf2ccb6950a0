/*
 * Looks up the user center fragment's views by id, stores them in the fragment's fields, and
 * connects clickable views to fragment methods through debouncing click listeners. The constructor
 * does all lookups and wiring at once, and unbind undoes them. The fields below keep every view
 * that got a listener, including ones the fragment never stores, so unbind can detach each
 * listener. The fragment reference is the shared state: it is set on construction and cleared by
 * the first unbind, so unbind may run only once per binding.
 */
package ralranor.me.com.ralranor.user;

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

/**
 * One instance binds one fragment to one inflated view tree; binding again needs a new instance.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind uses its null value to reject a second call.
   */
  private UserCenterFragment target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove that
   * listener again.
   */
  private View notLoginTipView;
  private View myShopView;
  private View registerShopView;
  private View qiandaoView;
  private View serviceView;
  private View settingView;
  private View addressListView;
  private View likeListView;
  private View userEditView;
  private View tuanduiListView;
  private View userAccountView;
  private View tixianView;
  private View micangView;
  private View jinkuView;
  private View kefuView;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing, naming the
    // field and method bound to it.
    view = Utils.findRequiredView(source, R.id.userCenter_not_login_tip, "field 'mNotLoginTipView' and method 'clickNotLoginTip'");
    target.mNotLoginTipView = view;
    notLoginTipView = view;
    // The debouncing listener drops a click that arrives before the previous click has finished
    // being handled, so rapid double taps call the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotLoginTip();
      }
    });
    target.mLoginUserLayout = Utils.findRequiredView(source, R.id.userCenter_loginUserLayout, "field 'mLoginUserLayout'");
    target.mOnlineIndicator = Utils.findRequiredView(source, R.id.userCenter_online_indicator, "field 'mOnlineIndicator'");
    target.mOfflineIndicator = Utils.findRequiredView(source, R.id.userCenter_offline_indicator, "field 'mOfflineIndicator'");
    target.mGroupIndicator = Utils.findRequiredView(source, R.id.userCenter_group_indicator, "field 'mGroupIndicator'");
    // The typed lookup also casts the view to the given class and fails with an exception if the
    // layout holds a different view type at that id.
    target.mOrderIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.userCenter_order_indicator_container, "field 'mOrderIndicatorContainer'", ViewGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.userCenter_Order_indicator, "field 'mIndicator'", SquareViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.userCenter_Order_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.userCenter_avatar, "field 'mAvatarView'", ImageView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.userCenter_userName, "field 'mUserNameView'", TextView.class);
    target.mUserMobileView = Utils.findRequiredViewAsType(source, R.id.userCenter_mobile, "field 'mUserMobileView'", TextView.class);
    target.mUserMiCangTv = Utils.findRequiredViewAsType(source, R.id.userCenter_mymicang_tv, "field 'mUserMiCangTv'", TextView.class);
    target.mUserJinkuTv = Utils.findRequiredViewAsType(source, R.id.userCenter_myjinku_tv, "field 'mUserJinkuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userCenter_myshop, "field 'mMyShopView' and method 'clickMyShop'");
    target.mMyShopView = view;
    myShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_register_shop, "field 'mRegisterShopView' and method 'registerShop'");
    target.mRegisterShopView = view;
    registerShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_qiandao, "field 'mQiandaoView' and method 'qiandao'");
    target.mQiandaoView = view;
    qiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiandao();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_service, "field 'mServiceView' and method 'clickService'");
    target.mServiceView = view;
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_setting, "field 'mSettingView' and method 'clickSetting'");
    target.mSettingView = view;
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    // Divider views are bound as plain views with no listener, so unbind only clears the fragment
    // fields for them.
    target.mSettingLine = Utils.findRequiredView(source, R.id.userCenter_setting_line, "field 'mSettingLine'");
    target.mApplyServiceLine = Utils.findRequiredView(source, R.id.userCenter_service_line, "field 'mApplyServiceLine'");
    target.mShopLine = Utils.findRequiredView(source, R.id.userCenter_shop_line, "field 'mShopLine'");
    // From here on the views get a click handler but no fragment field, so the private field is
    // the only reference kept for them.
    view = Utils.findRequiredView(source, R.id.userCenter_addressList, "method 'clickAddressList'");
    addressListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddressList();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_likeList, "method 'clickLikeList'");
    likeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLikeList();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_userEdit, "method 'clickEditUser'");
    userEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_tuanduiList, "method 'clickTuanduiList'");
    tuanduiListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTuanduiList();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_user_account, "method 'clickUserAccount'");
    userAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_tixian, "method 'clickTixian'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTixian();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_mymicang, "method 'clickMicang'");
    micangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMicang();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_myjinku, "method 'clickJinku'");
    jinkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJinku();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter_kefu, "method 'clickKefu'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
  }

  /**
   * Subclasses that override this must call the superclass version so that these bindings are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target before any other work, so a repeated call throws instead of
    // clearing views twice.
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields stops the fragment from holding views after its view hierarchy
    // is gone.
    target.mNotLoginTipView = null;
    target.mLoginUserLayout = null;
    target.mOnlineIndicator = null;
    target.mOfflineIndicator = null;
    target.mGroupIndicator = null;
    target.mOrderIndicatorContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mAvatarView = null;
    target.mUserNameView = null;
    target.mUserMobileView = null;
    target.mUserMiCangTv = null;
    target.mUserJinkuTv = null;
    target.mMyShopView = null;
    target.mRegisterShopView = null;
    target.mQiandaoView = null;
    target.mServiceView = null;
    target.mSettingView = null;
    target.mSettingLine = null;
    target.mApplyServiceLine = null;
    target.mShopLine = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, and clearing the
    // field drops this object's hold on the view.
    notLoginTipView.setOnClickListener(null);
    notLoginTipView = null;
    myShopView.setOnClickListener(null);
    myShopView = null;
    registerShopView.setOnClickListener(null);
    registerShopView = null;
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    addressListView.setOnClickListener(null);
    addressListView = null;
    likeListView.setOnClickListener(null);
    likeListView = null;
    userEditView.setOnClickListener(null);
    userEditView = null;
    tuanduiListView.setOnClickListener(null);
    tuanduiListView = null;
    userAccountView.setOnClickListener(null);
    userAccountView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    micangView.setOnClickListener(null);
    micangView = null;
    jinkuView.setOnClickListener(null);
    jinkuView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}

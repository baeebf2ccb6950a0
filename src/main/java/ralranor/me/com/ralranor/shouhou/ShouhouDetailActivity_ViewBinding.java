/*
 * Connects a ShouhouDetailActivity to the views of its layout, and later disconnects it. The
 * constructor finds each view the activity needs under a root view and stores it in the activity's
 * fields. It also hooks the cancel button to the activity's cancelApply method. unbind reverses
 * this by nulling those fields and detaching the click listener. The binding keeps the target and
 * the cancel button only so that unbind can reach them, and unbind may succeed only once for each
 * binding.
 */
package ralranor.me.com.ralranor.shouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ShouhouDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; that null is what lets unbind reject a
   * second call.
   */
  private ShouhouDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the cancel button; the activity's own field
   * for the same view is cleared separately.
   */
  private View view2131231349;

  /**
   * Uses the window's decor view as the search root, so every id below may sit anywhere in the
   * activity's whole view tree.
   */
  @UiThread
  public ShouhouDetailActivity_ViewBinding(ShouhouDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouhouDetailActivity_ViewBinding(final ShouhouDetailActivity target, View source) {
    this.target = target;

    // Each lookup below throws if its id is missing from source, and the AsType calls also throw
    // if the view is not of the given class. The quoted text names the field in that error, so a
    // layout mismatch fails here rather than later as a null.
    View view;
    target.mServiceDetailCommitedState = Utils.findRequiredViewAsType(source, R.id.service_detail_commited_state, "field 'mServiceDetailCommitedState'", TextView.class);
    target.mServiceDetailShenheState = Utils.findRequiredViewAsType(source, R.id.service_detail_shenhe_state, "field 'mServiceDetailShenheState'", TextView.class);
    target.mServiceDetailReceiveState = Utils.findRequiredViewAsType(source, R.id.service_detail_receive_state, "field 'mServiceDetailReceiveState'", TextView.class);
    target.mServiceDetailBackedState = Utils.findRequiredViewAsType(source, R.id.service_detail_backed_state, "field 'mServiceDetailBackedState'", TextView.class);
    target.mServiceDetailCompleteState = Utils.findRequiredViewAsType(source, R.id.service_detail_complete_state, "field 'mServiceDetailCompleteState'", TextView.class);
    target.mServiceDetailPeisongState = Utils.findRequiredViewAsType(source, R.id.service_detail_peisong_state, "field 'mServiceDetailPeisongState'", TextView.class);
    // findRequiredView returns a plain View with no cast, so these line and layout fields accept
    // whatever view class the layout uses.
    target.mServiceDetailPeisongStateLine = Utils.findRequiredView(source, R.id.service_detail_peisong_state_line, "field 'mServiceDetailPeisongStateLine'");
    target.mServiceDetailBackedStateLine = Utils.findRequiredView(source, R.id.service_detail_backed_state_line, "field 'mServiceDetailBackedStateLine'");
    target.mServiceDetailTips = Utils.findRequiredViewAsType(source, R.id.service_detail_tips, "field 'mServiceDetailTips'", TextView.class);
    target.mServiceDetailGoodsCover = Utils.findRequiredViewAsType(source, R.id.service_detail_goods_cover, "field 'mServiceDetailGoodsCover'", ImageView.class);
    target.mServiceDetailGoodsTitle = Utils.findRequiredViewAsType(source, R.id.service_detail_goods_title, "field 'mServiceDetailGoodsTitle'", TextView.class);
    target.mServiceDetailGoodsSpec = Utils.findRequiredViewAsType(source, R.id.service_detail_goods_spec, "field 'mServiceDetailGoodsSpec'", TextView.class);
    target.mServiceDetailGoodsNum = Utils.findRequiredViewAsType(source, R.id.service_detail_goods_num, "field 'mServiceDetailGoodsNum'", TextView.class);
    target.mServiceDetailGoodsPrice = Utils.findRequiredViewAsType(source, R.id.service_detail_goods_price, "field 'mServiceDetailGoodsPrice'", TextView.class);
    target.mServiceDetailDescription = Utils.findRequiredViewAsType(source, R.id.service_detail_description, "field 'mServiceDetailDescription'", TextView.class);
    target.mServiceDetailBackMoney = Utils.findRequiredViewAsType(source, R.id.service_detail_back_money, "field 'mServiceDetailBackMoney'", TextView.class);
    target.mServiceDetailApplyTime = Utils.findRequiredViewAsType(source, R.id.service_detail_apply_time, "field 'mServiceDetailApplyTime'", TextView.class);
    target.mServiceDetailOrderSn = Utils.findRequiredViewAsType(source, R.id.service_detail_order_sn, "field 'mServiceDetailOrderSn'", TextView.class);
    // The cancel button is both a field and a click target, which is why its description names
    // both the field and the method. The same view is stored in the activity and in
    // view2131231349.
    view = Utils.findRequiredView(source, R.id.service_detail_cancel_apply_service_btn, "field 'mCancelApplyServiceBtn' and method 'cancelApply'");
    target.mCancelApplyServiceBtn = view;
    view2131231349 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it,
    // so a fast double tap reaches cancelApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the button keeps the activity reachable until unbind
        // removes the listener.
        target.cancelApply();
      }
    });
    target.mShopperAddressLayout = Utils.findRequiredView(source, R.id.shopper_address_layout, "field 'mShopperAddressLayout'");
    target.mShopperAddressView = Utils.findRequiredViewAsType(source, R.id.shopper_address, "field 'mShopperAddressView'", TextView.class);
    target.mShopperUserNameView = Utils.findRequiredViewAsType(source, R.id.shopper_name, "field 'mShopperUserNameView'", TextView.class);
    target.mShopperUserMobileView = Utils.findRequiredViewAsType(source, R.id.shopper_phone, "field 'mShopperUserMobileView'", TextView.class);
    target.mConsumerAddressLayout = Utils.findRequiredView(source, R.id.consumer_address_layout, "field 'mConsumerAddressLayout'");
    target.mConsumerAddressView = Utils.findRequiredViewAsType(source, R.id.consumer_address, "field 'mConsumerAddressView'", TextView.class);
    target.mConsumerUserNameView = Utils.findRequiredViewAsType(source, R.id.consumer_name, "field 'mConsumerUserNameView'", TextView.class);
    target.mConsumerUserMobileView = Utils.findRequiredViewAsType(source, R.id.consumer_phone, "field 'mConsumerUserMobileView'", TextView.class);
    target.mShopperReceiveKuaidiLayout = Utils.findRequiredView(source, R.id.shopper_receive_kuaidi_layout, "field 'mShopperReceiveKuaidiLayout'");
    target.mShopperRecevieKuaidiNameView = Utils.findRequiredViewAsType(source, R.id.shopper_receive_goods_kuaidi_name, "field 'mShopperRecevieKuaidiNameView'", TextView.class);
    target.mShopperReceiveKuaidiSnView = Utils.findRequiredViewAsType(source, R.id.shopper_receive_goods_kuaidi_sn, "field 'mShopperReceiveKuaidiSnView'", TextView.class);
    target.mConsumerReceiveKuaidiLayout = Utils.findRequiredView(source, R.id.consumer_receive_kuaidi_layout, "field 'mConsumerReceiveKuaidiLayout'");
    target.mConsumerRecevieKuaidiNameView = Utils.findRequiredViewAsType(source, R.id.consumer_receive_goods_kuaidi_name, "field 'mConsumerRecevieKuaidiNameView'", TextView.class);
    target.mConsumerReceiveKuaidiSnView = Utils.findRequiredViewAsType(source, R.id.consumer_receive_goods_kuaidi_sn, "field 'mConsumerReceiveKuaidiSnView'", TextView.class);
    target.mCompleteStateLayout = Utils.findRequiredView(source, R.id.service_detail_complete_state_layout, "field 'mCompleteStateLayout'");
    target.mCanceledStateLayout = Utils.findRequiredView(source, R.id.service_detail_canceled_state_layout, "field 'mCanceledStateLayout'");
    target.mWatingStateLayout = Utils.findRequiredView(source, R.id.service_detail_waiting_state_layout, "field 'mWatingStateLayout'");
    target.mBackOrChangeGoodsTitleView = Utils.findRequiredViewAsType(source, R.id.service_detail_back_or_change_goods_title, "field 'mBackOrChangeGoodsTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read and cleared before any other work, so a second unbind fails at the check
    // instead of nulling the fields again.
    ShouhouDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views through these fields, and any later use of them
    // inside the activity sees null.
    target.mServiceDetailCommitedState = null;
    target.mServiceDetailShenheState = null;
    target.mServiceDetailReceiveState = null;
    target.mServiceDetailBackedState = null;
    target.mServiceDetailCompleteState = null;
    target.mServiceDetailPeisongState = null;
    target.mServiceDetailPeisongStateLine = null;
    target.mServiceDetailBackedStateLine = null;
    target.mServiceDetailTips = null;
    target.mServiceDetailGoodsCover = null;
    target.mServiceDetailGoodsTitle = null;
    target.mServiceDetailGoodsSpec = null;
    target.mServiceDetailGoodsNum = null;
    target.mServiceDetailGoodsPrice = null;
    target.mServiceDetailDescription = null;
    target.mServiceDetailBackMoney = null;
    target.mServiceDetailApplyTime = null;
    target.mServiceDetailOrderSn = null;
    target.mCancelApplyServiceBtn = null;
    target.mShopperAddressLayout = null;
    target.mShopperAddressView = null;
    target.mShopperUserNameView = null;
    target.mShopperUserMobileView = null;
    target.mConsumerAddressLayout = null;
    target.mConsumerAddressView = null;
    target.mConsumerUserNameView = null;
    target.mConsumerUserMobileView = null;
    target.mShopperReceiveKuaidiLayout = null;
    target.mShopperRecevieKuaidiNameView = null;
    target.mShopperReceiveKuaidiSnView = null;
    target.mConsumerReceiveKuaidiLayout = null;
    target.mConsumerRecevieKuaidiNameView = null;
    target.mConsumerReceiveKuaidiSnView = null;
    target.mCompleteStateLayout = null;
    target.mCanceledStateLayout = null;
    target.mWatingStateLayout = null;
    target.mBackOrChangeGoodsTitleView = null;

    // Removing the listener breaks the button's reference to the captured activity. The field is
    // then cleared so the binding holds no view either.
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
  }
}

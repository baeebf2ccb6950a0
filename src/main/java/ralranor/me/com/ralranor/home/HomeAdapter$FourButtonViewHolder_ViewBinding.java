/*
 * Connects the eight home entry buttons of a FourButtonViewHolder to the holder's click methods
 * through the Butter Knife Unbinder contract. The constructor looks up each button inside the
 * given source view, stores it in its own field and attaches a debouncing listener that calls one
 * method on the holder; no holder fields are written. unbind then removes every listener and drops
 * every stored view, so afterward neither side references the other.
 */
package ralranor.me.com.ralranor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

/**
 * Wires the eight home entry buttons to their click methods.
 */
public class HomeAdapter$FourButtonViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.FourButtonViewHolder target;

  /**
   * Each of the eight view fields holds one looked-up button so unbind can reach it again; their
   * order matches the lookups below.
   */
  private View view2131231130;

  private View view2131231137;

  private View view2131231144;

  private View view2131231151;

  private View view2131231158;

  private View view2131231165;

  private View view2131231172;

  private View view2131231179;

  @UiThread
  public HomeAdapter$FourButtonViewHolder_ViewBinding(final HomeAdapter.FourButtonViewHolder target, View source) {
    this.target = target;

    // One local is reused for every lookup; each result is copied into its field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.homeListItemFourBtn_offline, "method 'clickOfflineBtn'");
    view2131231130 = view;
    // The listener captures target, which is why the parameter is final; a repeat click arriving
    // before the previous one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOfflineBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeListItemFourBtn_online, "method 'clickOnlineBtn'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnlineBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeListItemFourBtn_flashSale, "method 'clickFlashSaleBtn'");
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFlashSaleBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeListItemFourBtn_pintuan, "method 'clickPintuanBtn'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPintuanBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeListItemFourBtn_zhuanXiang, "method 'clickZhuanxiang'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZhuanxiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeListItemFourBtn_jifenExchange, "method 'clickJifen'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJifen();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeListItemFourBtn_yinzuoLife, "method 'clickYunzuoLife'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYunzuoLife();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeListItemFourBtn_fanXianLiebao, "method 'clickFanxian'");
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFanxian();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.FourButtonViewHolder target = this.target;
    // Makes a second unbind throw here, before it could reach the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
  }
}

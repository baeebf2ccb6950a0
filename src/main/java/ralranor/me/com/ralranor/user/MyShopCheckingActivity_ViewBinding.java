/*
 * Binds MyShopCheckingActivity's state text, 24-hour tip and submit button from the layout, and
 * wires taps on the submit button to the activity's submit method. unbind nulls those fields,
 * removes the listener, and throws if the binding was already cleared.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class MyShopCheckingActivity_ViewBinding implements Unbinder {
  private MyShopCheckingActivity target;

  /**
   * Holds the submit button separately so that unbind can detach its listener after
   * target.mSubmitView has been nulled.
   */
  private View mSubmitClickView;

  @UiThread
  public MyShopCheckingActivity_ViewBinding(MyShopCheckingActivity target) {
    // Looks the views up under the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopCheckingActivity_ViewBinding(final MyShopCheckingActivity target, View source) {
    this.target = target;

    View view;
    target.mCheckStateView = Utils.findRequiredViewAsType(source, R.id.myshopChecking_state, "field 'mCheckStateView'", TextView.class);
    // The view is found once and then cast, so the same instance serves both the mSubmitView field
    // and the click listener. A widget of the wrong type makes castView throw
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.myshopChecking_submit, "field 'mSubmitView' and method 'submit'");
    target.mSubmitView = Utils.castView(view, R.id.myshopChecking_submit, "field 'mSubmitView'", TextView.class);
    mSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Bound as a plain View because the activity only changes its visibility.
    target.m24HourTipView = Utils.findRequiredView(source, R.id.myshopChecking_tip_24hour, "field 'm24HourTipView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCheckingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCheckStateView = null;
    target.mSubmitView = null;
    target.m24HourTipView = null;

    mSubmitClickView.setOnClickListener(null);
    mSubmitClickView = null;
  }
}

/*
 * Binds TixianActivity's money TextView and sends taps on the submit view to submit() through a
 * debouncing listener. It keeps that view so unbind can remove the listener. unbind clears the
 * field and the listener, and it throws if called twice.
 */
package ralranor.me.com.ralranor.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class TixianActivity_ViewBinding implements Unbinder {
  private TixianActivity target;

  private View view2131231470;

  @UiThread
  public TixianActivity_ViewBinding(TixianActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    target.mUserMoneyView = Utils.findRequiredViewAsType(source, R.id.tixian_user_money, "field 'mUserMoneyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_submit, "method 'submit'");
    view2131231470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserMoneyView = null;

    view2131231470.setOnClickListener(null);
    view2131231470 = null;
  }
}

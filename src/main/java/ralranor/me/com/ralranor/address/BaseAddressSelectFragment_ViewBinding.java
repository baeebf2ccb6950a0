/*
 * Connects a BaseAddressSelectFragment to its layout: the constructor finds the ssq_select view,
 * stores it in the fragment's mSSQTv and sends its clicks to clickSSQSelect, and unbind undoes
 * both steps and may run only once.
 */
package ralranor.me.com.ralranor.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BaseAddressSelectFragment_ViewBinding implements Unbinder {
  private BaseAddressSelectFragment target;

  private View ssqSelectView;

  @UiThread
  public BaseAddressSelectFragment_ViewBinding(final BaseAddressSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and method when source has no ssq_select
    // view, so a layout without it fails here at bind time.
    view = Utils.findRequiredView(source, R.id.ssq_select, "field 'mSSQTv' and method 'clickSSQSelect'");
    target.mSSQTv = Utils.castView(view, R.id.ssq_select, "field 'mSSQTv'", TextView.class);
    ssqSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSSQSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAddressSelectFragment target = this.target;
    // A second unbind throws instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSSQTv = null;

    ssqSelectView.setOnClickListener(null);
    ssqSelectView = null;
  }
}

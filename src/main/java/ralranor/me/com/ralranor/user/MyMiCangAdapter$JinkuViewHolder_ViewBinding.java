/*
 * Binder for MyMiCangAdapter.JinkuViewHolder: it looks up the five views of a normal record row by
 * id inside the row's item view and stores them in the holder's fields. unbind sets those fields
 * back to null and refuses to run a second time.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class MyMiCangAdapter$JinkuViewHolder_ViewBinding implements Unbinder {
  private MyMiCangAdapter.JinkuViewHolder target;

  @UiThread
  public MyMiCangAdapter$JinkuViewHolder_ViewBinding(MyMiCangAdapter.JinkuViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails with an exception
    // that names the field.
    target.logo = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_logo, "field 'logo'", ImageView.class);
    target.exchangeView = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_exchange, "field 'exchangeView'", TextView.class);
    target.orderView = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_order, "field 'orderView'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_day, "field 'dayView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_time, "field 'timeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMiCangAdapter.JinkuViewHolder target = this.target;
    // The target is cleared on the first call, so a repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.exchangeView = null;
    target.orderView = null;
    target.dayView = null;
    target.timeView = null;
  }
}

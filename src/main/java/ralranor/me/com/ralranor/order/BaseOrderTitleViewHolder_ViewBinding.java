/*
 * Binds the three header views of an order item. The constructor looks up each required view by id
 * and casts it to ImageView or TextView. unbind nulls all three fields and drops the target.
 */
package ralranor.me.com.ralranor.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BaseOrderTitleViewHolder_ViewBinding implements Unbinder {
  private BaseOrderTitleViewHolder target;

  @UiThread
  public BaseOrderTitleViewHolder_ViewBinding(BaseOrderTitleViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.orderItem_logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.orderItem_title, "field 'title'", TextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.orderItem_stateIcon, "field 'stateIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderTitleViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
    target.stateIcon = null;
  }
}

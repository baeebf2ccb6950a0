/*
 * Fills a MyjinkuAdapter.JinkuViewHolder's logo, amount, order, day and time views by looking up
 * each id inside the given item view, and unbind nulls them again. Every lookup is required, so an
 * item layout that lacks any of these ids makes the constructor throw.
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

public class MyjinkuAdapter$JinkuViewHolder_ViewBinding implements Unbinder {
  private MyjinkuAdapter.JinkuViewHolder target;

  /**
   * source is the holder's item view, so the ids must exist in the normal item layout, which is
   * the one MyjinkuAdapter inflates for JinkuViewHolder.
   */
  @UiThread
  public MyjinkuAdapter$JinkuViewHolder_ViewBinding(MyjinkuAdapter.JinkuViewHolder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_logo, "field 'logo'", ImageView.class);
    target.exchangeView = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_exchange, "field 'exchangeView'", TextView.class);
    target.orderView = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_order, "field 'orderView'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_day, "field 'dayView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.jinkuNormalItem_time, "field 'timeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyjinkuAdapter.JinkuViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.logo = null;
    target.exchangeView = null;
    target.orderView = null;
    target.dayView = null;
    target.timeView = null;
  }
}

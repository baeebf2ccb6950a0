/*
 * Fills a list row holder's avatar, name, mobile and add-time views from the row view passed in,
 * and nulls them on unbind. There is no decor-view constructor, so the caller must always supply
 * the row view to search.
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

public class TuanduiListAdapter$TuanduiViewHolder_ViewBinding implements Unbinder {
  private TuanduiListAdapter.TuanduiViewHolder target;

  @UiThread
  public TuanduiListAdapter$TuanduiViewHolder_ViewBinding(TuanduiListAdapter.TuanduiViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent from the row or the
    // found view is not of the requested type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_tuandui_list_avatar, "field 'avatar'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_tuandui_list_name, "field 'nameView'", TextView.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.item_tuandui_list_mobile, "field 'mobileView'", TextView.class);
    target.addTimeView = Utils.findRequiredViewAsType(source, R.id.item_tuandui_list_add_time, "field 'addTimeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanduiListAdapter.TuanduiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind throws instead of clearing the holder twice.
    this.target = null;

    target.avatar = null;
    target.nameView = null;
    target.mobileView = null;
    target.addTimeView = null;
  }
}

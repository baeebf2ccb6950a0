/*
 * Binds a subcategory card holder's icon image and title text to their views in the card layout,
 * and sets both fields to null on unbind.
 */
package ralranor.me.com.ralranor.catogery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class CategoryRightAdapter$CategoryRightViewHolder_ViewBinding implements Unbinder {
  private CategoryRightAdapter.CategoryRightViewHolder target;

  @UiThread
  public CategoryRightAdapter$CategoryRightViewHolder_ViewBinding(
      CategoryRightAdapter.CategoryRightViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or the wrong view class raises an exception naming
    // the field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.categoryRightNormal_icon, "field 'icon'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.categoryRightNormal_title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRightAdapter.CategoryRightViewHolder target = this.target;
    // Guards against a second unbind, after which the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.titleView = null;
  }
}

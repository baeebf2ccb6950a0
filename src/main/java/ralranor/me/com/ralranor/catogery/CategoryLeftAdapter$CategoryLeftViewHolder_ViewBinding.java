/*
 * Binds CategoryLeftViewHolder's icon and title fields to their views in an item layout and clears
 * them again on unbind.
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

public class CategoryLeftAdapter$CategoryLeftViewHolder_ViewBinding implements Unbinder {
  private CategoryLeftAdapter.CategoryLeftViewHolder target;

  @UiThread
  public CategoryLeftAdapter$CategoryLeftViewHolder_ViewBinding(CategoryLeftAdapter.CategoryLeftViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view has
    // another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.categoryLeftItem_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.categoryLeftItem_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryLeftAdapter.CategoryLeftViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}

/*
 * Binds the title TextView of a grid section header holder to its view and releases it on unbind.
 */
package ralranor.me.com.ralranor.catogery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class CategoryRightAdapter$CategoryRightTitleViewHolder_ViewBinding implements Unbinder {
  private CategoryRightAdapter.CategoryRightTitleViewHolder target;

  @UiThread
  public CategoryRightAdapter$CategoryRightTitleViewHolder_ViewBinding(
      CategoryRightAdapter.CategoryRightTitleViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming 'title' if the layout has no TextView with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.categoryRightItem_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRightAdapter.CategoryRightTitleViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

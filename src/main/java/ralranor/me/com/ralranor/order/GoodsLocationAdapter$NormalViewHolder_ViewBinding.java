/*
 * Fills a GoodsLocationAdapter normal row holder with four views found under the row's root view:
 * the dot image, the content and time texts, and the connecting line. unbind releases them and may
 * be called only once.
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

public class GoodsLocationAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private GoodsLocationAdapter.NormalViewHolder target;

  @UiThread
  public GoodsLocationAdapter$NormalViewHolder_ViewBinding(GoodsLocationAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // The three typed lookups check the view's class and throw on a missing id or a mismatch.
    target.dotView = Utils.findRequiredViewAsType(source, R.id.goodsLocationItem_dotView, "field 'dotView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.goodsLocationItem_content, "field 'contentView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.goodsLocationItem_time, "field 'timeView'", TextView.class);
    // line is bound as a plain View, so any view class in the layout satisfies it. The adapter
    // only changes its visibility.
    target.line = Utils.findRequiredView(source, R.id.goodsLocationItem_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsLocationAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.dotView = null;
    target.contentView = null;
    target.timeView = null;
    target.line = null;
  }
}

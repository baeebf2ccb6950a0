/*
 * Connects a HotFemaleTitleViewHolder to its section title: the constructor stores the title image
 * into the holder's img field and makes the more view call more() through a debouncing listener,
 * and unbind undoes both.
 */
package ralranor.me.com.ralranor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

/**
 * Binds the women's goods section title image and its "more" click.
 */
public class HomeAdapter$HotFemaleTitleViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HotFemaleTitleViewHolder target;

  /**
   * Kept so that unbind can detach the listener that captures the holder.
   */
  private View view2131231134;

  @UiThread
  public HomeAdapter$HotFemaleTitleViewHolder_ViewBinding(final HomeAdapter.HotFemaleTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // item_daily_img is searched only inside source, so the same id can repeat across the home
    // title layouts without clashing.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_daily_img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_hotFemale_title_more, "method 'more'");
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HotFemaleTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    view2131231134.setOnClickListener(null);
    view2131231134 = null;
  }
}

/*
 * Connects a HotTitleViewHolder to its section title through the Butter Knife Unbinder contract:
 * the holder's img field gets the title image, the more view calls more() through a debouncing
 * listener, and unbind clears both.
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
 * Binds the hot goods section title image and its "more" click.
 */
public class HomeAdapter$HotTitleViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HotTitleViewHolder target;

  /**
   * Stored so that unbind can take the listener off again; the listener captures the holder.
   */
  private View view2131231130;

  @UiThread
  public HomeAdapter$HotTitleViewHolder_ViewBinding(final HomeAdapter.HotTitleViewHolder target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.item_daily_img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_hot_title_more, "method 'more'");
    view2131231130 = view;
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
    HomeAdapter.HotTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    // Removing the listener drops the captured holder from the view, so the view no longer keeps
    // it reachable.
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
  }
}

/*
 * Binds the five views of OpenScreenActivity by id and routes clicks on the skip layout to close
 * through a debouncing listener. unbind nulls every bound field and removes that click listener,
 * and it can run only once.
 */
package ralranor.me.com.ralranor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.CircleProgress;

public class OpenScreenActivity_ViewBinding implements Unbinder {
  private OpenScreenActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's fields
   * are cleared.
   */
  private View skipLayoutView;

  @UiThread
  public OpenScreenActivity_ViewBinding(OpenScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenScreenActivity_ViewBinding(final OpenScreenActivity target, View source) {
    this.target = target;

    target.mOpenImageView = Utils.findRequiredViewAsType(source, R.id.openImageView, "field 'mOpenImageView'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.openProgressBar, "field 'mProgress'", CircleProgress.class);
    target.mSkipTextView = Utils.findRequiredViewAsType(source, R.id.skipTextView, "field 'mSkipTextView'", TextView.class);
    // Looked up as a plain View first because it both fills mSkipLayout and takes the click
    // listener. The message names both uses for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.skipLayout, "field 'mSkipLayout' and method 'close'");
    target.mSkipLayout = Utils.castView(view, R.id.skipLayout, "field 'mSkipLayout'", RelativeLayout.class);
    skipLayoutView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so fast taps do not start close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mOpenLayout = Utils.findRequiredViewAsType(source, R.id.openLayout, "field 'mOpenLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenScreenActivity target = this.target;
    // target is nulled next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenImageView = null;
    target.mProgress = null;
    target.mSkipTextView = null;
    target.mSkipLayout = null;
    target.mOpenLayout = null;

    // Detaching the listener keeps the view from calling close on an activity whose bindings are
    // gone.
    skipLayoutView.setOnClickListener(null);
    skipLayoutView = null;
  }
}

/*
 * Binds SettingActivity's version TextView and attaches click handlers to the share, check-update
 * and clear-cache rows, which call shareAPP, checkUpdate and clearApp. The three clicked views are
 * kept in fields so unbind can remove their listeners and drop the references.
 */
package ralranor.me.com.ralranor.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the setting_shareApp view so unbind can remove its listener.
   */
  private View view2131231373;

  private View view2131231368;

  private View view2131231370;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionNameView = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'mVersionNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_shareApp, "method 'shareAPP'");
    view2131231373 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAPP();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_checkUpdate, "method 'checkUpdate'");
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clearCache, "method 'clearApp'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionNameView = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
  }
}

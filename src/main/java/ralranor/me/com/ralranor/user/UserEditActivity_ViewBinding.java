/*
 * Binds the views of UserEditActivity's layout to its fields and wires the gender, birthday,
 * avatar, save and logout views to the activity's handler methods. The constructor does every
 * lookup at once from a source view, and unbind later releases them. Each clickable view is kept
 * in its own field so that unbind can remove its listener. unbind may run once; after it, the
 * activity's view fields are null.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class UserEditActivity_ViewBinding implements Unbinder {
  private UserEditActivity target;

  /**
   * Holds the gender view so unbind can detach its listener. The next four fields do the same for
   * the birthday, avatar, save and logout views, in that order.
   */
  private View view2131231538;

  private View view2131231537;

  private View view2131231536;

  private View view2131231153;

  private View view2131231539;

  @UiThread
  public UserEditActivity_ViewBinding(UserEditActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditActivity_ViewBinding(final UserEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore fails here, at
    // construction, and not later at use.
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.userEdit_user_name, "field 'mUserNameView'", EditText.class);
    target.mUserMobile = Utils.findRequiredViewAsType(source, R.id.userEdit_user_id, "field 'mUserMobile'", EditText.class);
    // This view is both stored on the target and made clickable. The description string names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.userEdit_gender, "field 'mGenderView' and method 'chooseGender'");
    target.mGenderView = Utils.castView(view, R.id.userEdit_gender, "field 'mGenderView'", TextView.class);
    view2131231538 = view;
    // Clicks go through DebouncingOnClickListener, which calls doClick and filters rapid repeat
    // taps, so one double tap does not run chooseGender twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.userEdit_birthday, "field 'mBirthdayView' and method 'chooseBirthday'");
    target.mBirthdayView = Utils.castView(view, R.id.userEdit_birthday, "field 'mBirthdayView'", TextView.class);
    view2131231537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.userEdit_avatar, "field 'mAvatarView' and method 'clickAvatar'");
    target.mAvatarView = Utils.castView(view, R.id.userEdit_avatar, "field 'mAvatarView'", ImageView.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_toolbar_title_right_save, "field 'mRightSaveView' and method 'clickSave'");
    target.mRightSaveView = Utils.castView(view, R.id.navigation_toolbar_title_right_save, "field 'mRightSaveView'", TextView.class);
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    target.mUserRealNameView = Utils.findRequiredViewAsType(source, R.id.userEdit_user_real_name, "field 'mUserRealNameView'", EditText.class);
    target.mUserCardView = Utils.findRequiredViewAsType(source, R.id.userEdit_user_card, "field 'mUserCardView'", EditText.class);
    // The logout view gets no field on the target. It is kept only in view2131231539, so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.userEdit_logout, "method 'logout'");
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameView = null;
    target.mUserMobile = null;
    target.mGenderView = null;
    target.mBirthdayView = null;
    target.mAvatarView = null;
    target.mRightSaveView = null;
    target.mUserRealNameView = null;
    target.mUserCardView = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the activity does not keep it reachable.
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
  }
}

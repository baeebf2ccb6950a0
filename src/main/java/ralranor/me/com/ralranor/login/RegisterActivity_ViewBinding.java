/*
 * Binds RegisterActivity's annotated fields and click handlers to its views, taking the window's
 * decor view as the root when none is given. The constructor looks up the five input fields and
 * the code button, then sets debounced listeners that call getYanzhengma and register. unbind
 * clears those fields and listeners, and it can run only once.
 */
package ralranor.me.com.ralranor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131231298;

  private View view2131231302;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'mMobileView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'mPasswordView'", EditText.class);
    target.mPasswordconfirmView = Utils.findRequiredViewAsType(source, R.id.register_password2, "field 'mPasswordconfirmView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'mCodeView'", EditText.class);
    // The tuijianma input is required here, so binding throws an exception if the layout lacks it.
    target.mTuijianmaView = Utils.findRequiredViewAsType(source, R.id.register_tuijianma, "field 'mTuijianmaView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_get_yanzhengma, "field 'mGetYanzhengmaView' and method 'getYanzhengma'");
    target.mGetYanzhengmaView = Utils.castView(view, R.id.register_get_yanzhengma, "field 'mGetYanzhengmaView'", TextView.class);
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYanzhengma();
      }
    });
    // The submit view is needed only for its click, so no field is assigned and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.register_submit, "method 'register'");
    // Stored so unbind can detach the submit listener, since no activity field refers to this
    // view.
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileView = null;
    target.mPasswordView = null;
    target.mPasswordconfirmView = null;
    target.mCodeView = null;
    target.mTuijianmaView = null;
    target.mGetYanzhengmaView = null;

    // Removing both listeners releases the anonymous classes that still hold the activity.
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
  }
}

/*
 * Connects LoginActivity to its layout. The two input fields are stored on the activity. The
 * register and forgot-password views are stored as TextViews and also given click handlers. The
 * submit view only gets a click handler that calls login(). Each clickable view is kept in its own
 * field so unbind can remove its listener. unbind nulls the four activity fields and the three
 * listeners, and a second call throws.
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

/**
 * Binds LoginActivity's fields and its register, forgot-password and submit clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerView;

  private View forgotPwdView;

  private View submitView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups start from the window's decor view, so they can reach every view the activity has
    // set as content. setContentView must therefore have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'mMobileView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPasswordView'", EditText.class);
    // One lookup serves both the mRegisterBtn field and the register() click; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.login_register, "field 'mRegisterBtn' and method 'register'");
    target.mRegisterBtn = Utils.castView(view, R.id.login_register, "field 'mRegisterBtn'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // Same pattern as register: the forgot-password view is looked up once, cast for
    // mForgotPwdBtn, and wired to forgotPwd().
    view = Utils.findRequiredView(source, R.id.login_forgot_pwd, "field 'mForgotPwdBtn' and method 'forgotPwd'");
    target.mForgotPwdBtn = Utils.castView(view, R.id.login_forgot_pwd, "field 'mForgotPwdBtn'", TextView.class);
    forgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "method 'login'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileView = null;
    target.mPasswordView = null;
    target.mRegisterBtn = null;
    target.mForgotPwdBtn = null;

    registerView.setOnClickListener(null);
    registerView = null;
    forgotPwdView.setOnClickListener(null);
    forgotPwdView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

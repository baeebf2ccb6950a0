/*
 * Connects MyShopActivity to its layout. The constructor looks up two clickable containers, plus
 * an icon and a text view for each, and stores them in the activity's fields. It routes taps on
 * those containers to clickPersonContainer or clickMerchantContainer. unbind reverses this by
 * nulling the activity fields and detaching both listeners, and it may run only once per binding.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class MyShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value afterwards marks the binding as spent.
   */
  private MyShopActivity target;

  /**
   * Kept apart from target.mPersonLayout so that unbind can still remove the listener after the
   * activity field has been nulled.
   */
  private View mPersonControlView;

  private View mMerchantControlView;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this field and method named in the
    // message, if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.myshop_person_control, "field 'mPersonLayout' and method 'clickPersonContainer'");
    target.mPersonLayout = view;
    mPersonControlView = view;
    // Debounced listener: a rapid second tap is dropped instead of calling clickPersonContainer
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonContainer();
      }
    });
    target.mPersonIcon = Utils.findRequiredViewAsType(source, R.id.myshop_person_control_person_icon, "field 'mPersonIcon'", ImageView.class);
    target.mPersonText = Utils.findRequiredViewAsType(source, R.id.myshop_person_control_person_text, "field 'mPersonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myshop_merchant_control, "field 'mMerchantLayout' and method 'clickMerchantContainer'");
    target.mMerchantLayout = view;
    mMerchantControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMerchantContainer();
      }
    });
    target.mMerchantIcon = Utils.findRequiredViewAsType(source, R.id.myshop_person_control_merchant_icon, "field 'mMerchantIcon'", ImageView.class);
    target.mMerchantText = Utils.findRequiredViewAsType(source, R.id.myshop_person_control_merchant_text, "field 'mMerchantText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopActivity target = this.target;
    if (target == null) {
      // A second call to unbind stops here instead of touching views that are already nulled.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPersonLayout = null;
    target.mPersonIcon = null;
    target.mPersonText = null;
    target.mMerchantLayout = null;
    target.mMerchantIcon = null;
    target.mMerchantText = null;

    mPersonControlView.setOnClickListener(null);
    mPersonControlView = null;
    mMerchantControlView.setOnClickListener(null);
    mMerchantControlView = null;
  }
}

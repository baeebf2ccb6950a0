/*
 * Extends the address-select binding so that the base class binds its views first. It then binds
 * the six form inputs of PersonShopFragment and routes taps on the submit button to submit. unbind
 * nulls the form fields, removes the listener, and then hands over to the base class's unbind.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.BaseAddressSelectFragment_ViewBinding;

public class PersonShopFragment_ViewBinding extends BaseAddressSelectFragment_ViewBinding {
  private PersonShopFragment target;

  /**
   * The submit button is bound only as a click source, with no field on the fragment, so this
   * reference is the only way unbind can reach it.
   */
  private View mSubmitClickView;

  @UiThread
  public PersonShopFragment_ViewBinding(final PersonShopFragment target, View source) {
    // Called first so that the inherited views are bound before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.myshopPerson_shopName, "field 'mShopNameEt'", EditText.class);
    target.mShopSSQTv = Utils.findRequiredViewAsType(source, R.id.ssq_select, "field 'mShopSSQTv'", TextView.class);
    target.mShopAddressEt = Utils.findRequiredViewAsType(source, R.id.myshopPerson_address, "field 'mShopAddressEt'", EditText.class);
    target.mShopUserNameEt = Utils.findRequiredViewAsType(source, R.id.myshopPerson_userName, "field 'mShopUserNameEt'", EditText.class);
    target.mShopUserMobileEt = Utils.findRequiredViewAsType(source, R.id.myshopPerson_userMoblie, "field 'mShopUserMobileEt'", EditText.class);
    target.mShopUserEmailEt = Utils.findRequiredViewAsType(source, R.id.myshopPerson_userEmail, "field 'mShopUserEmailEt'", EditText.class);
    // Throws IllegalStateException if the submit id is missing from source.
    view = Utils.findRequiredView(source, R.id.myshopPerson_submit, "method 'submit'");
    mSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PersonShopFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mShopNameEt = null;
    target.mShopSSQTv = null;
    target.mShopAddressEt = null;
    target.mShopUserNameEt = null;
    target.mShopUserMobileEt = null;
    target.mShopUserEmailEt = null;

    mSubmitClickView.setOnClickListener(null);
    mSubmitClickView = null;

    // Runs last, after this binding's own target has been cleared, so a repeated unbind throws
    // above before it reaches the base class.
    super.unbind();
  }
}

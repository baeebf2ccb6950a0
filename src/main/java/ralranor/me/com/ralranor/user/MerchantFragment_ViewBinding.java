/*
 * Binds MerchantFragment's form views after the base binding has bound those of the
 * address-selection base class. The company-type view gets both a field and a debounced click
 * handler calling clickCompanyType, while the submit button only gets a handler calling submit.
 * Both views are kept in view2131231123 and view2131231119 so unbind can take their listeners off
 * again. unbind clears the fields and listeners, throws if called a second time, and ends by
 * running the base class's unbind.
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

public class MerchantFragment_ViewBinding extends BaseAddressSelectFragment_ViewBinding {
  private MerchantFragment target;

  private View view2131231123;

  private View view2131231119;

  @UiThread
  public MerchantFragment_ViewBinding(final MerchantFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSupplierNameView = Utils.findRequiredViewAsType(source, R.id.myshopMerchant_supplier_name, "field 'mSupplierNameView'", EditText.class);
    target.mCompanyNameView = Utils.findRequiredViewAsType(source, R.id.myshopMerchant_company_name, "field 'mCompanyNameView'", EditText.class);
    target.mShopSSQTv = Utils.findRequiredViewAsType(source, R.id.ssq_select, "field 'mShopSSQTv'", TextView.class);
    target.mSupplierAddressView = Utils.findRequiredViewAsType(source, R.id.myshopMerchant_supplier_address, "field 'mSupplierAddressView'", EditText.class);
    View view;
    // Found once as a plain View so the same reference serves the field, through castView, and the
    // click listener; a wrong type fails in castView with a message naming the field.
    view = Utils.findRequiredView(source, R.id.myshopMerchant_type, "field 'mCompanyTypeView' and method 'clickCompanyType'");
    target.mCompanyTypeView = Utils.castView(view, R.id.myshopMerchant_type, "field 'mCompanyTypeView'", TextView.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyType();
      }
    });
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.myshopMerchant_name, "field 'mUserNameView'", EditText.class);
    target.mUserMobileView = Utils.findRequiredViewAsType(source, R.id.myshopMerchant_mobile, "field 'mUserMobileView'", EditText.class);
    target.mUserEmailView = Utils.findRequiredViewAsType(source, R.id.myshopMerchant_email, "field 'mUserEmailView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myshopMerchant_submit, "method 'submit'");
    view2131231119 = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap on submit calls it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupplierNameView = null;
    target.mCompanyNameView = null;
    target.mShopSSQTv = null;
    target.mSupplierAddressView = null;
    target.mCompanyTypeView = null;
    target.mUserNameView = null;
    target.mUserMobileView = null;
    target.mUserEmailView = null;

    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;

    // Runs last, after this class's own fields and listeners are cleared, so the base binding then
    // releases the views it bound.
    super.unbind();
  }
}

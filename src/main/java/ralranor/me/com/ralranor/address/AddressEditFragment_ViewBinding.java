/*
 * Wires the address-edit form's views for ButterKnife. The base binding runs first and binds the
 * region picker field. This class then binds the three text fields and routes save-button clicks
 * to saveAddress through a debouncing listener. unbind reverses these steps.
 */
package ralranor.me.com.ralranor.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class AddressEditFragment_ViewBinding extends BaseAddressSelectFragment_ViewBinding {
    private AddressEditFragment target;

    private View saveView;

    @UiThread
    public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
        // The super call binds mSSQTv and its click before this class binds its own fields.
        super(target, source);

        this.target = target;

        target.mEditNameView = Utils.findRequiredViewAsType(source, R.id.addressEdit_name, "field 'mEditNameView'", EditText.class);
        target.mEditMobileView = Utils.findRequiredViewAsType(source, R.id.addressEdit_phone, "field 'mEditMobileView'", EditText.class);
        target.mEditTextAddressView = Utils.findRequiredViewAsType(source, R.id.addressEdit_address, "field 'mEditTextAddressView'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addressEdit_save, "method 'saveAddress'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAddress();
            }
        });
    }

    @Override
    public void unbind() {
        AddressEditFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditNameView = null;
        target.mEditMobileView = null;
        target.mEditTextAddressView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        // The subclass clears its own references before the base clears the picker field.
        super.unbind();
    }
}

/*
 * Fills the seven view fields of a list-row holder from its item view. Clicks on the select icon,
 * the edit text and the delete text all go to the holder's one OnClick method, together with the
 * clicked view, and that method branches on the view's id. Those three views are both fields and
 * click targets, so this object also keeps its own references to them in order to remove their
 * listeners in unbind. unbind clears all seven fields and the three listeners, and throws if it is
 * called twice.
 */
package ralranor.me.com.ralranor.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ReceiveAddressListAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private ReceiveAddressListAdapter.AddressViewHolder target;

  private View selectView;

  private View editView;

  private View deleteView;

  @UiThread
  public ReceiveAddressListAdapter$AddressViewHolder_ViewBinding(
      final ReceiveAddressListAdapter.AddressViewHolder target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View so that the same object can be cast into the
    // field and also be given the listener.
    view = Utils.findRequiredView(source, R.id.receiveAddressItem_select, "field 'select' and method 'OnClick'");
    target.select = Utils.castView(view, R.id.receiveAddressItem_select, "field 'select'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because one method serves all three controls and tells
        // them apart by id.
        target.OnClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.receiveAddressItem_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.receiveAddressItem_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.receiveAddressItem_address, "field 'address'", TextView.class);
    // mSelectDefault is only filled in; no listener is attached to it here.
    target.mSelectDefault = Utils.findRequiredViewAsType(source, R.id.receiveAddressItem_setDefault, "field 'mSelectDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiveAddressItem_edit, "field 'editBtn' and method 'OnClick'");
    target.editBtn = Utils.castView(view, R.id.receiveAddressItem_edit, "field 'editBtn'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiveAddressItem_delete, "field 'deleteBtn' and method 'OnClick'");
    target.deleteBtn = Utils.castView(view, R.id.receiveAddressItem_delete, "field 'deleteBtn'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAddressListAdapter.AddressViewHolder target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.mSelectDefault = null;
    target.editBtn = null;
    target.deleteBtn = null;

    // Removing each listener drops the view's reference to the holder that the anonymous listener
    // captured.
    selectView.setOnClickListener(null);
    selectView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

/*
 * Connects a ReceiveAddressListActivity to its views: the recycler view goes into mRecyclerView,
 * and clicks on the add button call clickAddNewAddress. unbind clears the field and the listener
 * and throws if it is called a second time.
 */
package ralranor.me.com.ralranor.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ReceiveAddressListActivity_ViewBinding implements Unbinder {
  private ReceiveAddressListActivity target;

  private View addNewAddressView;

  @UiThread
  public ReceiveAddressListActivity_ViewBinding(ReceiveAddressListActivity target) {
    // With no explicit root, view lookups start from the window's decor view, which holds the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveAddressListActivity_ViewBinding(final ReceiveAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.receiveAddress_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.receiveAddress_add, "method 'clickAddNewAddress'");
    addNewAddressView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls clickAddNewAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddNewAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    addNewAddressView.setOnClickListener(null);
    addNewAddressView = null;
  }
}

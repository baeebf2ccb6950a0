/*
 * Wires the two buttons of a pay-success state row to the holder's comment() and toOrderDetail()
 * methods, and detaches them again on unbind. The constructor looks up each view by id, keeps it
 * in a field and installs a debouncing click listener on it. unbind() then uses those fields to
 * remove the listeners.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class PaySuccessAdapter$AddAddressViewHolder_ViewBinding implements Unbinder {
  private PaySuccessAdapter.AddAddressViewHolder target;

  private View commentView;

  private View orderDetailView;

  @UiThread
  public PaySuccessAdapter$AddAddressViewHolder_ViewBinding(
      final PaySuccessAdapter.AddAddressViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the row layout, and the quoted text names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.paySuccessStateItem_comment, "method 'comment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    view = Utils.findRequiredView(source, R.id.paySuccessStateItem_orderDetail, "method 'toOrderDetail'");
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrderDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commentView.setOnClickListener(null);
    commentView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
  }
}

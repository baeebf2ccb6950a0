/*
 * Binds the logo, name and select views of a ShoppingCartAdapter.TitleViewHolder by id, and sends
 * debounced clicks on the select view to clickSelect. unbind clears those fields and that
 * listener, and it fails if called a second time.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ShoppingCartAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.TitleViewHolder target;

  private View view2131231420;

  @UiThread
  public ShoppingCartAdapter$TitleViewHolder_ViewBinding(final ShoppingCartAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.logoView = Utils.findRequiredViewAsType(source, R.id.shoppingCart_title_shop_logo, "field 'logoView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.shoppingCart_title_shop_name, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingCart_title_select, "field 'selectBtnView' and method 'clickSelect'");
    target.selectBtnView = view;
    // This reference is kept separately so unbind can still remove the listener after the holder's
    // own field has been cleared.
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; clickSelect finds the row by its adapter position.
        target.clickSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.TitleViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.nameView = null;
    target.selectBtnView = null;

    view2131231420.setOnClickListener(null);
    view2131231420 = null;
  }
}

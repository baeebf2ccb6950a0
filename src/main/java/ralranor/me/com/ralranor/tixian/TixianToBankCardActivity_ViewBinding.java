/*
 * Connects a TixianToBankCardActivity to its form views and two buttons, on top of the bindings
 * set up by its address-selection parent. The constructor lets the parent bind first, then finds
 * the seven form views and wires selectAllToTixian and submit to debounced click listeners. unbind
 * clears this class's fields and listeners first and ends with the parent's unbind.
 */
package ralranor.me.com.ralranor.tixian;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.BaseAddressSelectActivity_ViewBinding;

public class TixianToBankCardActivity_ViewBinding extends BaseAddressSelectActivity_ViewBinding {
  /**
   * Typed as the subclass so its form fields can be reached; unbind sets it to null and uses that
   * to reject a second call.
   */
  private TixianToBankCardActivity target;

  /**
   * Each button view is kept only so unbind can remove its listener.
   */
  private View view2131231473;

  private View view2131231474;

  @UiThread
  public TixianToBankCardActivity_ViewBinding(TixianToBankCardActivity target) {
    // Searches the whole decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianToBankCardActivity_ViewBinding(final TixianToBankCardActivity target, View source) {
    // Parent bindings run first against the same root, so a missing inherited view fails before
    // any of the lookups below.
    super(target, source);

    this.target = target;

    View view;
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.tixianToBankCard_name, "field 'mUserNameView'", EditText.class);
    target.mCardNumView = Utils.findRequiredViewAsType(source, R.id.tixianToBankCard_cardNum, "field 'mCardNumView'", EditText.class);
    target.mBankNameView = Utils.findRequiredViewAsType(source, R.id.tixianToBankCard_bankName, "field 'mBankNameView'", TextView.class);
    target.mBankAddressView = Utils.findRequiredViewAsType(source, R.id.tixianToBankCard_bank_address, "field 'mBankAddressView'", EditText.class);
    target.mTixianJinEView = Utils.findRequiredViewAsType(source, R.id.tixianToBankCard_money, "field 'mTixianJinEView'", EditText.class);
    target.mTixianBeizhuView = Utils.findRequiredViewAsType(source, R.id.tixianToBankCard_beizhu, "field 'mTixianBeizhuView'", EditText.class);
    target.mTixianYuEView = Utils.findRequiredViewAsType(source, R.id.tixianToBankCard_yue, "field 'mTixianYuEView'", TextView.class);
    // These two buttons are bound only for clicks, so the activity has no field for them and only
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.tixianToBankCard_selectAll, "method 'selectAllToTixian'");
    view2131231473 = view;
    // Debounced so a fast double tap fires the handler once. The listener captures target until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllToTixian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianToBankCard_submit, "method 'submit'");
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    TixianToBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameView = null;
    target.mCardNumView = null;
    target.mBankNameView = null;
    target.mBankAddressView = null;
    target.mTixianJinEView = null;
    target.mTixianBeizhuView = null;
    target.mTixianYuEView = null;

    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;

    // Runs after this class's own fields and listeners are cleared, so the parent's check and
    // cleanup then apply to the inherited bindings.
    super.unbind();
  }
}

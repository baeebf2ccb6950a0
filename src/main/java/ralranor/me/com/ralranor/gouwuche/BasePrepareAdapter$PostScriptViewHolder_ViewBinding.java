/*
 * Binds the note field of the postscript row holder from its item view and nulls it on unbind.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BasePrepareAdapter$PostScriptViewHolder_ViewBinding implements Unbinder {
  private BasePrepareAdapter.PostScriptViewHolder target;

  @UiThread
  public BasePrepareAdapter$PostScriptViewHolder_ViewBinding(
      BasePrepareAdapter.PostScriptViewHolder target, View source) {
    this.target = target;

    // The lookup fails right here if the layout lacks this id or its view is not an EditText.
    target.postScriptView = Utils.findRequiredViewAsType(source, R.id.item_prepare_paymode_postscript, "field 'postScriptView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePrepareAdapter.PostScriptViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postScriptView = null;
  }
}

/*
 * Looks up each row view of a PintuanUserViewHolder inside the item view and assigns it to the
 * holder's fields. It also sends taps on the join button to clickCantuan. unbind reverses these
 * steps. cantuanView is kept here as well, so unbind can still remove the click listener after the
 * holder's fields are set to null.
 */
package ralranor.me.com.ralranor.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import ralranor.me.com.ralranor.R;

public class PintuanUserListAdapter$PintuanUserViewHolder_ViewBinding implements Unbinder {
  private PintuanUserListAdapter.PintuanUserViewHolder target;

  private View cantuanView;

  @UiThread
  public PintuanUserListAdapter$PintuanUserViewHolder_ViewBinding(final PintuanUserListAdapter.PintuanUserViewHolder target,
      View source) {
    this.target = target;

    target.countdownView = Utils.findRequiredViewAsType(source, R.id.goodsDetailPintuanListItem_countDownView, "field 'countdownView'", CountdownView.class);
    target.jieshuTagView = Utils.findRequiredView(source, R.id.goodsDetailPintuanListItem_jieshutag, "field 'jieshuTagView'");
    View view;
    // The description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.piantuanListItem_cantuan, "field 'cantuanView' and method 'clickCantuan'");
    target.cantuanView = view;
    cantuanView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, then forwards
    // the tap to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCantuan();
      }
    });
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.goodsDetailPintuanListItem_avatar, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.goodsDetailPintuanListItem_name, "field 'nameView'", TextView.class);
    target.moreUserView = Utils.findRequiredViewAsType(source, R.id.goodsDetailPintuanListItem_more_user, "field 'moreUserView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanUserListAdapter.PintuanUserViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownView = null;
    target.jieshuTagView = null;
    target.cantuanView = null;
    target.avatarView = null;
    target.nameView = null;
    target.moreUserView = null;

    // Uses the local copy because target.cantuanView was set to null above.
    cantuanView.setOnClickListener(null);
    cantuanView = null;
  }
}

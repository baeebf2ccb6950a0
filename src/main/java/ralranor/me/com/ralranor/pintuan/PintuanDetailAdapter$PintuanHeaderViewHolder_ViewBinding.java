/*
 * Fills the view fields of PintuanDetailAdapter's header holder from its item view and nulls them
 * again in unbind. Each lookup is required, so the header layout must contain every listed id with
 * a matching view type.
 */
package ralranor.me.com.ralranor.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import ralranor.me.com.ralranor.R;

public class PintuanDetailAdapter$PintuanHeaderViewHolder_ViewBinding implements Unbinder {
  private PintuanDetailAdapter.PintuanHeaderViewHolder target;

  @UiThread
  public PintuanDetailAdapter$PintuanHeaderViewHolder_ViewBinding(PintuanDetailAdapter.PintuanHeaderViewHolder target,
      View source) {
    // Kept so unbind can null the same holder's fields later.
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.piantuanDetailHeaderItem_cover, "field 'coverView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.piantuanDetailHeaderItem_title, "field 'titleView'", TextView.class);
    // The price text view is looked up by R.id.price_cur_price inside the header layout.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
    target.saveMoneyView = Utils.findRequiredViewAsType(source, R.id.piantuanDetailHeaderItem_saveMoney, "field 'saveMoneyView'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.piantuanDetailHeaderItem_countdownView, "field 'countdownView'", CountdownView.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.piantuanDetailHeaderItem_userContainer, "field 'userContainer'", LinearLayout.class);
    target.mingeView = Utils.findRequiredViewAsType(source, R.id.piantuanDetailHeaderItem_minge, "field 'mingeView'", TextView.class);
    // The join button is bound as a plain View, which is enough for the visibility, enabled state
    // and click listener the adapter sets.
    target.cantuanBtn = Utils.findRequiredView(source, R.id.pintuanDetailHeader_commit, "field 'cantuanBtn'");
    target.tuanCountView = Utils.findRequiredViewAsType(source, R.id.piantuanDetailHeaderItem_tuan_count, "field 'tuanCountView'", TextView.class);
    // These two layouts are bound as plain Views because the adapter only switches their
    // visibility: the end tip or the countdown.
    target.tuanEndLayout = Utils.findRequiredView(source, R.id.piantuanDetailHeaderItem_end_tip_layout, "field 'tuanEndLayout'");
    target.tuanCountLayout = Utils.findRequiredView(source, R.id.piantuanDetailHeaderItem_count_down_view_layout, "field 'tuanCountLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanDetailAdapter.PintuanHeaderViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.titleView = null;
    target.priceView = null;
    target.saveMoneyView = null;
    target.countdownView = null;
    target.userContainer = null;
    target.mingeView = null;
    target.cantuanBtn = null;
    target.tuanCountView = null;
    target.tuanEndLayout = null;
    target.tuanCountLayout = null;
  }
}

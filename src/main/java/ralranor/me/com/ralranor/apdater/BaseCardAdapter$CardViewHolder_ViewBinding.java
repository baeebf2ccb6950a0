/*
 * Connects the view fields of BaseCardAdapter.CardViewHolder to views found by id in an inflated
 * card layout, and clears them again on unbind. The constructor does every lookup in one pass, and
 * unbind reverses it once.
 */
package ralranor.me.com.ralranor.apdater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class BaseCardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private BaseCardAdapter.CardViewHolder target;

  @UiThread
  public BaseCardAdapter$CardViewHolder_ViewBinding(BaseCardAdapter.CardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name appears in that error. Any layout bound through this class must therefore
    // contain all nine ids.
    target.coverView = Utils.findRequiredViewAsType(source, R.id.goodsItem_cover, "field 'coverView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.goodsItem_name, "field 'titleView'", TextView.class);
    target.kucunView = Utils.findRequiredViewAsType(source, R.id.goodsItem_kucun, "field 'kucunView'", TextView.class);
    target.hotOrNewLogo = Utils.findRequiredViewAsType(source, R.id.goodsItem_hot_or_new_logo, "field 'hotOrNewLogo'", ImageView.class);
    target.mOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_old_price, "field 'mOldPriceTextView'", TextView.class);
    target.mCurPriceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'mCurPriceView'", TextView.class);
    target.teamNumView = Utils.findRequiredViewAsType(source, R.id.goodsItem_teamNum, "field 'teamNumView'", TextView.class);
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'jifenView'", TextView.class);
    // jiahaoView is declared as a plain View, so it is looked up without a type check.
    target.jiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'jiahaoView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCardAdapter.CardViewHolder target = this.target;
    // The target is checked before it is cleared, so a second unbind throws instead of running
    // again on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.titleView = null;
    target.kucunView = null;
    target.hotOrNewLogo = null;
    target.mOldPriceTextView = null;
    target.mCurPriceView = null;
    target.teamNumView = null;
    target.jifenView = null;
    target.jiahaoView = null;
  }
}

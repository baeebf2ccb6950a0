/*
 * Fills the view fields of a ShoppingCartAdapter.GoodsViewHolder from its item layout and sends
 * clicks on four of those views to the holder's clickBtn. The constructor looks up each view under
 * source by id and assigns it to the holder. For each clickable view it also keeps its own
 * reference and installs a debouncing listener. unbind reverses this: it clears every holder field
 * and every listener, and it may be called only once. The constructor is annotated to run on the
 * UI thread.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ShoppingCartAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private ShoppingCartAdapter.GoodsViewHolder target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. The
   * constructor assigns them in this order: select, jia, jian, edit.
   */
  private View view2131231412;

  private View view2131231409;

  private View view2131231410;

  private View view2131231408;

  @UiThread
  public ShoppingCartAdapter$GoodsViewHolder_ViewBinding(final ShoppingCartAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source, and the quoted text names the field in
    // that error. The typed variant also fails if the view is of another class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.shoppingCart_goods_title, "field 'titleView'", TextView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.shoppingCart_goods_cover, "field 'coverView'", ImageView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
    target.jiahaoView = Utils.findRequiredView(source, R.id.price_jiahao, "field 'jiahaoView'");
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.price_jifen, "field 'jifenView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingCart_goods_select, "field 'selectBtnView' and method 'clickBtn'");
    target.selectBtnView = view;
    view2131231412 = view;
    // All four clickable views call the same clickBtn, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingCart_goods_jia, "field 'numJiaView' and method 'clickBtn'");
    target.numJiaView = view;
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingCart_goods_jian, "field 'numJianView' and method 'clickBtn'");
    target.numJianView = view;
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    target.numView = Utils.findRequiredViewAsType(source, R.id.shoppingCart_goods_num, "field 'numView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shoppingCart_goods_edit, "field 'editGouwuche' and method 'clickBtn'");
    target.editGouwuche = view;
    view2131231408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    target.specView = Utils.findRequiredViewAsType(source, R.id.shoppingCart_goods_spec, "field 'specView'", TextView.class);
    target.specLayout = Utils.findRequiredView(source, R.id.shoppingCart_goods_spec_layout, "field 'specLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.GoodsViewHolder target = this.target;
    // Because target is nulled straight after this check, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.coverView = null;
    target.priceView = null;
    target.jiahaoView = null;
    target.jifenView = null;
    target.selectBtnView = null;
    target.numJiaView = null;
    target.numJianView = null;
    target.numView = null;
    target.editGouwuche = null;
    target.specView = null;
    target.specLayout = null;

    // Removing the listeners drops the anonymous classes, each of which captures target, so the
    // views no longer reach the holder.
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
  }
}

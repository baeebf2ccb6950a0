/*
 * Connects GoodsListActivity's view fields to views found by ID under a source view, and routes
 * clicks on the three sort tabs to selectZonghe. The constructor looks up each view through
 * ButterKnife's required-view helpers, which fail when a view is absent or of the wrong type.
 * unbind undoes this by nulling the activity's fields and removing the click listeners, and may
 * run only once.
 */
package ralranor.me.com.ralranor.goodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131230942;

  private View view2131230940;

  private View view2131230937;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.goodsList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goodsList_zonghe, "field 'mSelectZonghe' and method 'selectZonghe'");
    target.mSelectZonghe = Utils.castView(view, R.id.goodsList_zonghe, "field 'mSelectZonghe'", TextView.class);
    view2131230942 = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZonghe(p0);
      }
    });
    target.mSelectZongheIcon = Utils.findRequiredViewAsType(source, R.id.goodsList_zonghe_indicator, "field 'mSelectZongheIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goodsList_xiaoliang, "field 'mSelectXiaoliang' and method 'selectZonghe'");
    target.mSelectXiaoliang = Utils.castView(view, R.id.goodsList_xiaoliang, "field 'mSelectXiaoliang'", TextView.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZonghe(p0);
      }
    });
    target.mSelectXiaoliangIcon = Utils.findRequiredViewAsType(source, R.id.goodsList_xiaoliang_indicator, "field 'mSelectXiaoliangIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goodsList_jiage, "field 'mSelectJiage' and method 'selectZonghe'");
    target.mSelectJiage = Utils.castView(view, R.id.goodsList_jiage, "field 'mSelectJiage'", TextView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZonghe(p0);
      }
    });
    target.mSelectJiageIcon = Utils.findRequiredViewAsType(source, R.id.goodsList_jiage_indicator, "field 'mSelectJiageIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mSelectZonghe = null;
    target.mSelectZongheIcon = null;
    target.mSelectXiaoliang = null;
    target.mSelectXiaoliangIcon = null;
    target.mSelectJiage = null;
    target.mSelectJiageIcon = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}

/*
 * Connects ShopCateGoodsListActivity's bound fields and click handler to the views in its layout,
 * and can undo that wiring. The constructor looks up each view by id under the given root, stores
 * it in the activity's field, and gives each of the three sort labels a debounced click listener
 * that calls selectZonghe. unbind clears the activity's fields and removes those listeners, and it
 * can run only once for each binding.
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

public class ShopCateGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    private ShopCateGoodsListActivity target;

    /**
     * Kept only so unbind can remove the click listeners; these hold the goodsList_zonghe,
     * goodsList_xiaoliang and goodsList_jiage views, in that order.
     */
    private View view2131230942;
    private View view2131230940;
    private View view2131230937;

    @UiThread
    public ShopCateGoodsListActivity_ViewBinding(ShopCateGoodsListActivity target) {
        // Binds against the window's decor view, so the layout must already be set, as onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCateGoodsListActivity_ViewBinding(final ShopCateGoodsListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // error message names the field.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.goodsList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.goodsList_zonghe, "field 'mSelectZonghe' and method 'selectZonghe'");
        target.mSelectZonghe = Utils.castView(view, R.id.goodsList_zonghe, "field 'mSelectZonghe'", TextView.class);
        view2131230942 = view;
        // All three labels go to the same handler, which tells them apart by view id.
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
        ShopCateGoodsListActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mSelectZonghe = null;
        target.mSelectZongheIcon = null;
        target.mSelectXiaoliang = null;
        target.mSelectXiaoliangIcon = null;
        target.mSelectJiage = null;
        target.mSelectJiageIcon = null;

        // Removing the listeners stops the label views from keeping a reference to the activity.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
        view2131230940.setOnClickListener(null);
        view2131230940 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
    }
}

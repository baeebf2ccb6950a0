/*
 * Binds the activity's views by id: the constructor looks up each required view under source,
 * stores it in the activity's fields, and attaches a debouncing click listener to each of the
 * three sort headers that forwards to selectZonghe. unbind clears those fields and listeners and
 * throws if it is called a second time.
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

public class HomeMoreNewAndHotGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private HomeMoreNewAndHotGoodsListActivity target;

    /**
     * The header views are kept here so unbind can remove their click listeners.
     */
    private View zongheView;
    private View xiaoliangView;
    private View jiageView;

    @UiThread
    public HomeMoreNewAndHotGoodsListActivity_ViewBinding(HomeMoreNewAndHotGoodsListActivity target) {
        // Uses the window's decor view as the root for every lookup, so the content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeMoreNewAndHotGoodsListActivity_ViewBinding(final HomeMoreNewAndHotGoodsListActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws with the given description if the id is missing or the
        // view has a different type.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.goodsList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);

        View view = Utils.findRequiredView(source, R.id.goodsList_zonghe, "field 'mSelectZonghe' and method 'selectZonghe'");
        target.mSelectZonghe = Utils.castView(view, R.id.goodsList_zonghe, "field 'mSelectZonghe'", TextView.class);
        zongheView = view;
        // The debouncing listener drops a click that follows another too closely, so one tap runs
        // selectZonghe once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZonghe(p0);
            }
        });
        target.mSelectZongheIcon = Utils.findRequiredViewAsType(source, R.id.goodsList_zonghe_indicator, "field 'mSelectZongheIcon'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.goodsList_xiaoliang, "field 'mSelectXiaoliang' and method 'selectZonghe'");
        target.mSelectXiaoliang = Utils.castView(view, R.id.goodsList_xiaoliang, "field 'mSelectXiaoliang'", TextView.class);
        xiaoliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZonghe(p0);
            }
        });
        target.mSelectXiaoliangIcon = Utils.findRequiredViewAsType(source, R.id.goodsList_xiaoliang_indicator, "field 'mSelectXiaoliangIcon'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.goodsList_jiage, "field 'mSelectJiage' and method 'selectZonghe'");
        target.mSelectJiage = Utils.castView(view, R.id.goodsList_jiage, "field 'mSelectJiage'", TextView.class);
        jiageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZonghe(p0);
            }
        });
        target.mSelectJiageIcon = Utils.findRequiredViewAsType(source, R.id.goodsList_jiage_indicator, "field 'mSelectJiageIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeMoreNewAndHotGoodsListActivity target = this.target;
        // The target is cleared before the fields, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mSelectZonghe = null;
        target.mSelectZongheIcon = null;
        target.mSelectXiaoliang = null;
        target.mSelectXiaoliangIcon = null;
        target.mSelectJiage = null;
        target.mSelectJiageIcon = null;

        // Removing the listeners stops the header views from keeping a reference back to the
        // activity.
        zongheView.setOnClickListener(null);
        zongheView = null;
        xiaoliangView.setOnClickListener(null);
        xiaoliangView = null;
        jiageView.setOnClickListener(null);
        jiageView = null;
    }
}

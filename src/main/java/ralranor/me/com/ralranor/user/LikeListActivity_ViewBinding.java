/*
 * Looks up the indicator container, the indicator and the ViewPager for LikeListActivity by id and
 * assigns them to its fields, failing on a missing id or a wrong type. unbind sets the three
 * fields to null and throws if called again.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

public class LikeListActivity_ViewBinding implements Unbinder {
    private LikeListActivity target;

    @UiThread
    public LikeListActivity_ViewBinding(LikeListActivity target) {
        // Uses the window decor view as the root, so setContentView must already have run;
        // LikeListActivity binds right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LikeListActivity_ViewBinding(LikeListActivity target, View source) {
        this.target = target;

        // The ViewGroup type lets LikeListActivity walk the labels as children.
        target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.likeList_indicator_container, "field 'mIndicatorContainer'", ViewGroup.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.likeList_indicator, "field 'mIndicator'", SquareViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.likeList_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once the container is null, onPageSelected stops updating mCurrentPage and the labels.
        target.mIndicatorContainer = null;
        target.mIndicator = null;
        target.mViewPager = null;
    }
}

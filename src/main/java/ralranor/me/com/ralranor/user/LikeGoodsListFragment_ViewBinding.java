/*
 * Assigns LikeGoodsListFragment's RecyclerView field from the view passed in, and fails if the id
 * is missing or is not a RecyclerView. unbind nulls the field and throws on a second call.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class LikeGoodsListFragment_ViewBinding implements Unbinder {
    private LikeGoodsListFragment target;

    @UiThread
    public LikeGoodsListFragment_ViewBinding(LikeGoodsListFragment target, View source) {
        // The target is kept only so unbind can clear its field.
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.likeShopList_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeGoodsListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}

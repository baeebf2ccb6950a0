/*
 * Binds a LikeGoodsListAdapter.GoodsViewHolder to its row view. It looks up the cover, title and
 * price fields by id and makes a click on the delete id call delteItem. The delete view has no
 * field on the holder; it is kept here only so unbind can remove its listener. unbind nulls the
 * three fields, drops the listener and throws if called a second time.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class LikeGoodsListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
    private LikeGoodsListAdapter.GoodsViewHolder target;

    private View deleteView;

    /**
     * Only the two-argument form exists; the source is the row's item view handed to the holder.
     */
    @UiThread
    public LikeGoodsListAdapter$GoodsViewHolder_ViewBinding(final LikeGoodsListAdapter.GoodsViewHolder target, View source) {
        this.target = target;

        target.coverView = Utils.findRequiredViewAsType(source, R.id.likeGoodsListItem_cover, "field 'coverView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.likeGoodsListItem_title, "field 'titleView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_cur_price, "field 'priceView'", TextView.class);
        // With no matching field, the failure message names only the method.
        View view = Utils.findRequiredView(source, R.id.likeGoodsListItem_delete, "method 'delteItem'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.delteItem();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeGoodsListAdapter.GoodsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.coverView = null;
        target.titleView = null;
        target.priceView = null;

        // Clearing the listener breaks the link from the row view back to the holder.
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}

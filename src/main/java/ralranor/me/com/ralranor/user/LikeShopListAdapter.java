/*
 * Shows liked shops in a RecyclerView, one row for each entry of the list given to setData, with
 * the shop name as text and its logo loaded through ImageLoadUtil. The inflater is taken from the
 * RecyclerView's context on attach and dropped on detach, so rows can only be created while the
 * adapter is attached. Each ShopViewHolder passes row clicks and delete clicks to the
 * OnLikeShopListListener as adapter positions, after checking that the position still lies inside
 * the data.
 */
package ralranor.me.com.ralranor.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.ShopLikeListResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

class LikeShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private OnLikeShopListListener mOnLikeShopListListener;

    /**
     * Held by reference, not copied; getItemCount and findPosition call size() on it with no null
     * check, so setData must run before the RecyclerView asks for items.
     */
    private List<ShopLikeListResult.ContentBean.ShopLikeBean> mData;

    LikeShopListAdapter(OnLikeShopListListener onLikeShopListListener) {
        mOnLikeShopListListener = onLikeShopListListener;
    }

    public void setData(List<ShopLikeListResult.ContentBean.ShopLikeBean> data) {
        mData = data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params be resolved.
        View view = mLayoutInflater.inflate(R.layout.item_likeshoplist, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopLikeListResult.ContentBean.ShopLikeBean shopLikeBean = mData.get(position);
        // The cast holds because onCreateViewHolder only ever returns ShopViewHolder.
        ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
        shopViewHolder.titleView.setText(shopLikeBean.getSupplier_name());
        ImageLoadUtil.loadShopLogo(shopViewHolder.logoView, shopLikeBean.getSupplier_logo());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    interface OnLikeShopListListener {
        void onDeleteItem(int position);

        void onItemClick(int position);
    }

    class ShopViewHolder extends BaseViewHolder {
        @BindView(R.id.likeShopListItem_logo)
        ImageView logoView;

        @BindView(R.id.likeShopListItem_title)
        TextView titleView;

        ShopViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore clicks on items that are no longer in the data
                    if (findPosition() != -1) {
                        // The check above has just confirmed that this position lies within mData.
                        mOnLikeShopListListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Runs through the debounced listener set by the binding class, with the same range check
         * as a row click.
         */
        @OnClick(R.id.likeShopListItem_delete)
        void deleteItem() {
            if (findPosition() != -1) {
                mOnLikeShopListListener.onDeleteItem(getAdapterPosition());
            }
        }

        /**
         * Returns the adapter position, or -1 when it is NO_POSITION or past the end of mData;
         * with 3 items, positions 0 to 2 pass and 3 gives -1.
         */
        private int findPosition() {
            int position = getAdapterPosition();
            if (position < 0 || position >= mData.size()) {
                position = -1;
            }
            return position;
        }
    }
}

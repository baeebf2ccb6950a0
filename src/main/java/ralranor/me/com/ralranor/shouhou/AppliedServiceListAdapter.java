/*
 * Adapter for a list of liked-shop beans that shows each shop's name and logo. Row taps and
 * delete-button taps are passed to OnLikeShopListListener, but only when the holder's position is
 * within mData. The context and inflater exist only while the adapter is attached, so views can be
 * created only during that time. setData must be called before the list asks for a count.
 */
package ralranor.me.com.ralranor.shouhou;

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

class AppliedServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                                            mContext;
    private LayoutInflater                                     mLayoutInflater;
    private List<ShopLikeListResult.ContentBean.ShopLikeBean> mData;
    private OnLikeShopListListener                             mOnLikeShopListListener;

    interface OnLikeShopListListener {
        void onItemClick(int position);

        void onDeleteItem(int position);
    }

    AppliedServiceListAdapter(OnLikeShopListListener onLikeShopListListener) {
        mOnLikeShopListListener = onLikeShopListListener;
    }

    public void setData(List<ShopLikeListResult.ContentBean.ShopLikeBean> data) {
        // Stores the caller's list itself, not a copy, so later changes the caller makes are seen
        // here once notified.
        mData = data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // onCreateViewHolder inflates with this inflater, and it is set only while attached.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After detaching, creating a holder would find no inflater until the adapter is attached
        // again.
        mContext = null;
        mLayoutInflater = null;
    }

    class ShopViewHolder extends BaseViewHolder {
        @BindView(R.id.likeShopListItem_logo)
        ImageView logoView;
        @BindView(R.id.likeShopListItem_title)
        TextView  titleView;

        ShopViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the adapter position is outside mData, for example -1
                    // during a pending layout or after the row was removed.
                    if (findPosition() != -1) {
                        mOnLikeShopListListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        @OnClick(R.id.likeShopListItem_delete)
        void deleteItem() {
            if (findPosition() != -1) {
                mOnLikeShopListListener.onDeleteItem(getAdapterPosition());
            }
        }

        /**
         * Returns getAdapterPosition() when it lies in 0 to mData.size()-1, and -1 otherwise.
         */
        private int findPosition () {
            int position = getAdapterPosition();
            if (position >= 0 && position < mData.size()) {
                return position;
            } else {
                return -1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_likeshoplist, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title comes from supplier_name, and the logo URL from supplier_logo is passed to
        // ImageLoadUtil.
        ShopLikeListResult.ContentBean.ShopLikeBean shopLikeBean = mData.get(position);
        ShopViewHolder     shopViewHolder = (ShopViewHolder) holder;
        shopViewHolder.titleView.setText(shopLikeBean.getSupplier_name());
        ImageLoadUtil.loadShopLogo(shopViewHolder.logoView, shopLikeBean.getSupplier_logo());
    }

    @Override
    public int getItemCount() {
        // Reads mData directly, so setData must already have been called.
        return mData.size();
    }
}

/*
 * Shows liked goods as rows with cover, name and price, and reports row taps and delete taps to an
 * OnLikeGoodsListListener as adapter positions. setData stores the caller's list itself, so the
 * owner mutates it and sends the change notifications. The inflater is taken from the
 * RecyclerView's context on attach and dropped on detach, so holders can only be created while
 * attached. Each holder checks its position against the current list before calling the listener.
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
import ralranor.me.com.ralranor.bean.GoodsLikeListResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

class LikeGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private OnLikeGoodsListListener mOnLikeGoodsListListener;

    /**
     * getItemCount and onBindViewHolder read this directly, so setData must run before the adapter
     * is set on a RecyclerView.
     */
    private List<GoodsLikeListResult.ContentBean.GoodsLikeBean> mData;

    interface OnLikeGoodsListListener{
        void onItemClick(int position);
        void onDeleteItem(int position);
    }

    LikeGoodsListAdapter(OnLikeGoodsListListener onLikeGoodsListListener){
        mOnLikeGoodsListListener = onLikeGoodsListListener;
    }

    public void setData(List<GoodsLikeListResult.ContentBean.GoodsLikeBean> data){
        this.mData = data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The context comes from the RecyclerView rather than the constructor, and is released
        // again in onDetachedFromRecyclerView.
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
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = mLayoutInflater.inflate(R.layout.item_likegoodslist, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsLikeListResult.ContentBean.GoodsLikeBean goodsBean = mData.get(position);
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder)holder;
        goodsViewHolder.titleView.setText(goodsBean.getGoods_name());
        // The price is inserted as given after the currency sign, e.g. "19.90" shows as ￥19.90,
        // with no number formatting.
        goodsViewHolder.priceView.setText(String.format("￥%s", goodsBean.getShop_price()));
        ImageLoadUtil.loadGoodsCover(goodsViewHolder.coverView, goodsBean.getGoods_thumb());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.likeGoodsListItem_cover) ImageView coverView;
        @BindView(R.id.likeGoodsListItem_title) TextView titleView;
        @BindView(R.id.price_cur_price) TextView priceView;

        GoodsViewHolder(View itemView) {
            super(itemView);
            // The whole-row click is set here; the delete button is wired separately through the
            // binding's call to delteItem.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the callback when the holder has no valid position, as during removal
                    // animations.
                    if (findPosition()!=-1)
                    mOnLikeGoodsListListener.onItemClick(getAdapterPosition());
                }
            });
        }

        @OnClick(R.id.likeGoodsListItem_delete) void delteItem(){
            if (findPosition()!=-1){
                mOnLikeGoodsListListener.onDeleteItem(getAdapterPosition());
            }
        }

        /**
         * Returns the adapter position if it indexes into mData, otherwise -1; e.g. with 3 items,
         * position 3 or NO_POSITION (-1) both give -1.
         */
        private int findPosition() {
            int pos = getAdapterPosition();
            if (pos >= 0 && pos < mData.size()) {
                return pos;
            }
            return -1;
        }
    }
}

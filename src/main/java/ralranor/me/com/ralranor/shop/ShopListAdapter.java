/*
 * RecyclerView adapter that shows each ShopInfo as a row with its name, logo and an offline badge,
 * and reports row clicks as positions to an OnLineShopListener. The list comes from setData and is
 * read directly, so the owner must notify the adapter after changing it. The inflater is taken
 * from the RecyclerView's context on attach and cleared on detach, so rows can be created only
 * while the adapter is attached.
 */
package ralranor.me.com.ralranor.shop;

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
import ralranor.me.com.ralranor.bean.ShopInfo;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

/**
 * 描述：线上商家Adapter
 */
public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ShopInfo> mData;

    private OnLineShopListener mOnLineShopListener;

    public ShopListAdapter(OnLineShopListener onLineShopListener) {
        mOnLineShopListener = onLineShopListener;
    }

    /**
     * The list is kept by reference. Call this before the adapter is attached, because
     * getItemCount reads it.
     */
    public void setData(List<ShopInfo> data) {
        mData = data;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The context is taken from the RecyclerView here because the constructor receives only
        // the listener.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout.
        View rootView = mLayoutInflater.inflate(R.layout.shoplist_item, parent, false);
        return new LineShopViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopInfo shopInfo = mData.get(position);
        String shopName = shopInfo.getSupplier_name();
        LineShopViewHolder viewHolder = (LineShopViewHolder) holder;
        viewHolder.titleTv.setText(shopName);
        ImageLoadUtil.loadShopLogo(viewHolder.icon, shopInfo.getSupplier_logo());
        // The badge is shown only for offline shops and set to GONE otherwise, so a recycled row
        // does not keep the badge of its previous shop.
        viewHolder.offlineLogo.setVisibility(shopInfo.isOfflineShop() ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public interface OnLineShopListener {
        /**
         * 条目点击监听
         * @param position
         */
        void onItemClickListener(int position);
    }

    /**
     * An inner, non-static class, so its click handler can reach the adapter's
     * mOnLineShopListener.
     */
    public class LineShopViewHolder extends BaseViewHolder {

        @BindView(R.id.shopListItem_title)
        TextView titleTv;
        @BindView(R.id.shopListItem_icon)
        ImageView icon;
        @BindView(R.id.shopListItem_to_shopDetail)
        TextView startShopDetailBtn;
        @BindView(R.id.shopListItem_online_or_offline_logo)
        ImageView offlineLogo;

        public LineShopViewHolder(final View itemView) {
            super(itemView);
        }

        //打开店铺首页,判断是进入线上还是线下商家
        @OnClick({R.id.shopListItem_to_shopDetail, R.id.shopListItem_layout})
        void startShopDetail() {
            // getAdapterPosition may be NO_POSITION while the holder is being removed. The click
            // is dropped then.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is passed on unchanged and indexes the same list that was bound.
            mOnLineShopListener.onItemClickListener(position);
        }
    }


}

/*
 * Shows after-sales goods rows from a list the caller supplies. Each row gets the order number,
 * name, spec, count, price, an optional points line and a cover image. A tap on the apply button
 * reports the row's checked position to the listener. The context and inflater exist only between
 * attach and detach, so rows can be created only while the adapter is attached to a RecyclerView.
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
import ralranor.me.com.ralranor.bean.ServiceListResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData stores the caller's list itself, so changes the caller makes appear here once the
     * adapter is notified. It must be set before getItemCount runs.
     */
    private List<ServiceListResult.ContentBean.ServiceListBean> mData;

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * Receives apply-button taps, called only with a position that findPosition has checked.
     */
    private OnServiceListListener mOnLikeGoodsListListener;

    ServiceListAdapter(OnServiceListListener listener) {
        this.mOnLikeGoodsListListener = listener;
    }

    public void setData(List<ServiceListResult.ContentBean.ServiceListBean> data) {
        this.mData = data;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.mContext = recyclerView.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.mContext = null;
        this.mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params to the row root,
        // while leaving the RecyclerView to add the row itself.
        View view = mLayoutInflater.inflate(R.layout.item_service_list, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceListResult.ContentBean.ServiceListBean goodsBean = mData.get(position);
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        goodsViewHolder.itemServiceOrderSn.setText(goodsBean.getOrder_sn());
        goodsViewHolder.itemServiceGoodsTitle.setText(goodsBean.getGoods_name());
        goodsViewHolder.itemServiceGoodsSpec.setText(goodsBean.getGoods_attr());
        // For example, a count of 2 shows "x 2" and a price of "59.00" shows "￥59.00".
        goodsViewHolder.itemServiceGoodsNum.setText(String.format("x %s", goodsBean.getGoods_number()));
        goodsViewHolder.itemServiceGoodsPrice.setText(String.format("￥%s", goodsBean.getGoods_price()));


        // Both branches set visibility because holders are reused; otherwise a row with zero
        // points could keep the plus sign and points text from an earlier row. For example, 20
        // shows "20积分".
        int jifen = goodsBean.getGoods_integral();
        if (jifen != 0) {
            goodsViewHolder.itemJiaHaoView.setVisibility(View.VISIBLE);
            goodsViewHolder.itemJiefenView.setVisibility(View.VISIBLE);
            goodsViewHolder.itemJiefenView.setText(String.format("%d积分", jifen));
        } else {
            goodsViewHolder.itemJiaHaoView.setVisibility(View.GONE);
            goodsViewHolder.itemJiefenView.setVisibility(View.GONE);
        }


        ImageLoadUtil.loadGoodsCover(goodsViewHolder.itemServiceGoodsCover, goodsBean.getGoods_thumb());
    }

    @Override
    public int getItemCount() {
        // Throws if setData was never called with a non-null list.
        return mData.size();
    }

    interface OnServiceListListener {
        void onApplyService(int position);
    }

    class GoodsViewHolder extends BaseViewHolder {

        @BindView(R.id.item_service_order_sn)
        TextView itemServiceOrderSn;
        @BindView(R.id.item_service_goods_cover)
        ImageView itemServiceGoodsCover;
        @BindView(R.id.item_service_goods_title)
        TextView itemServiceGoodsTitle;
        @BindView(R.id.item_service_goods_spec)
        TextView itemServiceGoodsSpec;
        @BindView(R.id.item_service_goods_price)
        TextView itemServiceGoodsPrice;
        @BindView(R.id.item_service_goods_num)
        TextView itemServiceGoodsNum;
        @BindView(R.id.item_service_apply_service_btn)
        TextView itemServiceApplyServiceBtn;
        @BindView(R.id.item_service_jiahao)
        View itemJiaHaoView;
        @BindView(R.id.item_service_jifen)
        TextView itemJiefenView;

        GoodsViewHolder(View itemView) {
            super(itemView);
            // Setting a listener makes the whole row clickable, though the handler does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @OnClick(R.id.item_service_apply_service_btn)
        void applyService() {
            // Rows tapped during a removal or pending data change may report no position; those
            // taps are dropped.
            int position = findPosition();
            if (position != -1) {
                mOnLikeGoodsListListener.onApplyService(position);
            }
        }

        private int findPosition() {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 when the holder has no position. The bounds check also
            // rejects stale indexes; for example, with 3 rows, position 3 becomes -1.
            if (position < 0 || position >= mData.size()) {
                position = -1;
            }
            return position;
        }
    }

}

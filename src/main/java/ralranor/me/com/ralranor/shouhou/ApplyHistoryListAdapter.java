/*
 * Adapter that renders after-sale history records. Each row shows the order number, goods name,
 * spec, count, price, an optional points amount, a cover image and a label for the back type. The
 * status and step names come from the nested back bean. Row taps are passed to
 * OnServiceListListener with a position that has already been checked against mData. mData is the
 * fragment's own list, passed in through setData, so every add or remove the fragment makes must
 * be followed by a notify call. The inflater exists only while the adapter is attached.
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

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.ApplyHistoryResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

class ApplyHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ApplyHistoryResult.ContentBean.ApplyHistoryListBean> mData;
    /**
     * Receives the checked position of each tapped row.
     */
    private OnServiceListListener mOnLikeGoodsListListener;

    interface OnServiceListListener {
        void onItemClick(int position);
    }

    ApplyHistoryListAdapter(OnServiceListListener onLikeGoodsListListener) {
        mOnLikeGoodsListListener = onLikeGoodsListListener;
    }

    public void setData(List<ApplyHistoryResult.ContentBean.ApplyHistoryListBean> data) {
        // Keeps a reference to the caller's list; nothing is copied.
        mData = data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Provides the inflater that onCreateViewHolder needs; this works only while the adapter
        // is attached.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mContext = null;
        mLayoutInflater = null;
    }

    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.item_apply_history_state)
        TextView itemServiceState;
        @BindView(R.id.item_apply_history_goods_status_back_name)
        TextView itemServiceGoodsStatusName;
        @BindView(R.id.item_apply_history_goods_back_step_name)
        TextView itemServiceGoodsStepName;
        @BindView(R.id.item_apply_history_order_sn)
        TextView itemServiceOrderSn;
        @BindView(R.id.item_apply_history_goods_cover)
        ImageView itemServiceGoodsCover;
        @BindView(R.id.item_apply_history_goods_title)
        TextView itemServiceGoodsTitle;
        @BindView(R.id.item_apply_history_goods_spec)
        TextView itemServiceGoodsSpec;
        @BindView(R.id.item_apply_history_goods_price)
        TextView itemServiceGoodsPrice;
        @BindView(R.id.item_apply_history_goods_num)
        TextView itemServiceGoodsNum;
        @BindView(R.id.item_apply_history_goods_jiahao)
        View itemServiceGoodsJiahao;
        @BindView(R.id.item_apply_history_goods_jifen)
        TextView itemServiceGoodsJifen;

        GoodsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // findPosition returns -1 for a stale or out-of-range position, and that tap
                    // is dropped.
                    int position = findPosition();
                    if (position != -1) {
                        mOnLikeGoodsListListener.onItemClick(position);
                    }
                }
            });
        }

        private int findPosition () {
            // The live adapter position, which can be -1 while a change is pending.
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
        View view = mLayoutInflater.inflate(R.layout.item_apply_history_list, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Expects mData to hold this position and getBack() to be non-null, because both are
        // dereferenced with no check.
        ApplyHistoryResult.ContentBean.ApplyHistoryListBean goodsBean = mData.get(position);
        GoodsViewHolder     goodsViewHolder = (GoodsViewHolder) holder;
        goodsViewHolder.itemServiceOrderSn.setText(goodsBean.getOrder_sn());
        goodsViewHolder.itemServiceGoodsTitle.setText(goodsBean.getGoods_name());
        goodsViewHolder.itemServiceGoodsSpec.setText(goodsBean.getGoods_attr());
        // A count of 2 is shown as "x 2".
        goodsViewHolder.itemServiceGoodsNum.setText(String.format("x %s", goodsBean.getGoods_num()));
        // The price is shown after the yuan sign, for example "￥12.50" for a price of 12.50.
        goodsViewHolder.itemServiceGoodsPrice.setText(String.format("￥%s", goodsBean.getGoods_price()));
        int integral = goodsBean.getGoods_integral();
        // Both branches set visibility because holders are reused. A non-zero value such as 30
        // shows the plus view and "30积分", and zero hides both with GONE.
        if (integral != 0) {
            goodsViewHolder.itemServiceGoodsJiahao.setVisibility(View.VISIBLE);
            goodsViewHolder.itemServiceGoodsJifen.setVisibility(View.VISIBLE);
            goodsViewHolder.itemServiceGoodsJifen.setText(String.format("%d积分", goodsBean.getGoods_integral()));
        } else {
            goodsViewHolder.itemServiceGoodsJiahao.setVisibility(View.GONE);
            goodsViewHolder.itemServiceGoodsJifen.setVisibility(View.GONE);
        }
        ImageLoadUtil.loadGoodsCover(goodsViewHolder.itemServiceGoodsCover, goodsBean.getGoods_thumb());
        ApplyHistoryResult.ContentBean.ApplyHistoryBackBean backBean = goodsBean.getBack();
        // Only 1 and 2 set a label; any other value leaves the text unchanged.
        int back_type = backBean.getBack_type();// 1:退货         2:换货
        if (back_type == 1) {
            goodsViewHolder.itemServiceState.setText("退货");
        } else if (back_type == 2) {
            goodsViewHolder.itemServiceState.setText("换货");
        }
        // Both names are shown exactly as they arrive in the back bean.
        String status_back_name = backBean.getStatus_back_name();
        goodsViewHolder.itemServiceGoodsStatusName.setText(status_back_name);
        String back_step_name = backBean.getBack_step_name();
        goodsViewHolder.itemServiceGoodsStepName.setText(back_step_name);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

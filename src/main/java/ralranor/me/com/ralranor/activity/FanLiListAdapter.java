/*
 * Adapts the activity's list of rebate goods into RecyclerView rows showing cover, name, price and
 * rebate amount. Buy-button taps are forwarded to an OnFlashSaleClickListener together with the
 * tapped row's position and item. The list comes from setData and is read directly, so the owner
 * must notify this adapter after changing it. The inflater exists only while the adapter is
 * attached to a RecyclerView, which is when rows are created.
 */
package ralranor.me.com.ralranor.activity;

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
import ralranor.me.com.ralranor.bean.FanliResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class FanLiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TITLE_TYPE = 1;

    private static final int GOODS_TYPE = 0;

    /**
     * Not copied. setData must set it to a non-null list before the RecyclerView asks for
     * getItemCount.
     */
    private List<FanliResult.ContentBean.FanliListBean> mData;

    private LayoutInflater mLayoutInflater;

    private OnFlashSaleClickListener mOnFlashSaleLister;

    private Context mContext;

    public FanLiListAdapter(OnFlashSaleClickListener listener) {
        mOnFlashSaleLister = listener;
    }

    public void setData(List<FanliResult.ContentBean.FanliListBean> data) {
        this.mData = data;
    }

    /**
     * Takes the inflater from the RecyclerView's context; onCreateViewHolder depends on this
     * having run first.
     */
    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Dropped on detach so the adapter holds no context while unattached.
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TITLE_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.item_exchange_title, parent, false);
            viewHolder = new TitleViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_fanli, parent, false);
            viewHolder = new GoodsViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            FanliResult.ContentBean.FanliListBean goodsInfo = mData.get(position);
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            String name = goodsInfo.getGoods_name();
            String showPrice = goodsInfo.getShow_price();
            String priceFan = goodsInfo.getFanli();
            ImageLoadUtil.loadGoodsCover(goodsViewHolder.coverView, goodsInfo.getGoods_thumb());
            goodsViewHolder.goodsNameView.setText(name);
            goodsViewHolder.goodsPrice.setText(showPrice);
            // The rebate text gets a "返 " prefix, so a fanli value of 5 shows as "返 5".
            goodsViewHolder.goodsPriceFan.setText("返 " + priceFan);
        }

    }

    @Override
    public int getItemCount() {
        // Each row maps one to one to an entry of mData.
        return mData.size();
    }

    class GoodsViewHolder extends BaseViewHolder {

        @BindView(R.id.item_fanli_cover)
        ImageView coverView;

        @BindView(R.id.item_fanli_name)
        TextView goodsNameView;

        @BindView(R.id.item_fanli_price)
        TextView goodsPrice;

        @BindView(R.id.item_fanli_price_fan)
        TextView goodsPriceFan;

        @BindView(R.id.item_fanli_price_curr)
        TextView goodsPriceCurr;

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.item_fanli_qianggou)
        void clickToBuy() {
            // NO_POSITION occurs when the row was removed or the data changed before the next
            // layout, and the tap is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The adapter position indexes mData directly, because rows and entries correspond one
            // to one.
            mOnFlashSaleLister.onClickToBuy(position, mData.get(position));
        }

    }

    class TitleViewHolder extends BaseViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Implemented by the owning activity to act on a buy tap.
     */
    public interface OnFlashSaleClickListener {

        void onClickToBuy(int position, FanliResult.ContentBean.FanliListBean goodBean);

    }

}

/*
 * Feeds exchange goods into a RecyclerView, one row per entry of a list the caller owns. setData
 * keeps the caller's list reference, so the owner changes that list and then sends the notify
 * calls itself. Each row shows a cover, a name and a points price. A tap on a row's exchange
 * button passes that row's position and entry to the listener given at construction. The context
 * and inflater exist only while the adapter is attached to a RecyclerView.
 */
package ralranor.me.com.ralranor.exchange;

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
import ralranor.me.com.ralranor.bean.ExchangeListResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class ExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int GOODS_TYPE = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnFlashSaleClickListener mOnFlashSaleLister;
    private List<ExchangeListResult.ContentBean.ExchangeBean> mData;

    public ExchangeAdapter(OnFlashSaleClickListener listener) {
        this.mOnFlashSaleLister = listener;
    }

    /**
     * Stores the reference as given. It must be non-null before the RecyclerView asks for
     * getItemCount.
     */
    public void setData(List<ExchangeListResult.ContentBean.ExchangeBean> pData){
        this.mData = pData;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // onCreateViewHolder uses this inflater, so rows can be created only after the adapter is
        // attached.
        this.mContext = recyclerView.getContext();
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.mContext = null;
        this.mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_exchange_goods, parent, false);
        RecyclerView.ViewHolder viewHolder = new GoodsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            ExchangeListResult.ContentBean.ExchangeBean goodsInfo = mData.get(position);
            GoodsViewHolder goodsViewHolder = ((GoodsViewHolder)holder);

            String name = goodsInfo.getGoods_name();
            String exchange = goodsInfo.getExchange_integral();
            ImageLoadUtil.loadGoodsCover(goodsViewHolder.coverView, goodsInfo.getGoods_thumb());
            goodsViewHolder.goodsNameView.setText(name);
            // The points value gets a 积分 suffix, so "200" is shown as "200积分".
            goodsViewHolder.goodsExchangeCount.setText(String.format("%s积分", exchange));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnFlashSaleClickListener {
        void onClickToBuy(int position, ExchangeListResult.ContentBean.ExchangeBean goodBean);
    }

    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.item_exchange_cover)
        ImageView coverView;
        @BindView(R.id.item_exchange_name)
        TextView goodsNameView;
        @BindView(R.id.item_exchange_count)
        TextView goodsExchangeCount;

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.item_exchange_to_exchange)
        void clickToBuy() {
            // The position is NO_POSITION while the holder is not tied to an adapter position, for
            // example during a pending data change. The click is then dropped rather than reading
            // mData at -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mOnFlashSaleLister.onClickToBuy(position, mData.get(position));
        }
    }

}

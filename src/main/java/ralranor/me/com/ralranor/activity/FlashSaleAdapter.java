/*
 * Adapts a list of flash-sale goods into RecyclerView rows. The first row uses the title layout,
 * and every later row shows one item's cover, name, price, sold percentage with a progress bar,
 * and sold count. Each goods row also has a buy button whose label and enabled state follow the
 * item's status. Buy taps are forwarded to an OnFlashSaleClickListener with the row position and
 * its item. The list is shared rather than copied, and the inflater exists only while the adapter
 * is attached to a RecyclerView.
 */
package ralranor.me.com.ralranor.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.FlashSaleListResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class FlashSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TITLE_TYPE = 1;

    private static final int GOODS_TYPE = 0;

    /**
     * Indexed by adapter position, including position 0, which is counted in getItemCount but
     * drawn as the title row.
     */
    private List<FlashSaleListResult.ContentBean.FlashSaleGoodBean> mData;

    private LayoutInflater mLayoutInflater;

    private OnFlashSaleClickListener mOnFlashSaleLister;

    private Context mContext;

    public FlashSaleAdapter(OnFlashSaleClickListener listener) {
        mOnFlashSaleLister = listener;
    }

    public void setData(List<FlashSaleListResult.ContentBean.FlashSaleGoodBean> data) {
        this.mData = data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        // onCreateViewHolder relies on this inflater, so rows can be created only after
        // attachment.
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
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TITLE_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.item_flashsale_title, parent, false);
            viewHolder = new TitleViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_flashsale_goods, parent, false);
            viewHolder = new GoodsViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows take no data, so only goods rows read from mData.
        if (holder instanceof GoodsViewHolder) {
            FlashSaleListResult.ContentBean.FlashSaleGoodBean goodsInfo = mData.get(position);
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            String name = goodsInfo.getAct_name();
            String price = goodsInfo.getCur_price();
            int percent = goodsInfo.getPercent();
            int saltCount = goodsInfo.getValid_goods();
            ImageLoadUtil.loadGoodsCover(goodsViewHolder.coverView, goodsInfo.getGoods_thumb());
            // The price string is shown after a yuan sign, e.g. "12.50" becomes "￥12.50".
            goodsViewHolder.curPriceView.setText(String.format("￥%s", price));
            // The same percent drives both the text and the bar: 35 gives "35%" and progress 35.
            goodsViewHolder.percentView.setText(String.format("%d%%", percent));
            goodsViewHolder.progressBar.setProgress(percent);
            // The valid_goods count is shown as the sold count, e.g. 8 becomes "已售8件".
            goodsViewHolder.saleCountView.setText("已售" + saltCount + "件");
            goodsViewHolder.goodsNameView.setText(name);
            int status = goodsInfo.getStatus();
            // Status 0 and 2 disable the button with a not-started or ended label, and status 1
            // enables it with the buy label.
            switch (status) {
                case 0:
                    goodsViewHolder.clickToBuyView.setEnabled(false);
                    goodsViewHolder.clickToBuyView.setText("未开始");
                    break;
                case 1:
                    goodsViewHolder.clickToBuyView.setEnabled(true);
                    goodsViewHolder.clickToBuyView.setText("去抢购");
                    break;
                case 2:
                    goodsViewHolder.clickToBuyView.setEnabled(false);
                    goodsViewHolder.clickToBuyView.setText("已结束");
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With five items, position 0 becomes a title row and positions 1 to 4 show items 1 to 4,
        // so item 0's data is not drawn.
        return position == 0 ? TITLE_TYPE : GOODS_TYPE;
    }

    class GoodsViewHolder extends BaseViewHolder {

        @BindView(R.id.flashSaleGoodsItem_cover)
        ImageView coverView;

        @BindView(R.id.flashSaleGoodsItem_name)
        TextView goodsNameView;

        @BindView(R.id.flashSaleGoodsItem_percent)
        TextView percentView;

        @BindView(R.id.flashSaleGoodsItem_progress)
        ProgressBar progressBar;

        @BindView(R.id.flashSaleGoodsItem_valid_goods)
        TextView saleCountView;

        @BindView(R.id.price_cur_price)
        TextView curPriceView;

        @BindView(R.id.flashsaleitem_to_buy)
        TextView clickToBuyView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.flashsaleitem_to_buy)
        void clickToBuy() {
            // Ignore taps on a row that was removed or is still waiting for layout.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Only goods rows have this button, so the position here is at least 1.
            mOnFlashSaleLister.onClickToBuy(position, mData.get(position));
        }

    }

    class TitleViewHolder extends BaseViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface OnFlashSaleClickListener {

        void onClickToBuy(int position, FlashSaleListResult.ContentBean.FlashSaleGoodBean goodBean);

    }

}

/*
 * Shows goods cards in a RecyclerView. It picks a layout and holder from each item's type code and
 * fills the card from its GoodsListCardInfo payload. Items arrive through setData. The context and
 * inflater exist only between onAttachedToRecyclerView and onDetachedFromRecyclerView, so holders
 * can be created only while the adapter is attached. Binding chooses one of three price displays:
 * team, points or normal. A tap on a card reports its position and payload to the listener passed
 * to the constructor.
 */
package ralranor.me.com.ralranor.apdater;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.GoodsListCardInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

/**
 *Readme: 加载卡片列表
 */
public class BaseCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With BASE_TYPE at 0, the three card types are 101, 102 and 103. Items must return one of
     * these from getType to be shown as cards.
     */
    private static final int BASE_TYPE = 0;
    public static final int SMALL_TYPE = 100 + BASE_TYPE + 1;
    public static final int LARGE_TYPE = 100 + BASE_TYPE + 2;
    public static final int DAILY_CARD_TYPE = 100 + BASE_TYPE + 3;

    /**
     * Each item's getType drives both the view type and the binding. The list may be null, which
     * getItemCount treats as empty.
     */
    protected List<AdapterTypeItem<?>> mData;

    protected LayoutInflater mLayoutInflater;

    private OnCardItemClickListener mOnCardItemClickListener;
    protected Context mContext;

    /**
     * This only stores the reference. The RecyclerView redraws after one of the adapter's notify
     * methods is called.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    public BaseCardAdapter(OnCardItemClickListener listener) {
        mOnCardItemClickListener = listener;
    }
    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The context and inflater are captured here because onCreateViewHolder inflates through
        // mLayoutInflater.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Both are dropped on detach. Holders can only be created again after the adapter is
        // reattached.
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Small and large cards inflate the same layout and differ only in holder class. Any other
        // type leaves the holder null.
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType) {
            case SMALL_TYPE:
                v = mLayoutInflater.inflate(R.layout.home_item_card, parent, false);
                viewHolder = new SmallCardViewHolder(v);
                break;
            case LARGE_TYPE:
                v = mLayoutInflater.inflate(R.layout.home_item_card, parent, false);
                viewHolder = new LargeCardViewHolder(v);
                break;
            case DAILY_CARD_TYPE:
                v = mLayoutInflater.inflate(R.layout.home_item_daily_card, parent, false);
                viewHolder = new DailyCardViewHolder(v);
                break;

            default:

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read from the item, not the holder. All three card types share one binding
        // path.
        int type = mData.get(position).getType();
        switch (type) {
            case SMALL_TYPE:
            case LARGE_TYPE:
            case DAILY_CARD_TYPE:
                CardViewHolder cardViewHolder = ((CardViewHolder) holder);
                // Items with a different payload leave the recycled holder's views as they were.
                if (mData.get(position).getData() instanceof GoodsListCardInfo) {
                    GoodsListCardInfo goodsListCardInfo = (GoodsListCardInfo) mData.get(position).getData();
                    String goodsName = goodsListCardInfo.getGoods_name();
                    // goods_number must be a decimal integer string. parseInt throws
                    // NumberFormatException on null or non-numeric text.
                    int kucun = Integer.parseInt(goodsListCardInfo.getGoods_number());
                    String coverUrl = "";
                    String ad_code = goodsListCardInfo.getAd_code();
                    // The thumbnail is used only when ad_code is null or empty. Otherwise the ad
                    // image is the cover.
                    if (TextUtils.isEmpty(ad_code)) {
                        coverUrl = goodsListCardInfo.getGoods_thumb();
                    } else {
                        coverUrl = goodsListCardInfo.getAd_code();
                    }
                    ImageLoadUtil.loadGoodsCover(cardViewHolder.coverView, coverUrl);
                    cardViewHolder.titleView.setText(goodsName);
                    cardViewHolder.kucunView.setText("库存" + kucun + "件");
                    String price = "";
                    cardViewHolder.mOldPriceTextView.setText(String.format("￥%s",goodsListCardInfo.getMarket_price()));
                    // OR-ing in the strike-through flag keeps the paint's other flags. It is set
                    // on every bind, even when the old price ends up hidden.
                    cardViewHolder.mOldPriceTextView.getPaint().setFlags(cardViewHolder.mOldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    // Team pricing takes precedence. An item with is_team "1" shows team_price and
                    // the team size even if buy_type is "2" and is_integral is "1".
                    if("1".equals(goodsListCardInfo.getIs_team())){ //发起拼团
                        // Every branch sets all four optional views because a recycled holder may
                        // still show another item's layout.
                        cardViewHolder.mOldPriceTextView.setVisibility(View.GONE);
                        cardViewHolder.teamNumView.setVisibility(View.VISIBLE);
                        cardViewHolder.jiahaoView.setVisibility(View.GONE);
                        cardViewHolder.jifenView.setVisibility(View.GONE);
                        cardViewHolder.teamNumView.setText(String.format("%s人团",goodsListCardInfo.getTeam_num()));
                        price = goodsListCardInfo.getTeam_price();
                    }else if("2".equals(goodsListCardInfo.getBuy_type()) && "1".equals(goodsListCardInfo.getIs_integral())){ //积分商品
                        cardViewHolder.mOldPriceTextView.setVisibility(View.GONE);
                        cardViewHolder.teamNumView.setVisibility(View.GONE);
                        cardViewHolder.jiahaoView.setVisibility(View.VISIBLE);
                        cardViewHolder.jifenView.setVisibility(View.VISIBLE);
                        cardViewHolder.jifenView.setText(String.format("%s积分",goodsListCardInfo.getIntegral()));
                        // Points goods show a cash price plus points. For example, pay_price 9.9
                        // and integral 100 show ￥9.9, the plus sign and 100 with the points label.
                        price = goodsListCardInfo.getPay_price();
                    }else{
                        cardViewHolder.mOldPriceTextView.setVisibility(View.VISIBLE);
                        cardViewHolder.teamNumView.setVisibility(View.GONE);
                        cardViewHolder.jiahaoView.setVisibility(View.GONE);
                        cardViewHolder.jifenView.setVisibility(View.GONE);
                        price = goodsListCardInfo.getShop_price();
                    }
                    // Whichever branch ran, price gets a yuan sign. For example, shop_price 59
                    // shows as ￥59.
                    cardViewHolder.mCurPriceView.setText(String.format("￥%s",price));

                }
                break;
            default:
                break;

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned unchanged, so onCreateViewHolder receives the 101–103 codes
        // directly.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The three subclasses add no behaviour. Only the class differs between view types.
     */
    public class SmallCardViewHolder extends CardViewHolder {
        public SmallCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class LargeCardViewHolder extends CardViewHolder {
        public LargeCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class DailyCardViewHolder extends CardViewHolder {
        public DailyCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class CardViewHolder extends BaseViewHolder {

        @BindView(R.id.goodsItem_name)
        TextView titleView;
        @BindView(R.id.goodsItem_kucun)
        TextView kucunView;
        @BindView(R.id.goodsItem_cover)
        ImageView coverView;
        @BindView(R.id.price_old_price)
        public TextView mOldPriceTextView;
        @BindView(R.id.price_cur_price)
        TextView mCurPriceView;
        @BindView(R.id.goodsItem_hot_or_new_logo)
        public ImageView hotOrNewLogo;
        @BindView(R.id.price_jiahao)
        View jiahaoView;  //“＋”号

        public CardViewHolder(View itemView) {
            super(itemView);
            // The item is resolved at click time through getAdapterPosition, so a holder reused
            // for another row reports its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the holder is being removed or while an adapter
                    // change awaits layout. The tap is ignored in that case.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener receives null instead of the info when the item's payload is
                    // not a GoodsListCardInfo.
                    if (mData.get(position).getData() instanceof GoodsListCardInfo) {
                        GoodsListCardInfo goodsListCardInfo = (GoodsListCardInfo) mData.get(position).getData();
                        mOnCardItemClickListener.onCardItemClick(getAdapterPosition(), goodsListCardInfo);
                    } else {
                        mOnCardItemClickListener.onCardItemClick(getAdapterPosition(), null);
                    }
                }
            });
        }
        //标签团
        @BindView(R.id.goodsItem_teamNum)
        TextView teamNumView;
        //积分商品
        @BindView(R.id.price_jifen)
        TextView jifenView;
    }
    /**
     * The position is the adapter position at click time, and the info argument may be null.
     */
    public interface OnCardItemClickListener {
        void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo);
    }

}

/*
 * Turns a flat list of typed items into the rows of an offline-order list, where each
 * AdapterTypeItem's int type picks both the row layout and the class its payload is cast to.
 * RecyclerView asks getItemViewType for the type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills the holder from the item's data. Button rows pass taps to
 * the OnOfflineClickListener given to the constructor, together with the order's id. The context
 * and inflater exist only between attach and detach, so holders can be created only while the
 * adapter is attached.
 */
package ralranor.me.com.ralranor.order.offline;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.OfflineOrderBean;
import ralranor.me.com.ralranor.bean.OrderHejiInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.order.BaseOrderTitleViewHolder;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class OfflineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference as passed to setData. Each item's type must be one of the constants below,
     * with a payload of the class that onBindViewHolder casts it to.
     */
    private List<AdapterTypeItem<?>> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Types count up from BASE_TYPE, so PAYING_TITLE_TYPE is 1 and CANCELED_TITLE_TYPE is 8.
     * BASE_TYPE itself names no row and has no case in onCreateViewHolder.
     */
    private static final int BASE_TYPE = 0;
    public static final int PAYING_TITLE_TYPE = BASE_TYPE + 1;
    public static final int PAYED_TITLE_TYPE = BASE_TYPE + 2;
    public static final int GOODS_TYPE = BASE_TYPE + 3;
    public static final int HEJI_TITLE = BASE_TYPE + 4;
    public static final int PAYING_BUTTON_TYPE = BASE_TYPE + 5;
    public static final int PAYED_BUTTON_TYPE = BASE_TYPE + 6;
    public static final int CANCELED_BUTTON_TYPE = BASE_TYPE + 7;
    public static final int CANCELED_TITLE_TYPE = BASE_TYPE + 8;
    private OnOfflineClickListener mClickListener;

    public OfflineAdapter(OnOfflineClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Only stores the reference, so nothing is redrawn until the caller notifies the adapter. A
     * null list makes getItemCount report zero rows.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        this.mData = data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The inflater comes from the RecyclerView's context, so rows inflate with its theme. It
        // is set here because that context is not known at construction.
        this.mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Dropping both on detach stops the adapter from holding the screen's context; attaching
        // again restores them.
        this.mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // The three title types share item_order_title and differ only in the state icon their
        // holder sets. A type not listed leaves viewHolder null, and null is returned.
        switch (viewType) {
            case PAYING_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new PayingOrderTitleViewHolder(view);
                break;
            case PAYED_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new PayedTitleViewHolder(view);
                break;
            case GOODS_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_offline_goodsinfo, parent, false);
                viewHolder = new GoodsViewHolder(view);
                break;
            case HEJI_TITLE:
                view = mLayoutInflater.inflate(R.layout.item_offline_heji, parent, false);
                viewHolder = new HejiViewHolder(view);
                break;
            case PAYING_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_offline_order_paying_btn, parent, false);
                viewHolder = new PayingBtnViewHolder(view);
                break;
            case PAYED_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_offline_order_payed_btn, parent, false);
                viewHolder = new PayedBtnViewHolder(view);
                break;
            case CANCELED_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_canceled_btn, parent, false);
                viewHolder = new CanceledBtnViewHolder(view);
                break;
            case CANCELED_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new CanceledTitleViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The stored type, not the holder's class, picks the branch. It agrees with the holder
        // because getItemViewType returns the same value for this position.
        int type = mData.get(position).getType();
        final AdapterTypeItem<?> itemData = mData.get(position);
        switch (type) {
            case PAYED_TITLE_TYPE:
            case PAYING_TITLE_TYPE:
            case CANCELED_TITLE_TYPE:
                BaseOrderTitleViewHolder orderTitleViewHolder = (BaseOrderTitleViewHolder) holder;
                // Title rows carry a ShopCartTitleInfo. BaseOrderTitleViewHolder supplies title
                // and logo, so one branch serves all three title holders.
                ShopCartTitleInfo titleInfo = (ShopCartTitleInfo) itemData.getData();
                orderTitleViewHolder.title.setText(titleInfo.getTitle());
                ImageLoadUtil.loadShopLogo(orderTitleViewHolder.logo, titleInfo.getShopLogoUrl());
                break;
            case GOODS_TYPE:
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                OfflineOrderBean orderBean = (OfflineOrderBean) itemData.getData();
                // The amount is shown as given with a ￥ prefix, so "120.5" becomes "￥120.5". The
                // total row below runs its price through BaseUtil.formatPrice first.
                goodsViewHolder.priceView.setText(String.format("￥%s", orderBean
                        .getOrder_amount()));
                goodsViewHolder.exchangeView.setText(orderBean.getIntegral());
                break;
            case HEJI_TITLE:
                HejiViewHolder hejiViewHolder = (HejiViewHolder) holder;
                OrderHejiInfo orderHejiInfo = (OrderHejiInfo) itemData.getData();
                hejiViewHolder.priceView.setText(String.format("￥%s", BaseUtil.formatPrice(
                        orderHejiInfo.getGoodsPrice())));
                break;
            case PAYING_BUTTON_TYPE:
                // Unpaid button rows carry the whole OfflineOrderBean. Each bind replaces the
                // holder's previous listeners, so a recycled holder always reports the order it
                // now shows.
                final OfflineOrderBean orderBean_paying = (OfflineOrderBean) itemData.getData();
                final String orderId = orderBean_paying.getOrder_id();
                final String orderTitle = orderBean_paying.getSupplier_name();
                PayingBtnViewHolder payingBtnViewHolder = (PayingBtnViewHolder) holder;
                payingBtnViewHolder.toPayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onToPayClick(orderId, orderTitle);
                    }
                });
                payingBtnViewHolder.cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onCancelOrderClick(orderId);
                    }
                });
                break;
            case PAYED_BUTTON_TYPE:
                // Paid button rows carry only the order id, as a String.
                final String id = (String) itemData.getData();
                PayedBtnViewHolder payedBtnViewHolder = (PayedBtnViewHolder) holder;
                payedBtnViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onDeleteOrderClick(id);
                    }
                });
                // CANCELED_BUTTON_TYPE has no case, so its row is inflated but nothing is bound to
                // it.
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this only for positions below getItemCount, so a null list never
        // reaches it.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Each title holder differs only in the state icon it fixes at construction; the text and logo
     * are set on each bind.
     */
    class PayingOrderTitleViewHolder extends BaseOrderTitleViewHolder {
        PayingOrderTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_pay_state_paying);
        }
    }

    class PayedTitleViewHolder extends BaseOrderTitleViewHolder {
        PayedTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_pay_state_payed);
        }
    }

    class CanceledTitleViewHolder extends BaseOrderTitleViewHolder {
        CanceledTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_order_canceled_state);
        }
    }

    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.offline_goodsInfo_exchange)
        TextView exchangeView;
        @BindView(R.id.offline_goodsInfo_price)
        TextView priceView;

        GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    class HejiViewHolder extends BaseViewHolder {
        @BindView(R.id.offline_heji_price)
        TextView priceView;

        HejiViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both buttons are plain Views that only receive click listeners in onBindViewHolder.
     */
    class PayingBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.offlineOrderPayingItem_topay)
        View toPayView;
        @BindView(R.id.offlineOrderPayingItem_cancel)
        View cancelView;

        PayingBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    class PayedBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.offlineOrderPayedItem_delete)
        View deleteView;

        PayedBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds no views; its layout is shown without any item data.
     */
    class CanceledBtnViewHolder extends BaseViewHolder {
        CanceledBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks receive only ids, and the host decides what paying, cancelling or deleting does.
     * onToPayClick also gets the supplier name as a title.
     */
    public interface OnOfflineClickListener {
        void onToPayClick(String orderId, String title);

        void onCancelOrderClick(String orderId);

        void onDeleteOrderClick(String orderId);
    }
}

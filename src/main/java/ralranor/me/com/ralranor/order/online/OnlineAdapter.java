/*
 * Shows a flat list of typed rows for online orders (order titles, goods, totals and per-state
 * action buttons) and turns taps on them into OnOnlineClickListener calls carrying an order id or
 * the order bean. The caller hands in the list through setData. getItemViewType reads each
 * AdapterTypeItem's type, onCreateViewHolder inflates the layout and holder for that type, and
 * onBindViewHolder casts the item's data to what that row kind expects. The inflater and context
 * exist only while the adapter is attached to a RecyclerView. A comment button row reads the goods
 * row placed just before it.
 */
package ralranor.me.com.ralranor.order.online;

import android.content.Context;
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
import ralranor.me.com.ralranor.bean.LocationBean;
import ralranor.me.com.ralranor.bean.OnlineOrderBean;
import ralranor.me.com.ralranor.bean.OrderHejiInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.order.BaseOrderTitleViewHolder;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class OnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids 1 to 13; onCreateViewHolder does not handle BASE_TYPE itself. Each
     * AdapterTypeItem's getType must return one of these, and the type decides which data class
     * onBindViewHolder casts to.
     */
    private static final int BASE_TYPE = 0;
    public static final int PAYING_TITLE_TYPE = BASE_TYPE + 1;
    public static final int PEISONGING_TITLE_TYPE = BASE_TYPE + 2;
    public static final int RECEIVEING_GOODS_TITLE_TYPE = BASE_TYPE + 3;
    public static final int COMMENTING_GOODS_TITLE_TYPE = BASE_TYPE + 4;
    public static final int GOODS_TYPE = BASE_TYPE + 5;
    public static final int HEJI_TITLE = BASE_TYPE + 6;
    public static final int PAYING_BUTTON_TYPE = BASE_TYPE + 7;
    public static final int PEISONGING_BUTTON_TYPE = BASE_TYPE + 8;
    public static final int RECEIVEING_GOODS_BUTTON_TYPE = BASE_TYPE + 9;
    public static final int COMMENTING_BUTTON_TYPE = BASE_TYPE + 10;
    public static final int CANCELED_BUTTON_TYPE = BASE_TYPE + 11;
    public static final int CANCELED_TITLE_TYPE = BASE_TYPE + 12;
    public static final int COMPLETE_GOODS_TITLE_TYPE = BASE_TYPE + 13;
    /**
     * This is the caller's own list, stored by setData without copying. It is null until then, and
     * getItemCount reports that as zero rows.
     */
    private List<AdapterTypeItem<?>> mData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Receives every tap this adapter handles, and is called without a null check, so it must be
     * non-null whenever rows can be clicked.
     */
    private OnOnlineClickListener mClickListener;

    public OnlineAdapter(OnOnlineClickListener l) {
        mClickListener = l;
    }

    /**
     * Only swaps the reference and calls no notify method, so the caller must refresh the
     * RecyclerView afterwards.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Context and inflater are set on attach and nulled here, so the adapter keeps no context
        // after detaching. onCreateViewHolder needs the inflater, so holders can only be created
        // while the adapter is attached.
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // All six title types inflate the same item_order_title layout and differ only in holder
        // class, whose constructor picks the state icon. Goods, total and each button type have
        // their own layouts.
        switch (viewType) {
            case PAYING_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new PayingOrderTitleViewHolder(view);
                break;
            case PEISONGING_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new ToPeisongTitleViewHolder(view);
                break;
            case RECEIVEING_GOODS_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new ReceiveGoodsTitleViewHolder(view);
                break;
            case COMMENTING_GOODS_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new CommentGoodsTitleViewHolder(view);
                break;
            case COMPLETE_GOODS_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new CompleteGoodsTitleViewHolder(view);
                break;
            case CANCELED_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new CanceledTitleViewHolder(view);
                break;
            case HEJI_TITLE:
                view = mLayoutInflater.inflate(R.layout.item_online_heji, parent, false);
                viewHolder = new HejiViewHolder(view);
                break;
            case GOODS_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_online_goods, parent, false);
                viewHolder = new GoodsViewHolder(view);
                break;
            case PAYING_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_online_order_paying_btn, parent, false);
                viewHolder = new PayingOrderBtnViewHolder(view);
                break;
            case PEISONGING_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_online_order_topeisong_btn, parent, false);
                viewHolder = new ToPeisongBtnViewHolder(view);
                break;
            case RECEIVEING_GOODS_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_online_order_receive_goods_btn, parent, false);
                viewHolder = new ReceiveGoodsBtnViewHolder(view);
                break;
            case COMMENTING_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_online_order_comment_goods_btn, parent, false);
                viewHolder = new CommentGoodsBtnViewHolder(view);
                break;
            case CANCELED_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_canceled_btn, parent, false);
                viewHolder = new CanceledBtnViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AdapterTypeItem<?> itemData = mData.get(position);
        // Only goods rows are bound in this switch. The other row kinds are bound by the
        // instanceof checks that follow, which test the holder class and, for titles and totals,
        // the data class as well.
        switch (itemData.getType()) {
            case GOODS_TYPE:
                if (itemData.getData() instanceof OnlineOrderBean.OnlineGoodsListBean) {
                    final OnlineOrderBean.OnlineGoodsListBean goodsBean = ((OnlineOrderBean.OnlineGoodsListBean) itemData.getData());
                    GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
                    String coverUrl = goodsBean.getGoods_thumb();
                    String title = goodsBean.getGoods_name();
                    String spec = goodsBean.getGoods_attr();
                    String price = goodsBean.getGoods_price();
                    String num = goodsBean.getGoods_number();
                    ImageLoadUtil.loadGoodsCover(goodsHolder.coverView, coverUrl);
                    goodsHolder.titleView.setText(title);
                    goodsHolder.specView.setText(spec);
                    // Price and quantity are shown as raw strings with a prefix. For example,
                    // price "12.50" and number "3" give "￥12.50" and "x3".
                    goodsHolder.priceView.setText(String.format("￥%s", price));
                    goodsHolder.numView.setText(String.format("x%s", num));
                    // Tapping anywhere on the row reports the order id of the goods bean, not a
                    // goods id.
                    goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mClickListener.onItemClick(goodsBean.getOrder_id());
                        }
                    });
                    String integral = goodsBean.getGoods_integral();
                    // The 积分 extra shows only for a value that is non-empty and not exactly "0".
                    // "20" gives "20积分" beside jiahaoView, while null, "" or "0" hide both views.
                    // Both branches set visibility because a recycled holder keeps whatever the
                    // previous row set.
                    if (!TextUtils.isEmpty(integral) && !"0".equals(integral)) {
                        goodsHolder.jiahaoView.setVisibility(View.VISIBLE);
                        goodsHolder.jifenView.setVisibility(View.VISIBLE);
                        goodsHolder.jifenView.setText(String.format("%s积分", goodsBean.getGoods_integral()));
                    } else {
                        goodsHolder.jiahaoView.setVisibility(View.GONE);
                        goodsHolder.jifenView.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // Each of the six title holders extends BaseOrderTitleViewHolder and gets its shop title
        // and logo here when the data is ShopCartTitleInfo. The state icon was already set by the
        // holder's constructor.
        if (holder instanceof BaseOrderTitleViewHolder && itemData.getData() instanceof ShopCartTitleInfo) {
            BaseOrderTitleViewHolder titleHolder = (BaseOrderTitleViewHolder) holder;
            ShopCartTitleInfo info = (ShopCartTitleInfo) itemData.getData();
            titleHolder.title.setText(info.getTitle());
            ImageLoadUtil.loadShopLogo(titleHolder.logo, info.getShopLogoUrl());
        }
        if (holder instanceof HejiViewHolder && itemData.getData() instanceof OrderHejiInfo) {
            HejiViewHolder hejiViewHolder = (HejiViewHolder) holder;
            OrderHejiInfo hejiInfo = (OrderHejiInfo) itemData.getData();
            // The count is embedded in fixed text. The price goes through BaseUtil.formatPrice,
            // and the integral is appended only when non-zero: integral 50 gives "￥<price> +
            // 50积分", while 0 gives "￥<price>".
            hejiViewHolder.goodsCountView.setText("共计 " + hejiInfo.getGoodsCount() + " 件商品");
            hejiViewHolder.goodsPriceView.setText(String.format("￥%s",
                    BaseUtil.formatPrice(hejiInfo.getGoodsPrice())
                            + (0 != hejiInfo.getGoods_integral() ?
                            " + " + hejiInfo.getGoods_integral() + "积分"
                            : "")));
        }
        // Paying button rows carry the order id as a plain String, so any other data class here
        // throws ClassCastException. Cancel and pay both report that same id.
        if (holder instanceof PayingOrderBtnViewHolder) {
            final String orderId = (String) itemData.getData();
            PayingOrderBtnViewHolder orderBtnHolder = (PayingOrderBtnViewHolder) holder;
            orderBtnHolder.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onCancelOrderClick(orderId);
                }
            });
            orderBtnHolder.payView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onToPayClick(orderId);
                }
            });
        }
        // ToPeisong button rows also carry the order id String and offer only cancel, which goes
        // to the same onCancelOrderClick as the paying row.
        if (holder instanceof ToPeisongBtnViewHolder) {
            final String orderId = (String) itemData.getData();
            ToPeisongBtnViewHolder toPeisongBtnHolder = (ToPeisongBtnViewHolder) holder;
            toPeisongBtnHolder.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onCancelOrderClick(orderId);
                }
            });
        }
        if (holder instanceof ReceiveGoodsBtnViewHolder) {
            final OnlineOrderBean orderBean = (OnlineOrderBean) itemData.getData();
            final String orderId = orderBean.getOrder_id();
            ReceiveGoodsBtnViewHolder receiveGoodsBtnViewHolder = (ReceiveGoodsBtnViewHolder) holder;
            receiveGoodsBtnViewHolder.confirmReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onConfirmReceiveGoods(orderId);
                }
            });
            receiveGoodsBtnViewHolder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The invoice number, first goods thumbnail and kuaidi list are read from the
                    // bean when the button is tapped, not when the row is bound. get(0) needs the
                    // order's goods list to hold at least one item at that moment.
                    mClickListener.onLookGoodsLocation(
                            orderBean.getInvoice_no(),
                            orderBean.getGoods_list().get(0).getGoods_thumb(),
                            orderBean.getKuaidi_list());
                }
            });
        }
        if (holder instanceof CommentGoodsBtnViewHolder) {
            final OnlineOrderBean orderBean = (OnlineOrderBean) itemData.getData();
            // The goods index comes from the row just above: its data is looked up in this order's
            // goods list with indexOf. The list must therefore place the goods row directly before
            // this button, at a position of at least 1. With goods list [A, B] and B above,
            // goodsIndex is 1; data not found in the list gives -1.
            final int goodsIndex = orderBean.getGoods_list().indexOf(mData.get(position - 1).getData());
            CommentGoodsBtnViewHolder commentGoodsBtnViewHolder = (CommentGoodsBtnViewHolder) holder;
            commentGoodsBtnViewHolder.commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is written onto the shared order bean at tap time, just before
                    // handing it over, so the listener learns from the bean which goods item was
                    // chosen.
                    orderBean.setGoodsIndex(goodsIndex);
                    mClickListener.onCommentOrder(orderBean);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return null == mData ? 0 : mData.size();
    }

    /**
     * Each title holder subclass only picks a state icon in its constructor. The icon, title and
     * logo views come from BaseOrderTitleViewHolder, and title and logo are filled in
     * onBindViewHolder.
     */
    class ReceiveGoodsTitleViewHolder extends BaseOrderTitleViewHolder {
        ReceiveGoodsTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_state_to_receive);
        }
    }

    class CommentGoodsTitleViewHolder extends BaseOrderTitleViewHolder {
        CommentGoodsTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_state_to_comment);
        }
    }

    class CompleteGoodsTitleViewHolder extends BaseOrderTitleViewHolder {
        CompleteGoodsTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_state_completed);
        }
    }

    class CanceledTitleViewHolder extends BaseOrderTitleViewHolder {
        CanceledTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_order_canceled_state);
        }
    }

    class ToPeisongTitleViewHolder extends BaseOrderTitleViewHolder {
        ToPeisongTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_state_to_peisong);
        }
    }

    class PayingOrderTitleViewHolder extends BaseOrderTitleViewHolder {
        PayingOrderTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_pay_state_paying);
        }
    }

    class HejiViewHolder extends BaseViewHolder {
        @BindView(R.id.online_heiji_goods_count)
        TextView goodsCountView;
        @BindView(R.id.online_heiji_goods_price)
        TextView goodsPriceView;

        HejiViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Goods row holder. onBindViewHolder sets its views and shows or hides jiahaoView and
     * jifenView together.
     */
    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineGoods_cover)
        ImageView coverView;
        @BindView(R.id.onlineGoods_title)
        TextView titleView;
        @BindView(R.id.onlineGoods_spec)
        TextView specView;
        @BindView(R.id.onlineGoods_num)
        TextView numView;
        @BindView(R.id.price_cur_price)
        TextView priceView;
        @BindView(R.id.price_jiahao)
        View jiahaoView;
        @BindView(R.id.price_jifen)
        TextView jifenView;

        GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Paying row holder. Listeners are attached again on each bind, so they always point at the
     * order id currently shown.
     */
    class PayingOrderBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderPayingItem_cancel)
        View cancelView;
        @BindView(R.id.onlineOrderPayingItem_topay)
        View payView;

        PayingOrderBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ToPeisongBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderToPeisongItem_cancel)
        View cancelView;

        ToPeisongBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ReceiveGoodsBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderReceiveGoodsItem_confirm_receive)
        View confirmReceive;
        @BindView(R.id.onlineOrderReceiveGoodsItem_lookGoodsLocation)
        View locationView;

        ReceiveGoodsBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    class CommentGoodsBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderCommentGoodsBtn_comment)
        View commentView;

        CommentGoodsBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has no bound views and is skipped by every branch of onBindViewHolder, so the row shows its
     * layout as inflated and the adapter attaches no listener to it.
     */
    class CanceledBtnViewHolder extends BaseViewHolder {
        CanceledBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for taps in the list. Each id passed is the order id taken from the tapped row's
     * data.
     */
    public interface OnOnlineClickListener {
        /**
         * The bean arrives with its goods index already set by the comment button.
         */
        void onCommentOrder(OnlineOrderBean orderBean);

        /**
         * orderNum receives the order's invoice number, and orderCoverUrl the thumbnail of its
         * first goods item.
         */
        void onLookGoodsLocation(String orderNum, String orderCoverUrl, List<LocationBean> kuaidiList);

        void onToPayClick(String orderId);

        void onCancelOrderClick(String orderId);

        void onConfirmReceiveGoods(String orderId);

        void onItemClick(String orderId);
    }
}

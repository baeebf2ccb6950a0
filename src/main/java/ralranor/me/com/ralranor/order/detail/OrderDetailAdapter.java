/*
 * Shows one order's detail screen as a flat list of typed rows: status, address, shop title,
 * goods, summary, and button rows for pay or cancel, cancel only, receipt, comment and a cancelled
 * state. Each AdapterTypeItem in mData carries its own type code, which getItemViewType returns
 * and onCreateViewHolder maps to a layout and holder class. onBindViewHolder then casts the item's
 * payload to the bean that type implies and fills the holder. Button rows forward taps to the
 * OnOrderClickListener given through setOrderListener. The inflater and context exist only while
 * the adapter is attached to a RecyclerView, so holder creation depends on attach having run
 * first.
 */
package ralranor.me.com.ralranor.order.detail;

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
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.LocationBean;
import ralranor.me.com.ralranor.bean.OnlineOrderDetailResult;
import ralranor.me.com.ralranor.bean.OnlineOrderDetailShopTitleInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.order.BaseOrderTitleViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type codes. Each code must match the type stored in the AdapterTypeItem entries passed
     * to setData, and each public code has a case in onCreateViewHolder.
     */
    public static final int ADDRESS_TYPE = 102;
    public static final int SHOP_TITLE_TYPE = 103;
    public static final int ORDER_OTHER_TYPE = 104;
    public static final int ORDER_GOODS_TYPE = 106;
    /**
     * The button-row codes 7 to 11 form their own range, apart from the content rows at 101 to
     * 106.
     */
    public static final int PAYING_BUTTON_TYPE = 7;
    public static final int PEISONGING_BUTTON_TYPE = 8;
    public static final int RECEIVEING_GOODS_BUTTON_TYPE = 9;
    public static final int COMMENTING_BUTTON_TYPE = 10;
    public static final int CANCELED_BUTTON_TYPE = 11;
    public static final int STATE_TYPE = 101;
    private static final int BASE_TYPE = 0;
    /**
     * Rows in display order. The list is held by reference and is never copied here.
     */
    protected List<AdapterTypeItem<?>> mData;
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;
    private OnOrderClickListener mClickListener;

    /**
     * Only stores the list and calls no notify method, so the caller must trigger a refresh after
     * setting new data.
     */
    public void setData(List<AdapterTypeItem<?>> orderedList) {
        mData = orderedList;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Context and inflater are taken from the RecyclerView here and used by
        // onCreateViewHolder; creating holders before attach would hit a null inflater.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Both are dropped on detach so the adapter does not hold the view's context, and a later
        // attach sets them again.
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for any type code without a case below, so every type in mData must be
        // one of those listed in the switch.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case STATE_TYPE:
                View stateView = mLayoutInflater.inflate(R.layout.item_order_detail_state, parent, false);
                holder = new StateViewHolder(stateView);
                break;
            case ADDRESS_TYPE:
                View addressView = mLayoutInflater.inflate(R.layout.item_prepare_address, parent, false);
                holder = new AddressViewHolder(addressView);
                break;
            case SHOP_TITLE_TYPE:
                View titleView = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                holder = new ShopTitleViewHolder(titleView);
                break;
            case ORDER_GOODS_TYPE:
                View goodsView = mLayoutInflater.inflate(R.layout.item_online_goods, parent, false);
                holder = new GoodsViewHolder(goodsView);
                break;
            case ORDER_OTHER_TYPE:
                View otherView = mLayoutInflater.inflate(R.layout.item_order_detail_other, parent, false);
                holder = new OtherViewHolder(otherView);
                break;
            case PAYING_BUTTON_TYPE:
                View payingBtnView = mLayoutInflater.inflate(R.layout.item_online_order_paying_btn, parent, false);
                holder = new PayingOrderBtnViewHolder(payingBtnView);
                break;
            case PEISONGING_BUTTON_TYPE:
                View peisongingBtnView = mLayoutInflater.inflate(R.layout.item_online_order_topeisong_btn, parent, false);
                holder = new ToPeisongBtnViewHolder(peisongingBtnView);
                break;
            case RECEIVEING_GOODS_BUTTON_TYPE:
                View receiveBtnView = mLayoutInflater.inflate(R.layout.item_online_order_receive_goods_btn, parent, false);
                holder = new ReceiveGoodsBtnViewHolder(receiveBtnView);
                break;
            case COMMENTING_BUTTON_TYPE:
                View commentBtnView = mLayoutInflater.inflate(R.layout.item_online_order_comment_goods_btn, parent, false);
                holder = new CommentGoodsBtnViewHolder(commentBtnView);
                break;
            case CANCELED_BUTTON_TYPE:
                View canneledBtnView = mLayoutInflater.inflate(R.layout.item_order_canceled_btn, parent, false);
                holder = new CanceledBtnViewHolder(canneledBtnView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The type read from the item decides which cast of item.getData() follows, so a type and
        // payload that don't match fail with ClassCastException.
        int viewType = mData.get(pos).getType();
        final AdapterTypeItem<?> item = mData.get(pos);
        switch (viewType) {
            case STATE_TYPE:
                // Status rows carry nothing to fill in.
                StateViewHolder stateHolder = (StateViewHolder) holder;
                break;
            case ADDRESS_TYPE:
                AddressInfo consigneeBean = (AddressInfo) item.getData();
                AddressViewHolder addressHolder = (AddressViewHolder) holder;
                addressHolder.userNameView.setText(consigneeBean.getConsignee());
                addressHolder.mobileView.setText(consigneeBean.getMobile());
                // Province, city and district are joined with no separator, so the parts A, B and
                // C show as ABC.
                addressHolder.addressView.setText(consigneeBean.getProvince_name() + consigneeBean.getCity_name()
                        + consigneeBean.getDistrict_name());
                break;
            case SHOP_TITLE_TYPE:
                final OnlineOrderDetailShopTitleInfo shopBean = (OnlineOrderDetailShopTitleInfo) item.getData();
                ShopTitleViewHolder titleHolder = (ShopTitleViewHolder) holder;
                titleHolder.title.setText(shopBean.getTitle());
                ImageLoadUtil.loadShopLogo(titleHolder.logo, shopBean.getShopLogoUrl());
                // Status 1 to 5 picks the state badge. Any other value keeps the icon the holder
                // already shows: the paying icon set in its constructor for a fresh holder, or the
                // last badge bound to a reused one.
                int orderState = shopBean.getStatus();
                int iconResId = -1;
                switch (orderState) {
                    case 1:
                        iconResId = R.mipmap.img_pay_state_paying;
                        break;
                    case 2:
                        iconResId = R.mipmap.img_state_to_peisong;
                        break;
                    case 3:
                        iconResId = R.mipmap.img_state_to_receive;
                        break;
                    case 4:
                        iconResId = R.mipmap.img_state_completed;
                        break;
                    case 5:
                        iconResId = R.mipmap.img_order_canceled_state;
                        break;
                }
                if (iconResId != -1) {
                    titleHolder.stateIcon.setImageResource(iconResId);
                }
                break;
            case ORDER_GOODS_TYPE:
                final OnlineOrderDetailResult.OnlineOrderDetailBean.OnlineOrderGoodsDetailBean orderGoodsBean
                        = (OnlineOrderDetailResult.OnlineOrderDetailBean.OnlineOrderGoodsDetailBean) item.getData();
                GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
                goodsHolder.titleView.setText(orderGoodsBean.getGoods_name());
                goodsHolder.specView.setText(orderGoodsBean.getGoods_attr());
                // Price and count go in through %s, so the bean's strings show as they are: price
                // 12.50 gives ￥ 12.50 and number 3 gives x 3.
                goodsHolder.priceView.setText(String.format("￥ %s", orderGoodsBean.getGoods_price()));
                goodsHolder.numView.setText(String.format("x %s", orderGoodsBean.getGoods_number()));
                ImageLoadUtil.loadGoodsCover(goodsHolder.coverView, orderGoodsBean.getGoods_thumb());
                // The listener is set again on every bind, so a reused row reports the goods id of
                // its current item. It calls mClickListener directly, so setOrderListener must
                // have been called before the first tap.
                goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener.onGoodsItemClick(orderGoodsBean.getGoods_id());
                    }
                });
                String jifenNumber = orderGoodsBean.getGoods_integral();
                // Points show only for a non-empty value other than "0": 20 shows the plus sign
                // and 20积分, while null, empty or "0" hide both views. Both branches set visibility
                // because holders are reused and may still show the last row's state.
                if (!TextUtils.isEmpty(jifenNumber) && !"0".equals(jifenNumber)) {
                    goodsHolder.jiahaoView.setVisibility(View.VISIBLE);
                    goodsHolder.jifenView.setVisibility(View.VISIBLE);
                    goodsHolder.jifenView.setText(String.format("%s积分", jifenNumber));
                } else {
                    goodsHolder.jiahaoView.setVisibility(View.GONE);
                    goodsHolder.jifenView.setVisibility(View.GONE);
                }
                break;
            case ORDER_OTHER_TYPE:
                final OnlineOrderDetailResult.OnlineOrderDetailBean orderBean = (OnlineOrderDetailResult.OnlineOrderDetailBean) item.getData();
                OtherViewHolder otherHolder = (OtherViewHolder) holder;
                otherHolder.orderSnView.setText(String.format("订单编号：%s", orderBean.getOrder_sn()));
                otherHolder.orderPeisongWayView.setText(String.format("配送方式：%s", orderBean.getShipping_name()));
                // The count is joined into the text as it is, so a count of 3 shows as 共3件商品.
                otherHolder.goodsCountView.setText("共" + orderBean.getGoods_count() + "件商品");
                otherHolder.goodsPriceView.setText(String.format("￥%s", orderBean.getTotal_amount()));
                otherHolder.orderTimeView.setText(String.format("下单时间：%s", orderBean.getAdd_time()));
                break;
        }
        // Button rows have no case in the switch above and are filled here by holder class
        // instead. Each one expects item.getData() to be the whole OnlineOrderDetailBean.
        if (holder instanceof PayingOrderBtnViewHolder) {
            // The order id is read at bind time, so a tap sends the id of the item that was bound
            // to this row.
            final String orderId = ((OnlineOrderDetailResult.OnlineOrderDetailBean) item.getData()).getOrder_id();
            PayingOrderBtnViewHolder orderBtnHolder = (PayingOrderBtnViewHolder) holder;
            orderBtnHolder.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onCancelOrderClick(orderId);
                }
            });
            orderBtnHolder.payView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onToPayClick(orderId);
                }
            });
        }
        // Rows of this kind offer only cancel, and it goes to the same callback as the cancel
        // button of the paying row.
        if (holder instanceof ToPeisongBtnViewHolder) {
            final String orderId = ((OnlineOrderDetailResult.OnlineOrderDetailBean) item.getData()).getOrder_id();
            ToPeisongBtnViewHolder orderBtnHolder = (ToPeisongBtnViewHolder) holder;
            orderBtnHolder.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onCancelOrderClick(orderId);
                }
            });
        }
        if (holder instanceof ReceiveGoodsBtnViewHolder) {
            // The bean itself is captured, so the location tap reads its invoice number, goods
            // list and tracking list at tap time rather than at bind time.
            final OnlineOrderDetailResult.OnlineOrderDetailBean orderBean = (OnlineOrderDetailResult.OnlineOrderDetailBean) item.getData();
            final String orderId = orderBean.getOrder_id();
            ReceiveGoodsBtnViewHolder orderBtnHolder = (ReceiveGoodsBtnViewHolder) holder;
            orderBtnHolder.confirmReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onConfirmReceiveGoods(orderId);
                }
            });
            orderBtnHolder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Takes the thumbnail of the first goods entry, so this row needs a goods list
                    // with at least one element when the button is tapped.
                    mClickListener.onLookGoodsLocation(orderBean.getInvoice_no(),
                            orderBean.getGoods_list().get(0).getGoods_thumb(), orderBean.getKuaidi_list());
                }
            });
        }

        if (holder instanceof CommentGoodsBtnViewHolder) {
            final OnlineOrderDetailResult.OnlineOrderDetailBean orderBean = (OnlineOrderDetailResult.OnlineOrderDetailBean) item.getData();
            CommentGoodsBtnViewHolder orderBtnHolder = (CommentGoodsBtnViewHolder) holder;
            orderBtnHolder.commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole bean is passed rather than an id, so the listener gets the full
                    // order data.
                    mClickListener.onCommentOrder(orderBean);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // Reads mData without a null check. getItemCount returns 0 when mData is null, so
        // RecyclerView asks for no types in that case.
        return mData.get(pos).getType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOrderListener(OnOrderClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Callbacks for every tap the rows handle. Each one receives values taken from the bound item,
     * either when it was bound or when it was tapped.
     */
    public interface OnOrderClickListener {
        void onLookGoodsLocation(String invoice_no, String goodsPicUrl, List<LocationBean> locaView);

        void onCancelOrderClick(String orderNo);

        void onToPayClick(String orderSn);

        void onConfirmReceiveGoods(String orderSn);

        void onCommentOrder(OnlineOrderDetailResult.OnlineOrderDetailBean orderBean);

        void onGoodsItemClick(String goodsId);
    }

    /**
     * Holds the status row, which onBindViewHolder leaves as inflated.
     */
    class StateViewHolder extends BaseViewHolder {

        public StateViewHolder(View itemView) {
            super(itemView);
        }
    }

    class AddressViewHolder extends BaseViewHolder {
        @BindView(R.id.item_prepare_address_user_name)
        TextView userNameView;
        @BindView(R.id.item_prepare_address_phone)
        TextView mobileView;
        @BindView(R.id.item_prepare_address_address)
        TextView addressView;
        @BindView(R.id.item_prepare_address_right_arrow)
        View rightArrow;

        /**
         * rightArrow is read right after super returns, so the bound fields must already be filled
         * by then. Setting a listener makes the row clickable, so taps are taken by the row and do
         * nothing.
         */
        AddressViewHolder(View itemView) {
            super(itemView);
            rightArrow.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //do nothing
                }
            });
        }
    }

    class ShopTitleViewHolder extends BaseOrderTitleViewHolder {
        ShopTitleViewHolder(View itemView) {
            super(itemView);
            // Every new title holder starts with the paying badge, and onBindViewHolder replaces
            // it only for status 1 to 5.
            stateIcon.setImageResource(R.mipmap.img_pay_state_paying);
        }
    }

    /**
     * All seven fields are written on each bind, and the price and points views sit together in
     * one price layout.
     */
    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineGoods_cover)
        ImageView coverView;
        @BindView(R.id.onlineGoods_title)
        TextView titleView;
        @BindView(R.id.onlineGoods_spec)
        TextView specView;
        @BindView(R.id.price_cur_price)
        TextView priceView;
        @BindView(R.id.price_jiahao)
        View jiahaoView;
        @BindView(R.id.price_jifen)
        TextView jifenView;
        @BindView(R.id.onlineGoods_num)
        TextView numView;

        GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The five fields receive order number, shipping name, goods count, total amount and order
     * time on each bind.
     */
    class OtherViewHolder extends BaseViewHolder {
        @BindView(R.id.orderDetailOther_sn)
        TextView orderSnView;
        @BindView(R.id.orderDetailOther_time)
        TextView orderTimeView;
        @BindView(R.id.orderDetailOther_peisongWay)
        TextView orderPeisongWayView;
        @BindView(R.id.orderDetailOther_goodsNumb)
        TextView goodsCountView;
        @BindView(R.id.orderDetailOther_price)
        TextView goodsPriceView;

        public OtherViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * cancelView and payView both get fresh click listeners carrying the bound order id on each
     * bind.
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

    /**
     * locationView and confirmReceive get their listeners in onBindViewHolder from the bound order
     * bean.
     */
    class ReceiveGoodsBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderReceiveGoodsItem_lookGoodsLocation)
        View locationView;
        @BindView(R.id.onlineOrderReceiveGoodsItem_confirm_receive)
        View confirmReceive;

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
     * Cancelled-order button rows match none of the instanceof checks in onBindViewHolder, so they
     * keep their layout as inflated and handle no taps here.
     */
    class CanceledBtnViewHolder extends BaseViewHolder {
        CanceledBtnViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows one order's detail as a RecyclerView list in which each AdapterTypeItem in mData supplies
 * a row type and the object that row displays. onCreateViewHolder uses the type to pick a layout
 * and holder. onBindViewHolder casts the item's data to the class that type expects and fills the
 * views. For button rows it then attaches click listeners that forward to the
 * OnOrderClickListener. The adapter must be attached to a RecyclerView before rows are created,
 * because attaching sets the inflater. setOrderListener must run before any tap.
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

public class PintuanOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Content-row types. They share one view-type space with the button types below, so every
     * value in both groups must be distinct.
     */
    public static final int STATE_TYPE = 101;
    public static final int ADDRESS_TYPE = 102;
    public static final int SHOP_TITLE_TYPE = 103;
    public static final int ORDER_OTHER_TYPE = 104;
    public static final int ORDER_GOODS_TYPE = 106;

    /**
     * Button-row types, one per order state. Each maps to its own holder, whose buttons call
     * different listener methods.
     */
    public static final int PAYING_BUTTON_TYPE = 7;//待付款
    public static final int PEISONGING_BUTTON_TYPE = 8;//待配送
    public static final int RECEIVEING_GOODS_BUTTON_TYPE = 9;//待收货
    public static final int COMMENTING_BUTTON_TYPE = 10;//待评论
    public static final int CANCELED_BUTTON_TYPE = 11;//已取消


    private static final int BASE_TYPE = 0;
    /**
     * mContext and mLayoutInflater exist only while the adapter is attached: they are set in
     * onAttachedToRecyclerView and nulled on detach.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * Rows in display order. An item's index here is its adapter position, and its getType decides
     * the row type.
     */
    protected List<AdapterTypeItem<?>> mData;

    /**
     * Stores the list as given without notifying the RecyclerView, so callers must trigger a
     * notify call such as notifyDataSetChanged for the rows to appear. Passing null makes
     * getItemCount report zero.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The inflater comes from the RecyclerView's context, so rows inflate with that context's
        // theme.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After detach no context is held, and creating rows again requires a fresh attach.
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // Every type an item reports must appear here; any other value leaves viewHolder null.
        // Each layout is inflated with attachToRoot false, so RecyclerView adds the view itself
        // while parent still supplies the layout params.
        switch (viewType) {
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
            case STATE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_detail_state, parent, false);
                viewHolder = new StateViewHolder(view);
                break;
            case ADDRESS_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_prepare_address, parent, false);
                viewHolder = new AddressViewHolder(view);
                break;
            case SHOP_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new ShopTitleViewHolder(view);
                break;
            case ORDER_OTHER_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_detail_other, parent, false);
                viewHolder = new OtherViewHolder(view);
                break;
            case ORDER_GOODS_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_online_goods, parent, false);
                viewHolder = new GoodsViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type and the data come from the same item, so the casts below hold as long as each
        // item's type matches the class of its data.
        final int viewType = getItemViewType(position);
        final AdapterTypeItem<?> itemData = mData.get(position);

        switch (viewType) {
            case ADDRESS_TYPE:
                final AddressInfo consigneeBean = (AddressInfo) itemData.getData();
                AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                addressViewHolder.userNameView.setText(consigneeBean.getConsignee());
                addressViewHolder.mobileView.setText(consigneeBean.getMobile());
                // The three region names are joined with no separator. For example, province "A",
                // city "B" and district "C" display as "ABC".
                addressViewHolder.addressView.setText(
                        consigneeBean.getProvince_name()+consigneeBean.getCity_name()+consigneeBean.getDistrict_name());
                break;

            case STATE_TYPE:
                StateViewHolder stateViewHolder = (StateViewHolder) holder;
                break;

            case SHOP_TITLE_TYPE:
                OnlineOrderDetailShopTitleInfo titleInfo = (OnlineOrderDetailShopTitleInfo) itemData.getData();
                ShopTitleViewHolder titleViewHolder = (ShopTitleViewHolder) holder;
                titleViewHolder.title.setText(titleInfo.getTitle());
                ImageLoadUtil.loadShopLogo(titleViewHolder.logo, titleInfo.getShopLogoUrl());

                //设置状态图标
                int orderState = titleInfo.getStatus();
                // -1 marks a status with no icon. Statuses 1 to 5 map to the paying, to-deliver,
                // to-receive, to-comment and canceled icons. Any other status skips
                // setImageResource, so the icon stays whatever this holder last showed; for a
                // fresh holder that is the paying icon set in its constructor.
                int resId = -1;
                switch (orderState){
                    case 1://待付款
                        resId = R.mipmap.img_pay_state_paying;
                        break;
                    case 2://待配送
                        resId = R.mipmap.img_state_to_peisong;
                        break;
                    case 3://待收货
                        resId = R.mipmap.img_state_to_receive;
                        break;
                    case 4://待评论
                        resId = R.mipmap.img_state_to_comment;
                        break;
                    case 5://已取消
                        resId = R.mipmap.img_order_canceled_state;
                        break;
                }
                if (resId != -1)
                    titleViewHolder.stateIcon.setImageResource(resId);
                break;

            case ORDER_OTHER_TYPE:
                final OnlineOrderDetailResult.OnlineOrderDetailBean orderBean = (OnlineOrderDetailResult.OnlineOrderDetailBean) itemData.getData();
                OtherViewHolder otherViewHolder = (OtherViewHolder) holder;

                // Values are inserted with %s, so a null from the bean appears as the text "null"
                // rather than throwing.
                otherViewHolder.orderSnView.setText(String.format("订单编号：%s",  orderBean.getOrder_sn()));
                otherViewHolder.orderPeisongWayView.setText(String.format("配送方式：%s",  orderBean.getShipping_name()));
                // The count is concatenated; for example, a goods count of 3 gives "共3件商品".
                otherViewHolder.goodsCountView.setText("共"+orderBean.getGoods_count()+"件商品");
                // The total uses "￥%s" with no space, while goods rows use "￥ %s"; for example,
                // 59.9 shows here as "￥59.9".
                otherViewHolder.goodsPriceView.setText(String.format("￥%s", orderBean.getTotal_amount()));
                otherViewHolder.orderTimeView.setText(String.format("下单时间：%s",  orderBean.getAdd_time()));
                break;

            case ORDER_GOODS_TYPE:
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                final OnlineOrderDetailResult.OnlineOrderDetailBean.OnlineOrderGoodsDetailBean orderGoodsBean = (OnlineOrderDetailResult.OnlineOrderDetailBean.OnlineOrderGoodsDetailBean) itemData.getData();
                goodsViewHolder.titleView.setText(orderGoodsBean.getGoods_name());
                goodsViewHolder.specView.setText(orderGoodsBean.getGoods_attr());
                goodsViewHolder.priceView.setText(String.format("￥ %s",orderGoodsBean.getGoods_price()));
                goodsViewHolder.numView.setText(String.format("x %s",orderGoodsBean.getGoods_number()));
                ImageLoadUtil.loadGoodsCover(goodsViewHolder.coverView, orderGoodsBean.getGoods_thumb());
                // The listener is replaced on every bind, so a recycled holder always reports the
                // goods id of the item it currently shows.
                goodsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onGoodsItemClick(orderGoodsBean.getGoods_id());
                    }
                });
                String integral = orderGoodsBean.getGoods_integral();
                // The plus view and points are shown only for a non-empty value other than "0".
                // For example, "20" shows both with "20积分", while "" or "0" hides both. Both
                // branches set visibility because holders are reused.
                if (TextUtils.isEmpty(integral) || "0".equals(integral)){
                    goodsViewHolder.jiahaoView.setVisibility(View.GONE);
                    goodsViewHolder.jifenView.setVisibility(View.GONE);
                }else {
                    goodsViewHolder.jiahaoView.setVisibility(View.VISIBLE);
                    goodsViewHolder.jifenView.setVisibility(View.VISIBLE);
                    goodsViewHolder.jifenView.setText(String.format("%s积分", integral));
                }
                break;
        }

        //设置按钮事件
        if (holder instanceof PayingOrderBtnViewHolder){
            // Button rows are matched here by holder class rather than in the switch. Their data
            // must be the full OnlineOrderDetailBean, whose order_id is kept in a final local for
            // the click handlers.
            OnlineOrderDetailResult.OnlineOrderDetailBean orderDetailBean =
                    (OnlineOrderDetailResult.OnlineOrderDetailBean)itemData.getData();
            final String orderId = orderDetailBean.getOrder_id();
            PayingOrderBtnViewHolder orderBtnHolder = (PayingOrderBtnViewHolder)holder;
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

        // The awaiting-delivery row offers only cancellation, through the same onCancelOrderClick
        // as the paying row.
        if (holder instanceof ToPeisongBtnViewHolder){
            OnlineOrderDetailResult.OnlineOrderDetailBean orderDetailBean =
                    (OnlineOrderDetailResult.OnlineOrderDetailBean)itemData.getData();
            final String orderId = orderDetailBean.getOrder_id();
            ToPeisongBtnViewHolder orderBtnHolder = (ToPeisongBtnViewHolder)holder;
            orderBtnHolder.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onCancelOrderClick(orderId);
                }
            });
        }

        if (holder instanceof ReceiveGoodsBtnViewHolder){
            final OnlineOrderDetailResult.OnlineOrderDetailBean orderBean =
                    (OnlineOrderDetailResult.OnlineOrderDetailBean)itemData.getData();
            final String orderId = orderBean.getOrder_id();
            ReceiveGoodsBtnViewHolder receiveGoodsBtnViewHolder = (ReceiveGoodsBtnViewHolder)holder;
            receiveGoodsBtnViewHolder.confirmReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onConfirmReceiveGoods(orderId);
                }
            });
            receiveGoodsBtnViewHolder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is read when the button is clicked, not at bind time. Only the
                    // first goods item's thumbnail is passed, so goods_list must hold at least one
                    // item; an empty list makes get(0) throw IndexOutOfBoundsException.
                    mClickListener.onLookGoodsLocation(
                            orderBean.getInvoice_no(), orderBean.getGoods_list().get(0).getGoods_thumb(), orderBean.getKuaidi_list());
                }
            });
        }

        // Comment hands over the whole bean instead of an order id. No block matches
        // CanceledBtnViewHolder, so the canceled row gets no click handling.
        if (holder instanceof CommentGoodsBtnViewHolder){
            final OnlineOrderDetailResult.OnlineOrderDetailBean orderBean =
                    (OnlineOrderDetailResult.OnlineOrderDetailBean)itemData.getData();
            CommentGoodsBtnViewHolder commentGoodsBtnViewHolder = (CommentGoodsBtnViewHolder)holder;
            commentGoodsBtnViewHolder.commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onCommentOrder(orderBean);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // mData is not null-checked here. RecyclerView asks for types only at positions below
        // getItemCount, which is zero while mData is null.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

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

        AddressViewHolder(View itemView) {
            super(itemView);
            // rightArrow is used right after super(itemView), so the superclass constructor must
            // already have bound the fields. The arrow is hidden on every address row in this
            // list.
            rightArrow.setVisibility(View.GONE);
            // The empty listener makes the row clickable, but a tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

    /**
     * BaseOrderTitleViewHolder supplies title, logo and stateIcon. The paying icon set here is the
     * default until onBindViewHolder picks an icon by status.
     */
    class ShopTitleViewHolder extends BaseOrderTitleViewHolder {
        ShopTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_pay_state_paying);
        }
    }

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
        View jiahaoView;//加号布局
        @BindView(R.id.price_jifen)
        TextView jifenView;
        @BindView(R.id.onlineGoods_num)
        TextView numView;

        GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The button holders below only expose buttons; their listeners are attached in
     * onBindViewHolder on every bind.
     */
    class PayingOrderBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderPayingItem_cancel)
        View cancelView;
        @BindView(R.id.onlineOrderPayingItem_topay)
        View payView;

        PayingOrderBtnViewHolder(View itemView) {
            super(itemView);
        }
    };

    class ToPeisongBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderToPeisongItem_cancel)
        View cancelView;

        ToPeisongBtnViewHolder(View itemView) {
            super(itemView);
        }
    };
    class ReceiveGoodsBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderReceiveGoodsItem_lookGoodsLocation)
        View locationView;
        @BindView(R.id.onlineOrderReceiveGoodsItem_confirm_receive)
        View confirmReceive;

        ReceiveGoodsBtnViewHolder(View itemView) {
            super(itemView);
        }
    };

    class CommentGoodsBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineOrderCommentGoodsBtn_comment)
        View commentView;

        CommentGoodsBtnViewHolder(View itemView) {
            super(itemView);
        }
    };

    /**
     * The canceled row has no bound views and receives no listener.
     */
    class CanceledBtnViewHolder extends BaseViewHolder {
        CanceledBtnViewHolder(View itemView) {
            super(itemView);
        }
    };


    /**
     * Receives every click from the rows. It is null until setOrderListener runs, and each handler
     * calls it without a check.
     */
    private OnOrderClickListener mClickListener;

    /**
     * Three callbacks take an order id. onCommentOrder takes the whole order bean, and
     * onLookGoodsLocation takes the invoice number, a goods thumbnail and the order's kuaidi_list.
     * onGoodsItemClick takes a goods id.
     */
    public interface OnOrderClickListener {
        void onCancelOrderClick(String order_id);
        void onToPayClick(String order_id);
        void onConfirmReceiveGoods(String order_id);
        void onCommentOrder(OnlineOrderDetailResult.OnlineOrderDetailBean orderBean);
        void onLookGoodsLocation(String invoiceNo, String cover, List<LocationBean> locationBeanList);
        void onGoodsItemClick(String goodsId);
    }

    /**
     * The listener can be replaced at any time. Handlers read the field when clicked, so the
     * newest listener receives later clicks.
     */
    public void setOrderListener(OnOrderClickListener listener){
        mClickListener = listener;
    }
}

/*
 * Renders a flat list of typed items as order cards in a RecyclerView: each AdapterTypeItem's type
 * picks the row layout and holder, and its payload fills that row. Callers hand over the list with
 * setData. getItemViewType and onBindViewHolder both read it by position, so the type number
 * stored in an item must match the payload class the bind step expects. The inflater is taken from
 * the RecyclerView on attach and dropped on detach, so holders can only be created while attached.
 * Button taps go to the OnOnlineClickListener given to the constructor, carrying an order id, a
 * team sign or the whole order bean.
 */
package ralranor.me.com.ralranor.order.pintuan;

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
import ralranor.me.com.ralranor.bean.OrderHejiInfo;
import ralranor.me.com.ralranor.bean.PintuanOrderBean;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.order.BaseOrderTitleViewHolder;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class PintuanOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Title row types, one per order state; all use the shared item_order_title layout and differ
     * only in the state icon their holder sets.
     */
    public static final int PAYING_TITLE_TYPE = 1;
    public static final int PINTUANING_TITLE_TYPE = 2;
    public static final int PINTUAN_SUCCESS_TITLE_TYPE = 3;
    public static final int PINTUAN_FAILED_TITLE_TYPE = 4;
    public static final int PINTUAN_CANCELED_TITLE_TYPE = 5;

    /**
     * Goods rows carry a PintuanOrderBean.GoodsListBean as payload, and heji rows an
     * OrderHejiInfo.
     */
    public static final int GOODS_TYPE = 15;
    public static final int HEJI_TITLE = 16;

    /**
     * Button row types: the paying row expects a String order id as payload, and the other four
     * expect a PintuanOrderBean.
     */
    public static final int PAYING_BUTTON_TYPE = 17;
    public static final int PINTUAN_SUCCESS_BUTTON_TYPE = 18;
    public static final int PINTUAN_SUCCESS_DAISHOUHUO_BUTTON_TYPE = 19;
    public static final int PINTUAN_FAILED_BUTTON_TYPE = 20;
    public static final int PINTUANING_BUTTON_TYPE = 21;

    private static final int BASE_TYPE = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Read by getItemViewType, getItemCount and onBindViewHolder. It is null before setData, and
     * the count is then zero.
     */
    private List<AdapterTypeItem<?>> mData;

    /**
     * Receives every row and button tap; it is called without a null check, so it must be
     * non-null.
     */
    private OnOnlineClickListener mClickListener;

    public PintuanOrderAdapter(OnOnlineClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Stores the list reference as given and calls no notify method, so the caller must refresh
     * the RecyclerView after setting or changing data.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // onCreateViewHolder inflates every row through mLayoutInflater, which is only set here.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After detach the inflater is null, so holders must not be created until the adapter is
        // attached again.
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the number returned by getItemViewType for the item, and each known type
        // maps to one layout and one holder class. Rows are inflated with the parent for layout
        // params but attachToRoot false, because RecyclerView adds the view itself.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {

            case PAYING_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new PayingOrderTitleViewHolder(view);
                break;
            case PINTUANING_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new PintuaningTitleViewHolder(view);
                break;
            case PINTUAN_SUCCESS_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new PintuanSuccessTitleViewHolder(view);
                break;
            case PINTUAN_FAILED_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new PintuanFailedTitleViewHolder(view);
                break;
            case PINTUAN_CANCELED_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_order_title, parent, false);
                viewHolder = new CanceledOrderTitleViewHolder(view);
                break;

            case GOODS_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_online_goods, parent, false);
                viewHolder = new GoodsViewHolder(view);
                break;
            case HEJI_TITLE:
                view = mLayoutInflater.inflate(R.layout.item_online_heji, parent, false);
                viewHolder = new HejiViewHolder(view);
                break;

            case PAYING_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_online_order_paying_btn, parent, false);
                viewHolder = new PayingOrderBtnViewHolder(view);
                break;
            case PINTUAN_SUCCESS_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_pintuan_order_success_btn, parent, false);
                viewHolder = new PintuanSuccessBtnViewHolder(view);
                break;
            case PINTUAN_SUCCESS_DAISHOUHUO_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_pintuan_order_success_daishouhuo_btn, parent, false);
                viewHolder = new PintuanSuccessDaishouhuoBtnViewHolder(view);
                break;
            case PINTUAN_FAILED_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_pintuan_order_failed_btn, parent, false);
                viewHolder = new PintuanFailedBtnViewHolder(view);
                break;
            case PINTUANING_BUTTON_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_pintuan_order_piantuning_order, parent, false);
                viewHolder = new PintuaningBtnViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Goods rows are handled in the switch and return early. Every other row goes through a
        // chain of instanceof checks on the holder, so the holder class created for the item's
        // type decides which block runs. The button blocks cast the payload to the class listed
        // with the type constants.
        final AdapterTypeItem<?> itemData = mData.get(position);
        final int type = itemData.getType();

        switch (type) {
            case GOODS_TYPE:
                // A goods item whose payload is not a GoodsListBean leaves the row showing
                // whatever it was last bound to.
                if (itemData.getData() instanceof PintuanOrderBean.GoodsListBean) {
                    final PintuanOrderBean.GoodsListBean goodsBean = ((PintuanOrderBean.GoodsListBean) itemData.getData());
                    GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
                    final String coverUrl = goodsBean.getGoods_thumb();
                    final String title = goodsBean.getGoods_name();
                    final String spec = goodsBean.getGoods_attr();
                    final String price = goodsBean.getGoods_price();
                    final String num = goodsBean.getGoods_number();

                    ImageLoadUtil.loadGoodsCover(goodsHolder.coverView, coverUrl);
                    goodsHolder.titleView.setText(title);
                    goodsHolder.specView.setText(spec);
                    // Price and number are strings shown as given: a price of "29.90" appears as
                    // ￥29.90 and a number of "2" as x2.
                    goodsHolder.priceView.setText(String.format("￥%s", price));
                    goodsHolder.numView.setText(String.format("x%s", num));
                    // The listener is replaced on every bind, so a recycled row reports the order
                    // id of the item it now shows.
                    goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mClickListener.onItemClick(goodsBean.getOrder_id());
                        }
                    });
                    String jifen = goodsBean.getGoods_integral();
                    // Points appear only for a non-empty value other than "0". For "50", the plus
                    // view and "50积分" are shown, while null or "0" hides both. Setting GONE in the
                    // else branch clears visibility left over from a recycled row.
                    if (!TextUtils.isEmpty(jifen) && !"0".equals(jifen)) {
                        goodsHolder.jiahaoView.setVisibility(View.VISIBLE);
                        goodsHolder.jifenView.setVisibility(View.VISIBLE);
                        goodsHolder.jifenView.setText(String.format("%s积分", goodsBean.getGoods_integral()));
                    } else {
                        goodsHolder.jiahaoView.setVisibility(View.GONE);
                        goodsHolder.jifenView.setVisibility(View.GONE);
                    }
                }
                // Returning here keeps goods rows out of the instanceof chain below.
                return;
        }

        // All five title holders extend BaseOrderTitleViewHolder, so this one block fills the
        // title text and shop logo for every title type. A payload that is not a ShopCartTitleInfo
        // skips the rest of the binding.
        if (holder instanceof BaseOrderTitleViewHolder) {
            if (!(itemData.getData() instanceof ShopCartTitleInfo)) return;
            BaseOrderTitleViewHolder titleHolder = (BaseOrderTitleViewHolder) holder;
            final ShopCartTitleInfo titleInfo = (ShopCartTitleInfo) itemData.getData();
            titleHolder.title.setText(titleInfo.getTitle());
            ImageLoadUtil.loadShopLogo(titleHolder.logo, titleInfo.getShopLogoUrl());
        }

        if (holder instanceof HejiViewHolder) {
            if (!(itemData.getData() instanceof OrderHejiInfo)) return;
            HejiViewHolder hejiViewHolder = (HejiViewHolder) holder;
            final OrderHejiInfo hejiInfo = (OrderHejiInfo) itemData.getData();
            // The count is embedded in the sentence, so a count of 3 reads "共计 3 件商品". The price
            // text is whatever BaseUtil.formatPrice returns, prefixed with ￥.
            hejiViewHolder.goodsCountView.setText("共计 " + hejiInfo.getGoodsCount() + " 件商品");
            hejiViewHolder.goodsPriceView.setText(String.format("￥%s", BaseUtil.formatPrice(hejiInfo.getGoodsPrice())));
        }

        if (holder instanceof PayingOrderBtnViewHolder) {
            // The paying row's payload is the bare order id string, and both cancel and pay report
            // that same id.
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

        if (holder instanceof PintuaningBtnViewHolder) {
            // Pintuaning and failed rows both open the team detail, passing the order's team sign.
            final PintuanOrderBean orderBean = (PintuanOrderBean) itemData.getData();
            PintuaningBtnViewHolder pintuanViewHolder = (PintuaningBtnViewHolder) holder;
            pintuanViewHolder.tuanDetailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onPintuanDetail(orderBean.getTeam_sign());
                }
            });
        }

        if (holder instanceof PintuanFailedBtnViewHolder) {
            // Same detail action as the pintuaning row, bound to the button in the failed layout.
            final PintuanOrderBean failedOrderBean = (PintuanOrderBean) itemData.getData();
            PintuanFailedBtnViewHolder failedBtnViewHolder = (PintuanFailedBtnViewHolder) holder;
            failedBtnViewHolder.tuanDetailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onPintuanDetail(failedOrderBean.getTeam_sign());
                }
            });
        }

        if (holder instanceof PintuanSuccessBtnViewHolder) {
            // The comment action hands over the whole order bean rather than an id.
            final PintuanOrderBean pintuanOrderBean = (PintuanOrderBean) itemData.getData();
            PintuanSuccessBtnViewHolder pintuanSuccessBtnViewHolder = (PintuanSuccessBtnViewHolder) holder;
            pintuanSuccessBtnViewHolder.commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onCommentOrder(pintuanOrderBean);
                }
            });
        }

        if (holder instanceof PintuanSuccessDaishouhuoBtnViewHolder) {
            final PintuanOrderBean pintuanOrderBean = (PintuanOrderBean) itemData.getData();
            PintuanSuccessDaishouhuoBtnViewHolder pintuanSuccessDaishouhuoBtnViewHolder = (PintuanSuccessDaishouhuoBtnViewHolder) holder;
            pintuanSuccessDaishouhuoBtnViewHolder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the invoice number, the thumbnail of the first goods entry and the
                    // order's kuaidi list. get(0) is read at tap time, so the order must hold at
                    // least one goods item by then.
                    mClickListener.onLookGoodsLocation(pintuanOrderBean.getInvoice_no(), pintuanOrderBean.getGoods_list().get(0).getGoods_thumb(), pintuanOrderBean.getKuaidi_list());
                }
            });
            pintuanSuccessDaishouhuoBtnViewHolder.confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming receipt passes only the order id.
                    mClickListener.onConfirmReceiveGoods(pintuanOrderBean.getOrder_id());
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type becomes viewType in onCreateViewHolder; unlike getItemCount, this reads
        // mData directly and assumes setData has supplied a list.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows before setData.
        return mData == null ? 0 : mData.size();
    }


    /**
     * Title holders differ only in the fixed state icon set once at construction; stateIcon, title
     * and logo come from BaseOrderTitleViewHolder.
     */
    class PayingOrderTitleViewHolder extends BaseOrderTitleViewHolder {
        PayingOrderTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_pay_state_paying);
        }
    }

    class PintuaningTitleViewHolder extends BaseOrderTitleViewHolder {
        PintuaningTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_pintuan_state_ing);
        }
    }

    class PintuanSuccessTitleViewHolder extends BaseOrderTitleViewHolder {
        PintuanSuccessTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_pintuan_state_success);
        }
    }

    class PintuanFailedTitleViewHolder extends BaseOrderTitleViewHolder {
        PintuanFailedTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_pintuan_state_failed);
        }
    }

    class CanceledOrderTitleViewHolder extends BaseOrderTitleViewHolder {
        CanceledOrderTitleViewHolder(View itemView) {
            super(itemView);
            stateIcon.setImageResource(R.mipmap.img_order_canceled_state);
        }
    }

    /**
     * Fields are filled by PintuanOrderAdapter$GoodsViewHolder_ViewBinding and read in the goods
     * branch of onBindViewHolder.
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
     * Count and price fields are filled by PintuanOrderAdapter$HejiViewHolder_ViewBinding and
     * written in the HejiViewHolder block of onBindViewHolder.
     */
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
     * Holds only the two click targets; the order id they report is captured when the row is
     * bound.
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

    class PintuaningBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.pintuanOrderPintuaning_detail)
        View tuanDetailView;

        PintuaningBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    class PintuanSuccessBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.pintuanOrderSuccessBtn_comment)
        View commentView;

        PintuanSuccessBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both buttons act on the same PintuanOrderBean captured at bind time.
     */
    class PintuanSuccessDaishouhuoBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.pintuanOrderSuccessDaishouhuoBtn_confirm)
        View confirmView;
        @BindView(R.id.pintuanOrderSuccessDaishouhuoBtn_location)
        View locationView;

        PintuanSuccessDaishouhuoBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    class PintuanFailedBtnViewHolder extends BaseViewHolder {
        @BindView(R.id.pintuanOrderFailedItem_tuanDetail)
        View tuanDetailView;

        PintuanFailedBtnViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for row actions; ids and beans are captured at bind time, so each call carries the
     * data of the item the row was last bound to.
     */
    public interface OnOnlineClickListener {
        void onItemClick(String orderId);

        void onCancelOrderClick(String orderId);

        void onToPayClick(String orderId);

        void onCommentOrder(PintuanOrderBean orderBean);

        /**
         * At the single call site, invoice is the order's invoice number, imgUrl the first goods
         * thumbnail, and locationBeen the order's kuaidi list.
         */
        void onLookGoodsLocation(String invoice,String imgUrl, List<LocationBean> locationBeen);

        void onConfirmReceiveGoods(String orderId);

        /**
         * teamCode receives the order's team sign from both the pintuaning and the failed rows.
         */
        void onPintuanDetail(String teamCode);
    }
}

/*
 * Feeds a RecyclerView that shows an order ready for online payment: delivery address, shop
 * header, goods rows, delivery-mode text and a pay-way chooser. Each list entry carries its own
 * type number. getItemViewType passes that number through, onCreateViewHolder turns it into a
 * layout and holder class, and onBindViewHolder uses it to cast the entry's data to the matching
 * bean. The inflater used for creation is set while the adapter is attached to a RecyclerView and
 * cleared on detach. A pay-way choice is reported to the OnToPayOrderListener given to the
 * constructor.
 */
package ralranor.me.com.ralranor.order.online;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.PayOrderDetailBean;
import ralranor.me.com.ralranor.bean.PaymentListBean;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class OnlineToPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries are held in display order. Each entry's type must be one of the constants below, and
     * its data must match that type (AddressInfo, ShopCartTitleInfo, OrderGoodsBean, String or a
     * List of PaymentListBean), or the casts in onBindViewHolder throw ClassCastException.
     */
    protected List<AdapterTypeItem<?>> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * View types start at BASE_TYPE + 1, so they run from 2 to 6: ADD_ADDRESS_TYPE is 2 and
     * PAY_WAY_SELECT is 6.
     */
    private static final int BASE_TYPE = 1;
    public static final int ADD_ADDRESS_TYPE = BASE_TYPE + 1;
    public static final int SHOP_TITLE_TYPE = BASE_TYPE + 2;
    public static final int NORMAL_TYPE = BASE_TYPE + 3;
    public static final int SHOP_PEISONG_TYPE = BASE_TYPE + 4;
    public static final int PAY_WAY_SELECT = BASE_TYPE + 5;

    /**
     * Receives every pay-way change made in the chooser row.
     */
    protected OnToPayOrderListener mOnPrepareOrderListener;

    public OnlineToPayAdapter(OnToPayOrderListener onPrepareOrderListener) {
        mOnPrepareOrderListener = onPrepareOrderListener;
    }

    public interface OnToPayOrderListener {
        /**
         * payId comes from the matching PaymentListBean. payName is a fixed label chosen by which
         * toggle was tapped, not the bean's own name.
         */
        void onPayWaySelect(String payId, String payName);
    }

    /**
     * Stores the given list itself, not a copy, and sends no change notification. The RecyclerView
     * reflects a new list, or later edits to it, only after a notify call on this adapter.
     */
    public void setData(List<AdapterTypeItem<?>> mData) {
        this.mData = mData;
    }


    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The inflater is built from the RecyclerView's context here, so onCreateViewHolder can
        // only work after the adapter is attached.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Dropping the context and inflater on detach stops the adapter from holding on to the old
        // RecyclerView's context.
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Each type constant picks one layout, inflates it into parent without attaching it, and
        // wraps it in the holder class whose bound fields that layout must supply.
        switch (viewType) {
            case ADD_ADDRESS_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_prepare_address, parent, false);
                viewHolder = new AddAddressViewHolder(view);
                break;

            case SHOP_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_prepare_order_shoptitle, parent, false);
                viewHolder = new ShopTitleViewHolder(view);
                break;

            case NORMAL_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_prepare_normal, parent, false);
                viewHolder = new NormalViewHolder(view);
                break;
            case SHOP_PEISONG_TYPE:
                view = mLayoutInflater.inflate(R.layout.online_topay_peisong, parent, false);
                viewHolder = new ShopPeisongModeViewHolder(view);
                break;

            case PAY_WAY_SELECT:
                view = mLayoutInflater.inflate(R.layout.item_prepare_paymode, parent, false);
                viewHolder = new PayWaySelectViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read from the entry again rather than from the holder, so the holder passed
        // in must be the one created for that same type.
        int type = mData.get(position).getType();
        AdapterTypeItem<?> data = mData.get(position);
        String userName;
        String address;
        String mobile;
        switch (type) {
            case ADD_ADDRESS_TYPE:
                AddAddressViewHolder addressViewHolder = (AddAddressViewHolder) holder;
                AddressInfo consigneeBean = (AddressInfo) data.getData();
                userName = consigneeBean.getConsignee();
                // Province, city, district and street are joined with no separator into a single
                // line of text.
                address = consigneeBean.getProvince_name() + consigneeBean.getCity_name() + consigneeBean.getDistrict_name() + consigneeBean.getAddress();
                mobile = consigneeBean.getMobile();
                addressViewHolder.userNameView.setText(userName);
                addressViewHolder.mobileView.setText(mobile);
                addressViewHolder.addressView.setText(address);
                break;

            case SHOP_TITLE_TYPE:
                ShopTitleViewHolder shopTitleViewHolder = (ShopTitleViewHolder) holder;
                ShopCartTitleInfo titleInfo = (ShopCartTitleInfo) data.getData();
                shopTitleViewHolder.title.setText(titleInfo.getTitle());
                ImageLoadUtil.loadShopLogo(shopTitleViewHolder.logo, titleInfo.getShopLogoUrl());
                break;

            case NORMAL_TYPE:
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                PayOrderDetailBean.OrderGoodsBean goods = (PayOrderDetailBean.OrderGoodsBean) data.getData();
                normalViewHolder.nameView.setText(goods.getGoods_name());
                normalViewHolder.specView.setText(goods.getGoods_attr());
                ImageLoadUtil.loadGoodsCover(normalViewHolder.coverView, goods.getGoods_thumb());
                // Quantity and price get prefixes: a goods number of 3 shows as "x3", and a price
                // of 12.50 shows as "￥12.50".
                normalViewHolder.numView.setText(String.format("x%s", goods.getGoods_number()));
                normalViewHolder.priceView.setText(String.format("￥%s", goods.getGoods_price()));
                String integral = goods.getGoods_integral();
                // A null, empty or exactly "0" integral hides both jiahaoView and jifenView. Any
                // other string, such as "20", shows both, with the text "20" followed by the
                // suffix. Both views are set on every bind, so a recycled row never keeps the
                // previous item's state.
                if (TextUtils.isEmpty(integral) || integral.equals("0")) {
                    normalViewHolder.jiahaoView.setVisibility(View.GONE);
                    normalViewHolder.jifenView.setVisibility(View.GONE);
                } else {
                    normalViewHolder.jiahaoView.setVisibility(View.VISIBLE);
                    normalViewHolder.jifenView.setVisibility(View.VISIBLE);
                    normalViewHolder.jifenView.setText(String.format("%s积分", integral));
                }
                break;
            case SHOP_PEISONG_TYPE:
                String peisongString = (String) data.getData();
                ShopPeisongModeViewHolder peisongModeViewHolder = (ShopPeisongModeViewHolder) holder;
                peisongModeViewHolder.peisongModeView.setText(peisongString);
                break;

            case PAY_WAY_SELECT:
                // The cast is unchecked. A null or empty list skips all binding, so the row's
                // views and listeners keep whatever state they already had.
                List<PaymentListBean> payModeList = (List<PaymentListBean>) data.getData();
                if (payModeList != null && !payModeList.isEmpty()) {
                    PayWaySelectViewHolder payWaySelectViewHolder = (PayWaySelectViewHolder) holder;
                    String zhifubaoPayId = "";
                    String weixinPayId = "";
                    // An entry whose name holds the zhifubao marker sets zhifubaoPayId and reveals
                    // zhifubaoWay; the weixin marker does the same for weixinPayId and weixinWay.
                    // If several entries match, the last one's id wins, and entries matching
                    // neither are ignored. These checks only ever make rows visible.
                    for (PaymentListBean bean : payModeList) {
                        String payName = bean.getPay_name();
                        if (payName.contains("支付宝")) {
                            zhifubaoPayId = bean.getPay_id();
                            payWaySelectViewHolder.zhifubaoWay.setVisibility(View.VISIBLE);
                        } else if (payName.contains("微信")) {
                            weixinPayId = bean.getPay_id();
                            payWaySelectViewHolder.weixinWay.setVisibility(View.VISIBLE);
                        }
                    }
                    // The ids are copied into final locals so the anonymous listeners can capture
                    // them. An id keeps its initial value if no entry matched.
                    final String finalZhifubaoPayId = zhifubaoPayId;
                    payWaySelectViewHolder.zhifubaoWaySelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a toggle that is already selected does nothing. Otherwise it
                            // becomes selected, the other toggle is deselected and the listener is
                            // told. The two toggles therefore act like a pair of radio buttons,
                            // and each change is reported once.
                            if (!v.isSelected()) {
                                v.setSelected(true);
                                payWaySelectViewHolder.weixinWaySelect.setSelected(false);
                                mOnPrepareOrderListener.onPayWaySelect(finalZhifubaoPayId, "支付宝");
                            }
                        }
                    });

                    final String finalWeixinPayId = weixinPayId;
                    payWaySelectViewHolder.weixinWaySelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same as the zhifubao handler, with the two toggles' roles swapped.
                            if (!v.isSelected()) {
                                v.setSelected(true);
                                payWaySelectViewHolder.zhifubaoWaySelect.setSelected(false);
                                mOnPrepareOrderListener.onPayWaySelect(finalWeixinPayId, "微信");
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entry's own type unchanged; onCreateViewHolder receives this value as
        // viewType.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A list that was never set, or was set to null, counts as empty, so nothing is laid out.
        return mData != null ? mData.size() : 0;
    }

    class AddAddressViewHolder extends BaseViewHolder {
        @BindView(R.id.item_prepare_address_user_name)
        TextView userNameView;
        @BindView(R.id.item_prepare_address_phone)
        TextView mobileView;
        @BindView(R.id.item_prepare_address_address)
        TextView addressView;
        @BindView(R.id.item_prepare_address_right_arrow)
        View arrow;

        AddAddressViewHolder(View itemView) {
            super(itemView);
            arrow.setVisibility(View.GONE);
        }
    }

    class ShopTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_prepare_shop_title_logo)
        ImageView logo;
        @BindView(R.id.item_prepare_shop_title_title)
        TextView title;

        ShopTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    class NormalViewHolder extends BaseViewHolder {
        @BindView(R.id.item_prepare_shop_goods_cover)
        ImageView coverView;
        @BindView(R.id.item_prepare_shop_goods_name)
        TextView nameView;
        @BindView(R.id.item_prepare_shop_goods_spec)
        TextView specView;
        @BindView(R.id.item_prepare_shop_goods_num)
        TextView numView;
        @BindView(R.id.price_cur_price)
        TextView priceView;
        @BindView(R.id.price_jiahao)
        View jiahaoView;
        @BindView(R.id.price_jifen)
        TextView jifenView;

        NormalViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ShopPeisongModeViewHolder extends BaseViewHolder {
        @BindView(R.id.onlineToPayPeisongItem_peisong)
        TextView peisongModeView;

        ShopPeisongModeViewHolder(View itemView) {
            super(itemView);
        }
    }


    class PayWaySelectViewHolder extends BaseViewHolder {
        @BindView(R.id.preparePayItem_zhifubaoway)
        View zhifubaoWay;
        @BindView(R.id.preparePayItem_weixinway)
        View weixinWay;
        @BindView(R.id.preparePayItem_zhifubaoway_select)
        View zhifubaoWaySelect;
        @BindView(R.id.preparePayItem_weixinway_select)
        View weixinWaySelect;
        @BindView(R.id.preparePayItem_zhifubaoway_surplus_box)
        ImageView surplusBox;
        @BindView(R.id.item_prepare_paymode_surplus)
        TextView surplusView;
        @BindView(R.id.item_prepare_paymode_use_surplus)
        EditText usedSurplusView;
        @BindView(R.id.paymode_surplus_layout_divider)
        View surplusDivider;
        @BindView(R.id.paymode_liuyan_surplus_layout)
        View surplusLayout;

        private boolean isSelectSurplus = false;

        PayWaySelectViewHolder(View itemView) {
            super(itemView);
            // The surplus divider and layout are hidden once per holder, and nothing in
            // onBindViewHolder shows them again, so the surplus input never appears in this list.
            surplusDivider.setVisibility(View.GONE);
            surplusLayout.setVisibility(View.GONE);
        }
    }

}

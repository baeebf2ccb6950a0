/*
 * Drives a RecyclerView of order-preparation rows whose kind comes from each AdapterTypeItem's
 * type: an address row, shop titles, goods rows, a per-shop peisong mode row, a postscript field
 * and a pay-way and balance panel. onCreateViewHolder inflates one layout per type, and
 * onBindViewHolder casts the item's data to the matching bean and fills the holder. User actions
 * flow back only through the OnPrepareOrderListener given to the constructor. The context and
 * inflater exist only while the adapter is attached, so holders can be created only between attach
 * and detach, while the pay panel keeps its balance toggle and current text watcher on its holder
 * across recycling.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import ralranor.me.com.ralranor.bean.PaymentListBean;
import ralranor.me.com.ralranor.bean.PeisongModeBean;
import ralranor.me.com.ralranor.bean.PreparePayModeInfo;
import ralranor.me.com.ralranor.bean.PreparePeisongInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.dialog.GoodsPeisongDialog;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.view.PointLengthFilter;

public class BasePrepareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types are 2 through 7, BASE_TYPE plus one to six; getItemViewType passes an item's type
     * through unchanged, so items must carry one of these values to get a holder and a bound
     * layout.
     */
    private static final int BASE_TYPE = 1;
    public static final int ADD_ADDRESS_TYPE = BASE_TYPE + 1;
    public static final int SHOP_TITLE_TYPE = BASE_TYPE + 2;
    public static final int NORMAL_TYPE = BASE_TYPE + 3;
    public static final int SHOP_PEISONG_TYPE = BASE_TYPE + 4;
    public static final int PAY_POST_SCRIPT = BASE_TYPE + 5;
    public static final int PAY_WAY_SELECT = BASE_TYPE + 6;
    /**
     * Resource ids serve as tag keys because View.setTag(int, Object) rejects keys that are not
     * app resource ids; they let the click handler read the shop id and mode list back from the
     * view it receives.
     */
    private static final int SHOP_ID = R.id.peisong_item_shop_id;
    private static final int SHOP_PEISONG_LIST = R.id.peisong_item_list;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared with subclasses; it stays null until setData, and while it is null getItemCount
     * reports zero rows.
     */
    protected List<AdapterTypeItem<?>> mData;

    /**
     * Must be non-null: every row listener below calls it without a check.
     */
    protected OnPrepareOrderListener mOnPrepareOrderListener;

    public BasePrepareAdapter(OnPrepareOrderListener listener) {
        mOnPrepareOrderListener = listener;
    }

    /**
     * Stores the list reference as given, without copying it and without notifying the
     * RecyclerView of a change.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    /**
     * Caches the RecyclerView's context for inflating rows and for building the peisong dialog; a
     * subclass overriding this must call super, or onCreateViewHolder has no inflater.
     */
    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Drops the context and inflater so the adapter keeps no reference to the detached
     * RecyclerView's context; the next attach sets them again.
     */
    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mContext = null;
        mLayoutInflater = null;
    }

    /**
     * Maps each type constant to its layout and holder class; inflating with attachToRoot false
     * leaves adding the view to the RecyclerView itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ADD_ADDRESS_TYPE: {
                View view = mLayoutInflater.inflate(R.layout.item_prepare_address, parent, false);
                viewHolder = new AddAddressViewHolder(view);
                break;
            }
            case SHOP_TITLE_TYPE: {
                View view = mLayoutInflater.inflate(R.layout.item_prepare_order_shoptitle, parent, false);
                viewHolder = new ShopTitleViewHolder(view);
                break;
            }
            case NORMAL_TYPE: {
                View view = mLayoutInflater.inflate(R.layout.item_prepare_normal, parent, false);
                viewHolder = new NormalViewHolder(view);
                break;
            }
            case SHOP_PEISONG_TYPE: {
                View view = mLayoutInflater.inflate(R.layout.item_prepare_peisong_mode, parent, false);
                viewHolder = new ShopPeisongModeViewHolder(view);
                break;
            }
            case PAY_POST_SCRIPT: {
                View view = mLayoutInflater.inflate(R.layout.item_prepare_postscript, parent, false);
                viewHolder = new PostScriptViewHolder(view);
                break;
            }
            case PAY_WAY_SELECT: {
                View view = mLayoutInflater.inflate(R.layout.item_prepare_paymode, parent, false);
                viewHolder = new PayWaySelectViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Reads the item's type and data, then casts both the holder and the data by that type; a data
     * object of the wrong bean class for its type throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = mData.get(position).getType();
        AdapterTypeItem<?> data = mData.get(position);
        switch (type) {
            case ADD_ADDRESS_TYPE: {
                AddAddressViewHolder addressViewHolder = (AddAddressViewHolder) holder;
                AddressInfo consigneeBean = (AddressInfo) data.getData();
                String userName = consigneeBean.getConsignee();
                // The four address parts are joined directly, with no separator between them.
                String address = consigneeBean.getProvince_name() + consigneeBean.getCity_name() + consigneeBean.getDistrict_name() + consigneeBean.getAddress();
                String mobile = consigneeBean.getMobile();
                addressViewHolder.userNameView.setText(userName);
                addressViewHolder.mobileView.setText(mobile);
                addressViewHolder.addressView.setText(address);
                break;
            }
            case SHOP_TITLE_TYPE: {
                ShopTitleViewHolder shopTitleViewHolder = (ShopTitleViewHolder) holder;
                ShopCartTitleInfo titleInfo = (ShopCartTitleInfo) data.getData();
                shopTitleViewHolder.title.setText(titleInfo.getTitle());
                ImageLoadUtil.loadShopLogo(shopTitleViewHolder.logo, titleInfo.getShopLogoUrl());
                break;
            }
            case SHOP_PEISONG_TYPE: {
                ShopPeisongModeViewHolder shopPeisongModeViewHolder = (ShopPeisongModeViewHolder) holder;
                PreparePeisongInfo preparePeisongInfo = (PreparePeisongInfo) data.getData();
                List<PeisongModeBean> shopPeisongList = preparePeisongInfo.getShopPeisongList();
                String shopId = preparePeisongInfo.getSupplier_id();
                // Stored as tags so the click handler reads this bind's values from the clicked
                // view itself.
                shopPeisongModeViewHolder.peisongModeView.setTag(SHOP_ID, shopId);
                shopPeisongModeViewHolder.peisongModeView.setTag(SHOP_PEISONG_LIST, shopPeisongList);
                shopPeisongModeViewHolder.peisongModeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String shopId = (String) v.getTag(SHOP_ID);
                        List<PeisongModeBean> shopPeisongList = ((List<PeisongModeBean>) v.getTag(SHOP_PEISONG_LIST));
                        // The dialog is built from the adapter's cached context, so a click works
                        // only while the adapter is attached.
                        GoodsPeisongDialog dialog = new GoodsPeisongDialog(mContext, R.style.spec_dialog);
                        dialog.setPeisongModeList(shopPeisongList);
                        dialog.show();
                        dialog.setOnSpecSelectListener(new GoodsPeisongDialog.OnSpecSelectListener() {
                            @Override
                            public void onSpecSelect(PeisongModeBean result) {
                                // A null result is ignored, so the row text and the fee callback
                                // change only when a mode is actually picked.
                                if(result != null) {
                                    // An empty formatted fee shows as 0.00: a mode named X with an
                                    // empty fee shows X, two spaces, the fee label and then 0.00.
                                    String text = result.getShipping_name() + "  运费：" + (TextUtils.isEmpty(result.getFormated_shipping_fee())?"0.00":result.getFormated_shipping_fee());
                                    shopPeisongModeViewHolder.peisongModeView.setText(text);
                                    // The shop id is the one read from the tag at click time, so
                                    // the listener updates the fee of that shop.
                                    mOnPrepareOrderListener.onNotifyPeisongFee(shopId, result);
                                }
                            }
                        });
                    }
                });
                break;
            }
            case PAY_POST_SCRIPT: {
                PostScriptViewHolder postScriptViewHolder = (PostScriptViewHolder) holder;
                // Every change to the note reports the whole current text to the listener from
                // afterTextChanged; the other two callbacks are left empty.
                postScriptViewHolder.postScriptView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String content = s.toString();
                        mOnPrepareOrderListener.onPostScriptFill(content);
                    }
                });
                break;
            }
            case PAY_WAY_SELECT: {
                // Holder and info are final so the click listeners and the watcher below can
                // capture them.
                final PreparePayModeInfo payModeInfo = (PreparePayModeInfo) data.getData();
                final PayWaySelectViewHolder payWaySelectViewHolder = (PayWaySelectViewHolder) holder;
                List<PaymentListBean> payModeList = payModeInfo.getPayModeList();
                // Both ids start empty; an empty id later means that pay way was not offered, and
                // the balance logic then skips showing or hiding its row.
                String zhifubaoPayId = "", weixinPayId = "";
                // With a null or empty pay list, no pay row is made visible here and the two
                // select markers get no click listeners on this bind.
                if (payModeList != null && !payModeList.isEmpty()) {
                    for (PaymentListBean bean : payModeList) {
                        String payName = bean.getPay_name();
                        // Pay names are matched by substring: a name containing the first string
                        // supplies the zhifubao id and shows that row, otherwise one containing
                        // the second supplies the weixin id; if several names match, the last one
                        // wins.
                        if (payName.contains("支付宝")) {
                            zhifubaoPayId = bean.getPay_id();
                            payWaySelectViewHolder.zhifubaoWay.setVisibility(View.VISIBLE);
                        }
                        else if (payName.contains("微信")) {
                            weixinPayId = bean.getPay_id();
                            payWaySelectViewHolder.weixinWay.setVisibility(View.VISIBLE);
                        }
                    }

                    // zhifubaoPayId is reassigned in the loop, so it cannot be captured directly;
                    // this final copy can.
                    final String finalZhifubaoPayId = zhifubaoPayId;
                    // Clicking an unselected marker selects it, clears the other one and reports
                    // its id; clicking the one already selected does nothing, so the listener
                    // hears each change once.
                    payWaySelectViewHolder.zhifubaoWaySelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                            if (!v.isSelected()) {
                                v.setSelected(true);
                                payWaySelectViewHolder.zhifubaoWaySelect.setSelected(false);
                                mOnPrepareOrderListener.onPayWaySelect(finalWeixinPayId, "微信");
                            }
                        }
                    });
                }
                String surplus = "余额：￥" + payModeInfo.getYour_surplus();
                // Read once per bind; the watcher and the balance toggle below clamp the used
                // balance to this total.
                final float totalPrice = payModeInfo.getTotalPrice();
                payWaySelectViewHolder.surplusView.setText(surplus);
                final String finalZhifubaoPayId1 = zhifubaoPayId;
                final String finalWeixinPayId1 = weixinPayId;
                // A recycled holder still carries the watcher from its previous bind; removing it
                // first keeps one watcher on the field, so an edit reports only this item's
                // clamped amount.
                if (payWaySelectViewHolder.usedSurplusWatcher != null) {
                    payWaySelectViewHolder.usedSurplusView.removeTextChangedListener(payWaySelectViewHolder.usedSurplusWatcher);
                }
                payWaySelectViewHolder.usedSurplusWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clamps the typed amount to the balance and then to the total, with empty
                        // text counting as 0. With balance 50 and total 30, typing 40 passes the
                        // balance check, hits the else branch and becomes 30; typing 60 becomes
                        // 50, and the check below turns it into 30.
                        float curSurplus = 0;
                        if (!TextUtils.isEmpty(s.toString())) {
                            curSurplus = Float.parseFloat(s.toString());
                        }

                        if (payModeInfo.getYour_surplus() < curSurplus) {
                            curSurplus = payModeInfo.getYour_surplus();
                        } else if (curSurplus >= totalPrice) {
                            curSurplus = totalPrice;
                        }

                        // When the amount covers the whole total, the rows of the offered pay ways
                        // are hidden, otherwise they are shown again; the amount is reported in
                        // both cases.
                        if (curSurplus >= totalPrice) {
                            curSurplus = totalPrice;
                            if (!TextUtils.isEmpty(finalZhifubaoPayId1)) {
                                payWaySelectViewHolder.zhifubaoWay.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(finalWeixinPayId1)) {
                                payWaySelectViewHolder.weixinWay.setVisibility(View.GONE);
                            }
                        } else {
                            if (!TextUtils.isEmpty(finalZhifubaoPayId1)) {
                                payWaySelectViewHolder.zhifubaoWay.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(finalWeixinPayId1)) {
                                payWaySelectViewHolder.weixinWay.setVisibility(View.VISIBLE);
                            }
                        }
                        mOnPrepareOrderListener.onUseSurplus(curSurplus);
                    }
                };
                payWaySelectViewHolder.usedSurplusView.addTextChangedListener(payWaySelectViewHolder.usedSurplusWatcher);

                final String finalZhifubaoPayId2 = zhifubaoPayId;
                final String finalWeixinPayId2 = weixinPayId;
                payWaySelectViewHolder.surplusBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle state lives on the holder, so it survives when the same
                        // holder is bound again.
                        payWaySelectViewHolder.isSelectSurplus = !payWaySelectViewHolder.isSelectSurplus;
                        String curSurplusString = payWaySelectViewHolder.usedSurplusView.getText().toString();
                        float curSurplus = 0;
                        if (!TextUtils.isEmpty(curSurplusString)) {
                            // The amount is parsed from the field as typed, then clamped to the
                            // balance and the total as the watcher does.
                            curSurplus = Float.parseFloat(curSurplusString);
                        }
                        // With balance 50, total 30 and typed 60, the first check gives 50 and the
                        // second gives 30.
                        if (payModeInfo.getYour_surplus() < curSurplus) {
                            curSurplus = payModeInfo.getYour_surplus();
                        }
                        if (curSurplus >= totalPrice) {
                            curSurplus = totalPrice;
                        }
                        int resId;
                        // Turning the balance on enables the amount field and reports the clamped
                        // amount; it hides the offered pay rows only when the amount covers the
                        // total and does not show them again otherwise.
                        if (payWaySelectViewHolder.isSelectSurplus) {
                            resId = R.mipmap.img_xuanzhong;
                            mOnPrepareOrderListener.onUseSurplus(curSurplus);
                            payWaySelectViewHolder.usedSurplusView.setEnabled(true);
                            if (curSurplus >= totalPrice) {
                                if (!TextUtils.isEmpty(finalZhifubaoPayId2)) {
                                    payWaySelectViewHolder.zhifubaoWay.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(finalWeixinPayId2)) {
                                    payWaySelectViewHolder.weixinWay.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Turning it off disables the amount field and shows the row of every
                            // offered pay way again.
                            resId = R.mipmap.img_xuanzhong2;
                            // Turning the balance off reports that no balance is used.
                            mOnPrepareOrderListener.onUseSurplus(0);
                            payWaySelectViewHolder.usedSurplusView.setEnabled(false);
                            if (!TextUtils.isEmpty(finalZhifubaoPayId2)) {
                                payWaySelectViewHolder.zhifubaoWay.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(finalWeixinPayId2)) {
                                payWaySelectViewHolder.weixinWay.setVisibility(View.VISIBLE);
                            }
                        }
                        payWaySelectViewHolder.surplusBox.setImageResource(resId);
                        // Turning on reports pay id "0" with the balance name; turning off
                        // reports the pay way still selected, if any.
                        if (payWaySelectViewHolder.isSelectSurplus) {
                            mOnPrepareOrderListener.onPayWaySelect("0", "余额");
                        } else if (payWaySelectViewHolder.zhifubaoWaySelect.isSelected()) {
                            mOnPrepareOrderListener.onPayWaySelect(finalZhifubaoPayId2, "支付宝");
                        } else if (payWaySelectViewHolder.weixinWaySelect.isSelected()) {
                            mOnPrepareOrderListener.onPayWaySelect(finalWeixinPayId2, "微信");
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Returns the stored type as the view type, so onCreateViewHolder receives one of the type
     * constants; it relies on mData being set, which holds whenever getItemCount is above zero.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Callbacks through which rows report user actions: a tap on the address row, a chosen peisong
     * mode with its shop id, the note text, a pay id with a name, and the balance amount to use,
     * which is 0 when the balance is turned off.
     */
    public interface OnPrepareOrderListener {
        void onClickAddAddress();

        void onNotifyPeisongFee(String shopId, PeisongModeBean peisongMode);

        void onPostScriptFill(String content);

        void onPayWaySelect(String buyWay, String buyName);

        void onUseSurplus(float surplus);
    }

    /**
     * The whole address row is clickable; its listener is set once at creation, since it needs no
     * per-item data.
     */
    class AddAddressViewHolder extends BaseViewHolder {
        @BindView(R.id.item_prepare_address_user_name)
        TextView userNameView;
        @BindView(R.id.item_prepare_address_phone)
        TextView mobileView;
        @BindView(R.id.item_prepare_address_address)
        TextView addressView;

        AddAddressViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnPrepareOrderListener.onClickAddAddress();
                }
            });
        }
    }

    class ShopTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_prepare_shop_title_title)
        TextView title;
        @BindView(R.id.item_prepare_shop_title_logo)
        ImageView logo;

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
        @BindView(R.id.peisong_mode)
        TextView peisongModeView;

        ShopPeisongModeViewHolder(View itemView) {
            super(itemView);
        }
    }

    class PostScriptViewHolder extends BaseViewHolder {
        @BindView(R.id.item_prepare_paymode_postscript)
        EditText postScriptView;

        PostScriptViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Besides the bound views, keeps the balance toggle and the watcher now attached to the amount
     * field, so a rebind can remove that watcher.
     */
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

        /**
         * False until the balance check image is first clicked; each click flips it.
         */
        private boolean isSelectSurplus = false;

        TextWatcher usedSurplusWatcher;

        PayWaySelectViewHolder(View itemView) {
            super(itemView);
            // The filter is set once at creation, so it applies to every item this holder later
            // binds.
            usedSurplusView.setFilters(new InputFilter[]{new PointLengthFilter()});
        }
    }
}

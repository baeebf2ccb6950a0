/*
 * Shows the confirm-and-pay screen for a single flash-sale item and places its order. onCreate
 * reads the goods id and optional spec from the intent, and initData posts them to the checkout
 * endpoint. The response becomes a fixed sequence of list rows: address, shop title, goods,
 * delivery options, note and pay modes. The adapter reports user choices back through the
 * OnPrepareOrderListener callbacks, which keep the running total, chosen delivery id, balance use,
 * pay mode and note in fields. clickConfirmBtn sends those fields to the order endpoint and passes
 * the response into the inherited payment flow.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.ReceiveAddressListActivity;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.FlashSalePrepareOrderResult;
import ralranor.me.com.ralranor.bean.PaymentListBean;
import ralranor.me.com.ralranor.bean.PeisongModeBean;
import ralranor.me.com.ralranor.bean.PreparePayModeInfo;
import ralranor.me.com.ralranor.bean.PreparePeisongInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.util.BaseUtil;

/**
 * Description: 秒杀订单确认支付页面
 */

public class FlashSalePrepareOrderActivity extends BaseZhifuActivity implements BasePrepareAdapter.OnPrepareOrderListener{

    /**
     * Request code that links the address-picker launch in onClickAddAddress to the result check
     * in onActivityResult.
     */
    private static final int CLICK_REQUEST_CODE = 100;

    /**
     * 商品ID
     */
    public static final String GOODS_ID = "goods_id";

    /**
     * 商品的规格
     */
    public static final String GOODS_SPEC = "spec";

    @BindView(R.id.prepareOrder_recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private FlashSalePrepareOrderAdapter mAdapter;
    /**
     * Rows in display order; initData adds the address row first, and onActivityResult relies on
     * it sitting at index 0 when it swaps that row.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();

    @BindView(R.id.price_cur_price)
    TextView mTotalPriceView;
    @BindView(R.id.prepareOrder_bottom_layout)
    View mBottomLayout;

    private AddressInfo mCurAddressInfo;
    /**
     * Starts as the goods price from checkout, and onNotifyPeisongFee adds or swaps delivery fees
     * into it, so it holds the amount shown at the bottom and given to the pay-mode row.
     */
    private float mGoodsTotalPrice;
    /**
     * Index of the pay-mode row in mData, taken as the list size just before that row is appended,
     * so notifyItemChanged can redraw it when the total changes.
     */
    private int mPayModePosition;
    private PreparePayModeInfo mPayModeInfo;
    private String mPostScript = "";
    /**
     * Sent as the surplus field of the order; onUseSurplus stores it only after a delivery mode
     * has been picked.
     */
    private float mSurplusPrice;        //使用的用户余额

    private String mAddressId;
    private String mGoodsId;        //商品 ID
    private String mGoodsSpec;      //商品的规格
    private String mPeisongId;      //选择的配送方式 ID
    private String mSelectPayId;

    /**
     * Keyed per supplier so that a later pick for the same supplier can take the earlier pick's
     * fee back out of the total.
     */
    private Map<String, PeisongModeBean> mSelectPeisong = new HashMap<>();      //Map<SupplierId, PeisongModeBean>
    private boolean mIsSelectPeisong;       //是否已经选择配送方式

    /**
     * The layout must be set and bound before the intent is read, because initData's success path
     * writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparepay);
        ButterKnife.bind(this);
        setToolbarTitle("确认支付");

        mGoodsId = getIntent().getStringExtra(GOODS_ID);
        // The goods id is required; a missing or empty extra throws and stops the screen from
        // starting.
        if (TextUtils.isEmpty(mGoodsId)) throw new IllegalArgumentException("goods_id is null !!!");
        // The spec is optional and becomes an empty string when absent, which initData then leaves
        // out of the request.
        mGoodsSpec = getIntent().hasExtra(GOODS_SPEC) ? getIntent().getStringExtra(GOODS_SPEC) : "";
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The activity is the adapter's listener, so row interactions arrive in the callback
        // methods below.
        mAdapter = new FlashSalePrepareOrderAdapter(this);

        //微信支付的
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        initData();
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);
        if (!TextUtils.isEmpty(mGoodsSpec)) param.put("spec", mGoodsSpec);
        // Only success is handled here; the error, start, end and invalid-code listeners come from
        // the base activity.
        HttpUtil.getInstance().post(HttpConfig.QG_CHECKOUT, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The bottom bar with the total and the confirm button is only shown once checkout
                // data has arrived.
                mBottomLayout.setVisibility(View.VISIBLE);
                FlashSalePrepareOrderResult result = new Gson().fromJson(response, FlashSalePrepareOrderResult.class);

                FlashSalePrepareOrderResult.ContentBean contentBean = result.getContent();

                AddressInfo consigneeBean = contentBean.getConsignee();
                mAddressId = consigneeBean.getAddress_id();
                FlashSalePrepareOrderResult.ContentBean.FlashSaleTotalBean totalBean = contentBean.getTotal();
                // The goods price arrives as a string; Float.parseFloat throws on a value that is
                // not a number.
                mGoodsTotalPrice = Float.parseFloat(totalBean.getGoods_price());
                setTotalPriceView(BaseUtil.formatPrice(mGoodsTotalPrice));       //设置秒杀商品的价格
                AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(BasePrepareAdapter.ADD_ADDRESS_TYPE, consigneeBean);     //地址
                mData.add(addressItem);

                String shopLogo = contentBean.getSupplier_logo();
                String shopTitle = contentBean.getSupplier_name();
                ShopCartTitleInfo shopInfo = new ShopCartTitleInfo();
                shopInfo.setTitle(shopTitle);
                shopInfo.setShopLogoUrl(shopLogo);
                AdapterTypeItem<?> shopTitleItem = new AdapterTypeItem<>(BasePrepareAdapter.SHOP_TITLE_TYPE, shopInfo);     //店铺标题
                mData.add(shopTitleItem);

                // Only the first entry of goods_list is used, matching the fixed quantity of one
                // the adapter shows; get(0) needs a non-empty list.
                FlashSalePrepareOrderResult.ContentBean.FlashSaleGoodsListBean goods = contentBean.getGoods_list().get(0);
                AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BasePrepareAdapter.NORMAL_TYPE, goods);     //秒杀商品
                mData.add(goodsItem);

                String supplier_id = goods.getSupplier_id();
                // The delivery row carries the supplier id of the goods together with the shop's
                // shipping list.
                PreparePeisongInfo preparePeisongInfo = new PreparePeisongInfo();
                preparePeisongInfo.setSupplier_id(supplier_id);
                List<PeisongModeBean> shopPeisongList = contentBean.getShipping_list();
                preparePeisongInfo.setShopPeisongList(shopPeisongList);
                AdapterTypeItem<?> shopPeisongModeItem = new AdapterTypeItem<>(BasePrepareAdapter.SHOP_PEISONG_TYPE, preparePeisongInfo);     //配送方式
                mData.add(shopPeisongModeItem);

                AdapterTypeItem<?> postScriptItem = new AdapterTypeItem<>(BasePrepareAdapter.PAY_POST_SCRIPT, null);     //留言
                mData.add(postScriptItem);

                // With the address, title, goods, delivery and note rows already added, the size
                // is 5, which is the index the pay-mode row takes next.
                mPayModePosition = mData.size();    //记录一下付款方式的位置
                List<PaymentListBean> payModeList = contentBean.getPayment_list();
                // The pay-mode row gets the user's balance and the current total;
                // onNotifyPeisongFee later updates this same object's total in place.
                mPayModeInfo = new PreparePayModeInfo();
                mPayModeInfo.setYour_surplus(contentBean.getYour_surplus());
                mPayModeInfo.setPayModeList(payModeList);
                mPayModeInfo.setTotalPrice(mGoodsTotalPrice);
                AdapterTypeItem<?> payWayModeItem = new AdapterTypeItem<>(BasePrepareAdapter.PAY_WAY_SELECT, mPayModeInfo);     //付款方式
                mData.add(payWayModeItem);

                // The adapter is attached only after its rows are ready.
                mAdapter.setData(mData);
                mRecyclerView.setAdapter(mAdapter);
            }
        }, mErrorListener, mStartListener, mEndListener, mInvalidCodeListener);
    }

    @OnClick(R.id.prepareOrder_confirm)
    void clickConfirmBtn() {
        // The checks run in order: a pay mode must be chosen, and WeChat, whose name
        // onPayWaySelect stores in the inherited mSelectPayName, also needs its client installed.
        if (TextUtils.isEmpty(mSelectPayId)) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
        } else if ("微信".equals(mSelectPayName) && !mApi.isWXAppInstalled()){
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("address_id", mAddressId);
            param.put("goods_id", mGoodsId);
            param.put("payment", mSelectPayId);
            param.put("postscript", mPostScript);
            // The balance is sent as the float's string form, so 12.5f becomes "12.5" and an
            // unused balance becomes "0.0".
            param.put("surplus", "" + mSurplusPrice);
            // Only onNotifyPeisongFee sets this, so it stays null until a delivery mode has been
            // picked.
            param.put("pay_ship", mPeisongId);
            HttpUtil.getInstance().post(HttpConfig.QG_DONE, param, new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String response) {
                    // tozhifu, which is not declared here, takes the order response on into
                    // payment.
                    tozhifu(response);
                }
            }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
        }
    }

    @Override
    public void onClickAddAddress() {
        Intent intent = new Intent(this, ReceiveAddressListActivity.class);
        startActivityForResult(intent, CLICK_REQUEST_CODE);
    }

    /**
     * Adjusts the total when a delivery mode is picked for a shop by taking off the fee of that
     * shop's previous pick and adding the new fee. Example: total 100 with a fee of 8 picked gives
     * 108, and switching to a fee of 5 gives 108 - 8 + 5 = 105.
     */
    @Override
    public void onNotifyPeisongFee(String shopId, PeisongModeBean result) {
        mIsSelectPeisong = true;
        float oldPeisongFee = 0;
        if (mSelectPeisong.containsKey(shopId)) oldPeisongFee = mSelectPeisong.get(shopId).getShipping_fee();
        float newPeisongFee = result.getShipping_fee();
        mSelectPeisong.put(shopId, result);
        mPeisongId = result.getShipping_id();

        mGoodsTotalPrice = mGoodsTotalPrice - oldPeisongFee + newPeisongFee;
        setTotalPriceView(BaseUtil.formatPrice(mGoodsTotalPrice));      //设置商品当前的总价格

        // The pay-mode row shows the total, so it is updated and redrawn at its recorded position.
        mPayModeInfo.setTotalPrice(mGoodsTotalPrice);
        mAdapter.notifyItemChanged(mPayModePosition);
    }

    /**
     * Balance use is refused with a toast until a delivery mode has been chosen, so the amount is
     * only stored once onNotifyPeisongFee has run.
     */
    @Override
    public void onUseSurplus(float surplus) {
        if (!mIsSelectPeisong) Toast.makeText(this, "请先选择配送方式", Toast.LENGTH_SHORT).show();
        else mSurplusPrice = surplus;
    }

    @Override
    public void onPayWaySelect(String payWayId, String payName) {
        mSelectPayId = payWayId;
        mSelectPayName = payName;
    }

    @Override
    public void onPostScriptFill(String content) {
        mPostScript = content;
    }

    /**
     * Retrying after a load error runs the checkout request again.
     */
    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }

    /**
     * 设置当前确认订单页面的总付款金额
     * @param total
     */
    private void setTotalPriceView(String total) {
        mTotalPriceView.setText(String.format("￥%s", total));
    }

    /**
     * Puts the address picked in the address list into row 0; the result carries it under
     * click_address, and its id is what clickConfirmBtn sends.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CLICK_REQUEST_CODE && resultCode == RESULT_OK) {
            mCurAddressInfo = data.getParcelableExtra("click_address");
            mAddressId = mCurAddressInfo.getAddress_id();
            AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(BasePrepareAdapter.ADD_ADDRESS_TYPE, mCurAddressInfo);
            //直接将这个位置的地址信息替换一下
            mData.remove(0);
            mData.add(0, addressItem);
            mAdapter.notifyItemChanged(0);
        }
    }

    /**
     * After the base payment handling, opens the online order list.
     */
    @Override
    protected void payResultAndStartOrderList() {
        super.payResultAndStartOrderList();
        startActivity(new Intent(this, OnlineOrderActivity.class));
    }
}

/*
 * Builds the confirm-payment screen for one goods item. It posts the goods id, spec and team sign
 * to the checkout endpoint, turns the reply into a fixed list of rows and shows them through
 * PintuanPrepareOrderAdapter. The adapter reports the user's choices back through the
 * OnPrepareOrderListener callbacks, which store the address, shipping mode, balance deduction,
 * payment mode and note in fields and keep the displayed total in step. The confirm button checks
 * those fields and posts them to the order endpoint, then hands the reply to the inherited
 * tozhifu.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.app.Activity;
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
import ralranor.me.com.ralranor.bean.ExchangePrepareOrderResult;
import ralranor.me.com.ralranor.bean.PaymentListBean;
import ralranor.me.com.ralranor.bean.PeisongModeBean;
import ralranor.me.com.ralranor.bean.PreparePayModeInfo;
import ralranor.me.com.ralranor.bean.PreparePeisongInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.order.pintuan.PintuanOrderActivity;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.TempUtil;

public class PintuanPrepareOrderActivity extends BaseZhifuActivity implements BasePrepareAdapter.OnPrepareOrderListener {

    public static final String GOODS_ID = "goods_id";
    public static final String GOODS_SPEC = "spec";
    public static final String GOODS_TEAM_SIGN = "team_sign";
    private LinearLayoutManager mLayoutManager;
    private PintuanPrepareOrderAdapter mAdapter;
    @BindView(R.id.prepareOrder_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.price_cur_price)
    TextView mTotalPriceView;
    @BindView(R.id.prepareOrder_bottom_layout)
    View mBottomLayout;

    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private int mPayModePosition;
    private String mGoodsId;
    private String mGoodsSpec;
    private String mGoodsTeamSign;
    private float mGoodsTotalPrice;
    private PreparePayModeInfo mPayModeInfo;
    private AddressInfo mCurAddressInfo;
    /**
     * Request code for the address picker; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int CLICK_REQUEST_CODE = 100; // 点击添加地址请求码
    private String mAddressId;
    private String mPeisongId; // 配送方式id
    private boolean mIsSelectPeisong; // 是否选择过配送方式
    private String mSelectPayId; // 选择的支付方式id
    private String mPostScript = ""; // 订单留言
    /**
     * Balance to deduct. It stays 0 until onUseSurplus accepts a value, and it is sent as its
     * float string, for example "0.0".
     */
    private float mSurplusPrice;
    /**
     * Holds the shipping mode last chosen for each shop id, so that a later choice can subtract
     * the earlier fee from the total.
     */
    private Map<String, PeisongModeBean> mSelectPeisong = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparepay);
        ButterKnife.bind(this);
        setToolbarTitle("确认支付");
        Intent intent = getIntent();
        mGoodsId = intent.getStringExtra(GOODS_ID);
        // An empty goods id stops the activity at once with an exception, rather than posting a
        // checkout without it.
        if (TextUtils.isEmpty(mGoodsId)) {
            throw new IllegalArgumentException("goods_id is null !!!");
        }
        // A missing spec becomes "", which initData then leaves out of the request.
        mGoodsSpec = intent.hasExtra(GOODS_SPEC) ? intent.getStringExtra(GOODS_SPEC) : "";
        mGoodsTeamSign = intent.getStringExtra(GOODS_TEAM_SIGN);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter must exist before initData runs, because its success callback hands the rows
        // to it.
        mAdapter = new PintuanPrepareOrderAdapter(this);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        initData();
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put(GOODS_ID, mGoodsId);
        if (!TextUtils.isEmpty(mGoodsSpec)) {
            param.put(GOODS_SPEC, mGoodsSpec);
        }
        param.put(GOODS_TEAM_SIGN, mGoodsTeamSign);
        // The four listeners after the success one are inherited fields, passed straight through
        // to HttpUtil.
        HttpUtil.getInstance().post(HttpConfig.PINTUAN_CHECKOUT, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The bottom layout is shown only once a checkout reply has arrived.
                mBottomLayout.setVisibility(View.VISIBLE);
                ExchangePrepareOrderResult result = new Gson().fromJson(response, ExchangePrepareOrderResult.class);
                ExchangePrepareOrderResult.ContentBean contentBean = result.getContent();
                // The starting total is the goods price alone; onNotifyPeisongFee adds shipping
                // fees later.
                mGoodsTotalPrice = contentBean.getTotal().getGoods_price();
                setTotalPriceView(mGoodsTotalPrice);

                mCurAddressInfo = contentBean.getConsignee();
                mAddressId = mCurAddressInfo.getAddress_id();
                AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(BasePrepareAdapter.ADD_ADDRESS_TYPE, mCurAddressInfo);
                mData.add(addressItem); // 添加地址

                // 店铺名称 布局
                String shopLogo = contentBean.getSupplier_logo();
                String shopTitle = contentBean.getSupplier_name();
                ShopCartTitleInfo shopInfo = new ShopCartTitleInfo();
                shopInfo.setTitle(shopTitle);
                shopInfo.setShopLogoUrl(shopLogo);
                AdapterTypeItem<?> shopTitleItem = new AdapterTypeItem<>(BasePrepareAdapter.SHOP_TITLE_TYPE, shopInfo);
                mData.add(shopTitleItem);

                // 商品信息 布局
                List<ExchangePrepareOrderResult.ContentBean.ExchangeGoodsListBean> goodslist = contentBean.getGoods_list();
                // Only the first entry of the goods list becomes a row.
                ExchangePrepareOrderResult.ContentBean.ExchangeGoodsListBean goods = goodslist.get(0);
                AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BasePrepareAdapter.NORMAL_TYPE, goods);
                mData.add(goodsItem);


                // 配送方式 布局
                String supplier_id = goods.getSupplier_id();
                PreparePeisongInfo preparePeisongInfo = new PreparePeisongInfo();
                preparePeisongInfo.setSupplier_id(supplier_id);
                List<PeisongModeBean> shopPeisongList = contentBean.getShipping_list();
                preparePeisongInfo.setShopPeisongList(shopPeisongList);
                AdapterTypeItem<?> shopPeisongModeItem = new AdapterTypeItem<>(BasePrepareAdapter.SHOP_PEISONG_TYPE, preparePeisongInfo);
                mData.add(shopPeisongModeItem);


                // 留言 布局
                AdapterTypeItem<?> postScriptItem = new AdapterTypeItem<>(BasePrepareAdapter.PAY_POST_SCRIPT, null);
                mData.add(postScriptItem);

                // This is read before the pay-mode row is added, so it is that row's index. On the
                // first load the address, shop title, goods, shipping and note rows sit at 0 to 4,
                // so it is 5.
                mPayModePosition = mData.size();

                // 支付方式 布局
                List<PaymentListBean> payModeList = contentBean.getPayment_list();
                mPayModeInfo = new PreparePayModeInfo();
                mPayModeInfo.setYour_surplus(contentBean.getYour_surplus());
                mPayModeInfo.setTotalPrice(mGoodsTotalPrice);
                mPayModeInfo.setPayModeList(payModeList);
                AdapterTypeItem<?> payWayModeItem = new AdapterTypeItem<>(BasePrepareAdapter.PAY_WAY_SELECT, mPayModeInfo);
                mData.add(payWayModeItem);

                // Rows are added in a fixed order, and the address row must stay at index 0
                // because onActivityResult replaces position 0.
                mAdapter.setData(mData);
                mRecyclerView.setAdapter(mAdapter);
            }
        }, mErrorListener, mStartListener, mEndListener, mInvalidCodeListener);
    }

    @OnClick(R.id.prepareOrder_confirm)
    void clickConfirmBtn() {
        // The checks run in order: payment mode, then shipping mode, then whether the WeChat app
        // is installed. Only the first failing check shows its toast, and nothing is posted.
        if (TextUtils.isEmpty(mSelectPayId)) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mPeisongId)) {
            Toast.makeText(this, "请选择配送方式", Toast.LENGTH_SHORT).show();
        } else if ("微信".equals(mSelectPayName) && !mApi.isWXAppInstalled()) {
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {

            // The order type is recorded through TempUtil only when WeChat is the chosen payment.
            if ("微信".equals(mSelectPayName)) {
                TempUtil.setsOrderType(TempUtil.PINTUAN_ORDER);
            }

            Map<String, String> param = new HashMap<>();
            param.put(GOODS_ID, mGoodsId);
            param.put(GOODS_TEAM_SIGN, mGoodsTeamSign);
            param.put(GOODS_SPEC, mGoodsSpec);

            param.put("address_id", mAddressId);
            param.put("payment", mSelectPayId); // 支付方式
            param.put("postscript", mPostScript); // 订单留言
            // Concatenation gives the float's string form, so 12.5f becomes "12.5".
            param.put("surplus", mSurplusPrice + ""); // 抵扣余额
            param.put("pay_ship", mPeisongId); // 配送方式id

            // This request uses the inherited option listeners rather than the checkout ones, and
            // tozhifu receives the raw reply.
            HttpUtil.getInstance().post(HttpConfig.PINTUAN_DONE, param, new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String response) {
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

    @Override
    public void onNotifyPeisongFee(String shopId, PeisongModeBean result) {
        // Marks that a shipping mode has been chosen, which onUseSurplus requires before it
        // accepts a deduction.
        mIsSelectPeisong = true;
        boolean isContain = mSelectPeisong.containsKey(shopId);
        float oldPeisongFee = isContain ? mSelectPeisong.get(shopId).getShipping_fee() : 0;
        float newPeisongFee = result.getShipping_fee();
        mSelectPeisong.put(shopId, result);
        // The shop's previous fee is swapped for the new one. A total of 100 with fee 10 becomes
        // 110; switching that shop to fee 5 then gives 110 - 10 + 5 = 105.
        mGoodsTotalPrice = mGoodsTotalPrice - oldPeisongFee + newPeisongFee;
        setTotalPriceView(mGoodsTotalPrice);
        // Only the latest shipping id is kept for the order request, whichever shop it came from.
        mPeisongId = result.getShipping_id();
        // The pay-mode row shows the total, so it gets the new value and is rebound at
        // mPayModePosition.
        mPayModeInfo.setTotalPrice(mGoodsTotalPrice);
        // 更新 配送方式后 支付方式 布局
        mAdapter.notifyItemChanged(mPayModePosition);
    }

    private void setTotalPriceView(float total) {
        mTotalPriceView.setText(String.format("￥%s", BaseUtil.formatPrice(total)));
    }

    @Override
    public void onUseSurplus(float surplus) {
        // If no shipping mode has been chosen yet, the amount is dropped and mSurplusPrice keeps
        // its earlier value.
        if (!mIsSelectPeisong) {
            Toast.makeText(this, "请先选择配送方式", Toast.LENGTH_SHORT).show();
        } else {
            mSurplusPrice = surplus;
        }
    }

    @Override
    public void onPayWaySelect(String payWayId, String payName) {
        // The name is kept alongside the id because clickConfirmBtn compares it with the WeChat
        // label.
        mSelectPayId = payWayId;
        mSelectPayName = payName;
    }

    @Override
    public void onPostScriptFill(String content) {
        mPostScript = content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地址返回
        if (CLICK_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // The picked address replaces row 0 and its id replaces mAddressId, so the next order
            // request uses it.
            mCurAddressInfo = data.getParcelableExtra("click_address");
            mAddressId = mCurAddressInfo.getAddress_id();
            AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(BasePrepareAdapter.ADD_ADDRESS_TYPE, mCurAddressInfo);
            mData.remove(0);
            mData.add(0, addressItem);
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Runs the checkout request again after the inherited error handling.
        initData();
    }

    @Override
    protected void payResultAndStartOrderList() {
        // PintuanOrderActivity is started before the inherited handling runs.
        startActivity(new Intent(this, PintuanOrderActivity.class));
        super.payResultAndStartOrderList();
    }
}

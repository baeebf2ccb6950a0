/*
 * Checkout screen for exchanging one goods item for points. onCreate reads the goods id and an
 * optional spec from the intent. initData posts them to the exchange checkout endpoint and turns
 * the reply into an ordered list of rows (address, shop title, goods, buyer note, shipping) that
 * ExchangePrepareOrderAdapter displays. The adapter reports user choices back through the
 * OnPrepareOrderListener callbacks, which fill in the address, mSelectPeisongId and mPostScript.
 * Confirm sends these values to the exchange done endpoint; on success it opens the online order
 * list and closes this screen.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.ReceiveAddressListActivity;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.ExchangePrepareOrderResult;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.PeisongModeBean;
import ralranor.me.com.ralranor.bean.PreparePeisongInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;

/**
 * Acts as the adapter's listener so that rows can report address, shipping and note choices; the
 * surplus and pay-way callbacks do nothing here.
 */
public class ExchangePrepareOrderActivity extends BaseActivity implements BasePrepareAdapter.OnPrepareOrderListener {
    @BindView(R.id.prepareOrder_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.price_cur_price)
    TextView mTotalPriceView;
    @BindView(R.id.prepareOrder_bottom_layout)
    View mBottomLayout;

    /**
     * Request code for the address picker, checked again in onActivityResult.
     */
    private static final int CLICK_REQUEST_CODE = 100;
    private LinearLayoutManager mLayoutManager;
    private ExchangePrepareOrderAdapter mAdapter;
    /**
     * Rows handed to the adapter; the address row has to stay at index 0, because onActivityResult
     * replaces position 0 when a new address is picked.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private AddressInfo mCurAddressInfo;
    private String mGoodsId;
    private String mGoodsSpec;
    /**
     * Starts as an empty string, so the postscript parameter is sent even if the buyer never types
     * a note.
     */
    private String mPostScript = "";
    /**
     * Stays null until the shipping row reports a choice through onNotifyPeisongFee;
     * clickConfirmBtn refuses to submit while it is empty.
     */
    private String mSelectPeisongId;
    private String mAddressId;
    /**
     * Points cost as the server's string, shown unchanged with the points suffix.
     */
    private String mGoodsExchangeCount;
    private boolean mCanExchange;

    /**
     * Intent extra keys: GOODS_ID is required and GOODS_SPEC is optional.
     */
    public static final String GOODS_ID = "goods_id";
    public static final String GOODS_SPEC = "spec";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparepay);
        ButterKnife.bind(this);
        setToolbarTitle("确认支付");

        mGoodsId = getIntent().getStringExtra(GOODS_ID);
        // A missing or empty id makes onCreate throw, so every caller must pass GOODS_ID.
        if (TextUtils.isEmpty(mGoodsId)) {
            throw new IllegalArgumentException("goods_id is null !!!");
        }

        // A missing spec becomes an empty string, which both requests treat as no spec and leave
        // out of the parameters.
        mGoodsSpec = getIntent().hasExtra(GOODS_SPEC) ? getIntent().getStringExtra(GOODS_SPEC) : "";

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter is created here but attached to the RecyclerView only after the checkout
        // reply arrives.
        mAdapter = new ExchangePrepareOrderAdapter(this);
        initData();
    }

    /**
     * Posts the goods id and spec, and on success appends the rows to mData in display order
     * before attaching the adapter; errors, loading and invalid-code cases go to the base class
     * listeners.
     */
    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);
        if (!TextUtils.isEmpty(mGoodsSpec)) {
            param.put("spec", mGoodsSpec);
        }

        HttpUtil.getInstance().post(HttpConfig.EXCHANGE_CHECKOUT, param, new HttpUtil.OnSuccessListener()
        {
            @Override
            public void onSuccess(String response)
            {
                // The bottom bar with the total and the confirm button stays hidden until the
                // checkout data has loaded.
                mBottomLayout.setVisibility(View.VISIBLE);

                ExchangePrepareOrderResult result = new Gson().fromJson(response,ExchangePrepareOrderResult.class);

                ExchangePrepareOrderResult.ContentBean contentBean = result.getContent();

                //地址信息
                mCurAddressInfo = contentBean.getConsignee();
                // The initial address id comes from the server's consignee; onActivityResult
                // overwrites it when the user picks another address.
                mAddressId = mCurAddressInfo.getAddress_id();
                AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(BasePrepareAdapter.ADD_ADDRESS_TYPE, mCurAddressInfo);
                mData.add(addressItem);

                //店铺信息
                String shopLogo = contentBean.getSupplier_logo();
                String shopTitle = contentBean.getSupplier_name();
                ShopCartTitleInfo shopInfo = new ShopCartTitleInfo();
                shopInfo.setTitle(shopTitle);
                shopInfo.setShopLogoUrl(shopLogo);
                AdapterTypeItem<?> shopTitleItem = new AdapterTypeItem<>(BasePrepareAdapter.SHOP_TITLE_TYPE, shopInfo);
                mData.add(shopTitleItem);


                //商品信息
                List<ExchangePrepareOrderResult.ContentBean.ExchangeGoodsListBean> goodslist = contentBean.getGoods_list();
                // Only the first goods entry is used; it supplies the points price, the goods row
                // and the supplier id.
                ExchangePrepareOrderResult.ContentBean.ExchangeGoodsListBean goods = goodslist.get(0);
                mGoodsExchangeCount = goods.getExchange_integral();
                mCanExchange = "1".equals(goods.getIs_exchange());
                // For example, an exchange_integral of "500" is shown as 500积分.
                mTotalPriceView.setText(String.format("%s积分",mGoodsExchangeCount));
                AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BasePrepareAdapter.NORMAL_TYPE, goods);
                mData.add(goodsItem);

                //买家留言
                AdapterTypeItem<?> postScriptItem = new AdapterTypeItem<>(BasePrepareAdapter.PAY_POST_SCRIPT, null);
                mData.add(postScriptItem);

                //配送方式
                String supplier_id = goods.getSupplier_id();
                PreparePeisongInfo preparePeisongInfo = new PreparePeisongInfo();
                preparePeisongInfo.setSupplier_id(supplier_id);
                List<PeisongModeBean> shopPeisongList = contentBean.getShipping_list();

                preparePeisongInfo.setShopPeisongList(shopPeisongList);
                AdapterTypeItem<?> shopPeisongModeItem = new AdapterTypeItem<>(BasePrepareAdapter.SHOP_PEISONG_TYPE, preparePeisongInfo);
                mData.add(shopPeisongModeItem);


                mAdapter.setData(mData);
                mRecyclerView.setAdapter(mAdapter);

            }
        }, mErrorListener, mStartListener, mEndListener, mInvalidCodeListener);

    }

    @OnClick(R.id.prepareOrder_confirm)
    void clickConfirmBtn() {
        // A chosen shipping method is the only thing checked before submitting; the address and
        // the note are sent as they currently stand.
        if (TextUtils.isEmpty(mSelectPeisongId)) {
            Snackbar.make(getWindow().getDecorView(), "请选择配送方式", Snackbar.LENGTH_SHORT).show();
        } else {

            Map<String, String> param = new HashMap<>();
            param.put("goods_id", mGoodsId);
            if (!TextUtils.isEmpty(mGoodsSpec)) {
                param.put("spec", mGoodsSpec);
            }
            param.put("address_id", mAddressId);
            param.put("postscript", mPostScript);
            param.put("pay_ship", mSelectPeisongId);
            // Uses the option listeners here, not the ones initData uses for loading the page.
            HttpUtil.getInstance().post(HttpConfig.EXCHANGE_DONE, param, new HttpUtil.OnSuccessListener()
            {
                @Override
                public void onSuccess(String response)
                {
                    OptionResult result = new Gson().fromJson(response,OptionResult.class);
                    Toast.makeText(ExchangePrepareOrderActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();

                    // Opens the order list and finishes, so pressing back does not return to this
                    // checkout screen.
                    startActivity(new Intent(ExchangePrepareOrderActivity.this,OnlineOrderActivity.class));
                    finish();
                }
            },mOptionErrorListener,mOptionStartListener,mOptionEndListener);




        }
    }

    @Override
    public void onClickAddAddress() {
        Intent intent = new Intent(this, ReceiveAddressListActivity.class);
        startActivityForResult(intent, CLICK_REQUEST_CODE);
    }

    @Override
    public void onNotifyPeisongFee(String shopId, PeisongModeBean result) {
        // Only the shipping id is kept; shopId and any fee carried in result are not used.
        mSelectPeisongId = result.getShipping_id();
    }

    @Override
    public void onUseSurplus(float surplus) {

    }

    @Override
    public void onPayWaySelect(String payWayId, String payName) {

    }

    @Override
    public void onPostScriptFill(String content) {
        mPostScript = content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address list updates the row; a cancelled pick keeps
        // the current address.
        if (requestCode == CLICK_REQUEST_CODE && resultCode == RESULT_OK) {
            mCurAddressInfo = data.getParcelableExtra("click_address");
            mAddressId = mCurAddressInfo.getAddress_id();
            AdapterTypeItem<?> addressItem = new AdapterTypeItem<>(BasePrepareAdapter.ADD_ADDRESS_TYPE, mCurAddressInfo);
            // Replaces the row at index 0, which initData fills with the address first, then
            // refreshes only that position.
            mData.remove(0);
            mData.add(0, addressItem);
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }
}

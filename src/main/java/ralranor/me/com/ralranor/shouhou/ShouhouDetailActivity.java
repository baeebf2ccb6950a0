/*
 * Shows one after-sales request, loaded from the server by the id passed in the launching intent,
 * and lets the user cancel it. onCreate binds the views and stores the id, then calls initData.
 * initData posts the id, parses the JSON reply with Gson and fills the screen: the progress steps
 * chosen by back type and back step, a bulleted tip list drawn through UlTagHandler, the goods
 * row, and the shopper and consumer address and courier sections. cancelApply posts the same id to
 * the cancel endpoint, then finishes with RESULT_OK. onClickError reloads through initData, so
 * every request depends on mBackId being set first.
 */
package ralranor.me.com.ralranor.shouhou;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.ApplyServiceDetailResult;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.dialog.ShouhouCommitGoodsKuaidiDialog;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class ShouhouDetailActivity extends BaseActivity{

    /**
     * Intent extra key under which callers must put the request id; onCreate reads it, and when it
     * is absent mBackId is null and goes into the request parameters as null.
     */
    public static final String BACK_ID = "back_id";

    @BindView(R.id.service_detail_goods_cover)
    ImageView mServiceDetailGoodsCover;

    @BindView(R.id.service_detail_goods_title)
    TextView mServiceDetailGoodsTitle;

    @BindView(R.id.service_detail_goods_spec)
    TextView mServiceDetailGoodsSpec;

    @BindView(R.id.service_detail_goods_price)
    TextView mServiceDetailGoodsPrice;

    @BindView(R.id.service_detail_goods_num)
    TextView mServiceDetailGoodsNum;


    @BindView(R.id.service_detail_commited_state)
    TextView mServiceDetailCommitedState;

    @BindView(R.id.service_detail_shenhe_state)
    TextView mServiceDetailShenheState;

    @BindView(R.id.service_detail_receive_state)
    TextView mServiceDetailReceiveState;

    @BindView(R.id.service_detail_peisong_state)
    TextView mServiceDetailPeisongState;

    @BindView(R.id.service_detail_peisong_state_line)
    View mServiceDetailPeisongStateLine;

    @BindView(R.id.service_detail_backed_state)
    TextView mServiceDetailBackedState;

    @BindView(R.id.service_detail_backed_state_line)
    View mServiceDetailBackedStateLine;

    @BindView(R.id.service_detail_complete_state)
    TextView mServiceDetailCompleteState;

    @BindView(R.id.service_detail_apply_time)
    TextView mServiceDetailApplyTime;


    @BindView(R.id.service_detail_description)
    TextView mServiceDetailDescription;

    @BindView(R.id.service_detail_order_sn)
    TextView mServiceDetailOrderSn;

    @BindView(R.id.service_detail_tips)
    TextView mServiceDetailTips;

    @BindView(R.id.service_detail_back_money)
    TextView mServiceDetailBackMoney;

    @BindView(R.id.service_detail_cancel_apply_service_btn)
    View mCancelApplyServiceBtn;

    @BindView(R.id.service_detail_canceled_state_layout)
    View mCanceledStateLayout;

    @BindView(R.id.service_detail_waiting_state_layout)
    View mWatingStateLayout;

    @BindView(R.id.service_detail_complete_state_layout)
    View mCompleteStateLayout;

    @BindView(R.id.shopper_receive_goods_kuaidi_name)
    TextView mShopperRecevieKuaidiNameView;

    @BindView(R.id.shopper_receive_goods_kuaidi_sn)
    TextView mShopperReceiveKuaidiSnView;

    @BindView(R.id.consumer_receive_goods_kuaidi_name)
    TextView mConsumerRecevieKuaidiNameView;

    @BindView(R.id.consumer_receive_goods_kuaidi_sn)
    TextView mConsumerReceiveKuaidiSnView;

    @BindView(R.id.shopper_receive_kuaidi_layout)
    View mShopperReceiveKuaidiLayout;

    @BindView(R.id.consumer_receive_kuaidi_layout)
    View mConsumerReceiveKuaidiLayout;

    @BindView(R.id.shopper_address)
    TextView mShopperAddressView;

    @BindView(R.id.shopper_name)
    TextView mShopperUserNameView;

    @BindView(R.id.shopper_phone)
    TextView mShopperUserMobileView;

    @BindView(R.id.shopper_address_layout)
    View mShopperAddressLayout;

    @BindView(R.id.consumer_address_layout)
    View mConsumerAddressLayout;

    @BindView(R.id.consumer_address)
    TextView mConsumerAddressView;

    @BindView(R.id.consumer_name)
    TextView mConsumerUserNameView;

    @BindView(R.id.consumer_phone)
    TextView mConsumerUserMobileView;

    @BindView(R.id.service_detail_back_or_change_goods_title)
    TextView mBackOrChangeGoodsTitleView;




    /**
     * Formats a millisecond epoch value as the hour and minute of day in the default time zone,
     * with Chinese unit words after each number, so it treats the value as a clock time rather
     * than a length of time: 5_400_000 ms gives "01小时30分钟" only when the zone is UTC, and the zone
     * offset shifts the hour elsewhere.
     */
    public static String parseTime(long time){
        SimpleDateFormat formatter = new SimpleDateFormat("HH小时mm分钟");
        String dateString = formatter.format(Long.valueOf(time));
        return dateString;
    }

    /**
     * Set once in onCreate and then read by initData, cancelApply and the courier dialog, so all
     * three act on the same request.
     */
    private String mBackId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because bind looks up the annotated
        // views in the layout that was just inflated; otherwise the fields stay unbound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouhou_detail);
        ButterKnife.bind(this);
        setToolbarTitle("售后详情");
        // Read before initData, because the request built there sends this id as "back_id".
        mBackId = getIntent().getStringExtra(BACK_ID);
        initData();
    }

    /**
     * Loads the request detail and fills every view; it is also the retry path from onClickError.
     * Loading, error and end states go to the listeners inherited from BaseActivity.
     */
    private void initData(){
        Map<String, String> param = new HashMap<>();
        param.put("back_id", mBackId);
        HttpUtil.getInstance().post(HttpConfig.SHOUHOU_ORDER_DETAIL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The chain expects content, back and order_goods all to be present in the reply;
                // a missing level would throw here before any view is filled.
                ApplyServiceDetailResult result = new Gson().fromJson(response, ApplyServiceDetailResult.class);
                ApplyServiceDetailResult.ContentBean.BackServiceDetailBean backServiceDetailBean = result.getContent().getBack();
                ApplyServiceDetailResult.ContentBean.BackServiceDetailBean.BackServiceDetailOrderGoodsBean goodsBean = backServiceDetailBean.getOrder_goods();
                // Type 1 shows the "returned" step and the return-info title and hides the
                // delivery step; any other value does the reverse and uses the exchange-info
                // title, so only one of those two steps is ever visible.
                int back_type = backServiceDetailBean.getBack_type();
                if( back_type == 1 ){
                    mServiceDetailPeisongState.setVisibility(View.GONE);
                    mServiceDetailPeisongStateLine.setVisibility(View.GONE);
                    mServiceDetailBackedState.setVisibility(View.VISIBLE);
                    mServiceDetailBackedStateLine.setVisibility(View.VISIBLE);
                    mBackOrChangeGoodsTitleView.setText("退货信息");
                }else{
                    mServiceDetailPeisongState.setVisibility(View.VISIBLE);
                    mServiceDetailPeisongStateLine.setVisibility(View.VISIBLE);
                    mServiceDetailBackedState.setVisibility(View.GONE);
                    mServiceDetailBackedStateLine.setVisibility(View.GONE);
                    mBackOrChangeGoodsTitleView.setText("换货信息");
                }

                // All six steps are disabled first, and the switch below enables only those
                // already reached. Example: step 3 enables committed, review and received, leaves
                // returned, delivery and complete disabled, and shows the waiting layout.
                int serviceState = backServiceDetailBean.getBack_step();
                mServiceDetailCommitedState.setEnabled(false);
                mServiceDetailShenheState.setEnabled(false);
                mServiceDetailReceiveState.setEnabled(false);
                mServiceDetailBackedState.setEnabled(false);
                mServiceDetailCompleteState.setEnabled(false);
                mServiceDetailPeisongState.setEnabled(false);
                switch (serviceState){
                    // Step 0 enables no step and shows only the cancelled layout.
                    case 0:
                        mCanceledStateLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Step 1 is the only case that reveals the cancel button, so cancelApply
                        // can only be triggered while the request is still in its committed state.
                        mWatingStateLayout.setVisibility(View.VISIBLE);
                        mServiceDetailCommitedState.setEnabled(true);
                        mCancelApplyServiceBtn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mServiceDetailCommitedState.setEnabled(true);
                        mServiceDetailShenheState.setEnabled(true);
                        mServiceDetailReceiveState.setEnabled(false);
                        mServiceDetailBackedState.setEnabled(false);
                        mServiceDetailCompleteState.setEnabled(false);
                        mServiceDetailPeisongState.setEnabled(false);
                        // While the request is approved but no return tracking number is stored,
                        // each load of this page asks the user to send the goods back.
                        String invoice_no = backServiceDetailBean.getInvoice_no();
                        // TextUtils.isEmpty is true for both null and "", so a missing field and
                        // an empty field both bring up the prompt.
                        if(TextUtils.isEmpty(invoice_no)){
                            AlertDialog dialog = new AlertDialog.Builder(ShouhouDetailActivity.this)
                                    .setMessage("您的售后申请已被商家审核通过，请尽快将商品寄回")
                                    .setPositiveButton("已寄回，填写快递信息", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The courier-entry dialog gets the same back id so
                                            // that what the user enters is tied to this request.
                                            ShouhouCommitGoodsKuaidiDialog shouhouDialog = new ShouhouCommitGoodsKuaidiDialog(ShouhouDetailActivity.this);
                                            shouhouDialog.setBackId(mBackId);
                                            shouhouDialog.show();
                                        }
                                    }).show();
                        }
                        mWatingStateLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mServiceDetailCommitedState.setEnabled(true);
                        mServiceDetailShenheState.setEnabled(true);
                        mServiceDetailReceiveState.setEnabled(true);
                        mServiceDetailBackedState.setEnabled(false);
                        mServiceDetailCompleteState.setEnabled(false);
                        mServiceDetailPeisongState.setEnabled(false);
                        mWatingStateLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        mServiceDetailCommitedState.setEnabled(true);
                        mServiceDetailShenheState.setEnabled(true);
                        mServiceDetailReceiveState.setEnabled(true);
                        mServiceDetailBackedState.setEnabled(true);
                        mServiceDetailCompleteState.setEnabled(false);
                        mServiceDetailPeisongState.setEnabled(false);
                        mWatingStateLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        // Steps 5 and 6 run identical branches: the complete layout is shown and
                        // all six steps are enabled, including whichever of delivery or returned
                        // was hidden above.
                        mCompleteStateLayout.setVisibility(View.VISIBLE);
                        mServiceDetailCommitedState.setEnabled(true);
                        mServiceDetailShenheState.setEnabled(true);
                        mServiceDetailReceiveState.setEnabled(true);
                        mServiceDetailBackedState.setEnabled(true);
                        mServiceDetailCompleteState.setEnabled(true);
                        mServiceDetailPeisongState.setEnabled(true);
                        break;
                    case 6:
                        mCompleteStateLayout.setVisibility(View.VISIBLE);
                        mServiceDetailCommitedState.setEnabled(true);
                        mServiceDetailShenheState.setEnabled(true);
                        mServiceDetailReceiveState.setEnabled(true);
                        mServiceDetailBackedState.setEnabled(true);
                        mServiceDetailCompleteState.setEnabled(true);
                        mServiceDetailPeisongState.setEnabled(true);
                        break;
                    default:
                        // any other step is still in progress
                        mWatingStateLayout.setVisibility(View.VISIBLE);
                        break;
                }
                String description = backServiceDetailBean.getPostscript();
                // The refund amount is the back_goods value with a yuan sign in front, for example
                // 12.5 becomes "￥12.5".
                String price = "￥" + backServiceDetailBean.getBack_goods();
                String addTime = backServiceDetailBean.getAdd_time();
                String orderSn = backServiceDetailBean.getOrder_sn();
                String syTime = backServiceDetailBean.getSy_time();
                // Builds an HTML list from the server tips; getTips must not be null, or the
                // for-each throws. For tips "A" and "B" the string becomes
                // "<ul>\n<li>A</li>\n<li>B</li>\n</ul>".
                String tip = "<ul>\n";
                for( String serverTips : backServiceDetailBean.getTips() ){
                    tip = tip + "<li>" + serverTips + "</li>\n";
                }
                tip = tip + "</ul>";
                mServiceDetailTips.setText(Html.fromHtml(tip));
                // The tag handler turns each li opening into a newline, tab, bullet and tab, and
                // the ul closing into a newline, so every tip appears on its own bulleted line.
                mServiceDetailTips.setText(Html.fromHtml(tip, null, new UlTagHandler()));


                mServiceDetailDescription.setText(description);
                mServiceDetailBackMoney.setText(price);
                mServiceDetailApplyTime.setText(addTime);
                mServiceDetailOrderSn.setText(orderSn);
                String goodsCover = goodsBean.getGoods_thumb();
                String goodsAttr = goodsBean.getGoods_attr();
                String goodsName = goodsBean.getGoods_name();
                ImageLoadUtil.loadGoodsCover(mServiceDetailGoodsCover, goodsCover);
                mServiceDetailGoodsSpec.setText(goodsAttr);
                mServiceDetailGoodsTitle.setText(goodsName);
                // %s prints the price as returned by getGoods_price, so a null price would appear
                // as "null" after the yuan sign.
                mServiceDetailGoodsPrice.setText(String.format("￥%s", goodsBean.getGoods_price()));
                // The quantity is prefixed with "x ", for example 2 becomes "x 2".
                mServiceDetailGoodsNum.setText("x " + backServiceDetailBean.getBack_goods_number());
                ApplyServiceDetailResult.ContentBean.BackServiceDetailBean.Shopper shopper = backServiceDetailBean.getShopper();
                // The shopper section is optional: the address layout appears only when the return
                // address is non-empty, and the courier layout only when a shipping name exists,
                // with the tracking number shown as given.
                if( shopper != null){
                    final String shopperAddress = shopper.getBack_address();
                    if(!TextUtils.isEmpty(shopperAddress)){
                        mShopperAddressLayout.setVisibility(View.VISIBLE);
                        mShopperAddressView.setText(shopperAddress);

                    }
                    String shopperShippingName = shopper.getBack_shipping_name();
                    if(!TextUtils.isEmpty(shopperShippingName)){
                        mShopperReceiveKuaidiLayout.setVisibility(View.VISIBLE);
                        mShopperRecevieKuaidiNameView.setText(shopperShippingName);
                        mShopperReceiveKuaidiSnView.setText(shopper.getBack_shipping_sn());
                    }
                }
                ApplyServiceDetailResult.ContentBean.BackServiceDetailBean.Consumer consumer = backServiceDetailBean.getConsumer_address();
                if(consumer != null){
                    // String concatenation writes a null part as the text "null", so the result is
                    // never null, and the emptiness check below hides the section only when all
                    // four parts are empty strings.
                    final String consumerAddress = consumer.getProvince_name() + consumer.getCity_name() + consumer.getDistrict_name() + consumer.getAddress();
                    if(!TextUtils.isEmpty(consumerAddress)){
                        mConsumerAddressView.setText(consumerAddress);
                        mConsumerUserNameView.setText(consumer.getConsignee());
                        mConsumerAddressLayout.setVisibility(View.VISIBLE);
                    }
                    // The consumer courier layout follows the same rule as the shopper one: it is
                    // shown only when a shipping name is present, and the tracking number then
                    // comes from getInvoice_no.
                    String consumerShippingName = consumer.getShipping_name();
                    if(!TextUtils.isEmpty(consumerShippingName)){
                        mConsumerReceiveKuaidiLayout.setVisibility(View.VISIBLE);
                        mConsumerRecevieKuaidiNameView.setText(consumerShippingName);
                        mConsumerReceiveKuaidiSnView.setText(consumer.getInvoice_no());
                    }
                }

            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    /**
     * Bound to the cancel button, which initData reveals only at step 1. It uses the option
     * listeners rather than the page-load ones, so a failed cancel does not go through the reload
     * path.
     */
    @OnClick(R.id.service_detail_cancel_apply_service_btn)
    void cancelApply(){
        Map<String, String> param = new HashMap<>();
        param.put("back_id", mBackId);
        HttpUtil.getInstance().post(HttpConfig.SHOUHOU_CANCEL_AFTER_SERVICE, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The reply is not checked for a failure code; the server message is shown,
                // RESULT_OK is reported to an activity that started this one for a result, and the
                // screen closes.
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                Toast.makeText(ShouhouDetailActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }

    /**
     * Inner tag handler for Html.fromHtml. It adds text only on ul closing and li opening, so ul
     * opening, li closing and every other tag add nothing to the output.
     */
    public class UlTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

            if (tag.equals("ul") && !opening) output.append("\n");
            if (tag.equals("li") && opening) output.append("\n\t•\t");
        }
    }


}

/*
 * Shows one goods item that is bought with points, loaded from the server by its id, and lets a
 * logged-in user pick a spec, like the goods, share it, open its shop or comments, and go on to
 * the exchange order screen. onCreate takes the goods id from a link or an intent extra, closes
 * the screen if there is none, and otherwise calls requestGoodsDetail. The success callback fills
 * the views and stores the response in mGoodsDetailInfo, which the click handlers then read. The
 * spec dialog writes the chosen ids into mGoodsSpecSelect, which clickToExchange and
 * updateGoodsPrice send on, and onClickError reloads the detail.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.CommentBean;
import ralranor.me.com.ralranor.bean.ExchangeGoodsDetailResult;
import ralranor.me.com.ralranor.bean.GalleryBean;
import ralranor.me.com.ralranor.bean.GoodsDetailInfo;
import ralranor.me.com.ralranor.bean.GoodsSpecResult;
import ralranor.me.com.ralranor.dialog.GoodsShareDialog;
import ralranor.me.com.ralranor.dialog.GoodsSpecDialog;
import ralranor.me.com.ralranor.gouwuche.ExchangePrepareOrderActivity;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.MainApp;
import ralranor.me.com.ralranor.shop.OfflineShopDetailActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.util.TimeUtil;
import ralranor.me.com.ralranor.util.WebViewHtmlUtil;

/**
 * Views are bound by ButterKnife from a goods-detail layout, and onCreate switches it to the
 * points-exchange variant. Screen state lives in three fields: mGoodsId set in onCreate,
 * mGoodsDetailInfo set by the detail response, and mGoodsSpecSelect set by the spec dialog.
 */
public class ExchangeGoodsDetailActivity extends BaseActivity {
    /**
     * Serves as the intent extra key that onCreate reads and as the parameter name in
     * requestGoodsDetail. The outgoing intents and the other requests use the same "goods_id"
     * literal directly.
     */
    public static final String GOODS_ID = "goods_id";
    @BindView(R.id.goodsDetail_offline_banner)
    Banner mGoodsBanner;

    @BindView(R.id.goodsDetail_offline_banner_empty_img)
    ImageView mGoodsBannerEmptyView;

    @BindView(R.id.goodDetail_goodsName)
    TextView mGoodsNameView;

    @BindView(R.id.goodsDetail_brief)
    TextView mGoodsBriefView;

    @BindView(R.id.goodsDetail_price_offline_price)
    TextView mGoodsCurPriceView;

    @BindView(R.id.goodsDetail_sale_count)
    TextView mGoodsSaleCountView;

    @BindView(R.id.goodsDetail_rank)
    TextView mGoodsRankView;

    @BindView(R.id.goodsDetail_shop_description)
    WebView mGoodsDescriptionView;

    @BindView(R.id.goodsDetail_shopLogo)
    ImageView mShopLogo;


    @BindView(R.id.goodsDetail_shopName)
    TextView mShopNameView;

    @BindView(R.id.goodsDetail_like_count)
    TextView mShopLikeCountView;

    @BindView(R.id.goodsDetail_shop_goods_count)
    TextView mShopGoodsCount;

    @BindView(R.id.shoppingCart_goods_spec)
    TextView mGoodsSpecView;

    @BindView(R.id.goodsDetail_spec_layout)
    View mGoodsSpecLayout;

    @BindView(R.id.goods_detail_comment_count)
    TextView mCommentView;

    @BindView(R.id.goods_detail_comment_list_layout)
    LinearLayout mCommentListLayout;

    @BindView(R.id.goodsDetail_to_shop)
    View mToShopView;

    @BindView(R.id.goodsDetail_price_offline)
    View mExchangeLayout;

    @BindView(R.id.navigationGoodsDetailBottom_exchange)
    View mBottomExchangeView;

    @BindView(R.id.goodDetail_offline)
    View mOfflineTipView;

    /**
     * Non-empty once onCreate gets past its check. It is sent with every request and passed to the
     * order screen, spec dialog and share dialog.
     */
    private String mGoodsId;
    /**
     * Holds the ids of the chosen spec values joined by commas, for example "3,9". An empty string
     * means no spec has been chosen.
     */
    private String mGoodsSpecSelect = "";


    /**
     * Stays null until a detail request succeeds and is replaced on each later success. The click
     * handlers read it for the spec, shop, comment and self-run flags.
     */
    private ExchangeGoodsDetailResult.ExchangeGoodsDetail mGoodsDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_goods_detail);
        // Binding looks the ids up in the layout inflated just above, so it must come after
        // setContentView. Every @BindView field stays null until this call.
        ButterKnife.bind(this);
        setToolbarTitle("积分兑换详情");
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A link only yields an id when its authority matches. An intent without data falls back
        // to the extra instead.
        if (uri != null) {
            // Opened from a goods link: the goods id is the last path segment
            if ("www.shop.example".equals(uri.getAuthority())) {
                mGoodsId = uri.getLastPathSegment();
            }
        } else {
            mGoodsId = getIntent().getStringExtra(GOODS_ID);
        }
        // A data URI whose authority is not the goods host leaves mGoodsId null, so such a link
        // closes the screen with a toast instead of loading a page.
        if (TextUtils.isEmpty(mGoodsId)) {
            Toast.makeText(this, "商品不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // These four calls turn the layout into the exchange form: a points price, the exchange
        // button, no offline tip, and a share button.
        mExchangeLayout.setVisibility(View.VISIBLE);
        mBottomExchangeView.setVisibility(View.VISIBLE);
        mOfflineTipView.setVisibility(View.GONE);
        mShareView.setVisibility(View.VISIBLE);

        requestGoodsDetail();
    }

    private void requestGoodsDetail() {
        Map<String, String> param = new HashMap<>();
        param.put(GOODS_ID, mGoodsId);
        // The base class's error, start and end listeners handle failure and the loading display.
        // A failed load can be retried through onClickError.
        HttpUtil.getInstance().post(HttpConfig.GOODS_DETAIL_EXCHANGE_DETAIL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Gson maps the whole response onto ExchangeGoodsDetailResult. The lines that
                // follow read the content directly, so they rely on it being present.
                ExchangeGoodsDetailResult result = new Gson().fromJson(response, ExchangeGoodsDetailResult.class);
                mGoodsDetailInfo = result.getContent();
                List<GalleryBean> gallery = mGoodsDetailInfo.getGallery();
                String goodsName = mGoodsDetailInfo.getGoods_name();
                String goodsBrief = mGoodsDetailInfo.getGoods_brief();
                String goodsSaleCount = mGoodsDetailInfo.getSales_num();
                String exchangeIntegral = mGoodsDetailInfo.getExchange_integral();
                // Appending "" turns the rank into its string form, for example 5 becomes "5".
                String goodsRank = mGoodsDetailInfo.getPlrank() + "";
                String goodsDescription = mGoodsDetailInfo.getGoods_desc();
                String shopName = mGoodsDetailInfo.getSupplier_name();
                String shopLogo = mGoodsDetailInfo.getSupplier_logo();
                String shopLikeCount = mGoodsDetailInfo.getSupplier_guanzhu();
                String shopGoodsCount = mGoodsDetailInfo.getSupplier_goods_count();
                List<GoodsDetailInfo.SpeBean> goodsSpec = mGoodsDetailInfo.getSpe();
                // A missing or empty gallery only shows the placeholder image, and the banner is
                // never configured or started.
                if (gallery == null || gallery.isEmpty()) {
                    mGoodsBannerEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // Makes the banner square at the screen width, so a 1080 px wide screen gives
                    // a 1080 by 1080 banner.
                    mGoodsBanner.setLayoutParams(new RelativeLayout.LayoutParams(MainApp.sScreenWidth, MainApp.sScreenWidth));
                    // The banner hands each list item to this loader as path. The cast back to
                    // GalleryBean is why the list given to setImages must hold GalleryBean items
                    // only.
                    mGoodsBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            GalleryBean galleryBean = (GalleryBean) path;
                            ImageLoadUtil.loadLargeGoodsCover(imageView, galleryBean.getImg_url());
                        }
                    });
                    mGoodsBanner.setImages(gallery);
                    // The five-second delay is set, but auto play is switched off on the next
                    // line, so the images change only when the user swipes.
                    mGoodsBanner.setDelayTime(5000);
                    mGoodsBanner.isAutoPlay(false);
                    mGoodsBanner.start();
                }
                mGoodsNameView.setText(goodsName);
                // The brief row is visible only when the brief has text and is hidden otherwise.
                if (!TextUtils.isEmpty(goodsBrief)) {
                    mGoodsBriefView.setText(goodsBrief);
                    mGoodsBriefView.setVisibility(View.VISIBLE);
                } else {
                    mGoodsBriefView.setVisibility(View.GONE);
                }
                ImageLoadUtil.loadShopLogo(mShopLogo, shopLogo);
                mGoodsBriefView.setText(goodsBrief);
                mGoodsSaleCountView.setText(goodsSaleCount);
                // Appends the points suffix to the integral, so "500" is shown as 500 followed by
                // the suffix.
                mGoodsCurPriceView.setText(String.format("%s积分", exchangeIntegral));
                mGoodsRankView.setText(goodsRank);
                // The description HTML goes through WebViewHtmlUtil and is loaded with no base URL
                // and UTF-8 encoding.
                mGoodsDescriptionView.loadDataWithBaseURL(null, WebViewHtmlUtil.getFormatHtml(goodsDescription), "text/html", "UTF-8", null);
                mShopNameView.setText(shopName);
                mShopLikeCountView.setText(shopLikeCount);
                mShopGoodsCount.setText(shopGoodsCount);
                // Hides the spec row when the goods has no specs. Nothing here makes it visible,
                // so for goods with specs the layout's own visibility applies.
                if (goodsSpec == null || goodsSpec.isEmpty()) {
                    mGoodsSpecLayout.setVisibility(View.GONE);
                }
                // Self-run goods hide this shop row. The bottom-bar shop button goes to the same
                // handler, where it only shows a toast.
                mToShopView.setVisibility(mGoodsDetailInfo.isZiying() ? View.GONE : View.VISIBLE);
                // A comment count of 12 is shown as "(12)".
                mCommentView.setText("(" + mGoodsDetailInfo.getComment_num() + ")");
                List<CommentBean> commentList = mGoodsDetailInfo.getComment_list();
                // Each comment inflates a row and then a divider, and both are appended after
                // whatever mCommentListLayout already holds.
                if (commentList != null && !commentList.isEmpty()) {
                    for (CommentBean bean : commentList) {
                        View commentLayout = View.inflate(ExchangeGoodsDetailActivity.this, R.layout.item_comment_xing_normal, null);
                        LinearLayout imgLayout = (LinearLayout) commentLayout.findViewById(R.id.commentXing_img_layout);
                        ViewGroup rankContainer = (ViewGroup) commentLayout.findViewById(R.id.commentXingHeaderItem_rankContainer);
                        ImageView avatarView = (ImageView) commentLayout.findViewById(R.id.commentXingHeaderItem_avatar);
                        TextView userNameView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_name);
                        TextView addTimeView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_addtime);
                        TextView contentView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_content);
                        TextView goodsAttrView = (TextView) commentLayout.findViewById(R.id.commentXing_goods_attr);
                        String imgs = bean.getImgs();
                        if (!TextUtils.isEmpty(imgs)) {
                            // imgs is a comma-separated list of image addresses. For example
                            // "a.jpg,b.jpg" adds two image views to the row.
                            String[] imgList = imgs.split(",");
                            for (int j = 0; j < imgList.length; j++) {
                                View imgItem = View.inflate(ExchangeGoodsDetailActivity.this, R.layout.item_comment_img_layout, null);
                                ImageView img = (ImageView) imgItem.findViewById(R.id.item_comment_img);
                                ImageLoadUtil.loadImage(img, imgList[j]);
                                imgLayout.addView(imgItem);
                            }
                        }
                        String name = bean.getUser_name();
                        long addTime = bean.getAdd_time();
                        String avatar = bean.getHeadimg();
                        String content = bean.getContent();
                        // The cast drops any fraction, so a rank of 4.5 fills 4 stars.
                        int rank = (int) bean.getComment_rank();
                        goodsAttrView.setText(bean.getGoods_attr());
                        userNameView.setText(name);
                        addTimeView.setText(TimeUtil.convertTimeToFormat(addTime));
                        contentView.setText(content);
                        ImageLoadUtil.loadAvatar(avatarView, avatar);
                        // Swaps the image of the first rank star views to the filled star.
                        // Checking against the child count stops a rank larger than the number of
                        // stars, for example 7 with 5, from reading past the container.
                        for (int i = 0; i < rank && i < rankContainer.getChildCount(); i++) {
                            ((ImageView) rankContainer.getChildAt(i)).setImageResource(R.mipmap.img_1shouye_shangpinxiangqing_xingxing);
                        }
                        mCommentListLayout.addView(commentLayout);
                        // A divider follows every comment row, the last one included.
                        View commentDivider = View.inflate(ExchangeGoodsDetailActivity.this, R.layout.goods_detail_comment_divider, null);
                        mCommentListLayout.addView(commentDivider);
                    }
                }
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @OnClick(R.id.goodDetail_exchange)
    void clickToExchange() {
        // A guest is sent to the login screen, and nothing else happens on this tap.
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(ExchangeGoodsDetailActivity.this);
        } else {
            // Goods with specs need a chosen spec first. Goods without specs go on with an empty
            // spec string.
            if (mGoodsDetailInfo.hasSpec()) {
                if (TextUtils.isEmpty(mGoodsSpecSelect)) {
                    Toast.makeText(this, "请选择商品属性", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Intent intent = new Intent(this, ExchangePrepareOrderActivity.class);
            intent.putExtra("goods_id", mGoodsId);
            intent.putExtra("spec", mGoodsSpecSelect);
            startActivity(intent);
        }
    }

    @OnClick({R.id.goodsDetail_to_shop, R.id.navigationGoodsDetailBottom_toShop})
    void clickToShop() {
        // Self-run goods have no shop page, so they get a toast instead. Other goods open the
        // offline or online shop detail screen according to isOffline, passing the supplier id.
        if (mGoodsDetailInfo.isZiying()) {
            Toast.makeText(this, "示例商城自营店", Toast.LENGTH_SHORT).show();
        } else {
            boolean isOffline = mGoodsDetailInfo.isOffline();
            Class c;
            if (isOffline) {
                c = OfflineShopDetailActivity.class;
            } else {
                c = OnlineShopDetailActivity.class;
            }
            Intent intent = new Intent(this, c);
            intent.putExtra("supplier_id", mGoodsDetailInfo.getSupplier_id());
            startActivity(intent);
        }
    }

    @OnClick(R.id.goodsDetail_like)
    void clickLikeGoods(View v) {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(ExchangeGoodsDetailActivity.this);
        } else {
            // v is the like button itself, whose selected state stands for the liked state.
            Map<String, String> param = new HashMap<>();
            param.put("goods_id", mGoodsId);
            // The button's selected state is the only record of the like. It flips before the
            // request, and a failed request flips it back.
            v.setSelected(!v.isSelected());
            // After the flip, a selected button means the user has just liked the goods, so the
            // like request is sent; otherwise the unlike request is sent.
            if (v.isSelected()) {
                requestLike(param);
            } else {
                requestUnLike(param);
            }
        }
    }

    @Override
    protected void share() {
        // Does nothing until the detail has loaded. An empty name or brief is replaced by
        // placeholder text before the dialog shows.
        if (mGoodsDetailInfo != null) {
            GoodsShareDialog dialog = new GoodsShareDialog(this, R.style.spec_dialog);
            String title;
            if (TextUtils.isEmpty(mGoodsDetailInfo.getGoods_name())) {
                title = "标题";
            } else {
                title = mGoodsDetailInfo.getGoods_name();
            }
            dialog.setShareInfo(title, TextUtils.isEmpty(mGoodsDetailInfo.getGoods_brief()) ? "描述" : mGoodsDetailInfo.getGoods_brief(), mGoodsId);
            dialog.show();
        }
    }

    /**
     * No start/end listeners are given, so no loading state is shown. A failure restores the
     * previous state and shows the message.
     */
    private void requestUnLike(Map<String, String> param) {
        // Nothing is needed on success, because the button already shows the unliked state.
        HttpUtil.getInstance().post(HttpConfig.GOODS_DELETE_SHOUCANG, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
            }
        }, new HttpUtil.OnErrorListener() {
            @Override
            public void onError(String msg) {
                // This request is only sent after the button went from selected to unselected, so
                // restoring means selecting it again.
                findViewById(R.id.goodsDetail_like).setSelected(true);
                Toast.makeText(ExchangeGoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }, null, null);
    }

    /**
     * Same as requestUnLike: no progress display, and a failure is undone.
     */
    private void requestLike(Map<String, String> param) {
        // Success leaves the button as it is, since it already shows the liked state.
        HttpUtil.getInstance().post(HttpConfig.GOODS_ADD_SHOUCANG, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
            }
        }, new HttpUtil.OnErrorListener() {
            @Override
            public void onError(String msg) {
                // Sent only after the button became selected, so a failure unselects it.
                findViewById(R.id.goodsDetail_like).setSelected(false);
                Toast.makeText(ExchangeGoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }, null, null);
    }

    @OnClick(R.id.goodsDetail_comment_more)
    void clickCommentXing() {
        Intent intent = new Intent(this, CommentXingListActivity.class);
        // The comment list screen gets the goods id from the response rather than mGoodsId, along
        // with the rank.
        intent.putExtra("goods_id", mGoodsDetailInfo.getGoods_id());
        intent.putExtra("rank", mGoodsDetailInfo.getPlrank());
        startActivity(intent);
    }

    @OnClick(R.id.goodsDetail_spec_layout)
    void clickSpecSelect() {
        // The callback below appends to this field, so it is cleared first to stop ids from an
        // earlier pick being added to. Opening the dialog and picking nothing therefore leaves no
        // spec chosen, and clickToExchange asks for one again.
        mGoodsSpecSelect = "";
        GoodsSpecDialog dialog = new GoodsSpecDialog(this, R.style.spec_dialog);
        dialog.setGoodsId(mGoodsId);
        // The first gallery image's thumbnail becomes the dialog cover, and none is set when the
        // gallery is empty.
        if (mGoodsDetailInfo.getGallery() != null && !mGoodsDetailInfo.getGallery().isEmpty()) {
            dialog.setGoodsCover(mGoodsDetailInfo.getGallery().get(0).getThumb_url());
        }
        dialog.setOnSpecSelectListener(new GoodsSpecDialog.OnSpecSelectListener() {
            @Override
            public void onSpecSelect(List<GoodsSpecResult.ContentBean.SpecListBean.SpecValuesBean> result) {
                // One pass builds two strings: labels joined by a comma and two spaces for
                // display, and ids joined by a bare comma for the requests. For example, values
                // Red with id 3 and L with id 9 give "Red,  L" and "3,9".
                if (result != null && !result.isEmpty()) {
                    String content = "";
                    for (int i = 0; i < result.size(); i++) {
                        content += result.get(i).getLabel();
                        if (i != result.size() - 1) {
                            content += ",  ";
                        }
                        mGoodsSpecSelect += result.get(i).getId();
                        if (i != result.size() - 1) {
                            mGoodsSpecSelect += ",";
                        }
                    }
                    mGoodsSpecView.setText(content);
                    updateGoodsPrice();
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks the server for the quote of one unit with the chosen spec string and is_team set to
     * "0". It uses the base class's option listeners rather than the ones used for the detail
     * load.
     */
    private void updateGoodsPrice() {
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);
        param.put("number", "1");
        param.put("attr", mGoodsSpecSelect);
        param.put("is_team", "0");
        HttpUtil.getInstance().post(HttpConfig.UPDATE_GOODS_PRICE, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The exchange costs the goods' points whatever the spec, so the points text that
                // the detail set stays: the quote only confirms the chosen spec.
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    protected void onClickError() {
        // After the base class's handling, the detail request is sent again, and its response
        // fills the views once more.
        super.onClickError();
        requestGoodsDetail();
    }
}

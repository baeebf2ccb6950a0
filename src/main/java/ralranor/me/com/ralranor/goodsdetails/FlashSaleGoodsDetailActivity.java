/*
 * Shows one flash-sale product, keyed by an act id taken from a deep link or an intent extra.
 * onCreate posts that id to the flash-sale detail endpoint, and the success callback fills the
 * banner, price, countdown, shop card, HTML description and an inline comment list from the parsed
 * result. The parsed bean is kept in mGoodsDetailInfo, and the checkout, comment, shop and share
 * handlers read it later. Spec selection builds a comma-separated id string that re-prices the
 * item through a second request and is passed on to checkout. Favouriting flips the like button
 * first and reverts it when the add or remove request reports an error.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.CommentBean;
import ralranor.me.com.ralranor.bean.FlashSaleDetailResult;
import ralranor.me.com.ralranor.bean.GalleryBean;
import ralranor.me.com.ralranor.bean.GoodsDetailInfo;
import ralranor.me.com.ralranor.bean.GoodsSpecResult;
import ralranor.me.com.ralranor.bean.UpdateGoodsPriceByAttrResult;
import ralranor.me.com.ralranor.dialog.GoodsShareDialog;
import ralranor.me.com.ralranor.dialog.GoodsSpecDialog;
import ralranor.me.com.ralranor.gouwuche.FlashSalePrepareOrderActivity;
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
 * Detail screen for a flash-sale item, built on the shared goods-detail layout with its flash-sale
 * parts switched on in onCreate.
 */
public class FlashSaleGoodsDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the act id; the same string is also the parameter name in the detail
     * request.
     */
    public static final String ACT_ID = "act_id";

    /**
     * Act id that keys the detail request, taken from the deep link's last path segment or from
     * the ACT_ID extra.
     */
    private String mActId;

    /**
     * When the gallery has images this banner is resized to a square; otherwise it is left as is
     * and mGoodsBannerEmptyView is shown instead.
     */
    @BindView(R.id.goodsDetail_offline_banner)
    Banner mGoodsBanner;
    @BindView(R.id.goodsDetail_offline_banner_empty_img)
    ImageView mGoodsBannerEmptyView;
    @BindView(R.id.goodDetail_goodsName)
    TextView mGoodsNameView;
    @BindView(R.id.goodsDetail_sale_count)
    TextView mGoodsSaleCountView;
    @BindView(R.id.goodsDetail_brief)
    TextView mGoodsBriefView;
    @BindView(R.id.goodsDetail_pintuan_top_price)
    TextView mGoodsCurPriceView;
    @BindView(R.id.goods_detail_comment_list_layout)
    LinearLayout mCommentListLayout;
    @BindView(R.id.goodsDetail_rank)
    TextView mGoodsRankView;
    @BindView(R.id.goods_detail_comment_count)
    TextView mCommentView;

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

    @BindView(R.id.goodsDetail_spec_layout)
    View mGoodsSpecLayout;
    @BindView(R.id.shoppingCart_goods_spec)
    TextView mGoodsSpecView;

    @BindView(R.id.goodsDetail_to_shop)
    View mToShopView;

    @BindView(R.id.goodsDetail_pintuan_top)
    View mPintuanTop;
    @BindView(R.id.goodDetail_pintuan_top_timecountdown_layout)
    View mTimeCountDownLayout;
    /**
     * Started with the remaining sale time converted from seconds to milliseconds; not started
     * when the server reports zero.
     */
    @BindView(R.id.goodDetail_pintuan_top_timecountdown)
    CountdownView mCvCountdownView;
    @BindView(R.id.goodDetail_pintuan_top_timecountdown_jieshutag)
    View mJieshuTagView;

    /**
     * Buy button for the flash sale, shown in onCreate and enabled only while the remaining time
     * is nonzero.
     */
    @BindView(R.id.navigationGoodsDetailBottom_flashsale)
    View mBottomFlashSaleView;

    /**
     * Ids of the chosen spec values joined by commas, for example "5,9"; empty means nothing
     * chosen. It is sent as "attr" for re-pricing and as "spec" to checkout.
     */
    private String mGoodsSpecSelect = "";
    /**
     * Goods id copied from the detail response, used by the like, share, spec, price and checkout
     * calls.
     */
    private String mGoodsId;

    /**
     * Detail bean from the last successful detail request; it stays null until that request
     * succeeds.
     */
    private FlashSaleDetailResult.FlashSaleDetailBean mGoodsDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_goods_detail);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);

        setToolbarTitle("抢购商品详情");
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A deep link sets the act id only when its authority matches this host. A link from any
        // other host leaves mActId null, so the check below closes the screen.
        if (uri != null) {
            if ("www.shop.example".equals(uri.getAuthority())) {
                mActId = uri.getLastPathSegment();
            }
        } else {
            mActId = getIntent().getStringExtra(ACT_ID);
        }
        // Every request on this screen is keyed by the act id, so a missing one closes the screen
        // with a toast instead of showing an empty page.
        if (TextUtils.isEmpty(mActId)) {
            Toast.makeText(this, "商品不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // These views are hidden in the shared layout by default, so a flash-sale screen turns on
        // its top price bar, buy button and share action.
        mPintuanTop.setVisibility(View.VISIBLE);
        mBottomFlashSaleView.setVisibility(View.VISIBLE);
        mShareView.setVisibility(View.VISIBLE);
        requestGoodsDetail();
    }

    /**
     * Login comes first; then, if the product has specs but none are chosen, a snackbar asks for
     * one. Otherwise checkout starts with the goods id and the spec string, which is empty for
     * products without specs.
     */
    @OnClick(R.id.navigationGoodsDetailBottom_flashsale)
    void clickToFlashSale() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(this);
        } else if (mGoodsDetailInfo.hasSpec() && TextUtils.isEmpty(mGoodsSpecSelect)) {
            Snackbar.make(getWindow().getDecorView(), "请选择商品规格", Snackbar.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, FlashSalePrepareOrderActivity.class);
            intent.putExtra("goods_id", mGoodsId);
            intent.putExtra("spec", mGoodsSpecSelect);
            startActivity(intent);
        }
    }

    /**
     * Opens the full comment list for this goods, passing its id and overall rating.
     */
    @OnClick(R.id.goods_detail_comment_star)
    void clickCommentXing() {
        Intent intent = new Intent(this, CommentXingListActivity.class);
        intent.putExtra("goods_id", mGoodsDetailInfo.getGoods_id());
        intent.putExtra("rank", mGoodsDetailInfo.getPlrank());
        startActivity(intent);
    }

    /**
     * Posts the act id to the flash-sale detail endpoint; the base class listeners handle error,
     * start and end. It is called from onCreate and again from onClickError on retry.
     */
    private void requestGoodsDetail() {
        Map<String , String> param = new HashMap<>();
        param.put(ACT_ID, mActId);
        HttpUtil.getInstance().post(HttpConfig.GOODS_DETAIL_QG_DETAIL,
                param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        FlashSaleDetailResult result = new Gson().fromJson(response, FlashSaleDetailResult.class);
                        // The bean is stored before any view is filled, so later click handlers
                        // see the same data shown on screen.
                        mGoodsDetailInfo = result.getContent();
                        mGoodsId = mGoodsDetailInfo.getGoods_id();
                        final List<GalleryBean> gallery = mGoodsDetailInfo.getGallery();
                        String goodsName = mGoodsDetailInfo.getAct_name();
                        String goodsBrief = mGoodsDetailInfo.getGoods_brief();
                        String goodsSaleCount = mGoodsDetailInfo.getSales_num();
                        String goodsPrice = mGoodsDetailInfo.getCur_price();
                        String goodsRank = mGoodsDetailInfo.getPlrank()+"";
                        String goodsDescription = mGoodsDetailInfo.getGoods_desc();
                        String shopName = mGoodsDetailInfo.getSupplier_name();
                        String shopLogo = mGoodsDetailInfo.getSupplier_logo();
                        String shopLikeCount = mGoodsDetailInfo.getSupplier_guanzhu();
                        String shopGoodsCount = mGoodsDetailInfo.getSupplier_goods_count();
                        List<GoodsDetailInfo.SpeBean> goodsSpec = mGoodsDetailInfo.getSpe();
                        if (gallery != null && !gallery.isEmpty()) {
                            // Width and height are both the screen width, so on a 1080 px wide
                            // screen the banner is 1080 by 1080.
                            mGoodsBanner.setLayoutParams(new RelativeLayout.LayoutParams(MainApp.sScreenWidth, MainApp.sScreenWidth));
                            mGoodsBanner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // The banner passes back each element of the gallery list as
                                    // path, so it is always a GalleryBean here.
                                    GalleryBean galleryBean = (GalleryBean)path;
                                    ImageLoadUtil.loadLargeGoodsCover(imageView, galleryBean.getImg_url());
                                }
                            });
                            mGoodsBanner.setImages(gallery);
                            mGoodsBanner.setDelayTime(5000);
                            // Autoplay is off, so pages change only when swiped; the 5000 ms delay
                            // is the interval that autoplay would use.
                            mGoodsBanner.isAutoPlay(false);
                            mGoodsBanner.start();
                        } else {
                            mGoodsBannerEmptyView.setVisibility(View.VISIBLE);
                        }
                        mGoodsNameView.setText(goodsName);
                        // An empty or null brief hides its row instead of leaving a blank gap.
                        if (!TextUtils.isEmpty(goodsBrief)) {
                            mGoodsBriefView.setText(goodsBrief);
                            mGoodsBriefView.setVisibility(View.VISIBLE);
                        } else {
                            mGoodsBriefView.setVisibility(View.GONE);
                        }

                        ImageLoadUtil.loadShopLogo(mShopLogo, shopLogo);
                        mGoodsBriefView.setText(goodsBrief);
                        mGoodsSaleCountView.setText(goodsSaleCount);
                        // The price string is shown after a yuan sign, so "19.90" becomes
                        // "￥19.90"; updateGoodsPrice later overwrites it in the same format.
                        mGoodsCurPriceView.setText(String.format("￥%s", goodsPrice));
                        mGoodsRankView.setText(goodsRank);
                        // The description is wrapped as HTML by WebViewHtmlUtil and loaded with no
                        // base URL, so relative links in it have nothing to resolve against.
                        mGoodsDescriptionView.loadDataWithBaseURL(null,
                                WebViewHtmlUtil.getFormatHtml(goodsDescription), "text/html", "UTF-8", null);
                        // 剩余时间，单位秒
                        long sy_time = mGoodsDetailInfo.getSy_time(); //秒级别
                        // A nonzero value starts the countdown and enables buying; for example,
                        // 3600 s becomes 3,600,000 ms. Zero shows the ended tag and disables the
                        // buy button.
                        if (sy_time != 0) {
                            mJieshuTagView.setVisibility(View.GONE);
                            mTimeCountDownLayout.setVisibility(View.VISIBLE);
                            mCvCountdownView.start(sy_time * 1000);
                            mBottomFlashSaleView.setEnabled(true);
                        } else {
                            mJieshuTagView.setVisibility(View.VISIBLE);
                            mTimeCountDownLayout.setVisibility(View.GONE);
                            mBottomFlashSaleView.setEnabled(false);
                        }
                        mShopNameView.setText(shopName);
                        mShopLikeCountView.setText(shopLikeCount);
                        mShopGoodsCount.setText(shopGoodsCount);
                        // The spec row is only hidden here, never shown, so it keeps its layout
                        // visibility when specs exist.
                        if (goodsSpec == null || goodsSpec.isEmpty()) {
                            mGoodsSpecLayout.setVisibility(View.GONE);
                        }
                        // Self-run items hide the shop link; clickToShop shows a toast for them
                        // instead of opening a shop page.
                        mToShopView.setVisibility(mGoodsDetailInfo.isZiying() ? View.GONE : View.VISIBLE);
                        // The comment count is shown in parentheses, e.g. "(12)".
                        mCommentView.setText("(" + mGoodsDetailInfo.getComment_num() + ")");


                        // 评论列表
                        List<CommentBean> commentList = mGoodsDetailInfo.getComment_list();
                        // Each comment inflates its own row, fills it, and appends it to
                        // mCommentListLayout followed by a divider.
                        if (commentList != null && !commentList.isEmpty()) {
                            for (CommentBean commentBean : commentList) {
                                View commentLayout = View.inflate(FlashSaleGoodsDetailActivity.this, R.layout.item_comment_xing_normal, null);
                                LinearLayout imgLayout = (LinearLayout) commentLayout.findViewById(R.id.commentXing_img_layout);
                                ViewGroup rankContainer = (ViewGroup) commentLayout.findViewById(R.id.commentXingHeaderItem_rankContainer);
                                ImageView avatarView = (ImageView) commentLayout.findViewById(R.id.commentXingHeaderItem_avatar);
                                TextView userNameView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_name);
                                TextView addTimeView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_addtime);
                                TextView contentView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_content);
                                TextView goodsAttrView = (TextView) commentLayout.findViewById(R.id.commentXing_goods_attr);
                                String imgs = commentBean.getImgs();
                                // imgs holds comma-separated image URLs, one thumbnail per entry,
                                // so "a.jpg,b.jpg" adds two images to the row.
                                if (!TextUtils.isEmpty(imgs)) {
                                    String[] imgList = imgs.split(",");
                                    for (int j = 0; j < imgList.length; j++) {
                                        View imgItem = View.inflate(FlashSaleGoodsDetailActivity.this, R.layout.item_comment_img_layout, null);
                                        ImageView img = (ImageView) imgItem.findViewById(R.id.item_comment_img);
                                        ImageLoadUtil.loadImage(img, imgList[j]);
                                        imgLayout.addView(imgItem);
                                    }
                                }
                                String name = commentBean.getUser_name();
                                long addTime = commentBean.getAdd_time();
                                String avatar = commentBean.getHeadimg();
                                String content = commentBean.getContent();
                                // The rating is narrowed to int before it sets how many star
                                // images are filled.
                                int rank = (int) commentBean.getComment_rank();
                                goodsAttrView.setText(commentBean.getGoods_attr());
                                userNameView.setText(name);
                                addTimeView.setText(TimeUtil.convertTimeToFormat(addTime));
                                contentView.setText(content);
                                ImageLoadUtil.loadAvatar(avatarView, avatar);
                                // Stars are filled from the left, bounded by both the rating and
                                // the star count, so a rating of 7 in a row of five stars fills
                                // five.
                                for (int i = 0; i < rank && i < rankContainer.getChildCount(); i++) {
                                    ImageView xingxing = (ImageView) rankContainer.getChildAt(i);
                                    xingxing.setImageResource(R.mipmap.img_1shouye_shangpinxiangqing_xingxing);
                                }
                                mCommentListLayout.addView(commentLayout);

                                // A divider follows every comment, the last one included.
                                View commentDivider = View.inflate(FlashSaleGoodsDetailActivity.this, R.layout.goods_detail_comment_divider, null);
                                mCommentListLayout.addView(commentDivider);
                            }
                        }
                    }
        }, mErrorListener, mStartListener, mEndListener);
    }

    /**
     * Self-run shops only show a toast; other shops open the offline or online shop page, chosen
     * by isOffline, with the supplier id.
     */
    @OnClick({R.id.goodsDetail_to_shop, R.id.goodsDetail_shopName})
    void clickToShop() {
        if (mGoodsDetailInfo.isZiying()) {
            Toast.makeText(this, "示例自营店", Toast.LENGTH_SHORT).show();
        } else {
            boolean isOffline = mGoodsDetailInfo.isOffline();
            Class c = isOffline ? OfflineShopDetailActivity.class :
                    OnlineShopDetailActivity.class;
            Intent intent = new Intent(this, c);
            intent.putExtra("supplier_id", mGoodsDetailInfo.getSupplier_id());
            startActivity(intent);
        }

    }

    @OnClick(R.id.goodsDetail_like_goods)
    void clickLikeGoods(View v) {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(this);
        } else {
            Map<String , String> param = new HashMap<>();
            param.put("goods_id", mGoodsId);
            // The selection flips before the request is sent, and the new state decides between
            // adding and removing. A failed request flips it back.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                requestLike(param);
            } else {
                requestUnLike(param);
            }
        }
    }

    @Override
    protected void share() {
        // Sharing does nothing until the detail request has succeeded; empty names and briefs fall
        // back to placeholder text.
        if (mGoodsDetailInfo != null) {
            GoodsShareDialog dialog = new GoodsShareDialog(this, R.style.spec_dialog);
            String title;
            if (TextUtils.isEmpty(mGoodsDetailInfo.getGoods_name())) {
                title = "标题";
            } else {
                title = mGoodsDetailInfo.getGoods_name();
            }
            dialog.setShareInfo(title ,
                    TextUtils.isEmpty(mGoodsDetailInfo.getGoods_brief()) ? "描述" : mGoodsDetailInfo.getGoods_brief() ,
                    mGoodsId) ;
            dialog.show();

        }

    }


    /**
     * Success needs no action because the button already shows the unliked state; an error
     * re-selects the button and passes the message to the base error listener.
     */
    private void requestUnLike(Map<String , String> param) {
        HttpUtil.getInstance().post(HttpConfig.GOODS_DELETE_SHOUCANG, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
            }
        }, new HttpUtil.OnErrorListener() {
            @Override
            public void onError(String msg) {
                findViewById(R.id.goodsDetail_like_goods).setSelected(true);
                mOptionErrorListener.onError(msg);
            }
        }, mOptionStartListener, mOptionEndListener);
    }

    /**
     * Mirror of requestUnLike: success keeps the liked state, while an error clears the selection
     * and reports the message.
     */
    private void requestLike(Map<String , String> param) {
        HttpUtil.getInstance().post(HttpConfig.GOODS_ADD_SHOUCANG, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
            }
        }, new HttpUtil.OnErrorListener() {
            @Override
            public void onError(String msg) {
                findViewById(R.id.goodsDetail_like_goods).setSelected(false);
                mOptionErrorListener.onError(msg);
            }
        }, mOptionStartListener, mOptionEndListener);
    }

    @OnClick(R.id.shoppingCart_goods_spec_layout)
    void clickSpecSelect() {
        // The old selection is cleared before the dialog opens, so closing it without choosing
        // leaves nothing selected, and a spec product then cannot go to checkout.
        mGoodsSpecSelect = "";
        GoodsSpecDialog dialog = new GoodsSpecDialog(this , R.style.spec_dialog);
        dialog.setGoodsId(mGoodsId);
        if (mGoodsDetailInfo.getGallery() != null && ! mGoodsDetailInfo.getGallery().isEmpty()) {
            // The dialog shows the thumbnail of the first gallery image when there is one.
            dialog.setGoodsCover(mGoodsDetailInfo.getGallery().get(0).getThumb_url());
        }
        dialog.setOnSpecSelectListener(new GoodsSpecDialog.OnSpecSelectListener() {
            @Override
            public void onSpecSelect(List<GoodsSpecResult.ContentBean.SpecListBean.SpecValuesBean> result) {
                // One loop builds both the label text and the id string; labels "Red" and "XL"
                // with ids 5 and 9 give "Red,  XL" and "5,9".
                if (result != null && ! result.isEmpty()) {
                    String content = "";
                    for (int i = 0; i < result.size(); i++) {
                        content += result.get(i).getLabel();
                        if (i != result.size() - 1) {
                            content += ",  ";
                        }
                        // 已选规格ID，逗号分隔
                        mGoodsSpecSelect += result.get(i).getId();
                        if (i != result.size() - 1) {
                            mGoodsSpecSelect += ",";
                        }
                    }
                    mGoodsSpecView.setText(content);
                    // The price is fetched again so it matches the newly chosen spec.
                    updateGoodsPrice();
                }
            }
        });
        dialog.show();
    }

    /**
     * 根据规格获取价格
     */
    private void updateGoodsPrice() {
        Map<String , String> param = new HashMap<>();
        // Re-prices a single unit of the chosen spec as a non-team order; the shop_price from the
        // reply replaces the shown price.
        param.put("goods_id", mGoodsId);
        // 默认请求一个商品
        param.put("number", "1");
        param.put("attr", mGoodsSpecSelect);
        param.put("is_team", "0");

        HttpUtil.getInstance().post(HttpConfig.UPDATE_GOODS_PRICE,
                param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        UpdateGoodsPriceByAttrResult result = new Gson().fromJson(response, UpdateGoodsPriceByAttrResult.class);
                        UpdateGoodsPriceByAttrResult.UpdatePriceBean priceBean = result.getContent();
                        String price = priceBean.getShop_price();
                        mGoodsCurPriceView.setText(String.format("￥%s", price));
                    }
                }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    protected void onClickError() {
        // The base class handles its error view first, then the whole detail request is retried.
        super.onClickError();
        requestGoodsDetail();
    }
}

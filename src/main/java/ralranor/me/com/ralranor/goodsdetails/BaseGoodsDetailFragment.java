/*
 * Fills a goods detail screen from a GoodsDetailInfo parcel passed in the fragment arguments under
 * GOODS_INFO, and handles the clicks on that screen. onViewCreated binds the views with
 * ButterKnife and then writes the name, brief, sales, shop data, a square image banner, the price
 * block and an inflated list of comments. Nothing is filled when the parcel is absent. The click
 * handlers open the shop, toggle the collect state with a POST request and open the comment list.
 * Another handler opens a spec dialog whose picked ids are kept in mGoodsSpecSelect and posted to
 * refresh the shown price. Every handler reads the mGoodsDetailInfo stored by onViewCreated.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.CommentBean;
import ralranor.me.com.ralranor.bean.GalleryBean;
import ralranor.me.com.ralranor.bean.GoodsDetailInfo;
import ralranor.me.com.ralranor.bean.GoodsSpecResult;
import ralranor.me.com.ralranor.bean.UpdateGoodsPriceByAttrResult;
import ralranor.me.com.ralranor.dialog.GoodsSpecDialog;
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
 * 商品详情的基类
 */

public class BaseGoodsDetailFragment extends BaseFragment {

    @BindView(R.id.goodsDetail_offline_banner)
    Banner mGoodsBanner;

    @BindView(R.id.goodsDetail_offline_banner_empty_img)
    ImageView mGoodsBannerEmptyView;

    @BindView(R.id.goodDetail_goodsName)
    TextView mGoodsNameView;

    @BindView(R.id.goodsDetail_brief)
    TextView mGoodsBriefView;

    @BindView(R.id.goodsDetail_sale_count)
    TextView mGoodsSaleCountView;

    @BindView(R.id.goodsDetail_rank)
    TextView mGoodsRankView;

    @BindView(R.id.goodsDetail_shopLogo)
    ImageView mShopLogo;

    @BindView(R.id.goodsDetail_shopName)
    TextView mShopNameView;

    @BindView(R.id.goodsDetail_like_count)
    TextView mShopLikeCountView;

    @BindView(R.id.goodsDetail_shop_goods_count)
    TextView mShopGoodsCount;


    @BindView(R.id.navigation_goodsdetail_like)
    View mLikeGoodsView;


    @BindView(R.id.price_cur_price)
    TextView mGoodsCurPriceView;

    @BindView(R.id.price_fan)
    TextView mPriceFanliView;

    @BindView(R.id.price_jifen)
    TextView mJifenView;

    @BindView(R.id.price_jiahao)
    View mJiahaoView;

    @BindView(R.id.goodsDetail_shop_description)
    WebView mGoodsDescriptionView;

    @BindView(R.id.goodsDetail_spec_layout)
    View mGoodsSpecLayout;

    @BindView(R.id.shoppingCart_goods_spec)
    TextView mGoodsSpecView;

    @BindView(R.id.goodsDetail_to_shop)
    View mToShopView;

    @BindView(R.id.goods_detail_comment_count)
    TextView mCommentView;

    @BindView(R.id.goods_detail_comment_list_layout)
    LinearLayout mCommentListLayout;

    /**
     * Stays null when the arguments hold no parcel; the views then keep their layout defaults.
     */
    protected GoodsDetailInfo mGoodsDetailInfo;
    /**
     * Taken from the info's goods id and sent as goods_id in the collect, uncollect and price
     * requests.
     */
    protected String mGoodsId;

    /**
     * Argument key under which callers must put the GoodsDetailInfo parcelable.
     */
    protected final static String GOODS_INFO = "info";

    /**
     * Comma-joined ids of the specs picked in the dialog, for example "12,34". It is cleared each
     * time the dialog opens and is sent as attr when the price is updated.
     */
    protected String mGoodsSpecSelect = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the fragment framework adds the
        // returned view to container itself.
        return inflater.inflate(R.layout.activity_base_goods_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every @BindView field is still null until it runs.
        ButterKnife.bind(this, view);

        // A missing parcel under GOODS_INFO leaves mGoodsDetailInfo null, and the whole fill below
        // is skipped.
        mGoodsDetailInfo = getArguments().getParcelable(GOODS_INFO);

        if (mGoodsDetailInfo != null) {
            mGoodsId = mGoodsDetailInfo.getGoods_id();
            List<GalleryBean> gallery = mGoodsDetailInfo.getGallery();
            String goodsName = mGoodsDetailInfo.getGoods_name();
            String goodsBrief = mGoodsDetailInfo.getGoods_brief();
            String goodsSaleCount = mGoodsDetailInfo.getSales_num();
            // getPlrank is concatenated with an empty string to turn it into text for setText.
            String goodsRank = mGoodsDetailInfo.getPlrank() + "";
            String goodsDescription = mGoodsDetailInfo.getGoods_desc();
            String shopName = mGoodsDetailInfo.getSupplier_name();
            String shopLogo = mGoodsDetailInfo.getSupplier_logo();
            String shopLikeCount = mGoodsDetailInfo.getSupplier_guanzhu();
            String shopGoodsCount = mGoodsDetailInfo.getSupplier_goods_count();
            List<GoodsDetailInfo.SpeBean> goodsSpec = mGoodsDetailInfo.getSpe();

            mGoodsNameView.setText(goodsName);
            // An empty or null brief hides the view rather than leaving a blank line.
            if (!TextUtils.isEmpty(goodsBrief)) {
                mGoodsBriefView.setText(goodsBrief);
                mGoodsBriefView.setVisibility(View.VISIBLE);
            } else mGoodsBriefView.setVisibility(View.GONE);

            mGoodsSaleCountView.setText(goodsSaleCount);
            mGoodsRankView.setText(goodsRank);

            ImageLoadUtil.loadShopLogo(mShopLogo, shopLogo);
            mShopNameView.setText(shopName);
            mShopLikeCountView.setText(shopLikeCount);
            mShopGoodsCount.setText(shopGoodsCount);

            // Only is_collect equal to 1 selects the like view, and that selection is the state
            // clickLikeGoods toggles.
            mLikeGoodsView.setSelected(mGoodsDetailInfo.getIs_collect() == 1);

            //加载描述
            mGoodsDescriptionView.loadDataWithBaseURL(null, WebViewHtmlUtil.getFormatHtml(goodsDescription), "text/html", "UTF-8", null);

            // Without specs the spec row is hidden, so its click handler cannot be reached.
            if (goodsSpec == null || goodsSpec.isEmpty()) {
                mGoodsSpecLayout.setVisibility(View.GONE);
            }

            // Only a non-empty gallery starts the banner; otherwise the placeholder image is
            // shown. The banner is sized to screen width on both sides, for example 1080 by 1080
            // on a 1080-pixel-wide screen.
            if (gallery != null && !gallery.isEmpty()) {
                //banner是正方形
                mGoodsBanner.setLayoutParams(new RelativeLayout.LayoutParams(MainApp.sScreenWidth, MainApp.sScreenWidth));
                mGoodsBanner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The banner passes back each element of the list given to setImages, so
                        // path is a GalleryBean whose image URL is loaded.
                        GalleryBean galleryBean = (GalleryBean) path;
                        ImageLoadUtil.loadLargeGoodsCover(imageView, galleryBean.getImg_url());
                    }
                });
                mGoodsBanner.setImages(gallery);
                mGoodsBanner.setDelayTime(5000);
                // With auto play off, the 5000 ms delay set above has no effect until auto play is
                // enabled.
                mGoodsBanner.isAutoPlay(false);
                mGoodsBanner.start();
            } else mGoodsBannerEmptyView.setVisibility(View.VISIBLE);

            //如果是自营，则隐藏去店铺的布局
            mToShopView.setVisibility(mGoodsDetailInfo.isZiying() ? View.GONE : View.VISIBLE);
            String goodsPrice;
            // is_team "1" takes the team price and hides mJiahaoView and mJifenView. buy_type "2"
            // with is_integral "1" takes pay_price and shows both views, with the integral amount
            // in mJifenView. Anything else takes shop_price. is_team is tested first, so it wins
            // when both conditions match.
            if ("1".equals(mGoodsDetailInfo.getIs_team())) {
                //拼团
                mJiahaoView.setVisibility(View.GONE);
                mJifenView.setVisibility(View.GONE);
                // getTeam is dereferenced without a check, so it must be non-null whenever is_team
                // is "1".
                goodsPrice = mGoodsDetailInfo.getTeam().getTeam_price();
            } else if ("2".equals(mGoodsDetailInfo.getBuy_type())
                    && "1".equals(mGoodsDetailInfo.getIs_integral())) {
                mJiahaoView.setVisibility(View.VISIBLE);
                mJifenView.setVisibility(View.VISIBLE);
                goodsPrice = mGoodsDetailInfo.getPay_price();
                //设置积分
                mJifenView.setText(String.format("%s积分", mGoodsDetailInfo.getIntegral()));
            } else {
                mJiahaoView.setVisibility(View.GONE);
                mJifenView.setVisibility(View.GONE);
                goodsPrice = mGoodsDetailInfo.getShop_price();
            }

            // The chosen price is prefixed with the ￥ sign, so "19.90" becomes "￥19.90".
            // updateGoodsPrice later overwrites this text in the same format.
            mGoodsCurPriceView.setText(String.format("￥%s", goodsPrice));

            String fanli = mGoodsDetailInfo.getFanli();
            // mPriceFanliView is only made visible here; when fanli is empty it keeps the
            // visibility set in the layout.
            if (!TextUtils.isEmpty(fanli)) {
                mPriceFanliView.setVisibility(View.VISIBLE);
                mPriceFanliView.setText("返 " + fanli);
            }

            //显示评论
            mCommentView.setText("(" + mGoodsDetailInfo.getComment_num() + ")");

            List<CommentBean> commentList = mGoodsDetailInfo.getComment_list();

            // Each comment gets its own inflated row plus a divider, appended in list order. The
            // loop only adds views, so it assumes mCommentListLayout starts empty.
            if (commentList != null && !commentList.isEmpty()) {
                for (CommentBean bean : commentList) {

                    View commentLayout = View.inflate(getContext(), R.layout.item_comment_xing_normal, null);
                    LinearLayout imgLayout = (LinearLayout) commentLayout.findViewById(R.id.commentXing_img_layout);
                    ViewGroup rankContainer = (ViewGroup) commentLayout.findViewById(R.id.commentXingHeaderItem_rankContainer);
                    ImageView avatarView = (ImageView) commentLayout.findViewById(R.id.commentXingHeaderItem_avatar);
                    TextView userNameView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_name);
                    TextView addTimeView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_addtime);
                    TextView contentView = (TextView) commentLayout.findViewById(R.id.commentXingHeaderItem_content);
                    TextView goodsAttrView = (TextView) commentLayout.findViewById(R.id.commentXing_goods_attr);

                    String imgs = bean.getImgs();
                    if (!TextUtils.isEmpty(imgs)) {
                        // imgs holds comma-separated image URLs; "a.jpg,b.jpg" yields two image
                        // items in this comment's imgLayout.
                        String[] imgList = imgs.split(",");
                        for (int j = 0; j < imgList.length; j++) {
                            View imgItem = View.inflate(getContext(), R.layout.item_comment_img_layout, null);
                            ImageView img = (ImageView) imgItem.findViewById(R.id.item_comment_img);
                            ImageLoadUtil.loadImage(img, imgList[j]);
                            imgLayout.addView(imgItem);
                        }
                    }

                    String name = bean.getUser_name();
                    long addTime = bean.getAdd_time();
                    String avatar = bean.getHeadimg();
                    String content = bean.getContent();
                    // The cast to int drops any fractional part of the rank.
                    int rank = (int) bean.getComment_rank();

                    userNameView.setText(name);
                    addTimeView.setText(TimeUtil.convertTimeToFormat(addTime));
                    contentView.setText(content);
                    ImageLoadUtil.loadAvatar(avatarView, avatar);
                    goodsAttrView.setText(bean.getGoods_attr());

                    // The first rank children of rankContainer get the filled star. The bound
                    // check ignores any excess, so rank 7 with five children fills five.
                    for (int i = 0; i < rank; i++) {
                        if (i < rankContainer.getChildCount()) {
                            ((ImageView) rankContainer.getChildAt(i)).setImageResource(R.mipmap.img_1shouye_shangpinxiangqing_xingxing);
                        }
                    }

                    mCommentListLayout.addView(commentLayout);

                    // A divider follows every comment, including the last.
                    View commentDivider = View.inflate(getContext(), R.layout.goods_detail_comment_divider, null);
                    mCommentListLayout.addView(commentDivider);
                }
            }
        }
    }

    /**
     * 去店铺
     */

    @OnClick({R.id.goodsDetail_to_shop, R.id.goodsDetail_shopLogo})
    void clickToShop() {
        // Ziying goods only show a short toast. Other goods open the offline or online shop
        // activity chosen by isOffline, passing supplier_id as an extra.
        String supplier_id = mGoodsDetailInfo.getSupplier_id();
        if (mGoodsDetailInfo.isZiying()) {
            Toast.makeText(getActivity(), "示例优选自营店", Toast.LENGTH_SHORT).show();
        } else {
            boolean isOffline = mGoodsDetailInfo.isOffline();
            Class c = isOffline ? OfflineShopDetailActivity.class : OnlineShopDetailActivity.class;
            Intent intent = new Intent(getActivity(), c);
            intent.putExtra("supplier_id", supplier_id);
            startActivity(intent);
        }
    }

    /**
     * 收藏
     */

    @OnClick(R.id.navigation_goodsdetail_like)
    void clickLikeGoods(View v) {

        // A user who is not logged in is sent to login, and the selection stays unchanged.
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }

        // The same goods_id map serves both the add request and the remove request.
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);

        // The state flips before the request, and the new state picks add or remove. On failure
        // the error callbacks restore the previous state and show the message.
        v.setSelected(!v.isSelected());
        if (v.isSelected()) requestLike(param);
        else requestUnLike(param);
    }

    private void requestUnLike(Map<String, String> param) {
        // Success needs no work, because the view already shows the new state.
        HttpUtil.getInstance().post(HttpConfig.GOODS_DELETE_SHOUCANG, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {

            }
        }, new HttpUtil.OnErrorListener() {
            @Override
            public void onError(String msg) {
                // Removal failed, so the view returns to selected, its state before the click.
                mLikeGoodsView.setSelected(true);
                Toast.makeText(mLikeGoodsView.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }, null, null);

    }

    private void requestLike(Map<String, String> param) {
        HttpUtil.getInstance().post(HttpConfig.GOODS_ADD_SHOUCANG, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {

            }
        }, new HttpUtil.OnErrorListener() {
            @Override
            public void onError(String msg) {
                // Adding failed, so the view returns to unselected.
                mLikeGoodsView.setSelected(false);
                Toast.makeText(mLikeGoodsView.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }, null, null);

    }

    @OnClick(R.id.goods_detail_comment_rank)
    void clickCommentXing() {
        // Opens the comment list for this goods, passing its id and its plrank value.
        Intent intent = new Intent(getActivity(), CommentXingListActivity.class);
        intent.putExtra("goods_id", mGoodsDetailInfo.getGoods_id());
        intent.putExtra("rank", mGoodsDetailInfo.getPlrank());
        startActivity(intent);
    }

    @OnClick(R.id.goodsDetail_spec_layout)
    void clickSpecSelect() {
        // Clearing first makes each dialog session build the id list from scratch.
        mGoodsSpecSelect = "";
        GoodsSpecDialog dialog = new GoodsSpecDialog(getContext(), R.style.spec_dialog);
        dialog.setGoodsId(mGoodsId);
        // The first gallery image's thumbnail becomes the dialog cover; without a gallery no cover
        // is set.
        if (mGoodsDetailInfo.getGallery() != null && !mGoodsDetailInfo.getGallery().isEmpty()) {
            dialog.setGoodsCover(mGoodsDetailInfo.getGallery().get(0).getThumb_url());
        }
        dialog.setOnSpecSelectListener(new GoodsSpecDialog.OnSpecSelectListener() {
            @Override
            public void onSpecSelect(List<GoodsSpecResult.ContentBean.SpecListBean.SpecValuesBean> result) {
                // A null or empty selection leaves both the shown spec text and the price
                // unchanged.
                if (result != null && !result.isEmpty()) {
                    String content = "";
                    //拼接规格参数
                    for (int i = 0; i < result.size(); i++) {
                        content += result.get(i).getLabel();
                        //拼接分隔符
                        if (i != result.size() - 1) content += ",  ";

                        mGoodsSpecSelect += result.get(i).getId();
                        if (i != result.size() - 1) mGoodsSpecSelect += ",";
                    }
                    mGoodsSpecView.setText(content);
                    //更新商品价格
                    updateGoodsPrice();
                }
            }
        });
        dialog.show();
    }

    /**
     * Posts the goods id, a fixed quantity of one, the picked spec ids and a team flag, then shows
     * the returned shop_price.
     */
    private void updateGoodsPrice() {
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);
        //购买数量
        param.put("number", "1");
        //规格参数
        param.put("attr", mGoodsSpecSelect);
        // The team flag comes from isPintuan, not from the is_team field tested in onViewCreated.
        param.put("is_team", mGoodsDetailInfo.isPintuan() ? "1" : "0");

        HttpUtil.getInstance().post(HttpConfig.UPDATE_GOODS_PRICE, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed with Gson, and its content's shop_price replaces the
                // shown price. Errors and the start and end of the request go to the shared
                // mOption listeners.
                UpdateGoodsPriceByAttrResult result = new Gson().fromJson(response, UpdateGoodsPriceByAttrResult.class);
                UpdateGoodsPriceByAttrResult.UpdatePriceBean priceBean = result.getContent();
                String price = priceBean.getShop_price();
                mGoodsCurPriceView.setText(String.format("￥%s", price));
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }
}

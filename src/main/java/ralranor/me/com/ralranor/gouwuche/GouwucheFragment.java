/*
 * Shows the signed-in user's shopping cart as one flat list in which each shop title row is
 * followed directly by its goods rows, and keeps that list, the per-shop and all-select check
 * boxes and the bottom price and count bar in step with the server. Data flows from a list request
 * in initData into mData, which the adapter draws and whose positions come back through the
 * adapter's click callbacks. Each select, unselect, quantity or delete action posts to the server
 * first and only edits mData and the views in its success callback. After the edit it recounts the
 * all-select box and refreshes the bottom bar from the totals in the response. Every
 * position-based lookup relies on the title-then-children layout staying contiguous.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.GouwucheListResult;
import ralranor.me.com.ralranor.bean.GouwucheOptionResult;
import ralranor.me.com.ralranor.bean.GouwucheTotalBean;
import ralranor.me.com.ralranor.bean.ShopCartGoodsInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;

/**
 * Acts as the adapter's click listener, so each row action arrives here with the row's index into
 * mData and that row's data object.
 */
public class GouwucheFragment extends BaseFragment
        implements ShoppingCartAdapter.OnShopCartItemClickListener {
    @BindView(R.id.main_shoppingCart_layout)
    View mLayout;
    @BindView(R.id.shoppingCart_top_tip)
    View mTopCountTipView;
    @BindView(R.id.shoppingCart_list_count)
    TextView mListCountTipView;
    @BindView(R.id.shoppingCart_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shoppingCart_bottom_select)
    View mBottomAllSelect;
    @BindView(R.id.price_cur_price)
    TextView mBottomTotalPriceView;
    @BindView(R.id.price_jiahao)
    View mBottomTotalPriceJiahaoView;
    @BindView(R.id.price_jifen)
    TextView mBottomTotalPriceJifenView;
    @BindView(R.id.shoppingCart_bottom_prepare_pay)
    TextView mBottomPayView;

    /**
     * Argument key under which newInstance stores the flag read back in onViewCreated.
     */
    private static final String FORM_ACTIVITY = "activity";
    private ShoppingCartAdapter mAdapter;
    /**
     * The flat list shared with the adapter: TITLE_TYPE items carrying ShopCartTitleInfo and
     * GOODS_TYPE items carrying ShopCartGoodsInfo, each title directly followed by its childSize
     * goods. It is edited in place, so indexes the adapter hands back must still match it.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    /**
     * When true, the root layout loses its left, right and bottom padding; the top padding is
     * kept.
     */
    private boolean mIsFromActivity;

    /**
     * Builds the fragment with its flag in the arguments bundle, so the value survives the
     * fragment being recreated from its arguments.
     */
    public static GouwucheFragment newInstance(boolean isFromActivity) {
        Bundle args = new Bundle();
        args.putBoolean(FORM_ACTIVITY, isFromActivity);
        GouwucheFragment fragment = new GouwucheFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_shoppingcart, container, false);
    }

    /**
     * Binds the views before anything touches them, reads the launch flag and sets up the list.
     * The adapter is created here, but it is only attached to the RecyclerView once initData's
     * request succeeds.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        updateToolbar();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsFromActivity = bundle.getBoolean(FORM_ACTIVITY, false);
        }
        if (mIsFromActivity) {
            mLayout.setPadding(0, mLayout.getPaddingTop(), 0, 0);
        }
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new ShoppingCartAdapter(this);
    }

    /**
     * Reloads the cart every time the fragment resumes, but only for a logged-in user; otherwise
     * the list keeps whatever it last showed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConfigUtil.getsInstance().isLogin()) {
            initData();
        }
    }

    /**
     * Refreshes the bottom bar after a change: prices come from the server totals, while the item
     * count is recomputed locally from mData.
     */
    private void updateBottomUI(GouwucheTotalBean result) {
        // update the total price and jifen
        setBottomPriceView(result);

        // update select count
        updateBottomSelectCount();
    }

    /**
     * Sums the quantity of every selected goods row, not the number of rows, so two selected rows
     * with counts 2 and 3 give 5. That number feeds the HTML tip text and the pay button label.
     * With a sum of zero the pay button switches to the other background colour and is disabled.
     */
    private void updateBottomSelectCount() {
        int selectCount = 0;
        for (int i = 0; i < mData.size(); i++) {
            AdapterTypeItem<?> typeItem = mData.get(i);
            if (typeItem.getType() == ShoppingCartAdapter.GOODS_TYPE) {
                ShopCartGoodsInfo goodsInfo = (ShopCartGoodsInfo) typeItem.getData();
                if (goodsInfo.isSelect()) {
                    selectCount = selectCount + goodsInfo.getCount();
                }
            }
        }
        String tips = "购物车中有 <font color=yellow>" + selectCount + "件</font> 商品，快去结算";
        mListCountTipView.setText(Html.fromHtml(tips));
        mBottomPayView.setText("结算(" + selectCount + ")");
        if (selectCount == 0) {
            mBottomPayView.setBackgroundColor(getResources().getColor(R.color.main_bg));
        } else {
            mBottomPayView.setBackgroundColor(getResources().getColor(R.color.main_blue_color));
        }
        mBottomPayView.setEnabled(selectCount != 0);
    }

    /**
     * Fetches the whole cart and rebuilds mData from scratch, so repeated loads never append
     * duplicates. Shops with a null or empty goods list get no title row at all.
     */
    private void initData() {
        HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_GOODS_LIST, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                GouwucheListResult result = new Gson().fromJson(response, GouwucheListResult.class);
                if (!mData.isEmpty()) {
                    mData.clear();
                }
                List<GouwucheListResult.ContentBean.GouwucheShopInfo> gouwucheShopInfoList = result.getContent().getGoods_list();
                // Running index of the next title in mData. Each shop takes one title slot plus
                // one slot per goods item; for example, a shop with 2 goods sits at 0 with goods
                // at 1 and 2, and the next shop's title lands at 3.
                int startPosition = 0;
                if (gouwucheShopInfoList != null && !gouwucheShopInfoList.isEmpty()) {
                    for (GouwucheListResult.ContentBean.GouwucheShopInfo shopInfo : gouwucheShopInfoList) {
                        // Selected children are counted first, because the title's checked state
                        // is derived from them: the title is checked only when every child is
                        // selected.
                        int selectedSize = 0;
                        List<GouwucheListResult.ContentBean.GouwucheShopInfo.GouwucheGoodsInfo> goodsList = shopInfo.getGoods_list();
                        if (goodsList != null && !goodsList.isEmpty()) {
                            for (GouwucheListResult.ContentBean.GouwucheShopInfo.GouwucheGoodsInfo gouwucheGoodsInfo : goodsList) {
                                if (gouwucheGoodsInfo.isSelected()) {
                                    ++selectedSize;
                                }
                            }
                            ShopCartTitleInfo titleInfo = new ShopCartTitleInfo();
                            titleInfo.setTitle(shopInfo.getSupplier_name());
                            titleInfo.setShopLogoUrl(shopInfo.getSupplier_logo());
                            titleInfo.setChildSize(goodsList.size());
                            titleInfo.setSelectedSize(selectedSize);
                            titleInfo.setSelect(titleInfo.getChildSize() == titleInfo.getSelectedSize());
                            titleInfo.setPosition(startPosition);
                            startPosition = startPosition + goodsList.size() + 1;
                            AdapterTypeItem<?> appTitle = new AdapterTypeItem<>(ShoppingCartAdapter.TITLE_TYPE, titleInfo);
                            mData.add(appTitle);

                            for (int index = 0; index < goodsList.size(); index++) {
                                GouwucheListResult.ContentBean.GouwucheShopInfo.GouwucheGoodsInfo gouwucheGoodsInfo = goodsList.get(index);
                                ShopCartGoodsInfo goodsInfo = new ShopCartGoodsInfo();
                                goodsInfo.setRec_id(gouwucheGoodsInfo.getRec_id());
                                goodsInfo.setSelect(gouwucheGoodsInfo.isSelected());
                                // The server sends the quantity as a string; Integer.parseInt
                                // throws NumberFormatException if it is not a plain integer.
                                goodsInfo.setCount(Integer.parseInt(gouwucheGoodsInfo.getGoods_number()));
                                goodsInfo.setTitle(gouwucheGoodsInfo.getGoods_name());
                                goodsInfo.setCoverUrl(gouwucheGoodsInfo.getGoods_thumb());
                                goodsInfo.setPrice(gouwucheGoodsInfo.getGoods_price());
                                goodsInfo.setSpec(gouwucheGoodsInfo.getGoods_attr());
                                goodsInfo.setBuy_type(gouwucheGoodsInfo.getBuy_type());
                                goodsInfo.setIs_team(gouwucheGoodsInfo.getIs_team());
                                goodsInfo.setIntegral(gouwucheGoodsInfo.getIntegral());
                                goodsInfo.setIs_integral(gouwucheGoodsInfo.getIs_integral());
                                AdapterTypeItem<?> goodsType = new AdapterTypeItem<>(ShoppingCartAdapter.GOODS_TYPE, goodsInfo);
                                mData.add(goodsType);

                                // check select all btn
                                checkAllSelect();
                            }
                        }
                    }
                }
                // The adapter is handed the same list object, not a copy, so later in-place edits
                // to mData only need notify calls.
                mAdapter.setData(mData);
                mRecyclerView.setAdapter(mAdapter);

                // The first load fills the price from this list-response total; later updates go
                // through setBottomPriceView with the option-response bean instead.
                GouwucheListResult.ContentBean.TotalBean totalBean = result.getContent().getTotal();
                String goodsPrice = totalBean.getGoods_price();
                mBottomTotalPriceView.setText(String.format("￥%s", goodsPrice));
                String integral = "" + totalBean.getGoods_integral();
                // The plus sign and the points view are hidden together when the points total is
                // empty or "0", so the price shows alone.
                if (TextUtils.isEmpty(integral) || "0".equals(integral)) {
                    mBottomTotalPriceJiahaoView.setVisibility(View.GONE);
                    mBottomTotalPriceJifenView.setVisibility(View.GONE);
                } else {
                    mBottomTotalPriceJiahaoView.setVisibility(View.VISIBLE);
                    mBottomTotalPriceJifenView.setVisibility(View.VISIBLE);
                    mBottomTotalPriceJifenView.setText(String.format("%s积分", integral));
                }

                // update select count
                updateBottomSelectCount();

                // The empty page is chosen only from whether any rows were built, not from the
                // server's totals.
                if (mData.isEmpty()) {
                    showPageEmpty();
                } else {
                    hidePageEmpty();
                }
            }
        }, mErrorListener, mStartListener, mEndListener, mInvalidCodeListener);
    }

    @OnClick(R.id.shoppingCart_top_tip_balloon_close)
    void clickTopClose() {
        mTopCountTipView.setVisibility(View.GONE);
    }

    /**
     * The box's current state picks the action: when it is checked, every selected goods id is
     * sent for unselecting; when it is not, every unselected id is sent for selecting. With no
     * matching ids nothing is posted and nothing changes.
     */
    @OnClick(R.id.shoppingCart_bottom_select_click_frameLayout)
    void clickAllSelect() {
        boolean isSelect = mBottomAllSelect.isSelected();
        String recIds = findAllRecIds(isSelect);

        if (!TextUtils.isEmpty(recIds)) {
            if (isSelect) {
                Map<String, String> param = new HashMap<>();
                param.put("rec_id", recIds);
                HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_UN_SELECT_GOODS, param, new HttpUtil.OnSuccessListener() {
                            @Override
                            public void onSuccess(String response) {
                                GouwucheOptionResult result = new Gson().fromJson(response, GouwucheOptionResult.class);
                                // Local flags are only overwritten after the server accepts, so a
                                // failed request leaves the boxes as they were.
                                setSelectAll(false);
                                mAdapter.notifyDataSetChanged();

                                updateBottomUI(result.getContent());
                            }
                        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener
                );
            } else {
                Map<String, String> param = new HashMap<>();
                param.put("rec_id", recIds);
                HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_SELECT_GOODS, param, new HttpUtil.OnSuccessListener() {
                            @Override
                            public void onSuccess(String response) {
                                GouwucheOptionResult result = new Gson().fromJson(response, GouwucheOptionResult.class);
                                setSelectAll(true);
                                mAdapter.notifyDataSetChanged();

                                updateBottomUI(result.getContent());
                            }
                        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener
                );
            }
        }
    }

    /**
     * Opens the order preparation screen whenever the cart has any rows; the button itself is
     * already disabled while the selected count is zero.
     */
    @OnClick(R.id.shoppingCart_bottom_prepare_pay)
    void clickPreparePay() {
        if (!mData.isEmpty()) {
            startActivity(new Intent(getActivity(), PrepareOrderActivity.class));
        }
    }

    /**
     * Re-applies this screen's toolbar when the fragment is shown again after being hidden. The
     * getView check skips this before the view exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() != null) {
            if (!hidden) {
                updateToolbar();
            }
        }
    }

    /**
     * Unlike the goods handler, this reads the title's flag as its current state: a checked title
     * means unselect all its children, an unchecked one means select them. The children are at
     * position + 1 through position + childSize.
     */
    @Override
    public void onTitleSelectBtnClick(final int position, final ShopCartTitleInfo titleInfo) {
        boolean isSelect = titleInfo.isSelect();
        String recIds = findTitleSectionRecId(isSelect, position, titleInfo);
        if (isSelect) {
            // To un select
            Map<String, String> param = new HashMap<>();
            param.put("rec_id", recIds);
            HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_UN_SELECT_GOODS, param, new HttpUtil.OnSuccessListener() {
                        @Override
                        public void onSuccess(String response) {
                            titleInfo.setSelect(false);
                            titleInfo.setSelectedSize(0);
                            int childSize = titleInfo.getChildSize();
                            // Walks the same contiguous child range used to build the ids,
                            // clearing each child's flag to match the server.
                            for (int i = 1; i <= childSize; i++) {
                                int childPosition = position + i;
                                ShopCartGoodsInfo shopCartGoodsInfo = (ShopCartGoodsInfo) mData.get(childPosition).getData();
                                if (shopCartGoodsInfo.isSelect()) {
                                    shopCartGoodsInfo.setSelect(false);
                                }
                            }
                            // Refreshes the title row and all its children in one range: childSize
                            // + 1 rows starting at the title.
                            mAdapter.notifyItemRangeChanged(position, childSize + 1);
                            // check select all btn
                            checkAllSelect();

                            GouwucheOptionResult result = new Gson().fromJson(response, GouwucheOptionResult.class);
                            updateBottomUI(result.getContent());
                        }
                    }, mOptionErrorListener, mOptionStartListener, mOptionEndListener
            );
        } else {
            // To select
            Map<String, String> param = new HashMap<>();
            param.put("rec_id", recIds);
            HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_SELECT_GOODS, param, new HttpUtil.OnSuccessListener() {
                        @Override
                        public void onSuccess(String response) {
                            // The selected count is set straight to the child count, since every
                            // child is now selected. For example, 1 of 3 selected becomes 3 of 3.
                            titleInfo.setSelect(true);
                            titleInfo.setSelectedSize(titleInfo.getChildSize());
                            int childSize = titleInfo.getChildSize();
                            for (int i = 1; i <= childSize; i++) {
                                int childPosition = position + i;
                                ShopCartGoodsInfo shopCartGoodsInfo = (ShopCartGoodsInfo) mData.get(childPosition).getData();
                                if (!shopCartGoodsInfo.isSelect()) {
                                    shopCartGoodsInfo.setSelect(true);
                                }
                            }
                            mAdapter.notifyItemRangeChanged(position, childSize + 1);
                            // check select all btn
                            checkAllSelect();

                            GouwucheOptionResult result = new Gson().fromJson(response, GouwucheOptionResult.class);
                            updateBottomUI(result.getContent());
                        }
                    }, mOptionErrorListener, mOptionStartListener, mOptionEndListener
            );
        }
    }

    /**
     * Here the goods flag already holds the state wanted: true sends a select request and false an
     * unselect. The request methods leave the goods flag itself alone and only adjust the parent
     * title's count and checked state.
     */
    @Override
    public void onSelectBtnClick(int position, ShopCartGoodsInfo goodsInfo) {
        boolean isSelect = goodsInfo.isSelect();
        if (isSelect) {
            requestSelectGoods(goodsInfo.getRec_id(), position);
        } else {
            requestUnSelectGoods(goodsInfo.getRec_id(), position);
        }
    }

    /**
     * Computes the wanted quantity as one more or one less than the current count and sends it as
     * is. The row's count changes only after the server accepts.
     */
    @Override
    public void onAddAndSubtractBtnClick(int position, ShopCartGoodsInfo goodsInfo, boolean isAdd) {
        int i;
        if (isAdd) {
            i = goodsInfo.getCount() + 1;
        } else {
            i = goodsInfo.getCount() - 1;
        }
        requestChangeGowucheGoodsNum(position, goodsInfo, goodsInfo.getRec_id(), i);
    }

    /**
     * Asks for confirmation first. Cancel does nothing, and only the positive button goes on to
     * the delete request.
     */
    @Override
    public void onDeleteGoods(final int position, final ShopCartGoodsInfo goodsInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("确定要删除吗");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteGoods(position, goodsInfo);
                    }
                }).show();
    }

    /**
     * Sets the status bar, toolbar visibility and title through BaseFragment; it is called on view
     * creation and again each time the fragment is unhidden.
     */
    private void updateToolbar() {
        setStatusDarkenColor(true);
        setToolbarVisibility(true);
        setToolBarTitle("购物车");
    }

    /**
     * Sets the bottom box and every title and goods flag to the same value. Title selected counts
     * become the child count or zero to match.
     */
    private void setSelectAll(boolean select) {
        mBottomAllSelect.setSelected(select);
        for (int i = 0; i < mData.size(); i++) {
            AdapterTypeItem<?> typeItem = mData.get(i);
            int type = typeItem.getType();
            if (type == ShoppingCartAdapter.TITLE_TYPE) {
                ShopCartTitleInfo titleInfo = (ShopCartTitleInfo) typeItem.getData();
                titleInfo.setSelect(select);
                titleInfo.setSelectedSize(select ? titleInfo.getChildSize() : 0);
            } else if (type == ShoppingCartAdapter.GOODS_TYPE) {
                ShopCartGoodsInfo goodsInfo = (ShopCartGoodsInfo) typeItem.getData();
                goodsInfo.setSelect(select);
            }
        }
    }

    /**
     * With isSelect true this collects every selected goods id, for unselecting. With false it
     * collects every unselected one. Matches are joined by commas.
     */
    private String findAllRecIds(boolean isSelect) {
        // Ids are joined with a comma after each match unless it sits at the last index of mData.
        // A comma left by a match that is followed only by non-matching rows is trimmed at the
        // end. For example, A selected, B not, C selected and last gives "A,C" when isSelect is
        // true. No match gives an empty string.
        String recIds = "";
        for (int i = 0; i < mData.size(); i++) {
            AdapterTypeItem<?> typeItem = mData.get(i);
            if (typeItem.getType() == ShoppingCartAdapter.GOODS_TYPE) {
                ShopCartGoodsInfo goodsInfo = (ShopCartGoodsInfo) typeItem.getData();
                if (isSelect) {
                    if (goodsInfo.isSelect()) {
                        recIds = recIds + goodsInfo.getRec_id();
                        if (i != mData.size() - 1) {
                            recIds = recIds + ",";
                        }
                    }
                } else {
                    if (!goodsInfo.isSelect()) {
                        recIds = recIds + goodsInfo.getRec_id();
                        if (i != mData.size() - 1) {
                            recIds = recIds + ",";
                        }
                    }
                }
            }
        }
        return recIds.endsWith(",") ? recIds.substring(0, recIds.length() - 1) : recIds;
    }

    /**
     * Writes the server's total goods price with a yuan sign. The plus sign and the points text
     * are shown only when the points value is non-empty and not "0".
     */
    private void setBottomPriceView(GouwucheTotalBean result) {
        String total_goods_price = result.getTotal_goods_price();
        mBottomTotalPriceView.setText(String.format("￥%s", total_goods_price));
        String integral = result.getGoods_integral();
        if (TextUtils.isEmpty(integral) || "0".equals(integral)) {
            mBottomTotalPriceJiahaoView.setVisibility(View.GONE);
            mBottomTotalPriceJifenView.setVisibility(View.GONE);
        } else {
            mBottomTotalPriceJiahaoView.setVisibility(View.VISIBLE);
            mBottomTotalPriceJifenView.setVisibility(View.VISIBLE);
            mBottomTotalPriceJifenView.setText(String.format("%s积分", integral));
        }
    }

    /**
     * Same joining rule as findAllRecIds, limited to the childSize rows after the title, with the
     * comma left off after the last child. For example, with children X and Y both unselected and
     * isSelect false, the result is "X,Y".
     */
    private String findTitleSectionRecId(boolean isSelect, int position, ShopCartTitleInfo titleInfo) {
        String recIds = "";
        int childSize = titleInfo.getChildSize();
        for (int i = 1; i <= childSize; i++) {
            int childPosition = position + i;
            ShopCartGoodsInfo shopCartGoodsInfo = (ShopCartGoodsInfo) mData.get(childPosition).getData();
            if (isSelect) {
                if (shopCartGoodsInfo.isSelect()) {
                    recIds = recIds + shopCartGoodsInfo.getRec_id();
                    if (i != childSize) {
                        recIds = recIds + ",";
                    }
                }
            } else {
                if (!shopCartGoodsInfo.isSelect()) {
                    recIds = recIds + shopCartGoodsInfo.getRec_id();
                    if (i != childSize) {
                        recIds = recIds + ",";
                    }
                }
            }
        }
        return recIds.endsWith(",") ? recIds.substring(0, recIds.length() - 1) : recIds;
    }

    /**
     * Sends the wanted quantity and, on success, takes the row's price from the response rather
     * than computing it locally, then redraws only that row and the bottom bar.
     */
    private void requestChangeGowucheGoodsNum(final int position, final ShopCartGoodsInfo goodsInfo, final String rec_id, final int expectCount) {
        Map<String, String> param = new HashMap<>();
        param.put("rec_id", rec_id);
        param.put("number", "" + expectCount);
        HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_UPDATE_GOODS_NUM, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        GouwucheOptionResult result = new Gson().fromJson(response, GouwucheOptionResult.class);

                        String goods_price = result.getContent().getGoods_price();
                        goodsInfo.setPrice(goods_price);
                        goodsInfo.setCount(expectCount);
                        mAdapter.notifyItemChanged(position);

                        updateBottomUI(result.getContent());
                    }
                }, mOptionErrorListener, mOptionStartListener, mOptionEndListener
        );
    }

    /**
     * On success, lowers the parent title's selected count by one and unchecks the title if it was
     * checked, since at least one child is now unselected. This relies on a title row standing
     * somewhere above position.
     */
    private void requestUnSelectGoods(String rec_id, final int position) {
        Map<String, String> param = new HashMap<>();
        param.put("rec_id", rec_id);
        HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_UN_SELECT_GOODS, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        GouwucheOptionResult result = new Gson().fromJson(response, GouwucheOptionResult.class);
                        int titlePosition = findTitlePosition(position);
                        ShopCartTitleInfo titleInfo = (ShopCartTitleInfo) mData.get(titlePosition).getData();
                        titleInfo.setSelectedSize(titleInfo.getSelectedSize() - 1);
                        mAdapter.notifyItemChanged(position);
                        if (titleInfo.isSelect()) {
                            titleInfo.setSelect(false);
                            mAdapter.notifyItemChanged(titlePosition);
                        }

                        // check select all btn
                        checkAllSelect();

                        updateBottomUI(result.getContent());
                    }
                }, mOptionErrorListener, mOptionStartListener, mOptionEndListener
        );
    }

    /**
     * On success, raises the parent title's selected count and checks the title once the count
     * reaches the child count. For example, 2 of 3 plus this one makes 3 of 3, so the title turns
     * checked.
     */
    private void requestSelectGoods(String rec_id, final int position) {
        Map<String, String> param = new HashMap<>();
        param.put("rec_id", rec_id);
        HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_SELECT_GOODS, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        GouwucheOptionResult result = new Gson().fromJson(response, GouwucheOptionResult.class);
                        int titlePosition = findTitlePosition(position);
                        ShopCartTitleInfo titleInfo = (ShopCartTitleInfo) mData.get(titlePosition).getData();
                        titleInfo.setSelectedSize(titleInfo.getSelectedSize() + 1);
                        mAdapter.notifyItemChanged(position);
                        if (!titleInfo.isSelect()) {
                            if (titleInfo.getSelectedSize() == titleInfo.getChildSize()) {
                                titleInfo.setSelect(true);
                                mAdapter.notifyItemChanged(titlePosition);
                            }
                        }

                        // check select all btn
                        checkAllSelect();

                        updateBottomUI(result.getContent());
                    }
                }, mOptionErrorListener, mOptionStartListener, mOptionEndListener
        );
    }

    /**
     * Scans upward from the row above position and returns the first title found, which is the
     * owning shop given the contiguous layout. It returns -1 when none is found, including for a
     * position of -1, where the loop never runs.
     */
    private int findTitlePosition(int position) {
        for (int i = position - 1; i >= 0; i--) {
            AdapterTypeItem<?> typeItem = mData.get(i);
            if (typeItem.getType() == ShoppingCartAdapter.TITLE_TYPE) {
                return i;
            }
        }
        return -1;
    }

    private void deleteGoods(final int position, final ShopCartGoodsInfo goodsInfo) {
        // The row object is captured before the request so its current index can be found again
        // when the response comes back.
        final AdapterTypeItem<?> item = mData.get(position);
        Map<String, String> param = new HashMap<>();
        param.put("rec_id", goodsInfo.getRec_id());
        HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_DELETE_GOODS, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        GouwucheOptionResult result = new Gson().fromJson(response, GouwucheOptionResult.class);

                        // The row is looked up again, as earlier deletes may have moved it.
                        int index = mData.indexOf(item);
                        int titlePosition = findTitlePosition(index);
                        // With no title above the row, or no row, the list is left untouched, but
                        // the totals are still refreshed from the server result.
                        if (titlePosition != -1) {
                            AdapterTypeItem<?> titleItem = mData.get(titlePosition);
                            ShopCartTitleInfo parentTitleInfo = (ShopCartTitleInfo) titleItem.getData();
                            // The parent's counts are updated before its checked state is
                            // recomputed. For example, 3 children with 2 selected, minus one
                            // unselected row, gives 2 of 2, so the title becomes checked.
                            parentTitleInfo.setChildSize(parentTitleInfo.getChildSize() - 1);
                            if (goodsInfo.isSelect()) {
                                parentTitleInfo.setSelectedSize(parentTitleInfo.getSelectedSize() - 1);
                            }
                            parentTitleInfo.setSelect(parentTitleInfo.getSelectedSize() == parentTitleInfo.getChildSize());
                            mAdapter.notifyItemChanged(titlePosition);
                            // The goods row is removed before the title. Because the goods row
                            // always sits after its title, removing it leaves titlePosition
                            // pointing at the title, which can then be dropped once it has no
                            // children left.
                            mData.remove(index);
                            mAdapter.notifyItemRemoved(index);
                            if (parentTitleInfo.getChildSize() == 0) {
                                mData.remove(titlePosition);
                                mAdapter.notifyItemRemoved(titlePosition);
                            }
                            checkAllSelect();
                        }
                        // Only the empty page is shown here; since deleting never makes the list
                        // non-empty, no hide call is needed on this path.
                        if (mData.isEmpty()) {
                            showPageEmpty();
                        }

                        updateBottomUI(result.getContent());
                    }
                }, mOptionErrorListener, mOptionStartListener, mOptionEndListener
        );
    }

    /**
     * Scans mData from the top and stops at the first title or goods row whose flag is false,
     * recording the last index that was true. The bottom box is checked only when that index
     * reaches the final row. An empty list gives -1 as the final index, so the box is unchecked.
     */
    private void checkAllSelect() {
        int updateAllPos = 0;
        boolean checkAllSelect = true;
        for (int i = 0; i < mData.size(); i++) {
            AdapterTypeItem<?> checkAllTypeItem = mData.get(i);
            int type = checkAllTypeItem.getType();
            if (type == ShoppingCartAdapter.TITLE_TYPE) {
                ShopCartTitleInfo checkAllTitleInfo = (ShopCartTitleInfo) checkAllTypeItem.getData();
                checkAllSelect = checkAllTitleInfo.isSelect();
            } else if (type == ShoppingCartAdapter.GOODS_TYPE) {
                ShopCartGoodsInfo checkAllGoodsInfo = (ShopCartGoodsInfo) checkAllTypeItem.getData();
                checkAllSelect = checkAllGoodsInfo.isSelect();
            }
            if (checkAllSelect) {
                updateAllPos = i;
            } else {
                break;
            }
        }
        if (updateAllPos == mData.size() - 1) {
            mBottomAllSelect.setSelected(true);
        } else {
            mBottomAllSelect.setSelected(false);
        }
    }

    /**
     * Reloads the whole cart after the base class has handled the error-view click.
     */
    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }
}

/*
 * Shows a two-column grid of shop goods filtered by category, supplier and search keyword, sorted
 * by one of three columns and fetched from the server one page at a time. onCreate reads the
 * filter and sort from the launching Intent and sends the first request. Sort clicks, keyword
 * search, pull-to-refresh and error retry set `page` and then call requestGoodsList, while
 * load-more asks for the page after the last one applied. Each reply is written into mData, the
 * list shared by the adapter and the grid's span lookup. canContentLoadMore reads mData and
 * hasMore so the refresh layout knows whether to load more, and requests are numbered so only the
 * newest reply is applied.
 */
package ralranor.me.com.ralranor.goodslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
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
import ralranor.me.com.ralranor.apdater.BaseCardAdapter;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.GoodsListCardInfo;
import ralranor.me.com.ralranor.bean.GoodsListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.shop.ShopGoodsListAdapter;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * 商店商品分类列表页
 */

public class ShopCateGoodsListActivity extends BaseActivity implements BaseCardAdapter.OnCardItemClickListener, MagicRefreshLayout.OnLoadingListener, LoadMoreRecyclerView.OnCheckMoreContentListener {

    /**
     * Intent extra keys read in onCreate; a missing extra leaves its filter empty, or sets sort to
     * goods_id and order to asc.
     */
    public static final String DATA_CAT_ID = "cat_id";
    public static final String DATA_SUPPLIER_ID = "supplier_id";
    public static final String DATA_SEARCH_NAME = "search_name";
    public static final String DATA_SORT = "sort";
    public static final String DATA_ORDER = "order";

    @BindView(R.id.goodsList_refreshView)
    MagicRefreshLayout mRefreshView;
    @BindView(R.id.goodsList_zonghe)
    TextView mSelectZonghe;
    @BindView(R.id.goodsList_zonghe_indicator)
    ImageView mSelectZongheIcon;
    @BindView(R.id.goodsList_xiaoliang)
    TextView mSelectXiaoliang;
    @BindView(R.id.goodsList_xiaoliang_indicator)
    ImageView mSelectXiaoliangIcon;
    @BindView(R.id.goodsList_jiage)
    TextView mSelectJiage;
    @BindView(R.id.goodsList_jiage_indicator)
    ImageView mSelectJiageIcon;

    protected LoadMoreRecyclerView mRecyclerView;
    private ShopGoodsListAdapter mAdapter;
    /**
     * Handed to the adapter by reference, so every reply changes this list in place and the span
     * lookup reads it by position.
     */
    private List<AdapterTypeItem<?>> mData;

    /**
     * Page the next request sends; it is set to 1 before every restart and to loadedPage + 1
     * before load-more.
     */
    private int page;
    /**
     * Page of the last reply that was applied, so load-more continues from what is on screen even
     * when a later request's reply was dropped.
     */
    private int loadedPage;
    /**
     * Becomes false when a reply is empty or its page reaches total_pages, which stops
     * canContentLoadMore.
     */
    protected boolean hasMore;
    /**
     * Direction of the selected sort column: true sends order asc and false sends desc; selectView
     * sets it back to true.
     */
    private boolean mIsUp;
    /**
     * Incremented by each request; a reply is applied only while its captured number still equals
     * this field.
     */
    private int mRequestSeq;

    private String catId;
    private String supplierId;
    private String searchName;
    private String sort;
    private String order;

    public ShopCateGoodsListActivity() {
        mData= new ArrayList<>();
        page = 1;
        hasMore = true;
        mIsUp = true;

        catId = "";
        supplierId = "";
        searchName = "";
        sort = "";
        order = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);

        ButterKnife.bind(this);
        setToolbarTitle("搜索");
        setToolbarSearchViewAndMoreOptionVisibility(false);
        // Marks the first column selected with an up arrow; the sort this sets is replaced by the
        // Intent value further down.
        selectView(mSelectZonghe);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last position always spans both columns and returns before mData is read, so
                // that slot is never looked up in mData.
                if (position == mRecyclerView.getLayoutManager().getItemCount() - 1) {
                    return 2;
                }
                return mData.get(position).getType() == BaseCardAdapter.LARGE_TYPE ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopGoodsListAdapter(this);
        // The adapter is attached to the grid only when a page-1 reply arrives, through
        // setAdapter.
        mAdapter.setData(mData);

        Intent intent = getIntent();
        catId = intent.hasExtra(DATA_CAT_ID) ? intent.getStringExtra(DATA_CAT_ID) : "";
        supplierId = intent.hasExtra(DATA_SUPPLIER_ID) ? intent.getStringExtra(DATA_SUPPLIER_ID) : "";
        searchName = intent.hasExtra(DATA_SEARCH_NAME) ? intent.getStringExtra(DATA_SEARCH_NAME) : "";
        sort = intent.hasExtra(DATA_SORT) ? intent.getStringExtra(DATA_SORT) : "goods_id";
        order = intent.hasExtra(DATA_ORDER) ? intent.getStringExtra(DATA_ORDER) : "asc";
        mSearchView.setOnEditorActionListener(mOnEditorActionListener);

        requestGoodsList();
    }

    /**
     * A tap on the column that is already selected flips its direction; a tap on another column
     * selects it ascending. Example: price is selected ascending, and tapping price again makes
     * mIsUp false, order desc, sort shop_price and shows the down icon.
     */
    @OnClick({R.id.goodsList_zonghe,R.id.goodsList_xiaoliang,R.id.goodsList_jiage})
    void selectZonghe(View view) {
        if (view.isSelected()) {
            mIsUp = !mIsUp;
            order = mIsUp ? "asc" : "desc";
            int upOrDownIconRes = mIsUp ? R.mipmap.img_1shouye_shangpinliebiao_paixu : R.mipmap.img_1shouye_shangpinliebiao_paixu2;
            switch (view.getId()) {
                case R.id.goodsList_zonghe:
                    mSelectZongheIcon.setImageResource(upOrDownIconRes);
                    sort = "goods_id";
                    break;
                case R.id.goodsList_xiaoliang:
                    mSelectXiaoliangIcon.setImageResource(upOrDownIconRes);
                    sort = "sales_num";
                    break;
                case R.id.goodsList_jiage:
                    mSelectJiageIcon.setImageResource(upOrDownIconRes);
                    sort = "shop_price";
                    break;
            }
        } else {
            // selectView also sets mIsUp back to true, which keeps it in step with this asc.
            order = "asc";
            selectView(view);
        }
        // 排序变化后从第一页重新加载
        page = 1;
        requestGoodsList();
    }

    /**
     * Resets all three icons to neutral and clears their selected state, then selects one label
     * and sets its sort key; that selected state is what selectZonghe checks to detect a repeat
     * tap.
     */
    private void selectView(View view) {
        mIsUp = true;
        int resetResId = R.mipmap.img_1shouye_shangpinliebiao_paixu3;
        mSelectZongheIcon.setImageResource(resetResId);
        mSelectXiaoliangIcon.setImageResource(resetResId);
        mSelectJiageIcon.setImageResource(resetResId);
        mSelectZonghe.setSelected(false);
        mSelectXiaoliang.setSelected(false);
        mSelectJiage.setSelected(false);
        int upResId = R.mipmap.img_1shouye_shangpinliebiao_paixu;
        switch (view.getId()) {
            case R.id.goodsList_zonghe:
                mSelectZongheIcon.setImageResource(upResId);
                mSelectZonghe.setSelected(true);
                sort = "goods_id";
                break;
            case R.id.goodsList_xiaoliang:
                mSelectXiaoliangIcon.setImageResource(upResId);
                mSelectXiaoliang.setSelected(true);
                sort = "sales_num";
                break;
            case R.id.goodsList_jiage:
                mSelectJiageIcon.setImageResource(upResId);
                mSelectJiage.setSelected(true);
                sort = "shop_price";
                break;
        }
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // An empty keyword leaves this false, so the editor action is not consumed and only
            // the toast is shown.
            boolean handled = false;
            // IME_NULL is the action id reported for the Enter key, so a hardware Enter also
            // starts a search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                searchName = mSearchView.getText().toString().trim();
                if (TextUtils.isEmpty(searchName)) {
                    Toast.makeText(ShopCateGoodsListActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                } else {
                    // 新的搜索从第一页开始
                    page = 1;
                    requestGoodsList();
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    handled = true;
                }
            }
            return handled;
        }
    };

    /**
     * Sends the current filter, sort and page. The reply is judged a refresh by the page it
     * requested, and a reply superseded by a newer request is ignored.
     */
    private void requestGoodsList() {
        // The page is captured now because `page` can change before the reply arrives.
        final int requestPage = page;
        final int requestSeq = ++mRequestSeq;
        Map<String, String> param = new HashMap<>();
        param.put("cat_id", catId);
        param.put("supplier_id", supplierId);
        param.put("search_name", searchName);
        param.put("sort", sort);
        param.put("order", order);
        param.put("page", page + "");
        HttpUtil.getInstance().post(HttpConfig.SHOP_GOODS_GOODS, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Example: a refresh sends request 3 and a sort tap then sends request 4, so the
                // late reply to 3 sees 3 != 4 and is discarded.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                GoodsListResult result = new Gson().fromJson(response, GoodsListResult.class);
                List<GoodsListCardInfo> list = result.getContent().getList();
                int totalPage = result.getContent().getTotal_pages();
                loadedPage = requestPage;
                boolean isRefresh = requestPage == 1;
                boolean isEmpty = mData.isEmpty();
                // The size is taken before any change, so an appended page is announced starting
                // at the old end.
                int size = mData.size();
                // A null or empty page stops load-more; on page 1 it also empties the list.
                if (list != null && !list.isEmpty()) {
                    if (isRefresh && !isEmpty) {
                        mData.clear();
                    }
                    for (GoodsListCardInfo goodsListCardInfo : list) {
                        AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goodsListCardInfo);
                        mData.add(goodsItem);
                    }
                    if (isRefresh) {
                        // A refresh attaches the adapter again so the grid rebinds every row from
                        // the rebuilt list.
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        // Example: with 20 items shown and 10 arriving, this announces an
                        // insertion of 10 rows starting at position 20.
                        mAdapter.notifyItemRangeInserted(size, list.size());
                    }
                    // Example: with total_pages 3, page 2 leaves hasMore true and page 3 sets it
                    // false.
                    hasMore = requestPage < totalPage;
                    mRecyclerView.updateView();
                } else {
                    // An empty page 1 clears the grid, while an empty later page keeps the items
                    // already shown.
                    if (isRefresh) {
                        mData.clear();
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    hasMore = false;
                    mRecyclerView.updateView();
                }
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo) {
        // Opens the goods detail screen for the tapped card's goods id.
        NavigationUtil.startGoodsDetail(this, goodsListCardInfo.getGoods_id());
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Retries with `page` unchanged, so a failed load-more asks for the same page again.
        requestGoodsList();
    }

    /**
     * 能否满足加载更多：列表不为空且还有下一页
     *
     * @return true 为能，false为否
     */
    @Override
    public boolean canContentLoadMore() {
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGoodsList();
    }

    @Override
    public void onLoadMore() {
        // page is set before the request to the one after the last loaded page.
        page = loadedPage + 1;
        // Example: after pages 1 and 2 are shown, loadedPage is 2, so this asks for page 3; if
        // that reply is superseded, loadedPage stays 2 and the next load-more asks for 3 again.
        requestGoodsList();
    }

    @Override
    public void showPageLoading() {
        // 对列表是否为空进行控制
        if (mData.isEmpty()) {
            // Only an empty list shows the full-page loader, so a refresh or load-more over
            // existing items keeps them visible.
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also ends the refresh layout's pull-to-refresh or load-more indicator.
        mRefreshView.stopLoading();
    }


}

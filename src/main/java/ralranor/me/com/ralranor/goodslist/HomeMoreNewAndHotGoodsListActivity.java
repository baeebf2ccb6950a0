/*
 * Shows a two-column grid of goods loaded page by page from the goods-list endpoint, with three
 * sort headers, a search box, pull-to-refresh and load-more. The filter, search text, sort and
 * order start from the launching Intent's extras. Sort clicks, searches and refreshes set page to
 * 1 and call requestGoodsList, which posts page, filter, sort, search_name and order. Its success
 * callback either replaces mData (page 1) or appends to it, then sets hasMore. The refresh layout
 * checks canContentLoadMore before calling onLoadMore, which requests loadedPage + 1.
 */
package ralranor.me.com.ralranor.goodslist;

import android.content.Context;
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
 * 首页新品/热卖列表
 */
public class HomeMoreNewAndHotGoodsListActivity extends BaseActivity implements
        BaseCardAdapter.OnCardItemClickListener, MagicRefreshLayout.OnLoadingListener,
        LoadMoreRecyclerView.OnCheckMoreContentListener {

    /**
     * Values a caller can pass as the DATA_FILTER extra; onCreate sends whatever string arrives as
     * the filter parameter.
     */
    public static final String DATA_FILTER_NEW = "new";
    public static final String DATA_FILTER_HOT = "hot";

    /**
     * Intent extra keys; onCreate reads DATA_FILTER, DATA_SORT, DATA_ORDER and DATA_SEARCH_NAME.
     */
    public static final String DATA_FILTER = "filter";
    public static final String DATA_SORT = "sort";
    public static final String DATA_ORDER = "order";
    public static final String DATA_SEARCH_NAME = "search_name";
    public static final String DATA_MAN = "man";
    public static final String DATA_GIRL = "girl";
    public static final String DATA_LIFE = "life";

    @BindView(R.id.goodsList_refreshView)
    MagicRefreshLayout mRefreshView;
    /**
     * Three header pairs: the TextView's selected state marks the active sort column, and its
     * ImageView shows the up, down or neutral arrow.
     */
    @BindView(R.id.goodsList_zonghe_indicator)
    ImageView mSelectZongheIcon;
    @BindView(R.id.goodsList_zonghe)
    TextView mSelectZonghe;
    @BindView(R.id.goodsList_xiaoliang_indicator)
    ImageView mSelectXiaoliangIcon;
    @BindView(R.id.goodsList_xiaoliang)
    TextView mSelectXiaoliang;
    @BindView(R.id.goodsList_jiage_indicator)
    ImageView mSelectJiageIcon;
    @BindView(R.id.goodsList_jiage)
    TextView mSelectJiage;
    /**
     * Taken from mRefreshView in onCreate rather than bound by id.
     */
    protected LoadMoreRecyclerView mRecyclerView;

    private ShopGoodsListAdapter mAdapter;
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    /**
     * page is the page the latest request asked for, and a response for any other page is dropped;
     * loadedPage is the last page whose response was applied, 0 before any.
     */
    private int page = 1;
    private int loadedPage = 0;
    /**
     * hasMore turns false once an empty page arrives or page reaches total_pages; mIsUp is the
     * ascending state of the selected header and is reset to true by selectView.
     */
    protected boolean hasMore = true;
    private boolean mIsUp = true;

    private String searchName = "";
    private String sort = "";
    private String order = "";
    private String filter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);

        setToolbarTitle("新品");
        setToolbarSearchViewAndMoreOptionVisibility(false);

        // Selects the first header, which also sets sort to goods_id before the Intent extras
        // below can override it.
        selectView(mSelectZonghe);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // The last adapter position is checked first and spans both columns regardless of
                // mData; any LARGE_TYPE item also takes both columns, and every other item takes
                // one.
                if (position == mRecyclerView.getLayoutManager().getItemCount() - 1) {//末尾
                    return 2;
                }

                if (mData.get(position).getType() == BaseCardAdapter.LARGE_TYPE) {//占满一行
                    return 2;
                }

                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new ShopGoodsListAdapter(this);
        mAdapter.setData(mData);

        // Without DATA_SORT and DATA_ORDER the list starts at goods_id ascending, which matches
        // the header state set by selectView above.
        Intent intent = getIntent();
        filter = intent.getStringExtra(DATA_FILTER);
        searchName = intent.hasExtra(DATA_SEARCH_NAME) ? intent.getStringExtra(DATA_SEARCH_NAME) : "";
        sort = intent.hasExtra(DATA_SORT) ? intent.getStringExtra(DATA_SORT) : "goods_id";  //排序 默认: 综合
        order = intent.hasExtra(DATA_ORDER) ? intent.getStringExtra(DATA_ORDER) : "asc"; //排序方式
        mSearchView.setOnEditorActionListener(mOnEditorActionListener);

        requestGoodsList();
    }

    //sort	商品排序字段    sales_num 按销量 shop_price 按价格 goods_id 按综合 默认: 综合
    //order	商品排序方式    asc 顺序 desc 降序
    @OnClick({R.id.goodsList_zonghe, R.id.goodsList_xiaoliang, R.id.goodsList_jiage})
    void selectZonghe(View v) {
        // Clicking the header that is already selected flips between asc and desc and swaps its
        // arrow; e.g. a first click on the selected price header turns mIsUp from true to false,
        // giving order desc and the second arrow icon. Clicking another header selects it and
        // restarts at asc.
        if (v.isSelected()) { // 是当前指示View,改变排序方式
            mIsUp = !mIsUp;
            order = mIsUp ? "asc" : "desc";  //asc 顺序
            int upOrDownIconRes = (mIsUp ? R.mipmap.img_1shouye_shangpinliebiao_paixu : R.mipmap.img_1shouye_shangpinliebiao_paixu2);
            switch (v.getId()) {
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

        } else { //不是当前View
            order = "asc"; //asc 顺序
            selectView(v);
        }
        // 排序改变后从第一页重新加载
        page = 1;
        requestGoodsList();
    }

    /**
     * Resets all three arrows to the neutral icon and deselects every header, then selects v,
     * shows its up arrow and sets its sort; mIsUp returns to true, so the next click on this
     * header switches to desc.
     */
    private void selectView(View v) {
        mIsUp = true;
        int resetResId = R.mipmap.img_1shouye_shangpinliebiao_paixu3;
        mSelectZongheIcon.setImageResource(resetResId);
        mSelectXiaoliangIcon.setImageResource(resetResId);
        mSelectJiageIcon.setImageResource(resetResId);

        mSelectZonghe.setSelected(false);
        mSelectXiaoliang.setSelected(false);
        mSelectJiage.setSelected(false);

        int upResId = R.mipmap.img_1shouye_shangpinliebiao_paixu;
        switch (v.getId()) {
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

    /**
     * All fields are read at call time, so callers must set page, sort, order and searchName
     * before calling.
     */
    private void requestGoodsList() {
        Map<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        param.put("filter", filter);
        param.put("sort", sort);
        param.put("search_name", searchName);
        param.put("order", order);
        // The snapshot lets the callback drop stale responses; e.g. if load-more asks for page 3
        // and a refresh sets page to 1 before it returns, the page-3 response is ignored.
        final int requestPage = page;

        HttpUtil.getInstance().post(HttpConfig.INDEX_GOODS_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                if (requestPage != page) {
                    return;
                }
                // Parses the body with Gson; total_pages decides hasMore below.
                GoodsListResult result = new Gson().fromJson(response, GoodsListResult.class);
                List<GoodsListCardInfo> list = result.getContent().getList();
                int totalPage = result.getContent().getTotal_pages();
                loadedPage = page;
                boolean isRefresh = page == 1;//是否要刷新

                // Both are taken before any change; size becomes the insert position for appended
                // items.
                boolean isEmpty = mData.isEmpty();//当前是否是空的
                int size = mData.size();

                // An empty later page returns before anything is cleared. An empty page 1 empties
                // the list. Either way load-more stops.
                if (list == null || list.isEmpty()) {
                    if (isRefresh) {
                        mData.clear();
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    hasMore = false;
                    mRecyclerView.updateView();
                    return;
                }

                // Page 1 replaces the old list; the clear is skipped when mData is already empty.
                if (isRefresh && !isEmpty)//页面刷新
                {
                    mData.clear();
                }

                AdapterTypeItem<?> goodsItem;
                for (GoodsListCardInfo goodsListCardInfo : list) {
                    // Every item is added as SMALL_TYPE, so the span lookup gives each one column.
                    goodsItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goodsListCardInfo);
                    mData.add(goodsItem);
                }

                // A refresh reattaches the adapter to redraw from scratch; a later page only
                // notifies the inserted range, e.g. 20 items shown plus 10 new gives
                // notifyItemRangeInserted(20, 10).
                if (isRefresh)//页面刷新
                {
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyItemRangeInserted(size, list.size());
                }

                // E.g. page 2 of total_pages 3 leaves hasMore true; page 3 sets it false.
                hasMore = page < totalPage;
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo) {
        NavigationUtil.startGoodsDetail(this, goodsListCardInfo.getGoods_id());
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        requestGoodsList();
    }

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
        // page is set to the one after the last loaded page, so a failed page is asked again.
        page = loadedPage + 1;
        requestGoodsList();
    }

    @Override
    public void showPageLoading() {
        // The full-page loading view appears only while the list is empty; with items present this
        // shows nothing.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also stops the refresh or load-more indicator of mRefreshView when a request ends.
        mRefreshView.stopLoading();
    }

    /**
     * Runs a search on the search action or IME_NULL (such as Enter from a hardware keyboard).
     * Blank text shows a prompt and returns false, so the event is not consumed. A new search
     * keeps the current filter, sort and order.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_NULL) {
                searchName = mSearchView.getText().toString().trim();
                if (TextUtils.isEmpty(searchName)) {
                    Toast.makeText(HomeMoreNewAndHotGoodsListActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // 新的搜索从第一页开始
                page = 1;
                requestGoodsList();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
            return false;
        }
    };
}

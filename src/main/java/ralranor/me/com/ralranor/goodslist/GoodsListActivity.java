/*
 * Shows goods in a two-column grid, fetched one page at a time from the GOODS_LIST endpoint.
 * Results are filtered by the category, team flag and search text taken from the launching Intent,
 * and ordered by the chosen sort column. Sort-tab clicks, search submissions, pull-to-refresh and
 * the first load all request page 1, while load-more requests the page after the last one applied.
 * Every path goes through requestGoodsList, which builds its parameters from the shared page,
 * sort, order and filter fields. Its success callback updates mData, mLoadedPage and hasMore, so
 * onCreate must set up the grid and adapter before the first request.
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
 * Implements these listener interfaces so onCreate can register the activity with the refresh view
 * as both its loading and load-more-check listener.
 */
public class GoodsListActivity extends BaseActivity implements BaseCardAdapter.OnCardItemClickListener, MagicRefreshLayout.OnLoadingListener,
        LoadMoreRecyclerView.OnCheckMoreContentListener {

    /**
     * Intent extra keys read in onCreate; the string extras are optional and is_team is a boolean
     * that defaults to false.
     */
    public static final String DATA_CAT_ID = "cat_id";
    public static final String DATA_TEAM_TYPE = "is_team";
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
    /**
     * Passed to mAdapter through setData and then changed in place by the request callback, which
     * either notifies the adapter of inserts or attaches it again.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private ShopGoodsListAdapter mAdapter;

    /**
     * page is the page being requested and mLoadedPage is the last page whose response was
     * applied; after page 2 is applied both are 2, then load-more sets page to 3.
     */
    private int page = 1;
    private int mLoadedPage = 1;
    /**
     * Updated on every applied response and, together with a non-empty list, decides
     * canContentLoadMore.
     */
    protected boolean hasMore = true;
    /**
     * Direction of the selected sort tab, where true maps to "asc"; selectView resets it to true.
     */
    private boolean mIsUp = true;

    private String catId = "";
    private String searchName = "";
    private String sort = "";
    private String order = "";
    private boolean isTeamList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        setToolbarTitle("搜索");
        setToolbarSearchViewAndMoreOptionVisibility(false);
        // Highlights the first tab and sets sort to goods_id; sort is read again from the Intent
        // further down, defaulting to the same value.
        selectView(mSelectZonghe);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // the last item (load-more footer) and type 102 items span the full width
                        if (position == mRecyclerView.getLayoutManager().getItemCount() - 1) {
                            return 2;
                        } else {
                            // Every item requestGoodsList adds is SMALL_TYPE, so in this activity
                            // each goods card takes one column.
                            return GoodsListActivity.this.mData.get(position).getType() == BaseCardAdapter.LARGE_TYPE ? 2 : 1;
                        }
                    }
                }
        );
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopGoodsListAdapter(this);
        // The adapter is not attached here; the first page-1 response attaches it with setAdapter.
        mAdapter.setData(mData);

        Intent intent = getIntent();
        // The hasExtra check turns a missing extra into an empty string, which the request sends
        // as-is.
        catId = intent.hasExtra(DATA_CAT_ID) ? intent.getStringExtra(DATA_CAT_ID) : "";

        isTeamList = getIntent().getBooleanExtra(DATA_TEAM_TYPE, false);

        searchName = intent.hasExtra(DATA_SEARCH_NAME) ? intent.getStringExtra(DATA_SEARCH_NAME) : "";
        // Defaults of goods_id ascending match the state selectView gives the first tab.
        sort = intent.hasExtra(DATA_SORT) ? intent.getStringExtra(DATA_SORT) : "goods_id";
        order = intent.hasExtra(DATA_ORDER) ? intent.getStringExtra(DATA_ORDER) : "asc";

        mSearchView.setOnEditorActionListener(mOnEditorActionListener);
        requestGoodsList();
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // searchName is overwritten before the empty check, so submitting blank text
                // leaves it empty for later refreshes and load-mores.
                searchName = mSearchView.getText().toString().trim();
                if (TextUtils.isEmpty(searchName)) {
                    Toast.makeText(GoodsListActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                } else {
                    // Page 1 makes the response replace the list instead of appending to it.
                    page = 1;
                    requestGoodsList();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Only a non-empty submission consumes the action; blank text and other action
                    // IDs return false.
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Shared handler for the three sort tabs. Tapping the selected tab flips the direction:
     * goods_id asc becomes desc with the down icon. Tapping another tab selects it ascending, so
     * tapping price gives shop_price asc. Either way the list reloads from page 1.
     */
    @OnClick({R.id.goodsList_zonghe, R.id.goodsList_xiaoliang, R.id.goodsList_jiage})
    void selectZonghe(View v) {
        if (v.isSelected()) {   // 已选中
            mIsUp = !mIsUp;
            order = mIsUp ? "asc" : "desc";
            int upOrDownIconRes = mIsUp ? R.mipmap.img_1shouye_shangpinliebiao_paixu : R.mipmap.img_1shouye_shangpinliebiao_paixu2;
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
        } else {
            // selectView sets mIsUp and sort but never order, so order is reset here to match.
            order  = "asc";
            selectView(v);
        }
        page = 1;
        requestGoodsList();
    }

    /**
     * Resets all three tabs to the neutral icon and unselected state, then marks v selected with
     * the up icon and sets sort for it. An ID other than the three leaves every tab cleared and
     * sort unchanged.
     */
    private void selectView(View v) {
        mIsUp = true;
        int resetResId = R.mipmap.img_1shouye_shangpinliebiao_paixu3;   // 重置图标样式
        mSelectZongheIcon.setImageResource(resetResId);
        mSelectXiaoliangIcon.setImageResource(resetResId);
        mSelectJiageIcon.setImageResource(resetResId);

        mSelectZonghe.setSelected(false);
        mSelectXiaoliang.setSelected(false);
        mSelectJiage.setSelected(false);

        int upResId = R.mipmap.img_1shouye_shangpinliebiao_paixu;   // 设置向上图标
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

    private void requestGoodsList() {
        Map<String, String> param = new HashMap<>();
        param.put("cat_id", catId);
        param.put("is_team", isTeamList ? "1" : "0");   // 拼团区商品
        // is_jh is "1" only when catId is exactly "0".
        param.put("is_jh", "0".equals(catId) ? "1" : "0");      // 集合页面
        param.put("search_name", searchName);
        param.put("sort", sort);
        param.put("order", order);
        param.put("page", "" + page);
        // The page is captured here so the callback can compare it with the current page when the
        // response arrives.
        final int requestPage = page;

        HttpUtil.getInstance().post(HttpConfig.GOODS_LIST,
                param,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The parsed result and its content are used without null checks.
                        GoodsListResult result = new Gson().fromJson(response, GoodsListResult.class);
                        List<GoodsListCardInfo> list = result.getContent().getList();
                        int totalPage = result.getContent().getTotal_pages();
                        // The page sent with the request is kept, and a response for a page other
                        // than the current one is stale and dropped.
                        if (requestPage != page) {
                            return;
                        }
                        // mLoadedPage moves only after the stale check, so a dropped response
                        // never advances it.
                        mLoadedPage = requestPage;
                        boolean isRefresh = requestPage == 1;
                        boolean isEmpty = mData.isEmpty();
                        int size = mData.size();

                        // A null or empty page stops load-more; on page 1 it also empties the list.
                        if (list != null && !list.isEmpty()) {
                            // A refresh clears old items only when there are some.
                            if (isRefresh && !isEmpty) {
                                mData.clear();
                            }
                            for (GoodsListCardInfo goodsListCardInfo : list) {
                                AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goodsListCardInfo);
                                mData.add(goodsItem);
                            }
                            if (isRefresh) {
                                // A refresh attaches the adapter again, which rebinds every item
                                // and also performs the first attach.
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                // For example, with 20 items shown and a 20-item page 2, positions
                                // 20 to 39 are inserted.
                                mAdapter.notifyItemRangeInserted(size, list.size());
                            }

                            // page equals requestPage here; on page 3 of 3, hasMore becomes false.
                            hasMore = page < totalPage;
                            mRecyclerView.updateView();
                        } else {
                            // An empty later page keeps the items already shown.
                            if (isRefresh) {
                                mData.clear();
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            hasMore = false;
                            mRecyclerView.updateView();
                        }
                    }
                },
                mErrorListener,
                mStartListener,
                mEndListener);
    }

    @Override
    public void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo) {
        NavigationUtil.startGoodsDetail(this, goodsListCardInfo.getGoods_id());
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Retries with the current page, so after a failed load-more the same page is requested
        // again.
        requestGoodsList();
    }

    @Override
    public boolean canContentLoadMore() {
        // An empty list never offers load-more, even while hasMore is true.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGoodsList();
    }

    @Override
    public void onLoadMore() {
        // page is set to the one after the last loaded page before the request, and the response
        // uses that value to decide to append.
        page = mLoadedPage + 1;
        // If the request fails, mLoadedPage stays put, so the next load-more asks for the same
        // page; for example, 2 stays 2 and page 3 is requested again.
        requestGoodsList();
    }

    @Override
    public void showPageLoading() {
        // The full-page loading view is shown only while nothing is listed, so refreshes and
        // load-mores on a filled list keep their content visible.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also stops the refresh layout's own pull or load-more indicator.
        mRefreshView.stopLoading();
    }
}

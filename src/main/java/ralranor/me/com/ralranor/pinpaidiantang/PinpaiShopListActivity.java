/*
 * Shows the shops of one brand in a list, loaded once from the server. onCreate reads the brand id
 * and name from the launching Intent, wires the refresh layout's inner LoadMoreRecyclerView, and
 * calls initData. initData posts the brand id and, on success, refills mData and attaches the
 * adapter. A tap on a row opens the offline or online shop detail screen for that row's supplier,
 * and an error-retry tap runs initData again.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.PinpaiShopListResult;
import ralranor.me.com.ralranor.bean.ShopInfo;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.shop.OfflineShopDetailActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;
import ralranor.me.com.ralranor.shop.ShopListAdapter;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/**
 * Acts as the adapter's row-click listener and as the refresh layout's load-more and loading
 * listener, so the layout consults this activity for paging decisions.
 */
public class PinpaiShopListActivity extends BaseActivity implements ShopListAdapter.OnLineShopListener, LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {
    public static String INTENT_BRAND_ID = "brand_id";
    public static String INTENT_BRAND_NAME = "brand_name";
    private String mBrandId;
    private String mBrandName;
    /**
     * Filled by ButterKnife.bind in onCreate; every other view here is reached through this
     * layout.
     */
    @BindView(R.id.pinpai_shop_list_refreshView)
    MagicRefreshLayout mRefreshView;
    /**
     * Not bound by ButterKnife; it is taken from the refresh layout in onCreate, so it is null
     * until then.
     */
    protected LoadMoreRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ShopListAdapter mAdapter;
    /**
     * Row source for both the adapter and onItemClickListener, so a click position indexes
     * straight into this list.
     */
    private List<ShopInfo> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinpai_shop_list);
        ButterKnife.bind(this);

        mBrandId = getIntent().getStringExtra(INTENT_BRAND_ID);
        mBrandName = getIntent().getStringExtra(INTENT_BRAND_NAME);

        setToolbarTitle(mBrandName);

        // Must follow ButterKnife.bind, because mRefreshView is null before binding.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();

        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        // The spinner's end offset is the main search bar height plus 67 dp, converted to pixels
        // by BaseUtil.dip2px.
        mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.main_search_height) + BaseUtil.dip2px(this, 67));
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ShopListAdapter(this);
        // The list is still empty here; initData fills this same list object later.
        mAdapter.setData(mData);
        // Pull-to-refresh is turned off, so the list is fetched only by initData from onCreate and
        // from onClickError.
        mRefreshView.setEnabled(false);

        initData();
    }

    /**
     * Returning false tells the refresh layout that no further page exists.
     */
    @Override
    public boolean canContentLoadMore() {
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The position indexes mData; a row whose supplier id is null or empty does nothing on tap.
     */
    @Override
    public void onItemClickListener(int position) {
        ShopInfo shopInfo = mData.get(position);
        String supplierId = shopInfo.getSupplier_id();
        if(!TextUtils.isEmpty(supplierId)) {
            boolean isOffline = shopInfo.isOfflineShop();
            // isOfflineShop picks the target screen; both screens receive the id under the same
            // "supplier_id" extra.
            Class targetClass = isOffline ? OfflineShopDetailActivity.class : OnlineShopDetailActivity.class;
            Intent intent = new Intent(this, targetClass);
            intent.putExtra("supplier_id", supplierId);
            startActivity(intent);
        }
    }

    /**
     * Runs super first, then repeats the request that failed.
     */
    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }

    /**
     * Posts brand_id to BRAND_SUPPLIER_LIST, passing the inherited error, start and end listeners
     * so the base activity can show loading and error states.
     */
    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("brand_id", mBrandId);
        HttpUtil.getInstance().post(HttpConfig.BRAND_SUPPLIER_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Clearing before addAll keeps a retry from appending a second copy of the rows.
                if(!mData.isEmpty()) {
                    mData.clear();
                }
                PinpaiShopListResult result = new Gson().fromJson(response, PinpaiShopListResult.class);
                List<ShopInfo> list = result.getContent().getList();
                mData.addAll(list);
                // The adapter is attached only once a response arrives, so the RecyclerView has no
                // adapter before the first success.
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.updateView();
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void showPageLoading() {
        // The full-page loader appears only while no rows are present, so a reload over existing
        // rows leaves them visible.
        if(mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also stops the refresh layout's own spinner whenever the page loader is hidden.
        mRefreshView.stopLoading();
    }
}

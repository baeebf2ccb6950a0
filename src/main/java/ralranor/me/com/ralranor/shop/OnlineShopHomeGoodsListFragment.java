/*
 * Loads one page of a supplier's goods from the server and shows them as small cards in the list
 * that the base goods-list fragment owns. newInstance stores the supplier id in the arguments, and
 * initData reads it back on each request and posts it with the current page. The success callback
 * replaces the list on page 1, appends on later pages, and sets hasMore from the total page count.
 * An empty first page shows an empty-state tip instead. page, loadedPage, hasMore, mData, mAdapter
 * and mRecyclerView belong to the base class.
 */
package ralranor.me.com.ralranor.shop;

import android.os.Bundle;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.apdater.BaseCardAdapter;
import ralranor.me.com.ralranor.bean.GoodsListCardInfo;
import ralranor.me.com.ralranor.bean.ShopGoodsListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;

/**
 * 描述：网店的主页中商品列表
 */
public class OnlineShopHomeGoodsListFragment extends BaseShopGoodsListFragment {

    public OnlineShopHomeGoodsListFragment() {

    }

    /**
     * Create instances through this factory so that getArguments in initData is non-null and holds
     * supplier_id.
     */
    public static OnlineShopHomeGoodsListFragment newInstance(String supplier_id) {

        Bundle args = new Bundle();

        args.putString("supplier_id", supplier_id);
        OnlineShopHomeGoodsListFragment fragment = new OnlineShopHomeGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        String supplier_id = getArguments().getString("supplier_id");
        Map<String, String> param = new HashMap<>();
        // The page number is sent as text; page 3 becomes "3".
        param.put("page", page + "");
        param.put("supplier_id", supplier_id);
        HttpUtil.getInstance().post(HttpConfig.SHOP_HOME_GOODS_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                ShopGoodsListResult goodsListResult = new Gson().fromJson(response, ShopGoodsListResult
                        .class);
                // The total page count is read before the list is checked, so getContent must be
                // non-null even when the list is empty.
                int totalPage = goodsListResult.getContent().getTotal_pages();
                // Records the page just received, which the base class can use to work out the
                // next page.
                loadedPage = page;
                boolean isRefresh = page == 1;
                // isEmpty and oldDataSetSize are taken before any clearing or appending, so they
                // describe the list as it was shown.
                boolean isEmpty = mData.isEmpty();
                int oldDataSetSize = mData.size();
                List<GoodsListCardInfo> goodsList = goodsListResult.getContent().getList();
                if (goodsList != null && !goodsList.isEmpty()) {
                    if (isRefresh) {
                        if (!isEmpty) {
                            mData.clear();
                        }
                    }

                    for (GoodsListCardInfo goodsListCardInfo : goodsList) {
                        // Each goods entry is wrapped with SMALL_TYPE so the card adapter draws it
                        // in its small card layout.
                        AdapterTypeItem<GoodsListCardInfo> goodsItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE,
                                goodsListCardInfo);
                        mData.add(goodsItem);
                    }
                    if (isRefresh) {
                        if (isEmpty) {
                            // On the first fill the adapter is attached here; later refreshes only
                            // notify it.
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // With 20 items already shown and 10 new ones, positions 20 to 29 are
                        // reported as inserted.
                        mAdapter.notifyItemRangeInserted(oldDataSetSize, goodsList.size());
                    }
                    // Page 2 of 3 leaves hasMore true; page 3 of 3 sets it false.
                    hasMore = page < totalPage;
                    mRecyclerView.updateView();
                } else {
                    if (isRefresh) { // 刷新时无数据则显示空页面
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        setEmptyTip("商品上传中，敬请期待");
                        showPageEmpty();
                    }
                    // An empty later page only stops further loading and leaves the items already
                    // shown.
                    hasMore = false;
                    mRecyclerView.updateView();
                }
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // After the base class handles the error click, the same page is requested again.
        initData();
    }
}

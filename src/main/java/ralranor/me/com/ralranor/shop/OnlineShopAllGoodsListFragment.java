/*
 * Shows all goods of one supplier in pages, filling the base class's mData, mAdapter and
 * mRecyclerView. initData posts the current page with an empty cat_id. The reply replaces the list
 * on page 1 and is appended on later pages, and hasMore comes from the server's total page count.
 * page, loadedPage and hasMore are inherited; this class reads page and writes the other two.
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
 * 全部商品
 */
public class OnlineShopAllGoodsListFragment extends BaseShopGoodsListFragment {


    /**
     * Keeps the supplier id in the arguments Bundle so initData can read it even after the
     * fragment is recreated.
     */
    public static OnlineShopAllGoodsListFragment newInstance(String supplier_id) {
        Bundle args = new Bundle();
        args.putString("supplier_id", supplier_id);
        OnlineShopAllGoodsListFragment fragment = new OnlineShopAllGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        String supplier_id = getArguments().getString("supplier_id");
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("cat_id", "");
        param.put("supplier_id", supplier_id);

        HttpUtil.getInstance().post(HttpConfig.SHOP_ALL_GOODS_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                ShopGoodsListResult result = new Gson().fromJson(response, ShopGoodsListResult.class);
                List<GoodsListCardInfo> list = result.getContent().getList();
                int totalPage = result.getContent().getTotal_pages();
                // Records the page that actually answered, set before the list is examined.
                loadedPage = page;

                // Example: page 1 with items replaces the rows, while page 3 returning 20 items
                // after 40 existing rows inserts 20 at position 40.
                boolean isRefresh = page == 1;
                boolean isDataEmpty = mData.isEmpty();
                int lastSize = mData.size();
                // An empty page stops load-more; on a refresh it also clears the list.
                if (list == null || list.isEmpty()) {
                    if (isRefresh) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        setEmptyTip("商品上传中，敬请期待");
                        showPageEmpty();
                    }
                    // Example: page 1 with no items clears the list, shows the empty tip and stops
                    // paging; a later empty page only stops paging.
                    hasMore = false;
                    mRecyclerView.updateView();
                } else {
                    // 下拉刷新且原有数据不为空 清空原数据
                    if (isRefresh && !isDataEmpty) {
                        mData.clear();
                    }

                    for (GoodsListCardInfo goodsListCardInfo : list) {
                        AdapterTypeItem<?> goodsItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goodsListCardInfo);
                        mData.add(goodsItem);
                    }

                    if (isRefresh) {
                        // On the first fill the adapter is attached to the RecyclerView here;
                        // after that, a refresh only notifies it.
                        if (isDataEmpty) {
                            // 原有数据也为空，第一次加载更新视图
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            // 原有数据不为空，刷新数据
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // 上拉加载，只通知范围变化
                        mAdapter.notifyItemRangeInserted(lastSize, list.size());
                    }

                    // Example: page 2 of 3 leaves hasMore true, and page 3 of 3 sets it to false.
                    hasMore = page < totalPage;
                    mRecyclerView.updateView();
                }
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    /**
     * A retry after an error reloads the same page.
     */
    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }
}

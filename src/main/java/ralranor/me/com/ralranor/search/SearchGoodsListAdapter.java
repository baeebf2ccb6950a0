/*
 * Reuses BaseCardAdapter unchanged for goods search results and passes the card click listener to
 * it.
 */
package ralranor.me.com.ralranor.search;

import ralranor.me.com.ralranor.apdater.BaseCardAdapter;

/**
 * 搜索商品adapter,继承自 BaseCardAdapter,实现其功能
 */
public class SearchGoodsListAdapter extends BaseCardAdapter {

    public SearchGoodsListAdapter(OnCardItemClickListener listener) {
        super(listener);
    }
}

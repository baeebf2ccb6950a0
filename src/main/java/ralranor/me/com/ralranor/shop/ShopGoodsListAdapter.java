/*
 * Card adapter for shop goods lists: it binds each card as the base adapter does, then always
 * hides the hot-or-new logo.
 */
package ralranor.me.com.ralranor.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ralranor.me.com.ralranor.apdater.BaseCardAdapter;

public class ShopGoodsListAdapter extends BaseCardAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast assumes that every holder from the base adapter is a CardViewHolder.
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        cardViewHolder.hotOrNewLogo.setVisibility(View.GONE);
    }

    public ShopGoodsListAdapter(OnCardItemClickListener onCardItemClickListener) {
        super(onCardItemClickListener);

    }
}

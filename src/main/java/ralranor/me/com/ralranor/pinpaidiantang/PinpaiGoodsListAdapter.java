/*
 * Uses BaseCardAdapter's behaviour unchanged and only passes the card click listener to it.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import ralranor.me.com.ralranor.apdater.BaseCardAdapter;

public class PinpaiGoodsListAdapter extends BaseCardAdapter {

    public PinpaiGoodsListAdapter(OnCardItemClickListener onCardItemClickListener) {
        super(onCardItemClickListener);
    }
}

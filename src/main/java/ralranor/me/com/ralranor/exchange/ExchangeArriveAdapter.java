/*
 * Card adapter for the arrive list that only passes its click listener to BaseCardAdapter.
 */
package ralranor.me.com.ralranor.exchange;

import ralranor.me.com.ralranor.apdater.BaseCardAdapter;

public class ExchangeArriveAdapter extends BaseCardAdapter {

    public ExchangeArriveAdapter(OnCardItemClickListener listener) {
        super(listener);
    }

}

/*
 * Builds a new instance of this list fragment and stores the given status code in its arguments
 * under the "status" key.
 */
package ralranor.me.com.ralranor.order.online;

import android.os.Bundle;

public class OnlineReceiveGoodsListFragment extends BaseOnlineListFragment {
    public static OnlineReceiveGoodsListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OnlineReceiveGoodsListFragment fragment = new OnlineReceiveGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

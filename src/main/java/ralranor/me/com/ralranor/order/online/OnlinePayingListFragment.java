/*
 * Creates a BaseOnlineListFragment subclass whose arguments bundle holds the given status code
 * under "status".
 */
package ralranor.me.com.ralranor.order.online;

import android.os.Bundle;

public class OnlinePayingListFragment extends BaseOnlineListFragment {
    public static OnlinePayingListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OnlinePayingListFragment fragment = new OnlinePayingListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

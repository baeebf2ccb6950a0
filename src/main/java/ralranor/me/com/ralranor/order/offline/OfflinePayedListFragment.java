/*
 * Creates the paid-order list page and hands its status to BaseOfflineListFragment under the
 * "status" argument; the activity passes 2.
 */
package ralranor.me.com.ralranor.order.offline;

import android.os.Bundle;

public class OfflinePayedListFragment extends BaseOfflineListFragment {
    public static OfflinePayedListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OfflinePayedListFragment fragment = new OfflinePayedListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

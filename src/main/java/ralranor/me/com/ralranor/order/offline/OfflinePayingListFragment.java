/*
 * Builds the unpaid-order list page, storing the given status under the "status" argument key;
 * OfflineOrderActivity passes 1.
 */
package ralranor.me.com.ralranor.order.offline;

import android.os.Bundle;

public class OfflinePayingListFragment extends BaseOfflineListFragment {
    public static OfflinePayingListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OfflinePayingListFragment fragment = new OfflinePayingListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Builds the list fragment through a factory that stores the given status in the arguments Bundle
 * under "status", which the base class reads as its filter.
 */
package ralranor.me.com.ralranor.order.offline;

import android.os.Bundle;

/**
 * 全部订单列表Fragment
 *
 */
public class AllOfflineListFragment extends BaseOfflineListFragment {
    public static AllOfflineListFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("status", status);
        AllOfflineListFragment fragment = new AllOfflineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}

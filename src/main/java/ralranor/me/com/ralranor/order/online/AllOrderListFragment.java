/*
 * Builds an instance of the shared online-list fragment with the given status code stored under
 * the "status" argument key.
 */
package ralranor.me.com.ralranor.order.online;

import android.os.Bundle;

public class AllOrderListFragment extends BaseOnlineListFragment {

    public static AllOrderListFragment newInstance(int status){
        Bundle args = new Bundle();
        args.putInt("status",status);
        AllOrderListFragment fragment = new AllOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}

/*
 * Adds only a factory that stores the given status under the "status" key in the arguments bundle
 * of a new instance.
 */
package ralranor.me.com.ralranor.order.online;

import android.os.Bundle;

public class OnlineToPeisongListFragment extends BaseOnlineListFragment {

    public static OnlineToPeisongListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OnlineToPeisongListFragment fragment = new OnlineToPeisongListFragment();
        fragment.setArguments(args);
        return fragment;
    }


}

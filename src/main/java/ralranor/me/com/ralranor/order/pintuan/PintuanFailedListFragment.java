/*
 * Builds the list fragment for failed pintuan orders; it adds nothing to the base class, which
 * reads the status stored here and sends it as team_status.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.os.Bundle;

public class PintuanFailedListFragment extends BasePintuanListFragment {

    public static PintuanFailedListFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt(ORDER_STATUS, status);
        PintuanFailedListFragment fragment = new PintuanFailedListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

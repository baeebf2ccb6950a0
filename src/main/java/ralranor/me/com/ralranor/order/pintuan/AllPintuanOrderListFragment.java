/*
 * Builds the list fragment for all pintuan orders; it adds nothing to the base class, which reads
 * the status stored here in onViewCreated and sends it as team_status.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.os.Bundle;

public class AllPintuanOrderListFragment extends BasePintuanListFragment {

    public static AllPintuanOrderListFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt(ORDER_STATUS, status);
        AllPintuanOrderListFragment fragment = new AllPintuanOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

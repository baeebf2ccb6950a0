/*
 * Creates a BasePintuanListFragment subclass carrying the given status in its arguments Bundle
 * under "status".
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.os.Bundle;

public class PintuaningListFragment extends BasePintuanListFragment{

    public static PintuaningListFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("status", status);

        PintuaningListFragment pintuaningListFragment = new PintuaningListFragment();
        // The Bundle is attached before the fragment is handed back to the caller.
        pintuaningListFragment.setArguments(args);
        return pintuaningListFragment;
    }
}

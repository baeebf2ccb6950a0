/*
 * Creates a BasePintuanListFragment subclass and passes the given status in its arguments Bundle
 * under the key "status".
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.os.Bundle;

public class PintuanPayingListFragment extends BasePintuanListFragment{

    public static PintuanPayingListFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("status", status);

        PintuanPayingListFragment pintuanPayingListFragment = new PintuanPayingListFragment();
        // Setting arguments before returning keeps the status with the fragment when it is
        // recreated.
        pintuanPayingListFragment.setArguments(args);
        return pintuanPayingListFragment;
    }
}

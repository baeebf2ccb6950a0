/*
 * Creates a BasePintuanListFragment subclass whose arguments Bundle holds the caller's status
 * under "status", the same key the other pintuan list fragments use.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.os.Bundle;

public class PintuanSuccessListFragment extends BasePintuanListFragment{

    public static PintuanSuccessListFragment newInstance(int status) {
        
        Bundle args = new Bundle();
        args.putInt("status", status);

        PintuanSuccessListFragment pintuanSuccessListFragment = new PintuanSuccessListFragment();
        // The arguments are attached to the new fragment before it is returned.
        pintuanSuccessListFragment.setArguments(args);
        return pintuanSuccessListFragment;
    }
}

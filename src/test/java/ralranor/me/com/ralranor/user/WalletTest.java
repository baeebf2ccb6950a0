package ralranor.me.com.ralranor.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

/** Reaches the wallet screens as a user does, from the user centre tab, and reads their lists and forms. */
public abstract class WalletTest extends StandInTest {

    protected static MainActivity openUserCentre() throws Exception {
        return UserCenterTest.openUserCentre(true);
    }

    /** Taps the view as a user would, then lets the main looper run (the tap's debounce clears). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and starts the screen it opens. */
    protected static <T extends Activity> T tap(Activity from, int id) throws Exception {
        click(from, id);
        return launch(waitForStarted(from));
    }

    protected static RecyclerView list(Activity screen, int refreshLayoutId) {
        return ((MagicRefreshLayout) screen.findViewById(refreshLayoutId)).getLoadMoreRecyclerView();
    }

    /** The list's row at the position, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Taps the region row of the screen (an address-select activity or fragment) once its picker has loaded; takes the preset choice. */
    protected static void pickRegion(Object screen, Class<?> base, View root) throws Exception {
        Field picker = base.getDeclaredField("pvOptions");
        picker.setAccessible(true);
        waitUntil(() -> picker.get(screen) != null);
        click(root.findViewById(R.id.ssq_select));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

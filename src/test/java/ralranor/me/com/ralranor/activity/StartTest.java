/*
 * Walks the app's launch path under Robolectric against the test server. The splash registers the
 * client and goes to the guide on the first run, or to the open-screen ad on later runs. The main
 * activity then switches its tabs. State travels through the AppConfigUtil singleton, which tests
 * seed with setRegisterApp and setShowGuide to choose the branch, and through the server's stored
 * tables, which the first test reads to confirm registration. Each step reads the intent the
 * previous screen started and then launches it.
 */
package ralranor.me.com.ralranor.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.home.HomeFragment;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.search.SearchFragment;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.util.TempUtil;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start from its launcher: registration, guide, open-screen ad and the main shell. */
public class StartTest extends StandInTest {

    @Test
    public void firstRunRegistersOpensGuideThenMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guideIntent = waitForStarted(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The client key AppConfigUtil keeps after the splash must match a row the server stored,
        // which ties both sides of registration together.
        String clientKey = AppConfigUtil.getsInstance().getClientKey();
        JsonObject client = server.state.find("clients", "client_key", clientKey);
        assertNotNull(client);
        assertEquals("Android", client.get("os_name").getAsString());

        GuideActivity guide = launch(guideIntent);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        // Page 3 is the last of four pages and holds the start button clicked next.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        guide.findViewById(R.id.guide_item_end_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Finishing the guide clears the guide flag, so a later launch skips the guide.
        assertFalse(AppConfigUtil.getsInstance().needShowGuide());
        System.out.println("[start] launcher reached " + MainActivity.class.getSimpleName());
    }

    @Test
    public void laterRunShowsTheAdThenMain() throws Exception {
        // Marking the app registered and the guide shown sends the splash down the later-run
        // branch.
        AppConfigUtil.getsInstance().setRegisterApp("test-client");
        AppConfigUtil.getsInstance().setShowGuide();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad arrives asynchronously, so the test polls until TempUtil holds it before moving
        // time forward.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TempUtil.getsAdBean() != null;
            }
        });
        // Advancing the main looper by 1.5 seconds lets the splash's delayed step run and open the
        // ad screen.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent adIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(OpenScreenActivity.class.getName(), adIntent.getComponent().getClassName());

        OpenScreenActivity ad = launch(adIntent);
        // Tapping the ad image opens the goods the ad points at, goods id 1 in the seeded data.
        ad.findViewById(R.id.openImageView).performClick();
        Intent goods = shadowOf(ad).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goods_id"));

        // A second ad screen is launched from the same intent because the first has already
        // navigated away. Here the skip button leads to the main screen.
        OpenScreenActivity again = launch(adIntent);
        again.findViewById(R.id.skipLayout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRegistrationFinishesSplash() throws Exception {
        // With the server stopped, registration fails and the splash finishes itself without
        // marking the app registered.
        server.stop();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        assertFalse(AppConfigUtil.getsInstance().isRegisterApp());
        // Starts the server again on port 8765 so the shared server field points at a running
        // server.
        server = StandInServer.start(8765);
    }

    @Test
    public void mainShellSwitchesTabsAndShowsUnreadCount() throws Exception {
        // Logging in the seed user lets the shell fetch an unread count, which the seeded data
        // sets to 1.
        loginSeedUser();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView count = (TextView) main.findViewById(R.id.main_tab_notify_count);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("1", count.getText().toString());
        assertTrue(visible(main, "home") instanceof HomeFragment);

        main.clickSearch();
        assertTrue(visible(main, "search") instanceof SearchFragment);
        main.findViewById(R.id.main_tab_user).performClick();
        assertTrue(main.findViewById(R.id.main_tab_user).isSelected());
        main.clickNotify();
        assertTrue(main.findViewById(R.id.main_tab_notify).isSelected());

        // The not-logged-in broadcast sends the shell back to the home tab. Idling the looper
        // delivers it before the check.
        main.sendBroadcast(new Intent(NavigationUtil.NOT_LOGIN_BACK_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
    }

    @Test
    public void notifyTabAsksForLoginWhenLoggedOut() throws Exception {
        // The app is registered but not logged in, so tapping the notify tab starts login and the
        // count badge stays hidden.
        AppConfigUtil.getsInstance().setRegisterApp("test-client");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_notify).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, main.findViewById(R.id.main_tab_notify_count).getVisibility());
    }

    /**
     * Returns the fragment for the tag only while it is visible and null otherwise. The instanceof
     * checks therefore fail for both a missing fragment and a hidden one.
     */
    private static Fragment visible(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible() ? fragment : null;
    }
}

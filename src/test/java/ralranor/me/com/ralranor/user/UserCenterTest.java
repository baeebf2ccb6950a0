/*
 * Tests the user centre tab in both the logged-out and logged-in states: which layout is shown,
 * the figures shown for the seed user, where each entry leads, daily sign-in, and customer
 * service. openUserCentre builds MainActivity, switches to the user tab and, when asked, waits
 * until the user name has loaded. The sign-in test tracks points and ledger rows in server.state,
 * and clears the local sign-in flag to show that the server refuses a second sign-in on the same
 * day.
 */
package ralranor.me.com.ralranor.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.bean.UserInfoBean;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.setting.SettingActivity;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre tab: logged-out prompts, the user's figures, daily sign-in, its entries and customer service. */
public class UserCenterTest extends StandInTest {

    /** Opens the user centre tab of the main screen and, when logged in, waits for the user's info. */
    static MainActivity openUserCentre(boolean loggedIn) throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_user);
        if (loggedIn) {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // A non-empty user name shows that the user's info has arrived.
                    return ((TextView) main.findViewById(R.id.userCenter_userName)).getText().length() > 0;
                }
            });
        }
        return main;
    }

    @Test
    public void loggedOutEntriesOpenLogin() throws Exception {
        AppConfigUtil.getsInstance().setRegisterApp("test-client");
        MainActivity main = openUserCentre(false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.userCenter_not_login_tip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.userCenter_loginUserLayout).getVisibility());
        // Each of the four entries must start LoginActivity while logged out;
        // getNextStartedActivity takes the intent off the queue, so every loop pass checks its own
        // click.
        for (int id : new int[]{R.id.userCenter_qiandao, R.id.userCenter_userEdit, R.id.userCenter_mymicang, R.id.userCenter_likeList}) {
            click(main, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Opening the login screen creates no session.
        assertEquals(0, server.state.table("sessions").size());
    }

    @Test
    public void loggedInShowsUserAndOpensEntries() throws Exception {
        loginSeedUser();
        MainActivity main = openUserCentre(true);
        assertEquals("小米粒", text(main, R.id.userCenter_userName));
        assertEquals("13800000000", text(main, R.id.userCenter_mobile));
        assertEquals("1000", text(main, R.id.userCenter_mymicang_tv));
        assertEquals("100.00", text(main, R.id.userCenter_myjinku_tv));
        // The seed user has is_supplier 0, so the register entry shows and the shop entry stays
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.userCenter_register_shop).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.userCenter_myshop).getVisibility());

        click(main, R.id.userCenter_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.userCenter_userEdit);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(UserEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the loaded user info as a parcelable extra.
        assertEquals("小米粒", edit.<UserInfoBean>getParcelableExtra("user_info").getUser_name());
        click(main, R.id.userCenter_register_shop);
        assertEquals(MyShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailySignInAddsPointsOncePerDay() throws Exception {
        loginSeedUser();
        final MainActivity main = openUserCentre(true);
        click(main, R.id.userCenter_qiandao);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Once sign-in succeeds, the button is disabled.
                return !main.findViewById(R.id.userCenter_qiandao).isEnabled();
            }
        });
        JsonObject user = server.state.find("users", "user_id", "1");
        // A sign-in adds 5 points: 1000 + 5 = 1005, with a matching +5 points row in the ledger.
        assertEquals(1005, user.get("pay_points").getAsInt());
        // last_sign_in holds today's date as yyyy-MM-dd in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), State.str(user, "last_sign_in"));
        int rows = server.state.where("ledger", "user_id", "1").size();
        JsonObject row = server.state.where("ledger", "user_id", "1").get(rows - 1);
        assertEquals("points", State.str(row, "kind"));
        assertEquals("+5", State.str(row, "amount"));
        // A freshly built main screen also shows the button disabled, because the sign-in is
        // remembered locally.
        assertFalse(openUserCentre(true).findViewById(R.id.userCenter_qiandao).isEnabled());

        // Removing the qiandao key from the app_config preferences makes this device forget the
        // sign-in, as if it were another device.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().remove("qiandao").commit();
        final MainActivity otherDevice = openUserCentre(true);
        assertTrue(otherDevice.findViewById(R.id.userCenter_qiandao).isEnabled());
        click(otherDevice, R.id.userCenter_qiandao);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The server still refuses the second sign-in of the day, and shows that in a
                // snackbar.
                return "今天已经签到过了".equals(snackbarText(otherDevice));
            }
        });
        assertEquals(1005, user.get("pay_points").getAsInt());
        // The refused sign-in adds no points and no ledger row.
        assertEquals(rows, server.state.where("ledger", "user_id", "1").size());
    }

    @Test
    public void customerServiceShowsAndCopiesWhatTheStandInHolds() throws Exception {
        // Customer service opens while logged out.
        MainActivity main = openUserCentre(false);
        click(main, R.id.userCenter_kefu);
        final KefuActivity kefu = launch(shadowOf(main).getNextStartedActivity());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(kefu, R.id.kefu_weixin).length() > 0;
            }
        });
        // The phone number is compared with the kefu object held in server.state.
        assertEquals(State.str(server.state.obj("kefu"), "phone"), text(kefu, R.id.kefu_phone));
        assertEquals("shop_kefu", text(kefu, R.id.kefu_weixin));
        // Tapping the WeChat id copies it to the clipboard and shows it in the toast.
        click(kefu, R.id.kefu_weixin);
        ClipboardManager clipboard = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shop_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功 shop_kefu", ShadowToast.getTextOfLatestToast());
    }
}

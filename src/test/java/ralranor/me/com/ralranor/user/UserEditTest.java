/*
 * Drives the profile edit screen through Robolectric while a local test server records what the
 * app sends, and reads the stored rows back through server.state. The first test goes from the
 * user tab to the edit screen and supplies by hand the permission grant, camera result and crop
 * result that no system provides here. It then waits for the avatar upload, saves, and checks the
 * name the user centre shows. The second covers a profile that never loaded, a blank name and
 * keeping an existing avatar; the third covers logout and backing out of login.
 */
package ralranor.me.com.ralranor.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile edit from the user centre: avatar from the camera, save, and logout. */
public class UserEditTest extends StandInTest {

    @Test
    public void editProfileWithCameraAvatar() throws Exception {
        loginSeedUser();
        // setup() takes the activity to resumed; the controller is kept so the end of the test can
        // pause and resume it.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = mainController.get();
        click(main, R.id.main_tab_user);
        // The user centre fills the name in asynchronously; a non-empty name shows the profile has
        // loaded before the edit entry is tapped.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(main, R.id.userCenter_userName).length() > 0;
            }
        });
        click(main, R.id.userCenter_userEdit);
        // Robolectric records started intents instead of starting them, so the edit screen is
        // launched from the recorded intent.
        final UserEditActivity edit = launch(shadowOf(main).getNextStartedActivity());
        assertEquals("小米粒", text(edit, R.id.userEdit_user_name));
        assertEquals("13800000000", text(edit, R.id.userEdit_user_id));

        click(edit, R.id.userEdit_avatar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(edit).getLastRequestedPermission() != null;
            }
        });
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // No system permission dialog runs, so the grant is delivered by calling the result
        // callback with the recorded request code and permissions.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = waitForResultIntent(edit, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The first path segment of the camera's output URI tells which cache directory it points
        // into, so the photo lands in the file named user_avatar.jpg where the app will read it.
        File dir = "external_cache".equals(output.getPathSegments().get(0)) ? edit.getExternalCacheDir() : edit.getCacheDir();
        // The upload check below compares the server's stored file to this exact array.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(new File(dir, "user_avatar.jpg"))) {
            out.write(photo);
        }
        // No camera runs, so its result is fed back as RESULT_OK with no data; the app then reads
        // the file written above and asks for a crop.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = waitForResultIntent(edit, "com.android.camera.action.CROP");
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload's returned path is kept only in this private field, so it is read by
        // reflection; the wait ends once the field holds something other than an empty string.
        final Field uploaded = UserEditActivity.class.getDeclaredField("mChangeUserAvatarUrl");
        uploaded.setAccessible(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !"".equals(uploaded.get(edit));
            }
        });
        String path = (String) uploaded.get(edit);
        // The server keeps uploaded files by path, so the bytes under the field's path must equal
        // the photo written for the camera.
        assertArrayEquals(photo, server.state.files.get(path));

        ((EditText) edit.findViewById(R.id.userEdit_user_name)).setText("米粒儿");
        ((EditText) edit.findViewById(R.id.userEdit_user_real_name)).setText("王米");
        click(edit, R.id.navigation_toolbar_title_right_save);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        // The seeded user is the row with user_id 1; sex must come out as 0 though the test never
        // sets it, and headimg must be the uploaded path.
        JsonObject user = server.state.find("users", "user_id", "1");
        assertEquals("米粒儿", State.str(user, "user_name"));
        assertEquals("王米", State.str(user, "real_name"));
        assertEquals("0", State.str(user, "sex"));
        assertEquals(path, State.str(user, "headimg"));

        // Pausing and resuming the main screen, as coming back to it would, is expected to bring
        // the saved name into the user centre.
        mainController.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "米粒儿".equals(text(main, R.id.userCenter_userName));
            }
        });
    }

    @Test
    public void saveNeedsANameAndKeepsTheAvatar() throws Exception {
        // With the server stopped, the edit screen opened directly loads no profile, and saving
        // must leave it open even with a name typed.
        server.stop();
        UserEditActivity unloaded = launch(new Intent(RuntimeEnvironment.application, UserEditActivity.class));
        waitForAnswers();
        ((EditText) unloaded.findViewById(R.id.userEdit_user_name)).setText("新名");
        click(unloaded, R.id.navigation_toolbar_title_right_save);
        assertFalse(unloaded.isFinishing());
        // A fresh server is stored in the same field, so every later read of server.state goes to
        // it.
        server = StandInServer.start(8765);

        // loginSeedUser returns the seeded user row; giving it an existing headimg lets the test
        // check that a save without a new photo keeps it.
        loginSeedUser().addProperty("headimg", "uploads/old.jpg");
        final UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(edit, R.id.userEdit_user_name).length() > 0;
            }
        });
        ((EditText) edit.findViewById(R.id.userEdit_user_name)).setText(" ");
        click(edit, R.id.navigation_toolbar_title_right_save);
        assertEquals("会员名称不能为空", snackbarText(edit));
        ((EditText) edit.findViewById(R.id.userEdit_user_name)).setText("新名");
        click(edit, R.id.navigation_toolbar_title_right_save);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        JsonObject user = server.state.find("users", "user_id", "1");
        assertEquals("新名", State.str(user, "user_name"));
        assertEquals("uploads/old.jpg", State.str(user, "headimg"));
    }

    @Test
    public void logoutOpensLoginAndBackingOutGoesHome() throws Exception {
        loginSeedUser();
        // Read before logout so the session row can be looked up afterwards and found gone.
        String session = AppConfigUtil.getsInstance().getSessionId();
        final MainActivity main = UserCenterTest.openUserCentre(true);
        click(main, R.id.userCenter_userEdit);
        final UserEditActivity edit = launch(shadowOf(main).getNextStartedActivity());
        click(edit, R.id.userEdit_logout);
        // Logout starts the login screen from the edit screen with the boolean extra from set to
        // true and finishes the edit screen.
        Intent loginIntent = waitForStarted(edit);
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertTrue(loginIntent.getBooleanExtra("from", false));
        assertTrue(edit.isFinishing());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfigUtil.getsInstance().isLogin());
        assertNull(server.state.find("sessions", "session_id", session));
        // Running the main looper lets the user centre react to the logout: the not-logged-in tip
        // shows and the balance reads 0.00.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.userCenter_not_login_tip).getVisibility());
        assertEquals("0.00", text(main, R.id.userCenter_myjinku_tv));

        // Login opened with from=true and then backed out of finishes and leaves the main screen
        // on its home tab.
        LoginActivity login = launch(loginIntent);
        login.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
    }

    /** Waits for the activity to start one for a result with the action (skipping others) and returns its intent. */
    private static Intent waitForResultIntent(final Activity activity, final String action) throws Exception {
        // A one-element array carries the intent out of the anonymous Callable, which can only
        // capture final locals. Each poll pops one recorded for-result intent, so those with other
        // actions are consumed and dropped; the one returned is the last popped, whose action
        // matched.
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
                started[0] = next == null ? null : next.intent;
                return started[0] != null && action.equals(started[0].getAction());
            }
        });
        return started[0];
    }
}

/*
 * Tests the settings screen against the app_version record of the test server. Each test edits
 * that record, taps check update, and reads either the toast or the update dialog that results.
 * checkUpdate clears the toast shadow and remembers the last dialog before tapping, so it returns
 * only once this tap's own result appears. Clearing the cache is checked on a file the test
 * creates in the cache directory, and sharing on the sheet that ShareActivity shows.
 */
package ralranor.me.com.ralranor.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.activity.ShareActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the user centre: version, update check, clear cache and share app. */
public class SettingTest extends StandInTest {

    /** Settings as the user centre opens them (no extras; that entry is checked in UserCenterTest). */
    private static SettingActivity openSettings() {
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are ready.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void versionUpdateCheckAndClearCache() throws Exception {
        SettingActivity setting = openSettings();
        assertEquals("v 1.0", ((TextView) setting.findViewById(R.id.setting_version)).getText().toString());
        // When the server version equals the shown one, the check ends in a toast and no dialog.
        checkUpdate(setting, "已经是最新版本");
        assertNull(ShadowDialog.getLatestDialog());

        // A higher server version makes the same check show the update dialog with the server's
        // message.
        server.state.obj("app_version").addProperty("version", "1.1");
        AlertDialog dialog = checkUpdate(setting, null);
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets tasks queued on the main looper run before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The download is offered through a chooser, and the wrapped view Intent carries the
        // download address.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:8765/download/app.apk", view.getDataString());

        File cached = new File(setting.getCacheDir(), "images/cover.jpg");
        // mkdirs returns false if the directory already exists, so this also requires the images
        // directory to be absent at the start.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(setting, R.id.setting_clearCache);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // The whole images directory must be gone after clearing, not just the file.
        assertFalse(cached.getParentFile().exists());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndHiddenUpdateIsNotShown() throws Exception {
        SettingActivity setting = openSettings();
        server.state.obj("app_version").addProperty("version", "2.0");
        server.state.obj("app_version").addProperty("mustupdate", "1");
        AlertDialog dialog = checkUpdate(setting, null);
        // With mustupdate set to 1, the dialog has no visible dismiss button and ignores back.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // showupdate 0 suppresses the dialog even though 2.0 is newer, so the check ends in the
        // latest-version toast.
        server.state.obj("app_version").addProperty("showupdate", "0");
        checkUpdate(setting, "已经是最新版本");
    }

    @Test
    public void shareAppOpensTheShareSheet() throws Exception {
        SettingActivity setting = openSettings();
        click(setting, R.id.setting_shareApp);
        ShareActivity share = launch(shadowOf(setting).getNextStartedActivity());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.share_wx_view).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(share.isFinishing());
    }

    /** Taps "check update" and waits for the toast (when given) or the update dialog, which it returns. */
    private static AlertDialog checkUpdate(SettingActivity setting, final String toast) throws Exception {
        // Clears earlier toasts, so a matching toast from a previous check cannot end the wait at
        // once.
        ShadowToast.reset();
        final Dialog before = ShadowDialog.getLatestDialog();
        click(setting, R.id.setting_checkUpdate);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With a toast, the wait ends when that text matches. Without one, it ends when
                // the latest dialog is a different object from the one seen before the tap. In the
                // toast case the returned dialog is just whatever dialog was latest.
                return toast != null ? toast.equals(ShadowToast.getTextOfLatestToast()) : ShadowDialog.getLatestDialog() != before;
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}

/*
 * Asks at runtime for the one permission given at construction and reports the outcome through a
 * Promise. getPromise stores the promise's locker and starts the request. The activity must then
 * pass its permission result to handlePermissionCallback, which resolves the promise or shows a
 * dialog. Both dialog buttons reject the promise, and the confirm button also opens the app's
 * settings page. One instance serves one request at a time, because locker is replaced whenever
 * the promise function runs.
 */
package ralranor.me.com.ralranor.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import me.tangye.utils.async.Promise;

import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.main.MainApp;

/**
 * @描述: 获取是否可以使用相机
 */

public class Api23PermissionUtil {
    //权限请求的码
    private int requestCode = 10;
    /**
     * Used for the permission check, the request, the dialog and opening settings. It must be the
     * activity that forwards its permission results to handlePermissionCallback.
     */
    private BaseActivity context;
    /**
     * Set only inside getPromise's function. handlePermissionCallback and the dialog buttons call
     * it, so they must not run before getPromise.
     */
    private Promise.Locker<String> locker;
    private String permission;
    private MainApp mainApp;

    public Api23PermissionUtil(BaseActivity ctx, String permission) {
        context = ctx;
        this.permission = permission;
    }

    public Promise<String> getPromise() {
        // The application object must be a MainApp, or this cast throws ClassCastException. Its
        // work thread's looper is handed to Promise.make.
        mainApp = (MainApp) context.getApplicationContext();
        return Promise.make(new Promise.DirectFunction<String>() {
            @Override
            public void run(Promise.Locker<String> locker) {
                // Kept so that the later callbacks and the dialog can settle this same promise.
                Api23PermissionUtil.this.locker = locker;
                requestPermission();// 权限请求
            }
        }, mainApp.getWorkThread().getLooper());
    }

    private void requestPermission() {
        // Up to API 22 permissions are granted at install, so the promise resolves at once with no
        // prompt.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
             /* Android 版本小于Android 6.0 */
            resolve();
        } else {

            /* Android 版本大于等于 Android 6.0 */

            /**
             * 单个权限的请求
             */
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                /* 权限没有授予 */

                if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                        permission)) {
                    //判断是否需要向用户解释，为什么需要申请该权限
                    showDialogReject();// 再次拒绝
                } else {
                    // 请求权限
                    ActivityCompat.requestPermissions(context,
                            new String[]{permission},
                            requestCode);
                }

            } else {
                /* 权限已经授予 */
                resolve();
            }

        }

    }

    private void showDialogReject() {
        // The dialog is not cancelable, so the user must press a button and the dialog always
        // settles the promise. Confirm rejects with a plain Exception and cancel with
        // PermissionException, so callers can tell the two apart by type.
        new AlertDialog.Builder(context)
                .setTitle("提醒")
                .setMessage("您没有开启相机或者读取照片权限，可以去设置页面打开权限即可")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rejects before opening settings, so the promise does not wait for the
                        // user to come back. The caller has to ask again after returning.
                        locker.reject(new Exception());
                        startSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        locker.reject(new PermissionException("权限获取失败"));
                    }
                }).show();
    }

    /**
     * Only the first entry of each array is read, to match the single-permission request. Empty
     * arrays mean the prompt was interrupted, and the promise is rejected.
     */
    public void handlePermissionCallback(int requestCode, String permissions[], int[] grantResults) {
        // Results for any other request code are ignored, so the activity can route all its
        // permission results through here.
        if (requestCode == this.requestCode) {
            if (permissions.length == 0 || grantResults.length == 0) {
                locker.reject(new PermissionException("权限获取失败"));
                return;
            }
            String permission = permissions[0];
            int result = grantResults[0];
            // A result for a different permission leaves the promise pending.
            if (this.permission.equals(permission)) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    resolve();
                } else {
                    // A denial shows the same dialog as the rationale case, and that dialog
                    // settles the promise.
                    showDialogReject();// 拒绝即再次拒绝
                }
            }
        }
    }

    private void resolve() {
        locker.resolve();
    }

    /**
     * 系统应用信息界面
     */
    private void startSetting() {
        try {
            // Builds a package: URI from this app's package name, so settings opens this app's
            // details page.
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If that page cannot be opened, falls back to the general application settings list.
            // A second failure is only logged.
            try {
                /* 系统设置界面 */
                Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Marks rejections where the user cancelled or the request came back with no result.
     */
    public static class PermissionException extends Exception {
        public PermissionException(String msg) {
            super(msg);
        }
    }
}

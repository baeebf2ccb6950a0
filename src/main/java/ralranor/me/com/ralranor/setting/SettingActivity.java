/*
 * Settings screen that shows the app version and handles three taps. Share opens ShareActivity.
 * Clear cache empties the internal and external cache directories and Glide's memory cache. Check
 * update posts to the update endpoint and compares the returned version with the installed one. If
 * the server version is newer and showupdate is "1", a dialog offers the download URL, with no way
 * to decline when mustupdate is "1". Download hands the URL to a chooser of apps that handle
 * ACTION_VIEW.
 */
package ralranor.me.com.ralranor.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.activity.ShareActivity;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.UpdateAppResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.BaseUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_version)
    TextView mVersionNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        setToolbarTitle("设置");
        String versionName = BaseUtil.getAppVersionName(this);
        // For version name 1.2.0 this shows "v 1.2.0".
        mVersionNameView.setText(String.format("v %s", versionName));
    }

    @OnClick(R.id.setting_shareApp)
    void shareAPP() {
        Intent intent = new Intent(this, ShareActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.setting_checkUpdate)
    void checkUpdate() {
        requestUpdate();
    }

    @OnClick(R.id.setting_clearCache)
    void clearApp() {
        // Both directories are emptied but kept; the external one may be null, which
        // deleteContents handles.
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
        Glide.get(this).clearMemory();
        Toast.makeText(SettingActivity.this, "清除缓存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes depth first, so each subdirectory is emptied before its own delete call, and dir
     * itself is kept. A null dir, or a plain file whose listFiles is null, returns at once and
     * ends the recursion. Failed deletes are ignored.
     */
    private void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    private void requestUpdate() {
        // Sends no parameters and reports through the option error, start and end listeners.
        HttpUtil.getInstance().post(HttpConfig.UPDATE_APP, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
               UpdateAppResult result = new Gson().fromJson(response, UpdateAppResult.class);
                String mustupdateValue = result.getContent().getMustupdate();
                // A flag is true only for the exact string "1"; null or any other value gives
                // false.
                final boolean mustupdate = "1".equals(mustupdateValue);

                String showupdateValue = result.getContent().getShowupdate();
                final boolean showupdate = "1".equals(showupdateValue);

                String serverVersionName = result.getContent().getVersion();
                String localVersionName = BaseUtil.getAppVersionName(SettingActivity.this);

                // A result of -1 or 0 means the server version is not newer; any other result is
                // taken as an available update.
                int value = BaseUtil.compareVersion(serverVersionName, localVersionName);
                if (value == -1 || value == 0) {
                    Toast.makeText(SettingActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                } else {
                    String title = result.getContent().getTitle();
                    String desc = result.getContent().getDesc();
                    final String url = result.getContent().getUpdateurl();

                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this)
                                                        .setTitle(title)
                                                        .setMessage(desc);

                    // A newer version with showupdate not "1" gets the same up-to-date toast.
                    if (showupdate) {
                        if (mustupdate) {
                            // Forced update: only a positive button is offered.
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startDownloadApk(url);
                                }
                            });
                            // The back key cannot dismiss the forced dialog.
                            builder.setCancelable(false);
                            builder.create().setCanceledOnTouchOutside(false);
                        } else {
                            // Optional update: the user can download, which also dismisses the
                            // dialog, or cancel.
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startDownloadApk(url);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        builder.show();
                    } else {
                        Toast.makeText(SettingActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    private void startDownloadApk (String url) {
        // Any exception from parsing the URL or starting the chooser is caught, and a toast asks
        // the user to install a download tool.
        try {
            //新建一个Intent对象
            Intent intent = new Intent();
            //指定intent的动作：跳转
            intent.setAction(Intent.ACTION_VIEW);
            //设置跳转的网址
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            startActivity(Intent.createChooser(intent, "请选择下载方式"));
        } catch (Exception e) {
            Toast.makeText(this, "请安装下载工具", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}

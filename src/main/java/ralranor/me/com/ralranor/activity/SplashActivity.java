/*
 * Startup screen with two paths. On first launch it registers the device with the server. Once
 * registered, it waits 1.5 seconds while fetching the ad in parallel. Both paths end in close,
 * which picks the guide, the ad screen or MainActivity, and requestAd hands the ad to
 * OpenScreenActivity through TempUtil.
 */
package ralranor.me.com.ralranor.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AdResult;
import ralranor.me.com.ralranor.bean.OptionRegisterAppResult;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.main.MainApp;
import ralranor.me.com.ralranor.util.TempUtil;

/**
 * 闪屏页
 */

public class SplashActivity extends BaseActivity {

    private Handler mHandler;
    /**
     * Posted on mHandler and removed in onDestroy, so close does not run after the activity is
     * gone.
     */
    private Runnable mDelayTask = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mHandler = new Handler();
        if (AppConfigUtil.getsInstance().isRegisterApp()) {// 如果已经初始化过了的话
            // The ad request races this 1500 ms timer. If no ad has been stored by then, close
            // falls through to the guide check or MainActivity.
            mHandler.postDelayed(mDelayTask, 1500);
            requestAd();
        } else {
            Map<String, String> param = new HashMap<>();
            // The serial code is the current time in milliseconds followed by three digits, each
            // from 0 to 9. For example, 123456789 followed by 4, 0 and 7 gives "123456789407".
            String newImei = "" + System.currentTimeMillis()
                    + (int) (Math.random() * 10)
                    + (int) (Math.random() * 10)
                    + (int) (Math.random() * 10);
            param.put("serial_code", newImei);
            param.put("type", "phone");
            param.put("brand", "" + Build.BRAND);
            param.put("model", "" + Build.MODEL);
            param.put("screen_width", "" + MainApp.sScreenWidth);
            param.put("screen_height", "" + MainApp.sScreenHeight);
            param.put("os_name", "Android");
            param.put("os_version", "" + Build.VERSION.RELEASE);
            HttpUtil.getInstance().post(HttpConfig.REGISTER_APP, param, new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String response) {
                    OptionRegisterAppResult result = new Gson().fromJson(response, OptionRegisterAppResult.class);
                    String client_key = result.getContent().getClient_key();
                    // Saving the client key makes later launches take the registered branch.
                    AppConfigUtil.getsInstance().setRegisterApp(client_key);
                    close();
                }
            }, new HttpUtil.OnErrorListener() {
                @Override
                public void onError(String msg) {
                    // A failed registration ends the splash without starting any other screen.
                    finish();
                }
            }, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mDelayTask);
    }

    private void requestAd() {
        // This request has no parameters and no error listener, so a failure leaves the ad in
        // TempUtil unchanged.
        HttpUtil.getInstance().post(HttpConfig.INDEX_AD, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                AdResult result = new Gson().fromJson(response, AdResult.class);
                AdResult.ContentBean.AdBean adBean = result.getContent().getList();
                TempUtil.setsAdBean(adBean);
            }
        }, null, null, null);
    }

    private void close() {
        // The guide takes priority over the ad. The ad screen is shown only when an ad is stored
        // and its needShowAd returns true.
        if (AppConfigUtil.getsInstance().needShowGuide())
            startActivity(new Intent(this, GuideActivity.class));
        else if (TempUtil.getsAdBean() != null && TempUtil.getsAdBean().needShowAd())
            startActivity(new Intent(this, OpenScreenActivity.class));
        else
            startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

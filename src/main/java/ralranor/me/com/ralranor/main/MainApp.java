/*
 * Fills the screen-size statics and starts a "work" HandlerThread before handing this Application
 * to the config, cache and http helpers.
 */
package ralranor.me.com.ralranor.main;

import android.app.Application;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.MemoryCacheUtil;

/**
 * Holds the screen size, runs the work thread and sets up the http and preference helpers.
 */
public class MainApp extends Application {

    /**
     * Pixel sizes read from the display metrics in onCreate; they hold 0 until that has run.
     */
    public static int sScreenWidth;
    public static int sScreenHeight;

    private HandlerThread mWorkThread;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
        mWorkThread = new HandlerThread("work");
        // Started here, so getWorkThread hands out a thread that is already running.
        mWorkThread.start();
        AppConfigUtil.init(this);
        MemoryCacheUtil.init(this);
        HttpConfig.init(this);
        HttpUtil.init(this);
    }

    public HandlerThread getWorkThread() {
        return mWorkThread;
    }
}

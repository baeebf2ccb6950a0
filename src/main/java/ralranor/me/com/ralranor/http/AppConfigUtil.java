/*
 * Persists login, app-registration and small user flags in a private SharedPreferences file behind
 * a lazily created singleton. init must run before any instance method, because every method reads
 * or writes the static mConfigSP. Session id and client key are cached in fields and reread from
 * storage only while the cached value is empty, whereas the exchange count is reread on every get.
 */
package ralranor.me.com.ralranor.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import ralranor.me.com.ralranor.util.MLog;

public class AppConfigUtil {

    private static final String APP_CONFIG = "app_config";
    private static final String CONFIG_SESSION_ID = "session_id";
    private static final String CONFIG_CLIENT_KEY = "client_key";
    private static final String CONFIG_EXCHANGE_COUNT = "exchange_count";
    private static final String CONFIG_SHOW_GUIDE = "show_guild";
    private static final String CONFIG_USER_QIANDAO = "qiandao";
    private static AppConfigUtil sInstance;
    /**
     * Set only by init and null until then, so a call through getsInstance before init fails on
     * its first preferences access.
     */
    private static SharedPreferences mConfigSP;
    private String mSessionId;
    private String mClientKey;
    private float mExchangeCount;

    public static void init(Context context) {
        mConfigSP = context.getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
    }

    public static AppConfigUtil getsInstance() {
        if (sInstance == null) {
            sInstance = new AppConfigUtil();
        }
        return sInstance;
    }

    public void setLogin(String sessionId) {
        mSessionId = sessionId;
        mConfigSP.edit()
                .putString(CONFIG_SESSION_ID, mSessionId)
                .apply();
    }

    public void setRegisterApp(String clientKey) {
        mClientKey = clientKey;
        mConfigSP.edit()
                .putString(CONFIG_CLIENT_KEY, mClientKey)
                .apply();
    }

    /**
     * A non-empty cached id is returned without touching storage; a missing key yields "", so
     * isLogin then reports false.
     */
    public String getSessionId() {
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = mConfigSP.getString(CONFIG_SESSION_ID, "");
        }
        return mSessionId;
    }


    public void setExchangeCount(float exchangeCount){
        mExchangeCount = exchangeCount;
        mConfigSP.edit()
                .putFloat(CONFIG_EXCHANGE_COUNT, exchangeCount)
                .apply();
    }


    /**
     * Reads storage on every call and overwrites the cached field, so a value saved by
     * setExchangeCount in an earlier run is still returned.
     */
    public float getExchangeCount() {
        mExchangeCount = mConfigSP.getFloat(CONFIG_EXCHANGE_COUNT, 0.0f);
        MLog.logD("mExchangeCount : ", mExchangeCount + "");
        return mExchangeCount;
    }

    public String getClientKey() {
        if (TextUtils.isEmpty(mClientKey)) {
            mClientKey = mConfigSP.getString(CONFIG_CLIENT_KEY, "");
        }
        return mClientKey;
    }

    /**
     * Stores today's date as yyyy-MM-dd in the default time zone; isUserQiandao returns true only
     * while the current date formats to the same string, so it turns false once the day changes.
     */
    public void setUserQiandao() {
        long dv = System.currentTimeMillis();
        Date df = new Date(dv);// 初始化Date
        String time = new SimpleDateFormat("yyyy-MM-dd").format(df);
        mConfigSP.edit()
                .putString(CONFIG_USER_QIANDAO, time)
                .apply();
    }

    public boolean isUserQiandao() {
        long dv = System.currentTimeMillis();
        Date df = new Date(dv);// 初始化Date
        String time = new SimpleDateFormat("yyyy-MM-dd").format(df);
        String qiandaoTime  = mConfigSP.getString(CONFIG_USER_QIANDAO, "");
        return time.equals(qiandaoTime);
    }



    /**
     * Writes false under the key, so needShowGuide, whose default is true, returns true only until
     * this has been called once.
     */
    public void setShowGuide() {
        mConfigSP.edit()
                .putBoolean(CONFIG_SHOW_GUIDE, false)
                .apply();
    }

    public boolean needShowGuide() {
        return mConfigSP.getBoolean(CONFIG_SHOW_GUIDE, true);
    }

    public boolean isRegisterApp() {
        mClientKey = getClientKey();
        return !TextUtils.isEmpty(mClientKey);
    }

    public boolean isLogin() {
        mSessionId = getSessionId();
        return !TextUtils.isEmpty(mSessionId);

    }

    /**
     * Clears both the cached field and the stored value, so the lazy reload in getSessionId finds
     * nothing and isLogin becomes false.
     */
    public void logout() {
        mSessionId = "";
        mConfigSP.edit()
                .putString(CONFIG_SESSION_ID, mSessionId)
                .apply();
    }
}

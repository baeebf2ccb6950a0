package ralranor.me.com.ralranor.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.gouwuche.GouwucheFragment;
import ralranor.me.com.ralranor.home.HomeFragment;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.notify.NotifyListFragment;
import ralranor.me.com.ralranor.search.SearchFragment;
import ralranor.me.com.ralranor.user.UserCenterFragment;
import ralranor.me.com.ralranor.util.NavigationUtil;

/**
 * Main shell: home, search, notify, cart and user centre tabs, shown and hidden in one container.
 * The notify and cart tabs need a login: their lists load for a user only, and a code 99 opens login.
 */
public class MainActivity extends BaseActivity {

    private static final int HOME = 0;
    private static final int SEARCH = 1;
    private static final int NOTIFY = 2;
    private static final int CART = 3;
    private static final int USER = 4;
    private static final String[] TAGS = {"home", "search", "notify", "cart", "user"};
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_search,
            R.id.main_tab_notify, R.id.main_tab_cart, R.id.main_tab_user};

    private int mCurrent = -1;
    private TextView mNotifyCountView;

    private BroadcastReceiver mNotLoginBackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            select(HOME);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        mNotifyCountView = (TextView) findViewById(R.id.main_tab_notify_count);
        registerReceiver(mNotLoginBackReceiver, new IntentFilter(NavigationUtil.NOT_LOGIN_BACK_ACTION));
        select(HOME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfigUtil.getsInstance().isLogin()) {
            requestNotifyListCount();
            return;
        }
        mNotifyCountView.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        Fragment notify = fm.findFragmentByTag(TAGS[NOTIFY]);
        if (notify != null) {
            fm.beginTransaction().remove(notify).commitNowAllowingStateLoss();
            if (mCurrent == NOTIFY) {
                select(HOME);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mNotLoginBackReceiver);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                select(i);
                return;
            }
        }
        super.onClick(v);
    }

    public void clickSearch() {
        select(SEARCH);
    }

    public void clickNotify() {
        select(NOTIFY);
    }

    /**
     * Shows the unread message count (content.count) on the notify tab.
     */
    public void requestNotifyListCount() {
        HttpUtil.getInstance().post(HttpConfig.UNREAD_MESSAGE_COUNT, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String result) {
                int count;
                try {
                    count = new JSONObject(result).getJSONObject("content").getInt("count");
                } catch (JSONException e) {
                    count = 0;
                }
                mNotifyCountView.setText(count > 99 ? "99+" : String.valueOf(count));
                mNotifyCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        }, null, null, null);
    }

    private void select(int index) {
        if ((index == NOTIFY || index == CART) && !AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(this);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.main_container, newFragment(i), TAGS[i]);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        ft.commitNowAllowingStateLoss();
        mCurrent = index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case SEARCH:
                return new SearchFragment();
            case NOTIFY:
                return new NotifyListFragment();
            case CART:
                return GouwucheFragment.newInstance(false);
            case USER:
                return new UserCenterFragment();
            default:
                return new HomeFragment();
        }
    }
}

/*
 * Runs the user account screen, switching between a logged-out prompt and a user panel filled from
 * a profile request that is sent on each resume while logged in. The profile response sets the
 * shared fields mUserInfo, mIsSupplier and micang, which the click handlers later read when they
 * start other screens. A three-page ViewPager holds order shortcut panels for online, offline and
 * group orders. Tapping a tab switches pages, and each shortcut opens that order screen with a
 * "currentPage" extra. A "user_login.out" broadcast puts the panel back into its logged-out state.
 * Most handlers first check login and open the login screen when it is missing.
 */
package ralranor.me.com.ralranor.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.ReceiveAddressListActivity;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.UserInfoBean;
import ralranor.me.com.ralranor.bean.UserInfoResult;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.MainApp;
import ralranor.me.com.ralranor.order.offline.OfflineOrderActivity;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.order.pintuan.PintuanOrderActivity;
import ralranor.me.com.ralranor.setting.SettingActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;
import ralranor.me.com.ralranor.shouhou.ServiceListActivity;
import ralranor.me.com.ralranor.tixian.TixianActivity;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

/**
 * Listens to its own pager so that a page change updates mCurrentPage and recolours the tab
 * titles.
 */
public class UserCenterFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Exactly one of these two views is shown at a time; onViewCreated, the profile response and
     * the logout receiver each set both together.
     */
    @BindView(R.id.userCenter_not_login_tip)
    View mNotLoginTipView;
    @BindView(R.id.userCenter_loginUserLayout)
    View mLoginUserLayout;
    @BindView(R.id.userCenter_avatar)
    ImageView mAvatarView;
    @BindView(R.id.userCenter_userName)
    TextView mUserNameView;
    @BindView(R.id.userCenter_mobile)
    TextView mUserMobileView;
    /**
     * Shows micang as a whole number of points; the logout receiver resets it to "0.00".
     */
    @BindView(R.id.userCenter_mymicang_tv)
    TextView mUserMiCangTv;
    @BindView(R.id.userCenter_myjinku_tv)
    TextView mUserJinkuTv;

    /**
     * Enabled only while the stored check-in flag is unset; its visibility comes from the
     * profile's showQiandao flag.
     */
    @BindView(R.id.userCenter_qiandao)
    View mQiandaoView;
    @BindView(R.id.userCenter_service)
    View mServiceView;
    @BindView(R.id.userCenter_service_line)
    View mApplyServiceLine;
    @BindView(R.id.userCenter_myshop)
    View mMyShopView;
    @BindView(R.id.userCenter_register_shop)
    View mRegisterShopView;
    @BindView(R.id.userCenter_setting)
    View mSettingView;
    @BindView(R.id.userCenter_setting_line)
    View mSettingLine;
    @BindView(R.id.userCenter_shop_line)
    View mShopLine;

    @BindView(R.id.userCenter_Order_indicator)
    SquareViewPagerIndicator mIndicator;
    @BindView(R.id.userCenter_Order_viewpager)
    ViewPager mViewPager;

    /**
     * Its children must be TextViews, one per pager page, with child i standing for page i;
     * setSelectPageTitle casts each child and onViewCreated reads as many children as there are
     * pages.
     */
    @BindView(R.id.userCenter_order_indicator_container)
    ViewGroup mOrderIndicatorContainer;


    @BindView(R.id.userCenter_online_indicator)
    View mOnlineIndicator;
    @BindView(R.id.userCenter_offline_indicator)
    View mOfflineIndicator;
    @BindView(R.id.userCenter_group_indicator)
    View mGroupIndicator;


    /**
     * Stays null until the first successful profile response, and showPageLoading uses that null
     * to tell a first load from a refresh.
     */
    private UserInfoBean mUserInfo;
    /**
     * Index of the selected order page, read by setSelectPageTitle.
     */
    private int mCurrentPage = 0;

    /**
     * Copied from the profile's is_supplier value and 0 until it loads; a value above 0 shows the
     * my-shop row, and registerShop compares it with the store state constants.
     */
    private int mIsSupplier;

    /**
     * Pay points truncated to an int and kept as text, then passed on as the "exchange" extra;
     * null until the profile loads.
     */
    private String micang;
    /**
     * The user money string exactly as the profile returns it.
     */
    private String jinku;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.main_usercenter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the fields and the @OnClick methods; this must happen before any bound view is
        // used below.
        ButterKnife.bind(this, view);
        setStatusDarkenColor(false);
        setToolbarVisibility(false);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();

        // Inflated with no parent so the adapter can add each page to the pager later.
        View onlineLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_usercenter_viewpager_online, null);
        View offlineLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_usercenter_viewpager_offline, null);
        View pintuanLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_usercenter_viewpager_pintuan, null);

        // The order of addFrag sets the page indices (0 online, 1 offline, 2 group) and must match
        // the order of the tab views, since tab i jumps to page i.
        viewPagerAdapter.addFrag(onlineLayout, "aaa");
        viewPagerAdapter.addFrag(offlineLayout, "bbb");
        viewPagerAdapter.addFrag(pintuanLayout, "ccc");

        // These ids live inside the page layouts, so they are looked up there and not in the
        // fragment's root view.
        View onlinePaying = onlineLayout.findViewById(R.id.userCenter_online_to_pay);
        View onlineReceive = onlineLayout.findViewById(R.id.userCenter_online_receive);
        View onlineComment = onlineLayout.findViewById(R.id.userCenter_online_comment);
        View onlineComplete = onlineLayout.findViewById(R.id.userCenter_online_to_peisong);


        View offlinePaying = offlineLayout.findViewById(R.id.userCenter_offline_to_pay);
        View offlinePayed = offlineLayout.findViewById(R.id.userCenter_offline_payed);

        View pintuanTodo = pintuanLayout.findViewById(R.id.userCenter_pintuan_todo);
        View pintuaning = pintuanLayout.findViewById(R.id.userCenter_pintuan_ing);
        View pintuanFailed = pintuanLayout.findViewById(R.id.userCenter_pintuan_failed);
        View pintuanComplete = pintuanLayout.findViewById(R.id.userCenter_pintuan_complete);



        // All shortcuts in one page share one listener, which picks the order tab from the clicked
        // view's id.
        onlinePaying.setOnClickListener(mOnlineListener);
        onlineReceive.setOnClickListener(mOnlineListener);
        onlineComment.setOnClickListener(mOnlineListener);
        onlineComplete.setOnClickListener(mOnlineListener);


        offlinePaying.setOnClickListener(mOfflineListener);
        offlinePayed.setOnClickListener(mOfflineListener);


        pintuanTodo.setOnClickListener(mPintuanListener);
        pintuaning.setOnClickListener(mPintuanListener);
        pintuanFailed.setOnClickListener(mPintuanListener);
        pintuanComplete.setOnClickListener(mPintuanListener);


        // All three pages are added before the adapter is set, because the adapter never signals a
        // data change.
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        mIndicator.setViewPager(mViewPager);
        // The unselected colour is fully transparent, so only the selected segment of the
        // indicator is visible.
        mIndicator.setOriginalColor(0x00000000);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_blue_color));
        // The width of each segment is the screen width split evenly by integer division; for
        // example, 1080 px / 3 pages gives 360 px.
        mIndicator.setSWidth(MainApp.sScreenWidth / viewPagerAdapter.getCount());

        int count = viewPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of the loop value lets each anonymous listener keep its own page index.
            final int index = i;
            mOrderIndicatorContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Smooth scrolling; the page-selected callback then updates mCurrentPage and
                    // the tab colours.
                    mViewPager.setCurrentItem(index,true);
                }
            });
        }


        mViewPager.setCurrentItem(0);
        // Paints the first tab's selected state directly instead of relying on a page-selected
        // callback for page 0.
        setSelectPageTitle();

        boolean isQiandao = AppConfigUtil.getsInstance().isUserQiandao();
        // A saved check-in keeps the button disabled when the view is rebuilt.
        mQiandaoView.setEnabled(!isQiandao);

        // Sets the first panel from the stored login state before any network reply arrives.
        if (AppConfigUtil.getsInstance().isLogin()) {
            mNotLoginTipView.setVisibility(View.GONE);
            mLoginUserLayout.setVisibility(View.VISIBLE);
        } else {
            mNotLoginTipView.setVisibility(View.VISIBLE);
            mLoginUserLayout.setVisibility(View.GONE);
        }

        IntentFilter intentFilter = new IntentFilter("user_login.out");
        // Registered on the hosting activity; onDestroy unregisters it from the same activity.
        getActivity().registerReceiver(mLoginBroadcastReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the panel show changes made in screens opened from here;
        // when logged out, no request is sent.
        if (AppConfigUtil.getsInstance().isLogin()) {
            requestUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onViewCreated.
        getActivity().unregisterReceiver(mLoginBroadcastReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The getView check skips calls made before the view exists; whenever the fragment is
        // shown again, it re-applies its light status bar and hidden toolbar.
        if (getView() != null && !hidden) {
            setStatusDarkenColor(false);
            setToolbarVisibility(false);
        }
    }

    @OnClick(R.id.userCenter_not_login_tip)
    void clickNotLoginTip(){
        NavigationUtil.startLogin(getActivity());
    }

    private BroadcastReceiver mLoginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the panel and the two balance texts are reset; mUserInfo and the other fields
            // keep their last values until the next profile load.
            if ("user_login.out".equals(intent.getAction())) {
                mLoginUserLayout.setVisibility(View.GONE);
                mNotLoginTipView.setVisibility(View.VISIBLE);
                mUserMiCangTv.setText("0.00");
                mUserJinkuTv.setText("0.00");
            }
        }
    };


    @OnClick(R.id.userCenter_qiandao)
    void qiandao() {
        // Same login guard as most handlers: without a login it opens the login screen and does
        // nothing else.
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }
        // Posts with no parameters and uses the mOption* listeners, not the set used by
        // requestUserInfo; on success it disables the button and saves the flag that onViewCreated
        // reads.
        HttpUtil.getInstance().post(HttpConfig.USER_QIANDAO, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String result) {
                mQiandaoView.setEnabled(false);
                AppConfigUtil.getsInstance().setUserQiandao();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @OnClick(R.id.userCenter_addressList)
    public void clickAddressList() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), ReceiveAddressListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.userCenter_likeList)
    void clickLikeList() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), LikeListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.userCenter_edit_user)
    void clickEditUser() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), UserEditActivity.class);
        // Sends the last loaded profile, which is null if no response has arrived yet.
        intent.putExtra("user_info",mUserInfo);
        startActivity(intent);
    }

    @OnClick(R.id.userCenter_tuanduiList)
    void clickTuanduiList() {
        // Unlike most handlers, this opens without a login check.
        Intent intent = new Intent(getActivity(), TuanduiListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.userCenter_service)
    void clickService() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), ServiceListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.userCenter_myshop)
    void clickMyShop() {
        Intent intent = new Intent(getActivity(), OnlineShopDetailActivity.class);
        // Sends the int as text through string concatenation, so 0 becomes "0".
        intent.putExtra("supplier_id",""+mIsSupplier);
        startActivity(intent);
    }

    @OnClick(R.id.userCenter_register_shop)
    void registerShop() {
        if(!AppConfigUtil.getsInstance().isLogin()){
            NavigationUtil.startLogin(getActivity());
            return;
        }

        // Chooses the screen from the store state: no store opens MyShopActivity, a failed check
        // opens the checking screen with checking=false, an ongoing check opens it with no extra,
        // and any other value opens MyShopActivity.
        switch (mIsSupplier){
            case UserInfoBean.NO_STORE_STATE:
                startActivity(new Intent(getActivity(),MyShopActivity.class));
                break;
            case UserInfoBean.CHECK_FAILED_STORE_STATE:
                Intent intentCheckFailed = new Intent(getActivity(),MyShopCheckingActivity.class);
                intentCheckFailed.putExtra("checking",false);
                startActivity(intentCheckFailed);
                break;
            case UserInfoBean.CHECKING_STORE_STATE:
                startActivity(new Intent(getActivity(),MyShopCheckingActivity.class));
                break;
            default:
                startActivity(new Intent(getActivity(),MyShopActivity.class));
                break;
        }
    }

    @OnClick(R.id.userCenter_userAccount)
    void clickUserAccount() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }
        // Opens the same screen as clickJinku.
        startActivity(new Intent(getActivity(), MyJinkuActivity.class));
    }

    @OnClick(R.id.userCenter_tixian)
    void clickTixian() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }
        startActivity(new Intent(getActivity(), TixianActivity.class));

    }

    @OnClick(R.id.userCenter_mymicang)
    void clickMicang() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), MyMicangActivity.class);
        // micang comes from the last profile response.
        intent.putExtra("exchange",micang);
        startActivity(intent);
    }

    @OnClick(R.id.userCenter_myjinku)
    void clickJinku(){
        if(!AppConfigUtil.getsInstance().isLogin()){
            NavigationUtil.startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(),MyJinkuActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.userCenter_setting)
    void clickSetting() {
        // The setting and customer service screens open with no login check.
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }
    @OnClick(R.id.userCenter_kefu)
    void clickKefu(){
        startActivity(new Intent(getActivity(), KefuActivity.class));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored before repainting because setSelectPageTitle reads it.
        mCurrentPage = position;
        setSelectPageTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setSelectPageTitle() {
        // The selected tab is disabled and blue, so clicking it has no effect; every other tab is
        // enabled and shown in the lighter colour.
        for (int i = 0; i < mOrderIndicatorContainer.getChildCount(); i++) {
            TextView tv = (TextView) mOrderIndicatorContainer.getChildAt(i);
            if (i == mCurrentPage) {
                tv.setEnabled(false);
                tv.setTextColor(getResources().getColor(R.color.main_blue_color));
            } else {
                tv.setEnabled(true);
                tv.setTextColor(0xFF8CC4E6);
            }
        }
    }

    private void requestUserInfo() {
        HttpUtil.getInstance().post(HttpConfig.USER_INFO, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String result) {
                // Parses the JSON reply with Gson and takes the profile bean from its content.
                UserInfoResult userInfoResult = new Gson().fromJson(result, UserInfoResult.class);
                mUserInfo = userInfoResult.getContent();

                String userName = mUserInfo.getUser_name();

                String mobile = mUserInfo.getMobile_phone();
                // The cast truncates toward zero, so 99.7 points becomes "99"; the untruncated
                // value is stored through setExchangeCount below.
                micang = "" + (int) mUserInfo.getPay_points();
                jinku = mUserInfo.getUser_money();
                mIsSupplier = mUserInfo.getIs_supplier();

                mUserNameView.setText(userName);
                mUserMobileView.setText(mobile);
                mUserMiCangTv.setText(micang);
                mUserJinkuTv.setText(jinku);

                ImageLoadUtil.loadAvatar(mAvatarView, mUserInfo.getHeadimg());

                // A positive supplier value shows the my-shop entry; zero or a negative value
                // shows the register-shop entry instead.
                if (mIsSupplier > 0) {
                    mMyShopView.setVisibility(View.VISIBLE);
                    mRegisterShopView.setVisibility(View.GONE);
                } else {
                    mRegisterShopView.setVisibility(View.VISIBLE);
                    mMyShopView.setVisibility(View.GONE);
                }
                mShopLine.setVisibility(View.VISIBLE);
                AppConfigUtil.getsInstance().setExchangeCount(mUserInfo.getPay_points());

                // Switches to the user panel even if the stored login state had shown the
                // logged-out prompt.
                mNotLoginTipView.setVisibility(View.GONE);
                mLoginUserLayout.setVisibility(View.VISIBLE);

                // Each optional row follows its own flag in the profile, and its divider line uses
                // the same flag.
                mQiandaoView.setVisibility(mUserInfo.showQiandao() ? View.VISIBLE : View.GONE);
                mServiceView.setVisibility(mUserInfo.showService() ? View.VISIBLE : View.GONE);
                mApplyServiceLine.setVisibility(mUserInfo.showService() ? View.VISIBLE : View.GONE);
                mSettingView.setVisibility(mUserInfo.showSetting() ? View.VISIBLE : View.GONE);
                mSettingLine.setVisibility(mUserInfo.showSetting() ? View.VISIBLE : View.GONE);

            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        requestUserInfo();
    }

    @Override
    public void showPageLoading() {
        // The full-page loader appears only before the first profile arrives, so later refreshes
        // on resume leave the content on screen.
        if (mUserInfo == null) {
            super.showPageLoading();
        }
    }


    /**
     * Pages are views inflated once and kept in a list, so they are only added and removed and
     * never rebuilt; each view is its own key object, which is why isViewFromObject compares
     * identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private final List<View> mViewList = new ArrayList<>();
        private final List<String> mTitleList = new ArrayList<>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The title and view lists grow together, so index i in one matches index i in the other.
         */
        void addFrag(View view, String title) {
            mViewList.add(view);
            mTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab labels on screen come from the layout, not from these titles.
            return mTitleList.get(position);
        }
    }

    private View.OnClickListener mOnlineListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!AppConfigUtil.getsInstance().isLogin()) {
                NavigationUtil.startLogin(getActivity());
                return;
            }

            // An unmatched id keeps index 0; to_pay gives 1, to_peisong 2, receive 3 and comment
            // 4, which is not the order the listeners were attached in.
            int index = 0;
            switch (view.getId()) {
                case R.id.userCenter_online_to_pay:
                    index = 1;
                    break;
                case R.id.userCenter_online_to_peisong:
                    index = 2;
                    break;
                case R.id.userCenter_online_receive:
                    index = 3;
                    break;
                case R.id.userCenter_online_comment:
                    index = 4;
                    break;
            }

            Intent intent = new Intent(getActivity(), OnlineOrderActivity.class);
            // The index goes to the order screen as its "currentPage" extra.
            intent.putExtra("currentPage", index);
            startActivity(intent);
        }
    };


    private View.OnClickListener mOfflineListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!AppConfigUtil.getsInstance().isLogin()) {
                NavigationUtil.startLogin(getActivity());
                return;
            }

            // An unmatched id keeps index 0; to_pay gives 1 and payed gives 2.
            int index = 0;
            switch (view.getId()) {
                case R.id.userCenter_offline_to_pay:
                    index = 1;
                    break;
                case R.id.userCenter_offline_payed:
                    index = 2;
                    break;
            }

            Intent intent = new Intent(getActivity(), OfflineOrderActivity.class);
            intent.putExtra("currentPage", index);
            startActivity(intent);
        }
    };

    private View.OnClickListener mPintuanListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!AppConfigUtil.getsInstance().isLogin()) {
                NavigationUtil.startLogin(getActivity());
                return;
            }

            int index = 0;
            switch (view.getId()) {
                case R.id.userCenter_pintuan_todo:
                    index = 1;
                    break;
                case R.id.userCenter_pintuan_ing:
                    index = 2;
                    break;
                case R.id.userCenter_pintuan_complete:
                    index = 3;
                    break;
                case R.id.userCenter_pintuan_failed:
                    index = 4;
                    break;
            }

            Intent intent = new Intent(getActivity(), PintuanOrderActivity.class);
            intent.putExtra("currentPage", index);
            startActivity(intent);
        }
    };

}

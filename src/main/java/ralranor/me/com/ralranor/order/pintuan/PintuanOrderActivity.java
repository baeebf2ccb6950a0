/*
 * Shows pintuan orders in five tabs, one list fragment per tab, created with statuses 99, 0, 1, 2
 * and 3 in the order of their titles. A ViewPager holds the fragments, and a
 * SquareViewPagerIndicator follows the pager under a row of title views. Tapping title i selects
 * page i, and on each page change setSelectPageTitle colours and disables the title that matches
 * mCurrentPage. The starting tab comes from the launching intent.
 */
package ralranor.me.com.ralranor.order.pintuan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.apdater.ViewPagerAdapter;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.main.MainApp;
import ralranor.me.com.ralranor.view.viewpager.SquareViewPagerIndicator;

/**
 * 拼团订单
 */

public class PintuanOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Intent extra with the tab index to open first; 0, the all-orders tab, when absent.
     */
    public static final String INTENT_CURRENT_PAGE = "currentPage";
    @BindView(R.id.onlineOrder_indicator_container)
    public ViewGroup mIndicatorContainer;
    @BindView(R.id.onlineOrder_indicator)
    public SquareViewPagerIndicator mIndicator;
    @BindView(R.id.onlineOrder_viewpager)
    public ViewPager mViewPager;
    /**
     * Index of the selected tab, kept in step with the pager by onPageSelected.
     */
    protected int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_order);
        ButterKnife.bind(this);
        setToolbarTitle("拼团订单");
        mCurrentPage = getIntent().getIntExtra(INTENT_CURRENT_PAGE, 0);
        Fragment allListFragment = AllPintuanOrderListFragment.newInstance(99);
        Fragment payingListFragment = PintuanPayingListFragment.newInstance(0);
        Fragment pintuaningListFragment = PintuaningListFragment.newInstance(1);
        Fragment pintuanSuccessListFragment = PintuanSuccessListFragment.newInstance(2);
        Fragment pintuanFailedListFragment = PintuanFailedListFragment.newInstance(3);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(allListFragment, "全部");
        viewPagerAdapter.addFrag(payingListFragment, "待付款");
        viewPagerAdapter.addFrag(pintuaningListFragment, "拼团中");
        viewPagerAdapter.addFrag(pintuanSuccessListFragment, "拼团成功");
        viewPagerAdapter.addFrag(pintuanFailedListFragment, "拼团失败");
        mViewPager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side of the current one alive in the pager.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(this);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOriginalColor(Color.TRANSPARENT);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_blue_color));
        // The indicator is as wide as one tab: screen width divided by the five pages.
        mIndicator.setSWidth(MainApp.sScreenWidth / viewPagerAdapter.getCount());
        final int count = viewPagerAdapter.getCount();
        // The indicator container must have at least as many children as there are pages;
        // getChildAt returns null past its end and the listener call would throw.
        for (int i = 0; i < count; i++) {
            final int index = i;
            mIndicatorContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index, true);
                }
            });
        }
        // Set after the listener is added, so moving to a tab other than the first also updates
        // mCurrentPage through onPageSelected.
        mViewPager.setCurrentItem(mCurrentPage);
        setSelectPageTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Ignores page changes once the container field has been cleared.
        if (mIndicatorContainer != null) {
            mCurrentPage = position;
            setSelectPageTitle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setSelectPageTitle() {
        // Every child of the container must be a TextView for the cast. The selected title is
        // disabled so tapping it does nothing, and it is shown in the main blue.
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            TextView tv = (TextView) mIndicatorContainer.getChildAt(i);
            if (i == mCurrentPage) {
                tv.setEnabled(false);
                tv.setTextColor(getResources().getColor(R.color.main_blue_color));
            } else {
                tv.setEnabled(true);
                tv.setTextColor(Color.BLACK);
            }
        }
    }
}

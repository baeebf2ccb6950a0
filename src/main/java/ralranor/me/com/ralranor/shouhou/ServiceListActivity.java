/*
 * Shows two fragments in a swipeable pager, with a row of title views above it and a sliding
 * indicator that follows the current page. onCreate wires together the adapter, the indicator and
 * a tap handler for each title. Both onCreate and onPageSelected restyle the titles through
 * setSelectPageTitle, which is the one place where title colors and enabled states change.
 */
package ralranor.me.com.ralranor.shouhou;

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

public class ServiceListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.serviceList_indicator_container)
    ViewGroup mIndicatorContainer;
    @BindView(R.id.serviceList_indicator)
    SquareViewPagerIndicator mIndicator;
    @BindView(R.id.serviceList_viewpager)
    ViewPager mViewPager;
    protected int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        ButterKnife.bind(this);
        setToolbarTitle("售后");
        Fragment shopHomeListFragment = new ServiceListFragment();
        Fragment shopGoodsListFragment = new AppliedServiceHistoryListFragment();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(shopHomeListFragment, "售后申请");
        viewPagerAdapter.addFrag(shopGoodsListFragment, "申请记录");
        // With two pages, a limit of 2 keeps both fragments alive off screen, so switching tabs
        // does not recreate either list.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOriginalColor(Color.TRANSPARENT);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_blue_color));
        // The indicator width is one equal share of the screen width. For example, a 1080-pixel
        // screen split over 2 pages gives 540 pixels per tab.
        mIndicator.setSWidth(MainApp.sScreenWidth / viewPagerAdapter.getCount());
        int count = viewPagerAdapter.getCount();
        // The container must have at least as many children as there are pages. Each tap scrolls
        // with animation to its own index, captured in the final copy because the inner class
        // cannot read the loop variable.
        for (int i = 0; i < count; i++) {
            final int index = i;
            mIndicatorContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index, true);
                }
            });
        }
        // mCurrentPage is still 0 here unless it was set earlier. The titles are then styled
        // directly rather than waiting for a page-selected callback.
        mViewPager.setCurrentItem(mCurrentPage);
        setSelectPageTitle();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Skips the update when the container field has been cleared, as the binding's unbind
        // does.
        if (mIndicatorContainer == null) {
            return;
        }
        mCurrentPage = position;
        setSelectPageTitle();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Casts every child of the container to TextView. The current title is disabled, so tapping it
     * again does nothing, and drawn in the main blue; the others are re-enabled and drawn in
     * black.
     */
    private void setSelectPageTitle() {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            TextView tv = ((TextView) mIndicatorContainer.getChildAt(i));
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

/*
 * Hosts two list pages, 积分兑换 (points exchange) and 积分抵现 (points to cash), in a ViewPager, under a
 * row of tab titles and a sliding indicator. Tapping a title moves the pager to that page. Each
 * page change stores the new index in mCurrentPage and recolors the titles: the current title is
 * blue and disabled, and the others are black.
 */
package ralranor.me.com.ralranor.exchange;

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

public class ExchangeListActivity2 extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.exchange_list_indicator_container)
    ViewGroup mIndicatorContainer;
    @BindView(R.id.exchange_list_indicator)
    SquareViewPagerIndicator mIndicator;
    @BindView(R.id.exchange_list_viewpager)
    ViewPager mViewPager;
    /**
     * Index of the selected page. It starts at 0, which is the page shown when the activity is
     * created.
     */
    protected int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_list);
        ButterKnife.bind(this);
        setToolbarTitle("积分");

        final Fragment exchangeListFragment = new IntegrationExchangeListFragment();
        final Fragment arriveListFragment = new IntegrationArriveListFragment();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(exchangeListFragment, "积分兑换");
        viewPagerAdapter.addFrag(arriveListFragment, "积分抵现");

        // With two pages, a limit of two keeps both fragments in place while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOriginalColor(Color.TRANSPARENT);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_blue_color));
        // Each indicator segment is the screen width divided by the page count, e.g. 1080 / 2 =
        // 540 pixels.
        mIndicator.setSWidth(MainApp.sScreenWidth / viewPagerAdapter.getCount());
        int count = viewPagerAdapter.getCount();
        // Child i of the title container is wired to page i, so the container needs at least as
        // many children as there are pages, in the same order.
        for (int i = 0; i < count; i++) {
            final int index = i;
            mIndicatorContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index, true);
                }
            });
        }

        mViewPager.setCurrentItem(mCurrentPage);
        // Colors the titles for the starting page directly, without waiting for an onPageSelected
        // callback.
        setSelectPageTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicatorContainer != null) {
            mCurrentPage = position;
            setSelectPageTitle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every child of the container is cast to TextView, so the container must hold only text
     * views.
     */
    private void setSelectPageTitle() {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            TextView tv = (TextView) mIndicatorContainer.getChildAt(i);
            if (i == mCurrentPage) {
                // Because the current title is disabled, tapping it again does nothing.
                tv.setEnabled(false);
                tv.setTextColor(getResources().getColor(R.color.main_blue_color));
            } else {
                tv.setEnabled(true);
                tv.setTextColor(Color.BLACK);
            }
        }
    }
}

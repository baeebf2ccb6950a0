/*
 * Hosts three offline-order lists (all, unpaid, paid) in a ViewPager, with a row of tab labels and
 * a sliding indicator above it. The starting page comes from the INTENT_CURRENT_PAGE extra and
 * defaults to 0. Tapping a label scrolls to its page, and each page change updates mCurrentPage
 * and recolours the labels. The label container must hold one TextView per page, in page order.
 */
package ralranor.me.com.ralranor.order.offline;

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

public class OfflineOrderActivity extends BaseActivity implements ViewPager
        .OnPageChangeListener {
    @BindView(R.id.offlineOrder_indicator_container)
    public ViewGroup mIndicatorContainer;
    @BindView(R.id.offlineOrder_indicator)
    public SquareViewPagerIndicator mIndicator;
    @BindView(R.id.offlineOrder_viewpager)
    public ViewPager mViewPager;
    public static final String INTENT_CURRENT_PAGE = "currentPage";
    protected int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_order);
        ButterKnife.bind(this);
        setToolbarTitle("线下订单");
        mCurrentPage = getIntent().getIntExtra(INTENT_CURRENT_PAGE, 0);

        // Each fragment gets its page index, 0 to 2, as its status argument, matching its position
        // in the adapter.
        Fragment allListFragment = AllOfflineListFragment.newInstance(0);
        Fragment shopHomeListFragment = OfflinePayingListFragment.newInstance(1);
        Fragment shopGoodsListFragment = OfflinePayedListFragment.newInstance(2);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(allListFragment, "全部");
        viewPagerAdapter.addFrag(shopHomeListFragment, "待付款");
        viewPagerAdapter.addFrag(shopGoodsListFragment, "已付款");
        // Keeps one page on each side of the current one alive, so neighbouring lists are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        mIndicator.setViewPager(mViewPager);
        mIndicator.setOriginalColor(Color.TRANSPARENT);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_blue_color));
        // The indicator width is one page's share of the screen; with three pages on a
        // 1080-pixel-wide screen that is 360.
        mIndicator.setSWidth(MainApp.sScreenWidth / viewPagerAdapter.getCount());

        int count = viewPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            mIndicatorContainer.getChildAt(i).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewPager.setCurrentItem(index, true);
                        }
                    });
        }

        // When the requested page is already current, no selection callback follows, so the labels
        // are coloured directly afterwards.
        mViewPager.setCurrentItem(mCurrentPage);
        setSelectPageTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Skips the update while the views are not bound.
        if (mIndicatorContainer != null) {
            mCurrentPage = position;
            setSelectPageTitle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setSelectPageTitle() {
        TextView tv;
        // The selected label is disabled, so tapping the current tab does nothing, and it is
        // coloured main blue; all other labels are re-enabled in black.
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            tv = (TextView) mIndicatorContainer.getChildAt(i);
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

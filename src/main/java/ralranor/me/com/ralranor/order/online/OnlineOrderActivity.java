/*
 * Shows online orders as a swipeable pager of five list fragments, each built with its own status
 * code, under a row of tab views. Tabs and pages are matched by index: tapping a tab scrolls the
 * pager, and each page change updates mCurrentPage and recolours the tabs. The start page comes
 * from the launching intent.
 */
package ralranor.me.com.ralranor.order.online;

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

public class OnlineOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    /**
     * Intent extra holding the zero-based page to open first; when it is missing, page 0 opens.
     */
    public static final String INTENT_CURRENT_PAGE = "currentPage";
    @BindView(R.id.onlineOrder_indicator_container)
    public ViewGroup mIndicatorContainer;
    @BindView(R.id.onlineOrder_indicator)
    public SquareViewPagerIndicator mIndicator;
    @BindView(R.id.onlineOrder_viewpager)
    public ViewPager mViewPager;

    protected int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_order);
        ButterKnife.bind(this);
        setToolbarTitle("线上订单");
        mCurrentPage = getIntent().getIntExtra(INTENT_CURRENT_PAGE, 0);

        // Each list gets a distinct status code. The order of the addFrag calls below fixes page
        // indexes 0 to 4, which must line up with the children of the indicator container.
        Fragment allListFragment = AllOrderListFragment.newInstance(99);
        Fragment payingListFragment = OnlinePayingListFragment.newInstance(100);
        Fragment toPeisongFragment = OnlineToPeisongListFragment.newInstance(101);
        Fragment receiveGoodsListFragment = OnlineReceiveGoodsListFragment.newInstance(102);
        Fragment commentGoodsListFragment = OnlineCommentGoodsListFragment.newInstance(103);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(allListFragment, "全部");
        viewPagerAdapter.addFrag(payingListFragment, "待付款");
        viewPagerAdapter.addFrag(toPeisongFragment, "待发货");
        viewPagerAdapter.addFrag(receiveGoodsListFragment, "待收货");
        viewPagerAdapter.addFrag(commentGoodsListFragment, "待评价");
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setOffscreenPageLimit(1);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOriginalColor(Color.TRANSPARENT);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_blue_color));
        // The indicator width is sScreenWidth divided by the page count, using integer division:
        // 1080 with 5 pages gives 216 per tab.
        mIndicator.setSWidth(MainApp.sScreenWidth/viewPagerAdapter.getCount());

        int count = viewPagerAdapter.getCount();
        // Assumes the container has a child for every page; for a missing index getChildAt returns
        // null and this call throws.
        for (int i=0; i<count; i++) {
            final int index = i;
            mIndicatorContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index, true);
                }
            });
        }
        // On a fresh pager, setting page 0 does not fire onPageSelected, so the tabs are coloured
        // explicitly right after.
        mViewPager.setCurrentItem(mCurrentPage);
        setSelectPageTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The null check skips the update once the bindings are cleared and the container field is
        // null.
        if (mIndicatorContainer != null) {
            mCurrentPage = position;
            setSelectPageTitle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The tab at mCurrentPage is disabled, so it ignores taps, and drawn in blue; the rest are
     * re-enabled and drawn in black. Every child must be a TextView or the cast throws.
     */
    private void setSelectPageTitle() {
        for (int i=0; i<mIndicatorContainer.getChildCount(); i++) {
            TextView tv = (TextView) mIndicatorContainer.getChildAt(i);
            if (i == mCurrentPage) {
                tv.setEnabled(false);
                tv.setTextColor(getResources().getColor(R.color.main_blue_color));
            }
            else {
                tv.setEnabled(true);
                tv.setTextColor(Color.BLACK);
            }
        }
    }
}

/*
 * Hosts two tabs in a ViewPager: LikeGoodsListFragment and LikeShopListFragment, with a row of tab
 * labels and an indicator above them. A page change, from a swipe or a label tap, reaches
 * onPageSelected, which stores the page in mCurrentPage and recolors the labels. The current label
 * is disabled and blue; the others are enabled and black. Tapping a label scrolls the pager to
 * that page.
 */
package ralranor.me.com.ralranor.user;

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

public class LikeListActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.likeList_indicator_container) ViewGroup mIndicatorContainer;
    @BindView(R.id.likeList_indicator) SquareViewPagerIndicator mIndicator;
    @BindView(R.id.likeList_viewpager) ViewPager mViewPager;

    protected int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_list);
        ButterKnife.bind(this);
        setToolbarTitle("我的收藏");
        Fragment shopHomeListFragment = new LikeGoodsListFragment();
        Fragment shopGoodsListFragment = new LikeShopListFragment();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(shopHomeListFragment, "商品");
        viewPagerAdapter.addFrag(shopGoodsListFragment, "店铺");
        // With two pages, a limit of 2 keeps both fragments created while the user moves between
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOriginalColor(Color.TRANSPARENT);
        mIndicator.setSelectedColor(getResources().getColor(R.color.main_blue_color));
        // Each indicator segment gets an equal share of the screen width; e.g. width 1080 with two
        // pages gives 540.
        mIndicator.setSWidth(MainApp.sScreenWidth/viewPagerAdapter.getCount());
        int count = viewPagerAdapter.getCount();
        for (int i=0; i<count; i++){
            final int index = i;
            // Child i of the container must exist for every page index i and stands for page i.
            mIndicatorContainer.getChildAt(i)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewPager.setCurrentItem(index, true);
                        }
                    });
        }
        // setSelectPageTitle is called directly so the labels are colored for the first page even
        // if no page-selected event follows.
        mViewPager.setCurrentItem(mCurrentPage);
        setSelectPageTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Skips updates once the bound container is null, as after the bindings are cleared.
        if (mIndicatorContainer != null) {
            mCurrentPage = position;
            setSelectPageTitle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setSelectPageTitle() {
        for (int i=0; i<mIndicatorContainer.getChildCount(); i++){
            // Every child of the container is cast to TextView, so the container must hold only
            // TextViews.
            TextView tv = (TextView)mIndicatorContainer.getChildAt(i);
            if (i == mCurrentPage) {
                // Disabling the current label keeps its click listener from firing while that page
                // is already shown.
                tv.setEnabled(false);
                tv.setTextColor(getResources().getColor(R.color.main_blue_color));
            } else {
                tv.setEnabled(true);
                tv.setTextColor(Color.BLACK);
            }
        }
    }
}

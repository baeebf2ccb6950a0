/*
 * First-run guide: a four-page ViewPager of inflated layouts with a circle indicator. The guide
 * ends and MainActivity starts in one of two ways: through the start button on the last page, or
 * through a fast leftward fling on that last page. The fling is detected by a GestureDetector that
 * is fed the pager's touch events. Both routes go through close, which records that the guide has
 * been seen.
 */
package ralranor.me.com.ralranor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.view.viewpager.CircleViewPagerIndicator;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {

    /**
     * Must equal the number of views added to guideViewList, because getCount returns it and
     * instantiateItem indexes the list by position.
     */
    private final int PAGE_COUNT = 4;

    @BindView(R.id.guide_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.guide_indicator)
    CircleViewPagerIndicator mIndicator;

    private GestureDetector mGestureDetector;

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        mGestureDetector = new GestureDetector(this, new MyGestureDetector());
        // ARGB colours with full alpha, one for the selected dot and one for the unselected dots.
        mIndicator.setSelectedColor(0xffb3b3b3);
        mIndicator.setCircleColor((0xfff0f0f0));
        mIndicator.setClip(false);
        LayoutInflater inflater = getLayoutInflater();
        final ArrayList<View> guideViewList = new ArrayList<>();
        // Inflated with a null parent because the pager adapter adds and removes these views
        // itself.
        View guideView1 = inflater.inflate(R.layout.guide_item_1, null);
        View guideView2 = inflater.inflate(R.layout.guide_item_2, null);
        View guideView3 = inflater.inflate(R.layout.guide_item_3, null);
        View guideViewEnd = inflater.inflate(R.layout.guide_item_end, null);
        guideViewList.add(guideView1);
        guideViewList.add(guideView2);
        guideViewList.add(guideView3);
        guideViewList.add(guideViewEnd);
        View startView = guideViewEnd.findViewById(R.id.guide_item_end_start);
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same four view instances are reused. Each is added when its page is created
                // and removed in destroyItem, and isViewFromObject matches by identity because the
                // view itself is the page key.
                container.addView(guideViewList.get(position));

                return guideViewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the detector's result, so a fling that closes the guide consumes the
                // touch. Events the listener does not handle return false and the pager still
                // scrolls.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        // The indicator is attached only when there is more than one page.
        if (guideViewList.size() > 1) mIndicator.setViewPager(mViewPager);
    }

    private void close() {
        // Records that the guide was seen before leaving, so the splash screen's needShowGuide
        // check can skip it next time.
        AppConfigUtil.getsInstance().setShowGuide();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            super.onFling(e1, e2, velocityX, velocityY);
            boolean isConsume = false; // 是否消耗点击事件
            // The leftward speed must exceed half the screen width per second. For example, on a
            // screen 1080 pixels wide the fling needs velocityX below -540.
            boolean isXSpeedRun = velocityX < -(BaseUtil.getScreenWidth(mViewPager.getContext())) / 2; // x速度是否达到滑动速度
            // e2 is the later event, so a smaller x means the finger moved left.
            boolean isLeftRun = e2.getX() < e1.getX(); // 滑动方向是否为向左滑动
            boolean isEndPage = mViewPager.getCurrentItem() == PAGE_COUNT - 1; // 当前的页卡是否是最后一页
            if (isXSpeedRun && isLeftRun && isEndPage) {
                close();
                isConsume = true;
            }
            return isConsume;
        }
    }
}

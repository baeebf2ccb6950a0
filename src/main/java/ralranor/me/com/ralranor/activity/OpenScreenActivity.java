/*
 * Full-screen ad shown between the splash and main screens. onCreate reads the ad stored in
 * TempUtil, loads its image and animates a circular progress from 0 to the ad time in
 * milliseconds. The animation end listener moves on to MainActivity only if the progress reached
 * its maximum, so a cancelled countdown does not navigate. Tapping the image cancels the countdown
 * and opens the ad's link, while the skip layout or the back key leave earlier.
 */
package ralranor.me.com.ralranor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AdResult;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.util.TempUtil;
import ralranor.me.com.ralranor.view.CircleProgress;

/**
 * 开屏页
 */

public class OpenScreenActivity extends BaseActivity {
    @BindView(R.id.openImageView)
    ImageView mOpenImageView;

    @BindView(R.id.openProgressBar)
    CircleProgress mProgress;

    @BindView(R.id.skipTextView)
    TextView mSkipTextView;

    @BindView(R.id.skipLayout)
    RelativeLayout mSkipLayout;

    @BindView(R.id.openLayout)
    RelativeLayout mOpenLayout;

    private String mOpenScreenUrl; // 图片地址
    private ObjectAnimator mAnimator;
    /**
     * Ad duration in milliseconds. It serves as both the progress maximum and the animation
     * duration, so the progress advances one unit per millisecond.
     */
    private int mMaxProgress;


    private AnimatorListenerAdapter mAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // A cancel also reaches onAnimationEnd. Comparing the progress with the maximum
            // separates a countdown that reached its end from a cancelled one, and the null check
            // covers calls after onDestroy.
            if (mProgress != null && mMaxProgress == mProgress.getMainProgress()) close();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_screen);
        ButterKnife.bind(this);
        final AdResult.ContentBean.AdBean adBean = TempUtil.getsAdBean();
        mOpenScreenUrl = adBean.getAd_code();
        ImageLoadUtil.loadImage(mOpenImageView, mOpenScreenUrl);
        final String type = adBean.getLink_type();
        final String link = adBean.getAd_link();
        mOpenImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops the countdown, so close does not also run while the link
                // screen opens.
                mAnimator.cancel();
                NavigationUtil.startGoodsDetailAndShopDetail(OpenScreenActivity.this,type,link);
            }
        });
        // For example, a time of 5 gives 5000 ms.
        mMaxProgress = adBean.getTime() * 1000;
        mProgress.setMaxProgress(mMaxProgress);
        mAnimator = ObjectAnimator.ofInt(mProgress, "mainProgress", 0, mMaxProgress);
        mAnimator.setDuration(mMaxProgress);
        mAnimator.addListener(mAnimListener);
        mAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mProgress is nulled before the cancel, so the end listener's null check skips close
        // during teardown.
        mProgress = null;
        mAnimator.cancel();
        mAnimator.removeListener(mAnimListener);
        mAnimator = null;
    }

    @OnClick(R.id.skipLayout)
    void close() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        if(mAnimator.isRunning()){
            // end() jumps the progress to its maximum, so the end listener then calls close. Once
            // the animation has stopped, back closes directly.
            mAnimator.end();
        }else{
            close();
        }
    }
}

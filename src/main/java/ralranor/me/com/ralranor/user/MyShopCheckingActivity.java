/*
 * Shows the outcome of a shop-entry application in one of two states, chosen by the CHECKING_STATE
 * intent extra. In the pending state the layout's own texts are kept. In the failed state the
 * status reads "application failed", the 24-hour tip is hidden and the button reads "resubmit".
 * The submit button closes the page and, only in the failed state, first reopens MyShopActivity so
 * the user can apply again.
 */
package ralranor.me.com.ralranor.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;

public class MyShopCheckingActivity extends BaseActivity {
    public static final String CHECKING_STATE = "checking";

    @BindView(R.id.myshopChecking_state)
    TextView mCheckStateView;

    @BindView(R.id.myshopChecking_tip_24hour)
    View m24HourTipView;

    @BindView(R.id.myshopChecking_submit)
    TextView mSubmitView;

    private boolean mIsChecking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_checking);
        ButterKnife.bind(this);
        setToolbarTitle("申请入驻");
        // A missing extra counts as pending, which is the state PersonShopFragment gets after a
        // successful request because it sends no extra.
        mIsChecking = getIntent().getBooleanExtra(CHECKING_STATE, true);
        if (!mIsChecking) {
            mCheckStateView.setText("申请失败");
            m24HourTipView.setVisibility(View.GONE);
            mSubmitView.setText("重新提交");
        }
    }

    @OnClick(R.id.myshopChecking_submit)
    void submit() {
        if (!mIsChecking) {
            // 重新提交操作
            startActivity(new Intent(this, MyShopActivity.class));
        }
        // Runs in both states, so this page leaves the back stack whether or not the form was
        // reopened.
        finish();
    }
}

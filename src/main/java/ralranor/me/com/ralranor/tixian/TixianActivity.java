/*
 * Shows the user's account balance fetched from the server, and opens the bank-card withdrawal
 * screen with that balance. onCreate binds the views, sets up the toolbar and its history link,
 * then starts the request. The success callback stores the balance string in mTotalMoney and
 * displays it. submit reads that field, so the withdrawal screen opens only after a balance has
 * arrived.
 */
package ralranor.me.com.ralranor.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AccountDetailResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.user.TixianHistoryActivity;

public class TixianActivity extends BaseActivity {

    @BindView(R.id.tixian_user_money) TextView mUserMoneyView;

    /**
     * The balance as the server's string; it stays null until the account request succeeds.
     */
    private String mTotalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        setToolbarTitle("提现管理");
        // Made visible here and linked to the withdrawal history screen.
        View mingxiView = mToolbar.findViewById(R.id.navigation_toolbar_title_right_mingxi);
        mingxiView.setVisibility(View.VISIBLE);
        mingxiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TixianActivity.this, TixianHistoryActivity.class));
            }
        });
        requestAccount();
    }

    private void requestAccount() {
        // Posts with no parameters; error, start and end handling use the listeners inherited from
        // the base activity.
        HttpUtil.getInstance().post(HttpConfig.ACCOUNT_DETAIL, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                AccountDetailResult result = new Gson().fromJson(response, AccountDetailResult.class);
                AccountDetailResult.AccountBean accountBean = result.getContent();
                mTotalMoney = accountBean.getUser_money();
                // Shows the yuan sign followed by the raw string, so "250.00" appears as ￥250.00.
                mUserMoneyView.setText(String.format("￥%s", mTotalMoney));
            }
        }, mErrorListener, mStartListener, mEndListener);

    }

    @OnClick(R.id.tixian_submit)
    void submit() {
        // Taps made before the balance has loaded do nothing.
        if (mTotalMoney == null) {
            return;
        }
        Intent intent = new Intent(this, TixianToBankCardActivity.class);
        // Passed as a float, which TixianToBankCardActivity reads with getFloatExtra under the
        // same key.
        intent.putExtra(TixianToBankCardActivity.TOTAL_MONEY, Float.valueOf(mTotalMoney));
        startActivity(intent);
    }

}

/*
 * Collects a bank-card withdrawal request, checks it against the balance passed in by the caller,
 * and posts it to the server. onCreate reads the balance from the intent, shows it, and watches
 * the card-number field to fill in the bank name. selectAllToTixian copies the full balance into
 * the amount field. submit validates the form in a fixed order and stops with a toast at the first
 * failure; otherwise it sends the fields and closes the screen once the server answers.
 */
package ralranor.me.com.ralranor.tixian;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.BaseAddressSelectActivity;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.BaseUtil;

public class TixianToBankCardActivity extends BaseAddressSelectActivity {

    /**
     * Intent extra key for the balance as a float. If the extra is missing or of another type,
     * getFloatExtra yields 0.
     */
    public static final String TOTAL_MONEY = "money";

    @BindView(R.id.tixianToBankCard_name) EditText mUserNameView;
    @BindView(R.id.tixianToBankCard_cardNum) EditText mCardNumView;
    @BindView(R.id.tixianToBankCard_bankName) TextView mBankNameView;
    @BindView(R.id.tixianToBankCard_bank_address) EditText mBankAddressView;
    @BindView(R.id.tixianToBankCard_money) EditText mTixianJinEView;
    @BindView(R.id.tixianToBankCard_beizhu) EditText mTixianBeizhuView;
    @BindView(R.id.tixianToBankCard_yue) TextView mTixianYuEView;

    private float mTotalMoney;
    /**
     * Built from the latest card number with at least 16 digits. It and the shown bank name keep
     * their last value if the number is shortened again.
     */
    private BankInfoBean mBankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_to_bank_card);
        ButterKnife.bind(this);
        setToolbarTitle("提现到银行卡");
        mTotalMoney = getIntent().getFloatExtra(TOTAL_MONEY, 0f);
        // The formatted balance is wrapped in a red font tag and rendered through Html.fromHtml,
        // so only the amount is coloured.
        mTixianYuEView.setText(Html.fromHtml("当前余额 <font color='red'>"+ BaseUtil.formatPrice(mTotalMoney) +"</font> 元，"));
        mCardNumView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before counting, so "6222 0212 3456 7890" counts as 16
                // digits and triggers the lookup, while "6222 0212" returns early.
                String num = s.toString().replace(" ", "");
                if (TextUtils.isEmpty(num) || num.length() < 16) {
                    return;
                }
                mBankInfo = new BankInfoBean(num);
                String bankName = mBankInfo.getBankName();
                mBankNameView.setText(bankName);
            }
        });
    }

    @OnClick(R.id.tixianToBankCard_selectAll)
    void selectAllToTixian() {
        // %s prints the float through Float.toString, so a balance of 250 becomes "250.0". That
        // text parses back to exactly mTotalMoney and passes the limit check in submit.
        mTixianJinEView.setText(String.format("%s", mTotalMoney));
    }

    @OnClick(R.id.tixianToBankCard_submit)
    void submit() {
        String name = mUserNameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String cardNum = mCardNumView.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum)) {
            Toast.makeText(this, "卡号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String money = mTixianJinEView.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(this, "提现金额不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        float tixianMoney;
        try {
            tixianMoney = Float.valueOf(money);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "提现金额格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // With a balance of 250, an amount of 300 stops here, 50 stops at the minimum check below,
        // and 150 goes on.
        if (tixianMoney > mTotalMoney) {
            Toast.makeText(this, "提现金额超过最大金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tixianMoney < 100f) {
            Toast.makeText(this, "提现金额最少可提现100元", Toast.LENGTH_SHORT).show();
            return;
        }
        // The province, city and district come from the inherited address selection, and all three
        // ids must be non-empty.
        if (TextUtils.isEmpty(mSelectProvinceId) || TextUtils.isEmpty(mSelectCityId) || TextUtils.isEmpty(mSelectDistrictId)) {
            Toast.makeText(this, "请选择开户行省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = mBankAddressView.getText().toString();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请选择开户行地址", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> param = new HashMap<>();
        // The amount is sent as typed, not as the parsed float. The card number keeps any inner
        // spaces, since only trim was applied.
        param.put("amount", money);
        param.put("real_name", name);
        param.put("card_num", cardNum);
        param.put("bank_name", mBankNameView.getText().toString());
        // The region names are joined directly to the typed address, with no separator between
        // them.
        param.put("bank_address", mSelectProvinceName + mSelectCityName + mSelectDistrictName + address);
        param.put("user_note", mTixianBeizhuView.getText().toString().trim());
        HttpUtil.getInstance().post(HttpConfig.USER_WITHDRAW, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                Toast.makeText(TixianToBankCardActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                // The screen shows the server's message and then closes on any answer that reaches
                // onSuccess.
                finish();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

}

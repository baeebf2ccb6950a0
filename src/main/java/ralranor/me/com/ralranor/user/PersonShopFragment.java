/*
 * Collects a personal shop application: shop name, region, street address, contact name, phone and
 * email. It checks that none of these is blank, then posts them to
 * HttpConfig.PERSON_REGISTER_SHOP. The region ids come from fields inherited from
 * BaseAddressSelectFragment, and error, start and end handling use inherited listeners. On success
 * it closes the host activity and opens MyShopCheckingActivity in its pending state.
 */
package ralranor.me.com.ralranor.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.BaseAddressSelectFragment;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;

/**
 *  申请入住 个人店
 */
public class PersonShopFragment extends BaseAddressSelectFragment {
    @BindView(R.id.myshopPerson_shopName)
    EditText mShopNameEt;

    @BindView(R.id.ssq_select)
    TextView mShopSSQTv;

    @BindView(R.id.myshopPerson_address)
    EditText mShopAddressEt;

    @BindView(R.id.myshopPerson_userName)
    EditText mShopUserNameEt;

    @BindView(R.id.myshopPerson_userMoblie)
    EditText mShopUserMobileEt;

    @BindView(R.id.myshopPerson_userEmail)
    EditText mShopUserEmailEt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_myshop_person, container, false);

        return rootView;
    }

    @OnClick(R.id.myshopPerson_submit)
    void submit() {
        // The fields are trimmed and checked from top to bottom. The first blank one shows its
        // toast and returns, so a tap produces at most one message.
        String shopName = mShopNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            Toast.makeText(getActivity(), "入驻商店名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the displayed region text is checked here; the values actually sent are the
        // inherited mSelectProvinceId, mSelectCityId and mSelectDistrictId.
        String sssq = mShopSSQTv.getText().toString().trim();
        if (TextUtils.isEmpty(sssq)) {
            Toast.makeText(getActivity(), "省市区不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = mShopAddressEt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(getActivity(), "具体地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String userName = mShopUserNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(getActivity(), "注册人名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String userMobile = mShopUserMobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(userMobile)) {
            Toast.makeText(getActivity(), "注册人联系电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String userEmail = mShopUserEmailEt.getText().toString().trim();
        if (TextUtils.isEmpty(userEmail)) {
            Toast.makeText(getActivity(), "注册人邮箱不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        requestRegister(shopName, mSelectProvinceId, mSelectCityId, mSelectDistrictId, address, userName, userMobile, userEmail);
    }

    private void requestRegister(String name, String province, String city, String district, String address,
                                 String user, String phone, String email) {
        Map<String, String> params = new HashMap<>();
        // The request type is fixed at "1" for this form, and every other entry comes from the
        // method's arguments.
        params.put("type", "1");
        params.put("supplier_name", name);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("contacts_name", user);
        params.put("contacts_phone", phone);
        params.put("email", email);
        HttpUtil.getInstance().post(HttpConfig.PERSON_REGISTER_SHOP, params, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String result) {
                OptionResult optionResult = new Gson().fromJson(result, OptionResult.class);
                // The response can arrive after the fragment has left its activity. In that case
                // getActivity() is null, and nothing is shown or started.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "申请成功", Toast.LENGTH_SHORT).show();
                // Finishes the form's activity, then starts the status page without the
                // CHECKING_STATE extra, so that page opens in its pending state.
                getActivity().finish();
                startActivity(new Intent(getActivity(), MyShopCheckingActivity.class));
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }
}

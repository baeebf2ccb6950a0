/*
 * Collects a merchant registration form and posts it to the server. When the view is created it
 * prefetches the company types; tapping the type field shows them in a chooser dialog, fetching
 * them first if the list is still null or empty. submit checks the fields in on-screen order,
 * stops at the first empty one with a toast, then sends them with the province, city and district
 * ids kept by the address-selection base class. When a response arrives it shows a toast, closes
 * the hosting activity and opens MyShopCheckingActivity.
 */
package ralranor.me.com.ralranor.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.BaseAddressSelectFragment;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.RegisterShopTypeResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;

public class MerchantFragment extends BaseAddressSelectFragment {
    @BindView(R.id.myshopMerchant_supplier_name)
    EditText mSupplierNameView;
    @BindView(R.id.myshopMerchant_company_name)
    EditText mCompanyNameView;
    @BindView(R.id.ssq_select)
    TextView mShopSSQTv;
    @BindView(R.id.myshopMerchant_supplier_address)
    EditText mSupplierAddressView;
    @BindView(R.id.myshopMerchant_type)
    TextView mCompanyTypeView;
    @BindView(R.id.myshopMerchant_name)
    EditText mUserNameView;
    @BindView(R.id.myshopMerchant_mobile)
    EditText mUserMobileView;
    @BindView(R.id.myshopMerchant_email)
    EditText mUserEmailView;

    /**
     * Stays null until a company-type response arrives; clickCompanyType treats null and empty
     * alike and fetches again.
     */
    private List<String> mCompanyTypeList;
    /**
     * Set only in the dialog's item handler, so submit sees a type only after the user has picked
     * one from the dialog.
     */
    private String mCompanyType = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myshop_merchant, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requestCompanyTypeList();
    }

    @OnClick(R.id.myshopMerchant_type)
    void clickCompanyType() {
        // Covers a prefetch that has not returned yet or has failed: fetch now and open the dialog
        // from the response.
        if (mCompanyTypeList == null || mCompanyTypeList.isEmpty()) {
            HttpUtil.getInstance().post(HttpConfig.COMPANY_TYPE, null, new HttpUtil.OnSuccessListener() {
                @Override
                public void onSuccess(String response) {
                    RegisterShopTypeResult result = new Gson().fromJson(response, RegisterShopTypeResult.class);
                    mCompanyTypeList = result.getContent();
                    // The dialog opens only after the list has been assigned, because
                    // showSelectCompanyTypeDialog sizes its array from it.
                    showSelectCompanyTypeDialog();
                }
            }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
        } else {
            showSelectCompanyTypeDialog();
        }
    }

    private void requestCompanyTypeList() {
        HttpUtil.getInstance().post(HttpConfig.COMPANY_TYPE, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                RegisterShopTypeResult result = new Gson().fromJson(response, RegisterShopTypeResult.class);
                mCompanyTypeList = result.getContent();
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    private void showSelectCompanyTypeDialog() {
        // setItems takes an array, and which is an index into it: tapping the second entry gives
        // which = 1 and picks args[1].
        final String[] args = new String[mCompanyTypeList.size()];
        mCompanyTypeList.toArray(args);
        new AlertDialog.Builder(getActivity())
                .setItems(args, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCompanyType = args[which];
                        mCompanyTypeView.setText(mCompanyType);
                    }
                })
                .show();
    }

    @OnClick(R.id.myshopMerchant_submit)
    void submit() {
        String shopName = mSupplierNameView.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            Toast.makeText(getActivity(), "入驻商店名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String companyName = mCompanyNameView.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            Toast.makeText(getActivity(), "公司名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checks the value picked in the dialog, not the text shown in mCompanyTypeView.
        if (TextUtils.isEmpty(mCompanyType)) {
            Toast.makeText(getActivity(), "公司类型不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the displayed region text is checked here; the ids actually sent are
        // mSelectProvinceId, mSelectCityId and mSelectDistrictId from the base class.
        String shopSSQ = mShopSSQTv.getText().toString().trim();
        if (TextUtils.isEmpty(shopSSQ)) {
            Toast.makeText(getActivity(), "省市区不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String shopAddress = mSupplierAddressView.getText().toString().trim();
        if (TextUtils.isEmpty(shopAddress)) {
            Toast.makeText(getActivity(), "具体地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String userName = mUserNameView.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(getActivity(), "注册人名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String userMobile = mUserMobileView.getText().toString().trim();
        if (TextUtils.isEmpty(userMobile)) {
            Toast.makeText(getActivity(), "注册人联系电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String userEmail = mUserEmailView.getText().toString().trim();
        if (TextUtils.isEmpty(userEmail)) {
            Toast.makeText(getActivity(), "注册人邮箱不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        requestRegister(shopName, companyName, mCompanyType, mSelectProvinceId, mSelectCityId,
                mSelectDistrictId, shopAddress, userName, userMobile, userEmail);
    }

    private void requestRegister(String supplier_name, String companyName, String companyType,
                                 String province, String city, String district,
                                 String address, String contacts_name, String contacts_phone, String email) {
        Map<String, String> param = new HashMap<>();
        // type is always sent as "2"; every other key carries a form value as trimmed in submit.
        param.put("type", "2");
        param.put("supplier_name", supplier_name);
        param.put("company_name", companyName);
        param.put("company_type", companyType);
        param.put("province", province);
        param.put("city", city);
        param.put("district", district);
        param.put("address", address);
        param.put("contacts_name", contacts_name);
        param.put("contacts_phone", contacts_phone);
        param.put("email", email);
        HttpUtil.getInstance().post(HttpConfig.PERSON_REGISTER_SHOP, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                // The response arrives later, and the fragment may have left its activity by then;
                // without this check getActivity().finish() would throw a NullPointerException.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "申请成功", Toast.LENGTH_SHORT).show();
                // Finishing the form's activity first means that going back from the checking
                // screen does not return to this form.
                getActivity().finish();
                startActivity(new Intent(getActivity(), MyShopCheckingActivity.class));
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }
}

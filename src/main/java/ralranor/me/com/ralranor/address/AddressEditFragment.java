/*
 * Shows a shipping-address form with name, phone and street-address fields, and inherits the
 * province/city/district picker and its selection fields from BaseAddressSelectFragment.
 * newInstance packs the arguments, and onViewCreated unpacks them and, when editing, pre-fills the
 * form and the selection. Saving checks that the three text fields are not empty, posts all values
 * to the add-or-update endpoint, and on success writes them into an AddressInfo. It then returns
 * that object as the hosting activity's result and finishes the activity.
 */
package ralranor.me.com.ralranor.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;

/**
 * 管理收货地址用的
 *
 */
public class AddressEditFragment extends BaseAddressSelectFragment {
    @BindView(R.id.addressEdit_name)
    EditText mEditNameView;
    @BindView(R.id.addressEdit_phone)
    EditText mEditMobileView;
    @BindView(R.id.addressEdit_address)
    EditText mEditTextAddressView;

    private AddressInfo mEditAddressInfo;
    private int mEditPosition;
    private boolean mIsEdit;
    /**
     * These keys hold the same strings as the AddressEditActivity constants. Result extras written
     * with them can therefore be read back with the activity's public keys.
     */
    private static final String ADDRESS_INFO = "addressInfo";
    private static final String POSITION = "position";
    private static final String IS_EDIT = "isEdit";

    /**
     * addressInfo may be null when adding, and the bundle still stores the null under its key.
     */
    public static AddressEditFragment newInstance(AddressInfo addressInfo, int editPosition, boolean isEdit) {
        Bundle args = new Bundle();
        args.putParcelable(ADDRESS_INFO, addressInfo);
        args.putInt(POSITION, editPosition);
        args.putBoolean(IS_EDIT, isEdit);
        AddressEditFragment fragment = new AddressEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects arguments created by newInstance. A missing position reads as 0 here, not -1.
     */
    private void getArgs() {
        Bundle bundle = getArguments();
        mEditAddressInfo = bundle.getParcelable(ADDRESS_INFO);
        mEditPosition = bundle.getInt(POSITION);
        mIsEdit = bundle.getBoolean(IS_EDIT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, which binds the views, so the EditTexts and mSSQTv exist
        // before they are filled.
        getArgs();
        // Edit mode assumes a non-null address was passed in.
        if (mIsEdit) {
            String name = mEditAddressInfo.getConsignee();
            String phone = mEditAddressInfo.getMobile();
            String address = mEditAddressInfo.getAddress();
            mEditNameView.setText(name);
            mEditMobileView.setText(phone);
            mEditTextAddressView.setText(address);
            // Joins the three region names with no separator, matching the text the picker writes
            // on selection.
            mSSQTv.setText(mEditAddressInfo.getProvince_name() + mEditAddressInfo.getCity_name() + mEditAddressInfo.getDistrict_name());
            // Copying the stored ids and names into the inherited selection fields lets a save
            // without reopening the picker post the address's current region.
            mSelectProvinceId = mEditAddressInfo.getProvince();
            mSelectCityId = mEditAddressInfo.getCity();
            mSelectDistrictId = mEditAddressInfo.getDistrict();
            mSelectProvinceName = mEditAddressInfo.getProvince_name();
            mSelectCityName = mEditAddressInfo.getCity_name();
            mSelectDistrictName = mEditAddressInfo.getDistrict_name();
        }
    }

    @OnClick(R.id.addressEdit_save)
    void saveAddress() {
        // The checks run in the order name, address, mobile, and the first empty one shows its
        // toast and stops. Trimming first means a whitespace-only entry counts as empty.
        String name = mEditNameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getActivity(), "请输入收货人名字", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = mEditTextAddressView.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(getActivity(), "请输入收货人地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = mEditMobileView.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getActivity(), "请输入收货人联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // The region selection is not checked here. In add mode with no pick made, the three
        // region ids go into the request as null.
        requestModifyAddress(name, address, mobile);
    }

    private void requestModifyAddress(final String name, final String address, final String mobile) {
        Map<String, String> param = new HashMap<>();
        param.put("province", mSelectProvinceId);
        param.put("city", mSelectCityId);
        param.put("district", mSelectDistrictId);
        param.put("zipcode", "");
        // An empty address_id is sent when adding, and the existing id when editing.
        param.put("address_id", mIsEdit ? mEditAddressInfo.getAddress_id() : "");
        param.put("consignee", name);
        param.put("address", address);
        param.put("mobile", mobile);
        // The error, start and end listeners are inherited fields and are passed through as they
        // are.
        HttpUtil.getInstance().post(HttpConfig.ADDRESS_UPDATE_OR_ADD, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        OptionResult result = new Gson().fromJson(response, OptionResult.class);
                        Toast.makeText(getActivity(), mIsEdit ? "修改成功" : "增加地址成功", Toast.LENGTH_SHORT).show();
                        Intent backData = new Intent();
                        //新增默认当前
                        if (mEditAddressInfo == null) {
                            // The new object gets no address_id. Only region ids and names,
                            // consignee, address and mobile are set below.
                            mEditAddressInfo = new AddressInfo();
                            //默认用当前地址
                            mEditAddressInfo.setDefault(true);
                        }
                        //更新省市区
                        mEditAddressInfo.setProvince(mSelectProvinceId);
                        mEditAddressInfo.setCity(mSelectCityId);
                        mEditAddressInfo.setDistrict(mSelectDistrictId);
                        mEditAddressInfo.setProvince_name(mSelectProvinceName);
                        mEditAddressInfo.setCity_name(mSelectCityName);
                        mEditAddressInfo.setDistrict_name(mSelectDistrictName);
                        //更新收货人，物理地址，手机
                        mEditAddressInfo.setConsignee(name);
                        mEditAddressInfo.setAddress(address);
                        mEditAddressInfo.setMobile(mobile);
                        // Both branches return the updated object. Only edit mode adds the
                        // position, so the caller can tell which list entry to replace.
                        if (mIsEdit) {
                            backData.putExtra(ADDRESS_INFO, mEditAddressInfo);
                            backData.putExtra(POSITION, mEditPosition);
                        } else {
                            backData.putExtra(ADDRESS_INFO, mEditAddressInfo);
                        }
                        backData.putExtra(IS_EDIT, mIsEdit);
                        getActivity().setResult(Activity.RESULT_OK, backData);
                        getActivity().finish();
                    }
                }, mOptionErrorListener,
                mOptionStartListener, mOptionEndListener);
    }
}

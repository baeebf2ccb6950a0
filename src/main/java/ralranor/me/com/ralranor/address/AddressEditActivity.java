/*
 * Hosts the shipping-address form for both editing an existing address and adding a new one. It
 * reads the intent extras to decide which, then places an AddressEditFragment built from them into
 * the container. The fragment does all further work.
 */
package ralranor.me.com.ralranor.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AddressInfo;

/**
 * 管理收货地址用的
 *
 */
public class AddressEditActivity extends BaseActivity {

    public static final String ADDRESS_INFO = "addressInfo";
    public static final String POSITION = "position";
    public static final String IS_EDIT = "isEdit";
    private AddressInfo mEditAddressInfo;
    private int mEditPosition;
    private boolean mIsEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        setToolbarTitle("编辑收货地址");
        //判断是编辑还是增加
        Intent intent = getIntent();
        mIsEdit = intent.getBooleanExtra(IS_EDIT, false);
        //获取编辑对象
        if (mIsEdit) {
            mEditAddressInfo = intent.getParcelableExtra(ADDRESS_INFO);
            // Only edit mode reads these extras. A missing position becomes -1. In add mode the
            // address stays null and the position stays 0, and both are still passed to the
            // fragment.
            mEditPosition = intent.getIntExtra(POSITION, -1);
        }
        AddressEditFragment fragment = AddressEditFragment.newInstance(mEditAddressInfo, mEditPosition, mIsEdit);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.addressEdit_container, fragment);
        ft.commit();
    }
}

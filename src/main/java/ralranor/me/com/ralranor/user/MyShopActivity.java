/*
 * Hosts two tabs, person and merchant, that share a single fragment container. changeContent first
 * updates the tab views through selectPerson, then adds a tab's fragment on its first use under a
 * fixed tag, or shows it if it already exists, and hides the other one. After recreation, both
 * fragments are looked up by those tags so the existing ones are reused rather than added again.
 */
package ralranor.me.com.ralranor.user;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;

/**
 * Tag: 我的店铺
 * <p>
 * 申请入驻
 */
public class MyShopActivity extends BaseActivity {

    @BindView(R.id.myshop_person_control)
    View mPersonLayout;
    @BindView(R.id.myshop_person_control_person_icon)
    ImageView mPersonIcon;
    @BindView(R.id.myshop_person_control_person_text)
    TextView mPersonText;

    @BindView(R.id.myshop_merchant_control)
    View mMerchantLayout;
    @BindView(R.id.myshop_person_control_merchant_icon)
    ImageView mMerchantIcon;
    @BindView(R.id.myshop_person_control_merchant_text)
    TextView mMerchantText;

    /**
     * The same tags are used when adding fragments and when finding them after recreation, so they
     * must stay equal.
     */
    private static final String TAG_PERSON = "myshop_person";
    private static final String TAG_MERCHANT = "myshop_merchant";

    private PersonShopFragment mPersonFragment;
    private MerchantFragment mMerchantFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        ButterKnife.bind(this);

        setToolbarTitle("申请入驻");

        // The fragment manager restores fragments after recreation; finding them by tag keeps
        // changeContent from adding a second copy.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            mPersonFragment = (PersonShopFragment) fm.findFragmentByTag(TAG_PERSON);
            mMerchantFragment = (MerchantFragment) fm.findFragmentByTag(TAG_MERCHANT);
        }

        // The screen opens on the person tab, or on the merchant tab if it was showing before.
        changeContent(mMerchantFragment == null || mMerchantFragment.isHidden());
    }

    @OnClick(R.id.myshop_person_control)
    void clickPersonContainer() {
        changeContent(true);
    }

    @OnClick(R.id.myshop_merchant_control)
    void clickMerchantContainer() {
        changeContent(false);
    }

    private void changeContent(boolean isPerson) {
        selectPerson(isPerson);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (isPerson) {
            if (mPersonFragment == null) {
                mPersonFragment = new PersonShopFragment();
                ft.add(R.id.myshop_container, mPersonFragment, TAG_PERSON);
            } else {
                if (mMerchantFragment != null) {
                    ft.hide(mMerchantFragment);
                }
                ft.show(mPersonFragment);
            }
        } else {
            if (mMerchantFragment == null) {
                mMerchantFragment = new MerchantFragment();
                ft.add(R.id.myshop_container, mMerchantFragment, TAG_MERCHANT);
            } else {
                ft.show(mMerchantFragment);
            }
            ft.hide(mPersonFragment);
        }
        // The transaction is committed, and the fragment manager applies it asynchronously.
        ft.commit();
    }

    /**
     * For select true, the person layout and text are disabled and its icon is selected, while the
     * merchant layout and text are enabled and its icon is unselected; select false swaps these.
     */
    private void selectPerson(boolean select) {
        mPersonLayout.setEnabled(!select);
        mPersonIcon.setSelected(select);
        mPersonText.setEnabled(!select);
        mMerchantLayout.setEnabled(select);
        mMerchantIcon.setSelected(!select);
        mMerchantText.setEnabled(select);
    }
}

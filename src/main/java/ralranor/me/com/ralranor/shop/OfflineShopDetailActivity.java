/*
 * Offline version of the shop detail screen. On top of the shared base screen, it shows the
 * to-shop logo, the address row, the divider, the pay button and the online/offline logo, and it
 * fills the address from the loaded shop details. The pay button passes the shown address, the
 * supplier id and the shop name to OfflineShopConfirmPayActivity. The location row opens a route
 * in the map app checked by OpenLocalMapUtil, or shows a dialog asking the user to install it.
 */
package ralranor.me.com.ralranor.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.ShopDetailInfo;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.OpenLocalMapUtil;

public class OfflineShopDetailActivity extends BaseShopDetailActivity {
    @BindView(R.id.shopDetail_offline_toShopLogo)
    ImageView mToShopLogo;//跳转购物按钮
    @BindView(R.id.shopDetail_offline_addressLayout)
    View mAddressLayout;//地址布局
    @BindView(R.id.shopDetail_offline_addressName)
    TextView mAddressNameView;
    @BindView(R.id.shopDetail_offline_divider)
    View mDivider;
    @BindView(R.id.shopDetail_offline_bottom_toPayBtn)
    TextView mToPayBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the offline-only parts of the shared layout visible; OnlineShopDetailActivity
        // makes no such calls.
        super.onCreate(savedInstanceState);
        mToShopLogo.setVisibility(View.VISIBLE);
        mAddressLayout.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);
        mToPayBtn.setVisibility(View.VISIBLE);
        mOnlineOrOfflineLogo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindData(ShopDetailInfo detailInfo) {
        mAddressNameView.setText(detailInfo.getAddress());
    }


    @OnClick(R.id.shopDetail_offline_bottom_toPayBtn)
    void clickToPay() {
        //线下支付
        Intent intent = new Intent(this, OfflineShopConfirmPayActivity.class);
        // Values are read from what is on screen, so a tap before bindData has run sends whatever
        // text the layout held.
        intent.putExtra(OfflineShopConfirmPayActivity.SHOP_ADDRESS, mAddressNameView.getText().toString());
        intent.putExtra(OfflineShopConfirmPayActivity.SHOP_ID, mSupplierId);
        intent.putExtra(OfflineShopConfirmPayActivity.ORDER_TITLE, mShopNameView.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.shopDetail_offline_location)
    void clickToLocation() {
        //高德地图
        if (OpenLocalMapUtil.isGdMapInstalled()) {
            // Routes to the shop's name and coordinates from the loaded details; lat and lng
            // become strings by concatenation with "".
            openMapPath(mShopDetailInfo.getAddress(), mShopDetailInfo.getLat(), mShopDetailInfo.getLng());
        } else {
            new AlertDialog.Builder(this).setMessage("高德地图未安装，请去应用商店下载").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Builds a view Intent from the util's location URI, passing the app version name along with
     * the place name and coordinates.
     */
    private void openMapLocation(String dname, double dlat, double dlon) {
        Uri mapUri = Uri.parse(OpenLocalMapUtil.getLocation(BaseUtil.getAppVersionName(this), dname, dlat + "", dlon + ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
        startActivity(intent);
    }

    /**
     * Same as openMapLocation, but it asks the util for a route URI and passes no version name.
     */
    private void openMapPath(String dname, double dlat, double dlon) {
        Uri mapUri = Uri.parse(OpenLocalMapUtil.getPath(dname, dlat + "", dlon + ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
        startActivity(intent);
    }

}

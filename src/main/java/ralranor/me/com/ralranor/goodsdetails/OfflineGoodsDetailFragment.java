/*
 * Fragment for offline goods, which are bought at the shop. It reveals the offline price, top
 * banner and bottom bar, and shows the shop price with a yuan sign. Tapping the bottom bar checks
 * whether the map app tested by isGdMapInstalled is present. If it is, the user picks either a
 * route to the shop or the shop's location, and either choice opens that app through a view intent
 * built from the goods' coordinates. If it is not present, a dialog tells the user to install it.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.GoodsDetailInfo;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.OpenLocalMapUtil;

public class OfflineGoodsDetailFragment extends BaseGoodsDetailFragment {

    @BindView(R.id.goodsDetail_price_offline)
    View mOfflinePriceLayout;
    @BindView(R.id.goodsDetail_offline_top)
    View mOfflineTopLayout;
    @BindView(R.id.goodsDetail_price_offline_price)
    TextView mOfflinePriceView;
    @BindView(R.id.navigationGoodsDetailBottom_offline)
    View mOfflineBottomNavigationView;

    public static OfflineGoodsDetailFragment newInstance(GoodsDetailInfo goodsInfo) {
        Bundle args = new Bundle();
        args.putParcelable("info", goodsInfo);
        OfflineGoodsDetailFragment fragment = new OfflineGoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOfflinePriceLayout.setVisibility(View.VISIBLE);
        mOfflineTopLayout.setVisibility(View.VISIBLE);
        mOfflineBottomNavigationView.setVisibility(View.VISIBLE);
        // Prefixes the raw price string, so a shop price of "25.00" shows as "￥25.00".
        mOfflinePriceView.setText(String.format("￥%s", mGoodsDetailInfo.getShop_price()));
    }

    @OnClick(R.id.goodsDetail_offline_top_close_view)
    void closeOfflineTopLayout() {
        // Hides the banner only until the view is created again, because onViewCreated shows it
        // every time.
        mOfflineTopLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.navigationGoodsDetailBottom_offline)
    void clickToBuy() {
        // The check runs on each tap, so an app installed later is picked up without restarting
        // the screen.
        if (OpenLocalMapUtil.isGdMapInstalled()) {
            String[] args = new String[] {"导航至店铺", "店铺位置"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(args, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped item: 0 is the first label (route to the
                    // shop) and 1 is the second (shop location).
                    if (which == 0) {
                        openMapPath("", mGoodsDetailInfo.getLat(), mGoodsDetailInfo.getLng());
                    } else if (which == 1) {
                        openMapLocation("", mGoodsDetailInfo.getLat(), mGoodsDetailInfo.getLng());
                    }
                }
            }).show();
        } else {
            new AlertDialog.Builder(getActivity()).setMessage("高德地图未安装，请去应用商店下载")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    private void openMapLocation(String dname, double dlat, double dlon) {
        // The coordinates become strings through string concatenation, so 31.2 becomes "31.2".
        // Unlike the route link, this link also carries the app's version name.
        Uri mapUri = Uri.parse(OpenLocalMapUtil.getLocation(BaseUtil.getAppVersionName(getActivity()), dname, dlat + "", dlon + ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
        startActivity(intent);
    }

    /**
     *
     * @param dname 目的地名称
     * @param dlat 目的地纬度
     * @param dlon 目的地经度
     */
    private void openMapPath(String dname, double dlat, double dlon) {
        // Builds the route link from an empty destination name and the goods' coordinates, then
        // hands it to whichever app handles ACTION_VIEW for it.
        Uri mapUri = Uri.parse(OpenLocalMapUtil.getPath(dname, dlat + "", dlon + ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
        startActivity(intent);
    }
}

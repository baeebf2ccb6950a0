/*
 * Fragment for regular goods. It reveals the normal price block and the normal bottom bar on top
 * of the shared layout of BaseGoodsDetailFragment. Both bottom buttons go through the same gate: a
 * logged-out user is sent to login, and goods that have specs require a selected spec. After that,
 * both post one unit with the selected spec to the cart endpoint. The add button shows the
 * server's message, while the order button opens the cart screen instead.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.GoodsDetailInfo;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.gouwuche.GouwucheActivity;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;

public class NormalGoodsDetailFrament extends BaseGoodsDetailFragment {

    @BindView(R.id.goodsDetail_price_normal)
    View mNormalPriceLayout;
    @BindView(R.id.navigationGoodsDetailBottom_normal)
    View mNormalBottomView;

    /**
     * The info is passed as a Parcelable under the key "info", so it survives recreation of the
     * fragment along with its arguments.
     */
    public static NormalGoodsDetailFrament newInstance(GoodsDetailInfo goodsInfo) {
        Bundle args = new Bundle();
        args.putParcelable("info", goodsInfo);
        NormalGoodsDetailFrament fragment = new NormalGoodsDetailFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only this fragment's price block and bottom bar are made visible here.
        mNormalPriceLayout.setVisibility(View.VISIBLE);
        mNormalBottomView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.navigationGoodsDetailBottom_normal_to_shopCart)
    void clickToAddShopCard() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
        } else if (mGoodsDetailInfo.hasSpec() && TextUtils.isEmpty(mGoodsSpecSelect)) {
            // getView can be null if the fragment's view is already gone, so the snackbar is shown
            // only while a view exists.
            if (getView() != null) {
                Snackbar.make(getView(), "请选择商品规格", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            requestAddGoodsToGouwuche(true);
        }
    }

    @OnClick(R.id.navigationGoodsDetailBottom_normal_to_order)
    void clickToOrder() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
        } else if (mGoodsDetailInfo.hasSpec() && TextUtils.isEmpty(mGoodsSpecSelect)) {
            if (getView() != null) {
                Snackbar.make(getView(), "请选择商品规格", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            requestAddGoodsToGouwuche(false);
        }
    }

    /**
     * 添加商品
     */
    private void requestAddGoodsToGouwuche(final boolean isOnlyAdd) {
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);
        // The quantity is fixed at one unit for each tap.
        param.put("number", "1");
        // For goods without specs this is sent as the unselected value, because the gate above
        // lets such goods through.
        param.put("spec", mGoodsSpecSelect);
        HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_ADD_GOODS, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionResult result = new Gson().fromJson(response, OptionResult.class);
                // On the order path the cart screen opens and the server message is not shown; on
                // the add path only the message is shown.
                if (!isOnlyAdd) {
                    startActivity(new Intent(getActivity(), GouwucheActivity.class));
                } else {
                    if (getView() != null) {
                        Snackbar.make(getView(), result.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener, mInvalidCodeListener);
    }
}

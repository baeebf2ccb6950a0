/*
 * Shows a group-buy goods detail page: it reveals the group-buy layouts, starts the page
 * countdown, and builds one row per open group from the inherited mGoodsDetailInfo. The rows, the
 * "more" link and the two bottom buy buttons lead to other screens, each buy path checking login
 * first. Buying alone posts the goods to the cart and opens the cart on success. Buying as a group
 * opens the prepare-order screen with an empty team_sign, while joining a listed group opens its
 * detail by that group's team_sign.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.GoodsDetailInfo;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.bean.TeamListBean;
import ralranor.me.com.ralranor.gouwuche.GouwucheActivity;
import ralranor.me.com.ralranor.gouwuche.PintuanPrepareOrderActivity;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.pintuan.PintuanDetailActivity;
import ralranor.me.com.ralranor.pintuan.PintuanUserListActivity;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;

public class PintuanGoodsDetailFragment extends BaseGoodsDetailFragment {
    @BindView(R.id.goodsDetail_price_normal)
    View mNormalPriceLayout;
    @BindView(R.id.goodsDetail_pintuan_top)
    View mPintuanTop;
    @BindView(R.id.goodDetail_pintuan_container)
    View mPintuanContainer;
    @BindView(R.id.navigationGoodsDetailBottom_pintuan)
    View mBottomPintuanView;
    @BindView(R.id.goodDetail_pintuan_top_timecountdown)
    CountdownView mCvCountdownView;
    @BindView(R.id.goodsDetail_pintuan_list)
    LinearLayout mPintuanListContainer;
    @BindView(R.id.goodsDetail_pintuan_bottom_one_person_price)
    TextView mBottomOnePersonPriceView;
    @BindView(R.id.goodsDetail_pintuan_bottom_more_person_price)
    TextView mBottomMorePersonPriceView;
    @BindView(R.id.goodsDetail_pintuan_top_price)
    TextView mTopPriceView;
    @BindView(R.id.goodsDetail_pintuan_bottom_more_person_buy_person_num)
    TextView mMorePersonBuyNumView;
    private LayoutInflater mInflater;
    /**
     * Reset to empty before every group-buy launch in morePersonBuy.
     */
    private String mGoodsTeamSign = "";

    public static PintuanGoodsDetailFragment newInstance(GoodsDetailInfo goodsInfo) {

        Bundle args = new Bundle();
        // The goods travel under argument key "info"; onViewCreated relies on mGoodsDetailInfo and
        // its getTeam() being non-null by then.
        args.putParcelable("info", goodsInfo);
        PintuanGoodsDetailFragment fragment = new PintuanGoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The top banner stays hidden, while the group list, bottom bar and normal price are
        // shown; the list container may be hidden again below.
        mPintuanTop.setVisibility(View.GONE);
        mPintuanContainer.setVisibility(View.VISIBLE);
        mBottomPintuanView.setVisibility(View.VISIBLE);
        mNormalPriceLayout.setVisibility(View.VISIBLE);

        // Multiplying by 1000 treats sy_time as seconds, so 90 starts a 90000 ms countdown.
        mCvCountdownView.start(mGoodsDetailInfo.getSy_time() * 1000L);
        mInflater = LayoutInflater.from(getContext());
        // A team size of 3 reads "3人团".
        mMorePersonBuyNumView.setText(String.format("%s人团", mGoodsDetailInfo.getTeam().getTeam_num()));

        List<TeamListBean> team_group = mGoodsDetailInfo.getTeam().getTeam_group();

        // With no open groups the whole list block is hidden, overriding the VISIBLE set above.
        if (team_group.isEmpty()) {
            mPintuanContainer.setVisibility(View.GONE);
        } else {
            mPintuanContainer.setVisibility(View.VISIBLE);
        }

        // Rows are appended in list order to mPintuanListContainer; each inflated row is filled
        // from its own TeamListBean.
        for (int i = 0; i < team_group.size(); i++) {
            // Declared final so the click listener below can capture this row's group.
            final TeamListBean teamListBean = team_group.get(i);
            View view = mInflater.inflate(R.layout.item_goods_detail_pintuan_list, null);
            mPintuanListContainer.addView(view);
            View jieshuTagView = view.findViewById(R.id.goodsDetailPintuanListItem_jieshutag);
            CountdownView countdownView = (CountdownView) view.findViewById(R.id.goodsDetailPintuanListItem_countDownView);
            View cantuanBtn = view.findViewById(R.id.piantuanListItem_cantuan);

            long sy_time = teamListBean.getSy_time();
            // A remaining time of zero marks the group as ended: the end tag shows and the join
            // button is hidden without a listener.
            if (sy_time != 0) {
                countdownView.start(sy_time * 1000);
                jieshuTagView.setVisibility(View.GONE);
                countdownView.setVisibility(View.VISIBLE);
                cantuanBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joining requires login; otherwise the user is sent to the login screen
                        // and nothing else happens.
                        if (!AppConfigUtil.getsInstance().isLogin()) {
                            NavigationUtil.startLogin(getActivity());
                        } else {
                            String team_sign = teamListBean.getTeam_sign();
                            Intent intent = new Intent(getActivity(), PintuanDetailActivity.class);
                            intent.putExtra("team_sign", team_sign);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                jieshuTagView.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                cantuanBtn.setVisibility(View.GONE);
            }
            ImageView avatarView = (ImageView) view.findViewById(R.id.goodsDetailPintuanListItem_avatar);
            ImageLoadUtil.loadAvatar(avatarView, teamListBean.getHeadimg());
            TextView usernameView = (TextView) view.findViewById(R.id.goodsDetailPintuanListItem_name);
            usernameView.setText(teamListBean.getUser_name());
            TextView cantuanNumView = (TextView) view.findViewById(R.id.goodsDetailPintuanListItem_more_user);
            // A team_sy of 2 reads "还差2人成团".
            cantuanNumView.setText("还差" + teamListBean.getTeam_sy() + "人成团");
        }

        // The bottom bar shows the single-buyer shop price and the group price, both prefixed with
        // ￥; the top price is shown without the sign.
        mBottomOnePersonPriceView.setText(String.format("￥%s", mGoodsDetailInfo.getShop_price_formated()));
        mBottomMorePersonPriceView.setText(String.format("￥%s", mGoodsDetailInfo.getTeam().getTeam_price()));
        mTopPriceView.setText(mGoodsDetailInfo.getShop_price_formated());
    }

    @OnClick(R.id.goodsDetail_pintuan_list_more)
    void clickMorePintuanList() {
        Intent intent = new Intent(getActivity(), PintuanUserListActivity.class);
        // The user list screen receives only the goods id, not the groups already shown.
        intent.putExtra("goods_id", mGoodsId);
        startActivity(intent);
    }

    @OnClick(R.id.goodsDetail_pintuan_bottom_one_person_buy)
    void onPersonBuy() {
        // Not logged in leads to login; logged in adds one unit to the cart.
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
        } else {
            requestAddGoodsToGouwuche();
        }
    }

    @OnClick(R.id.goodsDetail_pintuan_bottom_more_person_buy)
    void morePersonBuy() {
        if (!AppConfigUtil.getsInstance().isLogin()) {
            NavigationUtil.startLogin(getActivity());
        } else {
            // Goods with specs need a selected spec first; without one a toast asks for it and no
            // screen opens.
            if (mGoodsDetailInfo.hasSpec() && TextUtils.isEmpty(mGoodsSpecSelect)) {
                Toast.makeText(getActivity(), "请选择商品规格", Toast.LENGTH_SHORT).show();
            } else {
                // A group-buy started here always carries an empty team_sign.
                mGoodsTeamSign = "";
                Intent intent = new Intent(getActivity(), PintuanPrepareOrderActivity.class);
                intent.putExtra("goods_id", mGoodsId);
                intent.putExtra("spec", mGoodsSpecSelect);
                intent.putExtra("team_sign", mGoodsTeamSign);
                startActivity(intent);
            }
        }
    }

    /**
     * Posts goods_id, a fixed number of 1 and the current mGoodsSpecSelect to the cart endpoint;
     * errors, start, end and invalid-code responses go to the inherited listeners.
     */
    private void requestAddGoodsToGouwuche() {
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);
        param.put("number", "1");
        param.put("spec", mGoodsSpecSelect);
        HttpUtil.getInstance().post(HttpConfig.GOUWUCHE_ADD_GOODS,
                param,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        OptionResult optionResult = new Gson().fromJson(response, OptionResult.class);
                        // The reply can arrive after the fragment has left its activity; then the
                        // cart screen and toast are skipped.
                        if (getActivity() == null) {
                            return;
                        }
                        // The cart opens before the server message is shown as a toast.
                        startActivity(new Intent(getActivity(), GouwucheActivity.class));
                        Toast.makeText(getActivity(), optionResult.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                },
                mOptionErrorListener,
                mOptionStartListener,
                mOptionEndListener,
                mInvalidCodeListener);
    }
}

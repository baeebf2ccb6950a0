/*
 * Shows one group-buy team, identified by the team_sign Intent extra, in a two-column grid.
 * initData posts the team sign and, on success, stores the goods id and selected spec and appends
 * one header item that wraps the whole response. The adapter renders that header and calls back
 * here; onCantuanClick forwards the stored goods id, spec and team sign to
 * PintuanPrepareOrderActivity.
 */
package ralranor.me.com.ralranor.pintuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.PintuanDetailResult;
import ralranor.me.com.ralranor.gouwuche.PintuanPrepareOrderActivity;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;

/**
 * Serves as the adapter's click listener, so the header's join button lands in onCantuanClick.
 */
public class PintuanDetailActivity extends BaseActivity implements PintuanDetailAdapter.OnRecommendItemClickListener {
    @BindView(R.id.pintuanDetail_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared with the adapter through setData, and read directly by the span lookup below.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private PintuanDetailAdapter mAdapter;
    private String mGoodsId;
    /**
     * Holds the goods_attr_id from the response, sent as the "spec" extra when joining.
     */
    private String mGoodsSpecSelect;
    private GridLayoutManager mLayoutManager;
    private String mTeamSign;
    /**
     * Passed to the adapter, whose header holder hides the join button when this is true.
     */
    private boolean mIsFromOrderList;

    public static final String TEAM_SIGN = "team_sign";
    public static final String FORM_ORDER_LIST = "from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_detail);
        ButterKnife.bind(this);
        setToolbarTitle("参团");
        mTeamSign = getIntent().getStringExtra(TEAM_SIGN);
        mIsFromOrderList = getIntent().getBooleanExtra(FORM_ORDER_LIST, false);
        // Two spans per row: recommended-goods items take one span each, so two sit side by side,
        // while every other type takes both spans and fills the row.
        mLayoutManager = new GridLayoutManager(this, 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position indexes the activity's mData, so this lookup matches the adapter
                // only because both use the same list.
                AdapterTypeItem<?> item = mData.get(position);
                int type = item.getType();
                int spanCount = 2;
                switch (type) {
                    case PintuanDetailAdapter.RECOMMEND_GOODS_TYPE:
                        spanCount = 1;
                        break;
                }
                return spanCount;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Created before any data exists; it is attached to the RecyclerView only after the first
        // successful response.
        mAdapter = new PintuanDetailAdapter(this, mIsFromOrderList);
        initData();
    }

    /**
     * Posts team_sign to PINTUAN_ORDER_DETAIL; the inherited listeners handle loading, errors and
     * invalid-code replies.
     */
    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("team_sign", mTeamSign);
        HttpUtil.getInstance().post(HttpConfig.PINTUAN_ORDER_DETAIL, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                PintuanDetailResult result = new Gson().fromJson(response, PintuanDetailResult.class);
                PintuanDetailResult.ContentBean.PintuanGoodsBean goodsBean = result.getContent().getGoods();
                // Saved for onCantuanClick, which can only be reached from the header added below.
                mGoodsId = goodsBean.getGoods_id();
                mGoodsSpecSelect = result.getContent().getGoods_attr_id();
                // The whole parsed result becomes the item's data; the adapter casts it back to
                // PintuanDetailResult when binding.
                AdapterTypeItem<?> stateItem = new AdapterTypeItem<>(PintuanDetailAdapter.PAYS_SUCCESS_STATE_TYPE, result);
                mData.add(stateItem);
                mAdapter.setData(mData);
                mRecyclerView.setAdapter(mAdapter);
            }
        }, mErrorListener, mStartListener, mEndListener, mInvalidCodeListener);
    }

    /**
     * Runs super first, then reissues the detail request.
     */
    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }

    @Override
    public void onItemClick() {

    }

    /**
     * The three extras are null until a response has succeeded, but the join button exists only in
     * the header that a success creates.
     */
    @Override
    public void onCantuanClick() {
        Intent intent = new Intent(this, PintuanPrepareOrderActivity.class);
        intent.putExtra("goods_id", mGoodsId);
        intent.putExtra("spec", mGoodsSpecSelect);
        intent.putExtra("team_sign", mTeamSign);
        startActivity(intent);
    }
}

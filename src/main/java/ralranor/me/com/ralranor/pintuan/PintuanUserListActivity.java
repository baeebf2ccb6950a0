/*
 * Shows the open group-buy teams for one goods id as a paged list, with pull-to-refresh and
 * load-more supplied by MagicRefreshLayout. onCreate sets up the list and sends the first request.
 * onRefresh and onLoadMore set page and call initData, whose success callback merges the result
 * into mData. The adapter holds this same mData list, so each change to mData here is followed by
 * setAdapter or a notify call. loadedPage records the last page that succeeded, so a failed
 * load-more retries the same page number.
 */
package ralranor.me.com.ralranor.pintuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.PintuanUserListResult;
import ralranor.me.com.ralranor.bean.TeamListBean;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class PintuanUserListActivity extends BaseActivity implements PintuanUserListAdapter.onPiantuanClickListener, LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {

    public static final String GOODS_ID = "goods_id";

    private String mGoodsId;
    /**
     * Shared by reference with the adapter through setData; it is cleared and appended to here,
     * never replaced.
     */
    private List<TeamListBean> mData = new ArrayList<>();
    private PintuanUserListAdapter mAdapter;
    /**
     * Page sent in the next request; 1 means a refresh.
     */
    private int page = 1;
    /**
     * Last page that loaded successfully; 0 before any success.
     */
    private int loadedPage = 0;

    protected LoadMoreRecyclerView mRecyclerView;

    protected boolean hasMore = true;
    @BindView(R.id.pintuan_user_list_refreshView)
    MagicRefreshLayout mRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_user_list);
        ButterKnife.bind(this);
        setToolbarTitle("拼团列表");

        mGoodsId = getIntent().getStringExtra(GOODS_ID);

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mAdapter = new PintuanUserListAdapter(this);
        // The adapter is not attached to the list here; the first successful page-1 load attaches
        // it in initData.
        mAdapter.setData(mData);

        initData();
    }


    private void initData() {
        Map<String,String> param = new HashMap<>();
        param.put("goods_id",mGoodsId);
        param.put("page",""+page);
        HttpUtil.getInstance().post(HttpConfig.GOODS_DETAIL_PINTUAN_TEAM_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                PintuanUserListResult result = new Gson().fromJson(response,PintuanUserListResult.class);
                List<TeamListBean> teamList = result.getContent().getList();
                int total_pages = result.getContent().getTotal_pages();
                loadedPage = page;
                boolean isRefresh = page==1;
                // needClearPreData is true when mData is already empty, so the clears below run
                // only on a refresh that has old rows to drop.
                boolean needClearPreData = mData.isEmpty();
                int insetPosition = mData.size();
                // A null or empty page stops load-more, and on a refresh it also clears mData.
                if (null!=teamList&&!teamList.isEmpty()){
                    if (isRefresh&&!needClearPreData){
                        mData.clear();
                    }
                    mData.addAll(teamList);
                    if (isRefresh) {
                        // Setting the adapter again redraws every row after a refresh.
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        // Appends at the old end: with 10 rows and a 10-item page, rows 10 to 19
                        // are inserted.
                        mAdapter.notifyItemRangeInserted(insetPosition, teamList.size());
                    }
                    // For page 3 with total_pages 3 this is false, and load-more stops.
                    hasMore = page < total_pages;
                    mRecyclerView.updateView();
                } else {
                    if (isRefresh&&!needClearPreData){
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    hasMore = false;
                    mRecyclerView.updateView();
                }
            }
        },mErrorListener,mStartListener,mEndListener);
    }

    @Override
    public void onClickCantuan(int position) {
        // Without a login the user is sent to login instead of the team detail; position indexes
        // mData, which is the list the adapter shows.
        if (!AppConfigUtil.getsInstance().isLogin()){
            NavigationUtil.startLogin(this);
        }else {
            startActivity(new Intent(this,PintuanDetailActivity.class).putExtra("team_sign",mData.get(position).getTeam_sign()));
        }
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Retries with the current page value.
        initData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when at least one row exists and the last page reported more.
        return !mData.isEmpty()&&hasMore;
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Derived from loadedPage rather than page, so after a failed page 2 (loadedPage still 1)
        // the next load-more asks for page 2 again.
        page = loadedPage + 1;
        initData();
    }

    @Override
    public void showPageLoading() {
        // The full-page loader shows only while no rows exist, so refresh and load-more keep the
        // list on screen.
        if (mData.isEmpty()) {
            super.showPageLoading();
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Also ends the refresh or load-more indicator of the refresh view.
        mRefreshView.stopLoading();
    }
}

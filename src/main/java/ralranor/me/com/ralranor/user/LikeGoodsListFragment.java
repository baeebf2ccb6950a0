/*
 * Lists the user's liked goods. After the view is created it loads the list from GOODS_LIKE_LIST,
 * appends the items to mData, and only then attaches the adapter, so an empty result leaves the
 * RecyclerView with no adapter. Row taps open the goods detail by goods_id. Delete taps send the
 * id to GOODS_DELETE_SHOUCANG and remove the row when the server reports success. mData is the
 * same list object the adapter reads, so removals made here are what the adapter sees.
 */
package ralranor.me.com.ralranor.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.GoodsLikeListResult;
import ralranor.me.com.ralranor.bean.OptionGoodsLikeResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;

public class LikeGoodsListFragment extends BaseFragment implements LikeGoodsListAdapter.OnLikeGoodsListListener {

    @BindView(R.id.likeShopList_recyclerView) RecyclerView mRecyclerView;

    private LikeGoodsListAdapter mAdapter;
    /**
     * Handed to the adapter by reference through setData; every change to it must be followed by
     * an adapter notification.
     */
    private List<GoodsLikeListResult.ContentBean.GoodsLikeBean> mData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_likeshoplist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the view onCreateView returned, so it must run here and not earlier.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter is created now but attached only once a non-empty response arrives.
        mAdapter = new LikeGoodsListAdapter(this);
        initData();
    }

    private void initData() {
        HttpUtil.getInstance().post(HttpConfig.GOODS_LIKE_LIST, null, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                GoodsLikeListResult result = gson.fromJson(response, GoodsLikeListResult.class);
                List<GoodsLikeListResult.ContentBean.GoodsLikeBean> list = result.getContent().getList();
                // New items are appended to whatever mData already holds, and the same adapter is
                // then set again.
                if (list != null && !list.isEmpty()) {
                    mData.addAll(list);
                    mAdapter.setData(mData);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onDeleteItem(int position) {
        Map<String, String> param = new HashMap<>();
        // The position has already passed the holder's range check against this same list.
        param.put("goods_id", mData.get(position).getGoods_id());
        requestUnLike(param, position);
    }

    @Override
    public void onItemClick(int position) {
        NavigationUtil.startGoodsDetail(getActivity(), mData.get(position).getGoods_id());
    }

    /**
     * The row is captured at tap time. The row is removed only after the server reports
     * success.
     */
    private void requestUnLike(Map<String, String> param, final int position){
        final GoodsLikeListResult.ContentBean.GoodsLikeBean item = mData.get(position);
        HttpUtil.getInstance().post(HttpConfig.GOODS_DELETE_SHOUCANG, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                OptionGoodsLikeResult result = gson.fromJson(response, OptionGoodsLikeResult.class);
                // Looking the captured item up again, rather than trusting the tapped position,
                // covers earlier removals that shifted rows. For example, if rows 1 and 2 are
                // deleted and row 1's response arrives first, the item tapped at 2 is now at index
                // 1. If the item is gone, nothing happens.
                int index = mData.indexOf(item);
                if (index < 0) {
                    return;
                }
                mData.remove(index);
                mAdapter.notifyItemRemoved(index);
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Tapping the error view reloads the list after the base class has handled the tap.
        initData();
    }
}

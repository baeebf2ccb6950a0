/*
 * Shows the user's liked shops. Once the view exists it binds views, sets up a vertical list with
 * dividers and posts a request for the list, and only a response with at least one entry fills
 * mData and sets the adapter. The fragment listens to the adapter: a row click opens that shop's
 * detail screen, and a delete click posts an unlike request with the shop's supplier_id. On code
 * 200 the item leaves mData and the adapter is told of the removal; any other code shows the
 * server's message. onClickError requests the list again.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.OptionGoodsLikeResult;
import ralranor.me.com.ralranor.bean.ShopLikeListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;

public class LikeShopListFragment extends BaseFragment implements LikeShopListAdapter
        .OnLikeShopListListener {
    @BindView(R.id.likeShopList_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Shared with the adapter by reference through setData, so a removal here is already visible
     * to the adapter when notifyItemRemoved is called.
     */
    private List<ShopLikeListResult.ContentBean.ShopLikeBean> mData = new ArrayList<>();
    private LikeShopListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_likeshoplist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        // Created here but set on the RecyclerView only once a non-empty list arrives, so an empty
        // result leaves the list with no adapter at all.
        mAdapter = new LikeShopListAdapter(this);
        initData();
    }

    private void initData() {
        HttpUtil.getInstance().post(HttpConfig.SHOP_LIKE_LIST, null,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        ShopLikeListResult result = new Gson().fromJson(response,
                                ShopLikeListResult.class);
                        List<ShopLikeListResult.ContentBean.ShopLikeBean> list = result
                                .getContent().getList();
                        // A null or empty list leaves both mData and the RecyclerView unchanged.
                        if (list != null && !list.isEmpty()) {
                            mData.addAll(list);
                            mAdapter.setData(mData);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    }
                }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    public void onDeleteItem(final int position) {
        Map<String, String> param = new HashMap<String, String>();
        // position comes from the adapter after its range check, so get() stays inside mData.
        param.put("supplier_id", mData.get(position).getSupplier_id());
        requestUnLike(param, position);
    }

    @Override
    public void onItemClick(int position) {
        NavigationUtil.startShopDetail(getActivity(), mData.get(position).getSupplier_id());
    }

    private void requestUnLike(Map<String, String> param, final int position) {
        // The item is captured before the request, and its index is looked up again when the
        // response arrives, because rows removed in the meantime would make the original position
        // point at a different shop.
        final ShopLikeListResult.ContentBean.ShopLikeBean item = mData.get(position);
        HttpUtil.getInstance().post(HttpConfig.SHOP_UN_LIKE, param, new HttpUtil
                .OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                OptionGoodsLikeResult result = new Gson().fromJson(response,
                        OptionGoodsLikeResult.class);
                if (result.getCode() == 200) {
                    int index = mData.indexOf(item);
                    // indexOf gives -1 when the item is already gone, and then nothing is removed
                    // or notified.
                    if (index >= 0) {
                        mData.remove(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                } else {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, mOptionErrorListener, mOptionStartListener, mOptionEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        initData();
    }
}

/*
 * Shows a paged list of comments for one goods item, with a rating header as the first row.
 * onCreate reads the goods id and rank from the intent, connects the refresh layout's callbacks,
 * gives its list to the adapter and requests page 1. onRefresh and onLoadMore set page and call
 * the same request, and the response either rebuilds the list (page 1) or appends to it. page,
 * loadedPage and hasMore carry the paging state between these calls, and canContentLoadMore reads
 * it to decide whether load-more may start.
 */
package ralranor.me.com.ralranor.goodsdetails;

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
import ralranor.me.com.ralranor.bean.CommentBean;
import ralranor.me.com.ralranor.bean.CommentListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class CommentXingListActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener,MagicRefreshLayout.OnLoadingListener{
    /**
     * Intent extra keys for the goods id and its rating, which callers must put when starting this
     * activity.
     */
    public static final String GOODS_ID ="goods_id";
    public static final String GOODS_RANK="rank";
    @BindView(R.id.comment_xing_refreshView)
    MagicRefreshLayout mRefreshView;
    private CommentXingListAdapter mAdapter;
    private List<CommentBean> mData=new ArrayList<>();
    private String mGoodsId;
    private float mGoodsRank;
    protected LoadMoreRecyclerView mRecyclerView;
    /**
     * Page sent with the next request; loadedPage is the last page whose response arrived, 0
     * before any.
     */
    protected int page = 1;
    private int loadedPage = 0;
    /**
     * Set from the server's total_pages after each response and checked by canContentLoadMore.
     */
    protected boolean hasMore=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_xing_list);
        ButterKnife.bind(this);
        setToolbarTitle("评价");
        Intent intent=getIntent();
        mGoodsId=intent.getStringExtra(GOODS_ID);
        // A missing rank extra defaults to 5, so the header then shows five lit stars.
        mGoodsRank=intent.getFloatExtra(GOODS_RANK,5);
        mRecyclerView=mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        // The adapter holds this same list object, so changes to mData appear once the adapter is
        // notified or reattached.
        mAdapter=new CommentXingListAdapter();
        //首先将数据给adapter
        mAdapter.setData(mData);
        //执行请求
        requestCommentList();
    }

    /**
     * Requests whatever page is current. Callers set page before calling: onRefresh resets it to
     * 1, onLoadMore sets it to loadedPage + 1.
     */
    private void requestCommentList(){
        Map<String,String> param=new HashMap<>();
        param.put("goods_id",mGoodsId);
        // The type parameter is always sent as "0", and page is sent as a decimal string.
        param.put("type","0");
        param.put("page",""+page);
        HttpUtil.getInstance().post(HttpConfig.COMMENT_GOODS_LIST, param, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String response) {
                CommentListResult result=new Gson().fromJson(response,CommentListResult.class);
                // result and its content are used without a null check, so a response body without
                // content fails at this point.
                List<CommentBean> item_list=result.getContent().getList();
                int totalPage=result.getContent().getTotal_pages();
                // Records the requested page so that a later onLoadMore asks for the one after it.
                loadedPage=page;
                //首先判断是否是下拉刷新
                boolean isRefresh = page==1;
                //判空字段
                boolean isEmpty=mData.isEmpty();
                //记录添加数据之前的大小
                int size=mData.size();
                // An empty page shows the empty state, drops old data on refresh and ends load-more.
                if(item_list==null||item_list.isEmpty()){
                    if(isRefresh&&!isEmpty){
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    hasMore=false;
                    // updateView runs after hasMore is false so that the list stops offering
                    // load-more.
                    mRecyclerView.updateView();
                    showPageEmpty();
                }else {
                    //mAdapter和mData对应，下拉刷新和第一页加载时mData会重建
                    if(isRefresh&&!isEmpty){
                        mData.clear();
                    }
                    //第一项是评分头部，只在第一页添加
                    if(isRefresh){
                        // The header is a bean that carries only the rank; the adapter renders
                        // position 0 as the header, so it must be added before the comments.
                        CommentBean commentBean=new CommentBean();
                        commentBean.setComment_rank(mGoodsRank);
                        mData.add(commentBean);
                    }
                    mData.addAll(item_list);
                    if(isRefresh){
                        // Setting the adapter again forces a full rebind, which also covers the
                        // list that was cleared just above.
                        mRecyclerView.setAdapter(mAdapter);
                    }else {
                        // For example, with a header and 10 comments already present (size 11), a
                        // page of 10 inserts positions 11 to 20.
                        mAdapter.notifyItemRangeInserted(size,item_list.size());
                    }

                    //有一些地方我们必须同步，比如page和hasMore必须有准确值
                    hasMore=page<totalPage;

                    mRecyclerView.updateView();
                }
            }
        },mErrorListener,mStartListener,mEndListener,mInvalidCodeListener);

    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // A retry after an error requests the current page again.
        requestCommentList();
    }

    @Override
    public boolean canContentLoadMore() {
        //当data不为空且有HasMore的时候才允许加载更多
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onRefresh() {
        page=1;
        requestCommentList();
    }

    @Override
    public void onLoadMore() {
        // Set before the request to the page after the last loaded one, so the response sees
        // page > 1 and appends.
        page=loadedPage+1;
        requestCommentList();
    }

    @Override
    public void showPageLoading() {
        // The full-page loading view appears only while the list is empty; otherwise the refresh
        // layout's own indicator is enough.
        if(mData.isEmpty()) super.showPageLoading();
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Ends the refresh or load-more indicator whenever a request finishes, whether it
        // succeeded or failed.
        mRefreshView.stopLoading();
    }
}

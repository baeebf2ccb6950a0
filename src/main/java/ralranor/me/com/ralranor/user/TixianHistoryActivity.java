/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh and load-more.
 * onRefresh and onLoadMore set requestPage and call initData, which posts that page number. On
 * success, the answered page becomes page: page 1 replaces the rows in mData, and later pages are
 * appended to them. The adapter shares mData, and hasMore together with a non-empty list decides
 * whether load-more is offered.
 */
package ralranor.me.com.ralranor.user;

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
import ralranor.me.com.ralranor.bean.TixianHistoryListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class TixianHistoryActivity extends BaseActivity implements MagicRefreshLayout.OnLoadingListener, LoadMoreRecyclerView.OnCheckMoreContentListener {


	@BindView(R.id.tixianhistory_refreshView)
	MagicRefreshLayout mRefreshView;
	protected LoadMoreRecyclerView mRecyclerView;
	private List<TixianHistoryListResult.ContentBean.TixianHistoryBean> mData = new ArrayList<>();
	private TixianHistoryAdapter mAdapter;
	/**
	 * page is the last page loaded successfully, and requestPage is the page to ask for next. A
	 * failed load-more leaves page unchanged, so the next load-more retries the same page.
	 */
	private int page = 1;
	private int requestPage = 1;
	protected boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tixian_history);
		// This must follow setContentView so that mRefreshView exists before
		// getLoadMoreRecyclerView is called.
		ButterKnife.bind(this);

		setToolbarTitle("提现明细");

		mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
		mRefreshView.setOnCheckMoreContentListener(this);
		mRefreshView.setOnLoadingListener(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		mAdapter = new TixianHistoryAdapter();
		mAdapter.setData(mData);

		initData();
	}

	private void initData() {
		Map<String, String> param = new HashMap<>();
		// The page is captured so the response is handled as the page it asked for, even if
		// requestPage changes before the response arrives.
		final int requested = requestPage;
		param.put("page", requested + "");
		HttpUtil.getInstance().post(HttpConfig.USER_WITHDRAW_LIST, param,
				new HttpUtil.OnSuccessListener() {
					@Override
					public void onSuccess(String response) {
						TixianHistoryListResult result = new Gson().fromJson(response, TixianHistoryListResult.class);
						List<TixianHistoryListResult.ContentBean.TixianHistoryBean> list = result.getContent().getList();
						int totalPage = result.getContent().getTotal_pages();
						TixianHistoryActivity.this.page = requested;
						boolean isRefresh = (TixianHistoryActivity.this.page == 1);
						boolean isDataEmpty = TixianHistoryActivity.this.mData.isEmpty();
						int oldCount = TixianHistoryActivity.this.mData.size();
						// A null or empty page stops load-more; a refresh also clears the data.
						if (list != null && !list.isEmpty()) {
							if (isRefresh && !isDataEmpty) {
								TixianHistoryActivity.this.mData.clear();
							}
							TixianHistoryActivity.this.mData.addAll(list);

							// The adapter is attached only when a non-empty page 1 arrives. Later
							// pages insert after the old rows: with 20 old rows and 20 new ones,
							// this calls notifyItemRangeInserted(20, 20).
							if (isRefresh) {
								TixianHistoryActivity.this.mRecyclerView.setAdapter(mAdapter);
							} else {
								mAdapter.notifyItemRangeInserted(oldCount, list.size());
							}
							// Example: page 3 of 3 total sets hasMore to false, which stops
							// load-more.
							TixianHistoryActivity.this.hasMore = TixianHistoryActivity.this.page < totalPage;
							TixianHistoryActivity.this.mRecyclerView.updateView();
						} else {
							if (isRefresh && !isDataEmpty) {
								TixianHistoryActivity.this.mData.clear();
								mAdapter.notifyDataSetChanged();
							}
							TixianHistoryActivity.this.hasMore = false;
							TixianHistoryActivity.this.mRecyclerView.updateView();
						}
					}
				},
				mErrorListener, mStartListener, mEndListener);
	}

	@Override
	public boolean canContentLoadMore() {
		// Load-more is offered only once at least one row is shown.
		return !mData.isEmpty() && hasMore;
	}

	@Override
	public void onRefresh() {
		TixianHistoryActivity.this.requestPage = 1;
		initData();
	}

	@Override
	public void onLoadMore() {
		TixianHistoryActivity.this.requestPage = TixianHistoryActivity.this.page + 1;
		initData();
	}

	@Override
	public void showPageLoading() {
		// While rows are on screen, the full-page loader is skipped so the list stays visible.
		if (mData.isEmpty()) {
			super.showPageLoading();
		}
	}

	@Override
	public void hidePageLoading() {
		super.hidePageLoading();
		// This also ends the refresh layout's own loading indicator.
		mRefreshView.stopLoading();
	}
}

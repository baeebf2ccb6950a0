/*
 * Shows the user's team members in a paged list with a member-count header, pull-to-refresh and
 * load-more. page is set to the page to request before initData posts it. On success, loadedPage
 * takes that value: page 1 replaces mData, and later pages are appended to it. The adapter shares
 * mData, and onClickError runs initData again with the same page.
 */
package ralranor.me.com.ralranor.user;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.TuanduiListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class TuanduiListActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener {
	private LoadMoreRecyclerView mRecyclerView;

	@BindView(R.id.tuandui_list_refreshView)
	MagicRefreshLayout mRefreshView;
	private List<TuanduiListResult.ContentBean.TuanduiListBean> mData = new ArrayList<>();
	private TuanduiListAdapter mAdapter;
	/**
	 * page is the page being requested, and loadedPage is the last one that came back. A failed
	 * load-more leaves loadedPage unchanged, so the next load-more asks for the same page again.
	 */
	private int page = 1;
	private int loadedPage = 0;
	private boolean hasMore = true;

	@BindView(R.id.tuandui_list_count)
	TextView mTuanduiListCountView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuandui_list);
		// This must follow setContentView so the bound views exist before getLoadMoreRecyclerView
		// is called.
		ButterKnife.bind(this);

		setToolbarTitle("我的团队");

		mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
		mRefreshView.setOnCheckMoreContentListener(this);
		mRefreshView.setOnLoadingListener(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

		mAdapter = new TuanduiListAdapter();
		mAdapter.setData(mData);

		initData();
	}

	private void initData() {
		Map<String, String> param = new HashMap<>();
		param.put("page", page + "");
		HttpUtil.getInstance().post(HttpConfig.TUANDUI_LIST, param,
				new HttpUtil.OnSuccessListener() {
					@Override
					public void onSuccess(String response) {
						TuanduiListResult result = new Gson().fromJson(response, TuanduiListResult.class);
						// This is recorded before the list is checked, so even an empty page
						// counts as loaded.
						TuanduiListActivity.this.loadedPage = TuanduiListActivity.this.page;
						List<TuanduiListResult.ContentBean.TuanduiListBean> list = result.getContent().getList();
						// Example: a count of 12 shows 共12名成员 (12 members in total).
						TuanduiListActivity.this.mTuanduiListCountView.setText(String.format("共%s名成员", result.getContent().getCount()));
						boolean isRefresh = (TuanduiListActivity.this.page == 1);
						// This is taken before the clear below, so it tells whether the list was
						// empty before this response.
						boolean isDataEmpty = TuanduiListActivity.this.mData.isEmpty();
						int oldCount = TuanduiListActivity.this.mData.size();

						if (list != null && !list.isEmpty()) {
							if (isRefresh) {
								if (!TuanduiListActivity.this.mData.isEmpty()) {
									TuanduiListActivity.this.mData.clear();
								}
								TuanduiListActivity.this.mData.addAll(list);
								// The adapter is attached when data arrives into an empty list. A
								// refresh over existing rows only notifies it.
								if (isDataEmpty) {
									TuanduiListActivity.this.mRecyclerView.setAdapter(mAdapter);
								} else {
									mAdapter.notifyDataSetChanged();
								}
							} else {
								TuanduiListActivity.this.mData.addAll(list);
								// Example: with 20 rows and 20 new ones, rows 20 through 39 are
								// inserted.
								mAdapter.notifyItemRangeInserted(oldCount, list.size());
							}
							// hasMore compares the requested page with total_pages, so on page 2
							// of 2 it becomes false.
							TuanduiListActivity.this.hasMore = TuanduiListActivity.this.page < result.getContent().getTotal_pages();
							TuanduiListActivity.this.mRecyclerView.updateView();
						} else {
							// An empty page 1 clears the old rows, and any empty page stops
							// load-more.
							if (isRefresh && !isDataEmpty) {
								TuanduiListActivity.this.mData.clear();
								mAdapter.notifyDataSetChanged();
							}
							TuanduiListActivity.this.hasMore = false;
							TuanduiListActivity.this.mRecyclerView.updateView();
						}
					}
				},
				mErrorListener, mStartListener, mEndListener);
	}

	@Override
	protected void onClickError() {
		super.onClickError();
		// This retries with page unchanged, so the last requested page is asked for again.
		initData();
	}

	@Override
	public boolean canContentLoadMore() {
		// Load-more needs at least one row.
		return !mData.isEmpty() && hasMore;
	}

	@Override
	public void onRefresh() {
		TuanduiListActivity.this.page = 1;
		initData();
	}

	@Override
	public void onLoadMore() {
		TuanduiListActivity.this.page = TuanduiListActivity.this.loadedPage + 1;
		initData();
	}

	@Override
	public void showPageLoading() {
		// The full-page loader is shown only while the list has no rows.
		if (mData.isEmpty()) {
			super.showPageLoading();
		}
	}

	@Override
	public void hidePageLoading() {
		super.hidePageLoading();
		mRefreshView.stopLoading();
	}
}

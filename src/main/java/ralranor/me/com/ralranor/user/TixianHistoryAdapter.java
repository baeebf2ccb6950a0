/*
 * Shows withdrawal records in a RecyclerView, one item_tixianhistory row per record, reading from
 * the list the activity passes to setData. The inflater and context exist only while the adapter
 * is attached, so rows can be created only between onAttachedToRecyclerView and
 * onDetachedFromRecyclerView.
 */
package ralranor.me.com.ralranor.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.TixianHistoryListResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;

public class TixianHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * setData must be called before the adapter is attached, because getItemCount reads this list.
	 */
	private List<TixianHistoryListResult.ContentBean.TixianHistoryBean> mData;
	private LayoutInflater mLayoutInflater;
	private Context mContext;

	@Override
	@CallSuper
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		mContext = recyclerView.getContext();
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	@CallSuper
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		mContext = null;
		mLayoutInflater = null;
	}

	public void setData(List<TixianHistoryListResult.ContentBean.TixianHistoryBean> data) {
		// the list is shared with the caller, not copied
		mData = data;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing false for attachToRoot lets the RecyclerView add the row itself, while the row
		// still uses the parent's layout params.
		View view = mLayoutInflater.inflate(R.layout.item_tixianhistory, parent, false);
		HistoryViewHolder holder = new HistoryViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TixianHistoryListResult.ContentBean.TixianHistoryBean historyBean = mData.get(position);
		HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
		historyViewHolder.numView.setText(historyBean.getAmount());
		// Spaces are stripped, so "12 34 56" becomes "123456".
		String note = historyBean.getCard_num().replace(" ", "");
		historyViewHolder.noteView.setText(note);
		historyViewHolder.dateView.setText(historyBean.getAdd_time());
		// When isTixianing is true this shows 提现中 (in progress); otherwise it shows 提现成功
		// (succeeded).
		historyViewHolder.tixianingStateView.setText(historyBean.isTixianing() ? "提现中" : "提现成功");
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}


	class HistoryViewHolder extends BaseViewHolder {

		@BindView(R.id.tixianhistory_note)
		TextView noteView;
		@BindView(R.id.tixianhistory_num)
		TextView numView;
		@BindView(R.id.tixianhistory_date)
		TextView dateView;
		@BindView(R.id.tixianhistory_state)
		TextView tixianingStateView;

		HistoryViewHolder(View itemView) {
			super(itemView);
		}
	}
}

/*
 * Shows a list of notification beans in a RecyclerView. setData swaps in the list that the adapter
 * reads by reference. Each bind copies one bean's title, content and time into the row, and shows
 * the unread mark only for unread beans. A tap on a row reports its position and bean to the
 * listener given at construction. setData must be called before the list is shown, because
 * getItemCount reads mData.size().
 */
package ralranor.me.com.ralranor.notify;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.NotifyListResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;

/**
 * Message rows: title with an unread mark, content and time. Reads the list given to setData.
 */
public class NotifyListAdapter extends RecyclerView.Adapter<NotifyListAdapter.NotifyViewHolder> {

    private List<NotifyListResult.ContentBean.NotifyListBean> mData;
    private OnNotifyItemClickListener mListener;

    public NotifyListAdapter(OnNotifyItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<NotifyListResult.ContentBean.NotifyListBean> data) {
        // The list is held as given, so a later change to it appears only after the adapter is
        // notified.
        mData = data;
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotifyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify, parent, false));
    }

    @Override
    public void onBindViewHolder(NotifyViewHolder holder, int position) {
        NotifyListResult.ContentBean.NotifyListBean bean = mData.get(position);
        holder.titleView.setText(bean.getTitle());
        holder.contentView.setText(bean.getContent());
        holder.timeView.setText(bean.getAdd_time());
        // Both cases are set because holders are recycled; a row left VISIBLE by an unread bean
        // would otherwise keep its mark.
        holder.unreadView.setVisibility(bean.isUnRead() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class NotifyViewHolder extends BaseViewHolder implements View.OnClickListener {

        final TextView titleView;
        final TextView contentView;
        final TextView timeView;
        final View unreadView;

        NotifyViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_notify_title);
            contentView = (TextView) itemView.findViewById(R.id.item_notify_content);
            timeView = (TextView) itemView.findViewById(R.id.item_notify_time);
            unreadView = itemView.findViewById(R.id.item_notify_unread);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder is being removed or an
            // update is pending. Such taps are dropped instead of indexing mData with -1.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(position, mData.get(position));
            }
        }
    }

    public interface OnNotifyItemClickListener {
        void onItemClick(int position, NotifyListResult.ContentBean.NotifyListBean bean);
    }
}

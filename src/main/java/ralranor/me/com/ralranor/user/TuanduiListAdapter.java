/*
 * Shows TuanduiListBean entries in a RecyclerView: the caller hands over a list, each row inflates
 * item_tuandui_list, and binding copies the bean's avatar URL, real name, mobile phone and
 * registration time into the row's views. The context and inflater are taken on attach and dropped
 * on detach, so rows can only be created while the adapter is attached to a RecyclerView.
 */
package ralranor.me.com.ralranor.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.TuanduiListResult;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

class TuanduiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<TuanduiListResult.ContentBean.TuanduiListBean> mData;

    /**
     * Keeps the given list itself rather than a copy; getItemCount and onBindViewHolder read it
     * directly, so it must be set before the RecyclerView asks for items.
     */
    public void setData(List<TuanduiListResult.ContentBean.TuanduiListBean> data) {
        mData = data;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the actual attaching to the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.item_tuandui_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new TuanduiViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TuanduiListResult.ContentBean.TuanduiListBean bean = mData.get(position);

        String avatarUrl = bean.getHeadimg();
        String name = bean.getReal_name();
        String mobile = bean.getMobile_phone();
        String addTime = bean.getReg_time();


        // The cast holds because onCreateViewHolder only ever creates TuanduiViewHolder, whatever
        // the viewType.
        TuanduiViewHolder tuanduiViewHolder = (TuanduiViewHolder) holder;

        tuanduiViewHolder.nameView.setText(name);
        tuanduiViewHolder.mobileView.setText(mobile);
        tuanduiViewHolder.addTimeView.setText(addTime);

        // 头像
        ImageLoadUtil.loadAvatar(tuanduiViewHolder.avatar, avatarUrl);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class TuanduiViewHolder extends BaseViewHolder {

        @BindView(R.id.item_tuandui_list_avatar)
        ImageView avatar;

        @BindView(R.id.item_tuandui_list_name)
        TextView nameView;

        @BindView(R.id.item_tuandui_list_mobile)
        TextView mobileView;

        @BindView(R.id.item_tuandui_list_add_time)
        TextView addTimeView;

        TuanduiViewHolder(View itemView) {
            super(itemView);
        }
    }
}

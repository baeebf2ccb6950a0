/*
 * Turns a list of TeamListBean into rows that show an avatar, a name and how many people the team
 * still needs. Each row also shows either a countdown with a join button or an ended tag. The list
 * comes in through setData and is held by reference, so the owner changes it and sends the notify
 * calls. The inflater and context come from the attached RecyclerView and are dropped on detach.
 * clickCantuan passes a row position to the listener given in the constructor.
 */
package ralranor.me.com.ralranor.pintuan;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.TeamListBean;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class PintuanUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the owner passes in; getItemCount reads its size, so setData must run
     * before the adapter is attached.
     */
    private List<TeamListBean> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private onPiantuanClickListener mOnPiantuanClickListener;

    public interface onPiantuanClickListener{
        void onClickCantuan(int position);
    }

    public PintuanUserListAdapter(onPiantuanClickListener clickListener) {
        mOnPiantuanClickListener = clickListener;
    }

    public void setData(List<TeamListBean> data) {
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
        // Needs mLayoutInflater, which is set only while the adapter is attached to a
        // RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.item_goods_detail_pintuan_list, parent, false);
        return new PintuanUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PintuanUserViewHolder userViewHolder = (PintuanUserViewHolder) holder;
        final TeamListBean teamListBean = mData.get(position);
        long sy_time = teamListBean.getSy_time();
        // A non-zero sy_time means the team is still open: the countdown and join button show and
        // the ended tag hides, while zero shows only the tag. Every view's visibility is set in
        // both branches because holders are recycled.
        if (sy_time != 0){
            userViewHolder.jieshuTagView.setVisibility(View.GONE);
            userViewHolder.countdownView.setVisibility(View.VISIBLE);
            userViewHolder.cantuanView.setVisibility(View.VISIBLE);
            // The count given to start is sy_time times 1000, so a sy_time of 90 starts at 90000.
            userViewHolder.countdownView.start(sy_time*1000);
        }else {
            userViewHolder.jieshuTagView.setVisibility(View.VISIBLE);
            userViewHolder.countdownView.setVisibility(View.GONE);
            userViewHolder.cantuanView.setVisibility(View.GONE);
        }
        // Each bind sets a new listener that captures this row's bean, so a recycled holder opens
        // the team of its current row; mContext is the context of the attached RecyclerView.
        userViewHolder.cantuanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String team_sign = teamListBean.getTeam_sign();
                Intent intent = new Intent(mContext,PintuanDetailActivity.class);
                intent.putExtra("team_sign",team_sign);
                mContext.startActivity(intent);
            }
        });
        ImageLoadUtil.loadAvatar(userViewHolder.avatarView,teamListBean.getHeadimg());
        userViewHolder.nameView.setText(teamListBean.getUser_name());
        // For example, a team_sy of 2 produces text saying two more people are needed to form the
        // team.
        userViewHolder.moreUserView.setText("还差"+teamListBean.getTeam_sy()+"人成团");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A non-static inner class, so clickCantuan can reach the adapter's listener.
     */
    class PintuanUserViewHolder extends BaseViewHolder{

        @BindView(R.id.goodsDetailPintuanListItem_countDownView)
        CountdownView countdownView;
        @BindView(R.id.goodsDetailPintuanListItem_jieshutag)
        View jieshuTagView;
        @BindView(R.id.piantuanListItem_cantuan)
        View cantuanView;
        @BindView(R.id.goodsDetailPintuanListItem_avatar)
        ImageView avatarView;
        @BindView(R.id.goodsDetailPintuanListItem_name)
        TextView nameView;
        @BindView(R.id.goodsDetailPintuanListItem_more_user)
        TextView moreUserView;

        public PintuanUserViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.piantuanListItem_cantuan)
        void clickCantuan(){
            int position = getAdapterPosition();
            // NO_POSITION comes up while the row is being removed or while the adapter has pending
            // updates; the tap is ignored then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mOnPiantuanClickListener.onClickCantuan(position);
        }

    }
}

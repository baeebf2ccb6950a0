/*
 * Renders the group-buy detail list from AdapterTypeItem entries, choosing a layout by each item's
 * type. Only the header type is filled with data: goods cover, title, price, saving, countdown,
 * remaining places, team count and member avatars. Its item click and join button report back
 * through OnRecommendItemClickListener. The context and inflater exist only while the adapter is
 * attached to a RecyclerView.
 */
package ralranor.me.com.ralranor.pintuan;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.PintuanDetailResult;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class PintuanDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in onAttachedToRecyclerView and cleared on detach, so view creation and binding depend
     * on the adapter being attached.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<AdapterTypeItem<?>> mData;

    private OnRecommendItemClickListener mOnRecommendItemClickListener;
    /**
     * Fixed at construction and read by each header holder to decide whether the join button
     * shows.
     */
    private boolean mIsFromOrderList;

    //基础
    private static final int BASE_TYPE = 1;

    //支付成功后的拼团状态
    public static final int PAYS_SUCCESS_STATE_TYPE = 2;

    //推荐商品
    public static final int RECOMMEND_GOODS_TYPE = 3;

    //推荐商品的标题
    public static final int RECOMMEND_GOODS_TITLE_TYPE = 4;



    /**
     * The listener is required, because both the header click and the join button call it without
     * a null check.
     */
    public PintuanDetailAdapter(OnRecommendItemClickListener onRecommendItemClickListener, boolean isFromOrderList) {
        mOnRecommendItemClickListener = onRecommendItemClickListener;
        mIsFromOrderList = isFromOrderList;
    }

    /**
     * Keeps the caller's list reference, so items the caller adds later appear once the view
     * refreshes.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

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

    /**
     * Each supported type maps to one layout: header, recommendation title, or a goods card built
     * from home_item_card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch (viewType) {
            case PAYS_SUCCESS_STATE_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_pintuandetail_header, parent, false);
                viewHolder = new PintuanHeaderViewHolder(view);
                break;
            case RECOMMEND_GOODS_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.paysuccess_recommend_title_item, parent, false);
                viewHolder = new RecommendGoodsTitleViewHolder(view);
                break;
            case RECOMMEND_GOODS_TYPE:
                view = mLayoutInflater.inflate(R.layout.home_item_card, parent, false);
                viewHolder = new SmallCardViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Only header holders are filled here; title and card holders keep their inflated layout as it
     * is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PintuanHeaderViewHolder) {
            // Relies on header items having been created with a PintuanDetailResult as their data.
            PintuanDetailResult result = (PintuanDetailResult) mData.get(position).getData();
            PintuanDetailResult.ContentBean.PintuanGoodsBean goodsBean = result.getContent().getGoods();
            String coverUrl = goodsBean.getGoods_thumb();
            String goodsTitle = goodsBean.getGoods_name();
            String save = goodsBean.getSave_price();
            String goodsPrice = goodsBean.getTeam_price();
            List<PintuanDetailResult.ContentBean.TeammemListBean> teammem_list = result.getContent().getTeammem_list();
            result.getContent().getGoods_attr();
            int team_sh = result.getContent().getTeam_sh();
            result.getContent().getTeam_time();
            PintuanHeaderViewHolder headerViewHolder = (PintuanHeaderViewHolder) holder;
            headerViewHolder.titleView.setText(goodsTitle);
            ImageLoadUtil.loadLargeGoodsCover(headerViewHolder.coverView, coverUrl);
            // Prefixes the team price with the yuan sign, so "59" shows as "￥59".
            headerViewHolder.priceView.setText(String.format("￥%s", goodsPrice));
            headerViewHolder.saveMoneyView.setText(String.format("拼团省 ￥%s", save));

            // Zero means the team has ended: the countdown area is hidden, the end tip is shown
            // and the join button is disabled.
            long syTime = result.getContent().getSy_time();
            if(syTime == 0) {
                headerViewHolder.tuanCountLayout.setVisibility(View.GONE);
                headerViewHolder.tuanEndLayout.setVisibility(View.VISIBLE);
                headerViewHolder.cantuanBtn.setEnabled(false);
            } else {
                headerViewHolder.tuanCountLayout.setVisibility(View.VISIBLE);
                headerViewHolder.tuanEndLayout.setVisibility(View.GONE);
                headerViewHolder.cantuanBtn.setEnabled(true);
            }
            // CountdownView.start takes milliseconds, so sy_time is treated as seconds; 90 starts
            // a countdown of 90000 ms.
            headerViewHolder.countdownView.start(syTime * 1000);
            headerViewHolder.mingeView.setText("仅剩"+team_sh+"个名额");
            // Fills the two placeholders with team_num and teammen_num in that order.
            headerViewHolder.tuanCountView.setText(String.format("%s人团·已团%s件", result.getContent().getTeam_num(), result.getContent().getTeammen_num()));

            // A recycled holder still holds the previous bind's avatars, so the container is
            // emptied before it is refilled.
            headerViewHolder.userContainer.removeAllViews();
            for (int i = 0; i < teammem_list.size(); i++) {
                // inflate detached so each member gets its own view, then append it
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_pintuan_detail_user, headerViewHolder.userContainer, false);
                headerViewHolder.userContainer.addView(view);
                View tipView = view.findViewById(R.id.pintuanDetailHeader_user_tip);
                ImageView userAvatarView = view.findViewById(R.id.pintuanDetailHeader_avatar);
                ImageLoadUtil.loadAvatar(userAvatarView, teammem_list.get(i).getHeadimg());
                // Only the first member's tip view is shown; each later member hides it.
                if(i == 0) {
                    tipView.setVisibility(View.VISIBLE);
                } else {
                    tipView.setVisibility(View.GONE);
                }
            }
            // The listener is set again on every bind, replacing the previous one.
            headerViewHolder.cantuanBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRecommendItemClickListener.onCantuanClick();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item, so type ids must match the constants above.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies a list.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Its fields are filled by PintuanDetailAdapter$PintuanHeaderViewHolder_ViewBinding.
     */
    class PintuanHeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.piantuanDetailHeaderItem_cover)
        ImageView coverView;
        @BindView(R.id.piantuanDetailHeaderItem_title)
        TextView titleView;
        @BindView(R.id.price_cur_price)
        TextView priceView;
        @BindView(R.id.piantuanDetailHeaderItem_saveMoney)
        TextView saveMoneyView;
        @BindView(R.id.piantuanDetailHeaderItem_countdownView)
        CountdownView countdownView;
        @BindView(R.id.piantuanDetailHeaderItem_userContainer)
        LinearLayout userContainer;
        @BindView(R.id.piantuanDetailHeaderItem_minge)
        TextView mingeView;
        @BindView(R.id.pintuanDetailHeader_commit)
        View cantuanBtn;
        @BindView(R.id.piantuanDetailHeaderItem_tuan_count)
        TextView tuanCountView;
        @BindView(R.id.piantuanDetailHeaderItem_end_tip_layout)
        View tuanEndLayout;
        @BindView(R.id.piantuanDetailHeaderItem_count_down_view_layout)
        View tuanCountLayout;
        PintuanHeaderViewHolder(View itemView) {
            super(itemView);
            // A tap anywhere on the header reports onItemClick, separately from the join button.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRecommendItemClickListener.onItemClick();
                }
            });
            // Visibility is decided once per holder here; binding later changes only the button's
            // enabled state.
            cantuanBtn.setVisibility(mIsFromOrderList ? View.GONE : View.VISIBLE);
        }
    }

    class SmallCardViewHolder extends BaseViewHolder {
        SmallCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RecommendGoodsTitleViewHolder extends BaseViewHolder {
        RecommendGoodsTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by PintuanDetailActivity: onItemClick for header taps and onCantuanClick for the
     * join button.
     */
    public interface OnRecommendItemClickListener {
        void onItemClick();
        void onCantuanClick();
    }

}

/*
 * Supplies a RecyclerView on the pay-success screen with three row kinds, chosen per position from
 * the type stored in each AdapterTypeItem. The inflater is taken from the RecyclerView on attach
 * and dropped on detach, so holders can only be created while the adapter is attached.
 * onBindViewHolder fills nothing, so each row shows its layout as inflated. Taps on the state row
 * go to the OnRecommendItemClickListener given to the constructor: a tap anywhere on the row, on
 * its comment button or on its order-detail button.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;

public class PaySuccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AdapterTypeItem<?>> mData;
    private LayoutInflater mLayoutInflater;
    private OnRecommendItemClickListener mOnRecommendItemClickListener;

    public PaySuccessAdapter(OnRecommendItemClickListener listener) {
        mOnRecommendItemClickListener = listener;
    }

    /**
     * The list is kept by reference, not copied. Nothing here calls notifyDataSetChanged, so
     * changes made after the adapter is set show only when the caller notifies.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    private static final int BASE_TYPE = 1;

    /**
     * The type codes are 2, 3 and 4. getItemViewType returns each item's stored type unchanged, so
     * items must carry one of these values.
     */
    public static final int PAYS_SUCCESS_STATE_TYPE = BASE_TYPE + 1;
    public static final int RECOMMEND_GOODS_TYPE = BASE_TYPE + 2;
    public static final int RECOMMEND_GOODS_TITLE_TYPE = BASE_TYPE + 3;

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
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Any type outside the three constants leaves viewHolder null, and it is returned as it
        // is.
        switch (viewType) {
            case PAYS_SUCCESS_STATE_TYPE:
                view = mLayoutInflater.inflate(R.layout.paysuccess_state_item, parent, false);
                viewHolder = new AddAddressViewHolder(view);
                break;
            case RECOMMEND_GOODS_TYPE:
                view = mLayoutInflater.inflate(R.layout.home_item_card, parent, false);
                viewHolder = new SmallCardViewHolder(view);
                break;
            case RECOMMEND_GOODS_TITLE_TYPE:
                view = mLayoutInflater.inflate(R.layout.paysuccess_recommend_title_item, parent, false);
                viewHolder = new RecommendGoodsTitleViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // do nothing
    }

    @Override
    public int getItemViewType(int position) {
        // The framework only asks for positions below getItemCount, which is 0 while mData is
        // null, so mData is non-null here.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class PaySuccessStateViewHolder extends BaseViewHolder {
        public PaySuccessStateViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AddAddressViewHolder extends BaseViewHolder {
        public AddAddressViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRecommendItemClickListener.onItemClick();
                }
            });
        }

        @OnClick(R.id.paySuccessStateItem_comment)
        void comment() {
            mOnRecommendItemClickListener.onCommentClick();
        }

        @OnClick(R.id.paySuccessStateItem_orderDetail)
        void toOrderDetail() {
            mOnRecommendItemClickListener.onToOrderDetailClick();
        }
    }

    public class SmallCardViewHolder extends BaseViewHolder {
        public SmallCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RecommendGoodsTitleViewHolder extends BaseViewHolder {
        public RecommendGoodsTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnRecommendItemClickListener {
        void onItemClick();
        void onCommentClick();
        void onToOrderDetailClick();
    }
}

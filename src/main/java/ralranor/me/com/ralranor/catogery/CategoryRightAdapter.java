/*
 * Adapter for the grid of subcategories. Each AdapterTypeItem is either a section title carrying a
 * String or a card carrying a RightCategoryBean, and its type picks both the layout and the
 * binding. The type returned by getItemViewType reaches onCreateViewHolder as viewType, so each
 * holder matches its item. Only cards respond to taps, and they report their position to the
 * listener.
 */
package ralranor.me.com.ralranor.catogery;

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
import ralranor.me.com.ralranor.bean.RightCategoryBean;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class CategoryRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item types stored in AdapterTypeItem and used directly as view types; the activity also
     * reads TITLE_TYPE to give titles full width.
     */
    public static final int CARD_TYPE = 0;
    public static final int TITLE_TYPE = 1;

    private List<AdapterTypeItem<?>> mData;

    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    private OnRightItemClickListener mOnRightItemClickListener;

    public CategoryRightAdapter(OnRightItemClickListener listener) {
        mOnRightItemClickListener = listener;
    }

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The context and inflater are held only while the adapter is attached to a RecyclerView.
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
        RecyclerView.ViewHolder viewHolder;
        // Any type other than TITLE_TYPE gets the card layout.
        if (viewType == TITLE_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.item_cateogryright_title, parent, false);
            viewHolder = new CategoryRightTitleViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_cateogryright_normal, parent, false);
            viewHolder = new CategoryRightViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterTypeItem<?> info = mData.get(position);
        // The cast of getData depends on the type: a title carries the category name as a String
        // and a card carries a RightCategoryBean. An item whose payload does not match its type
        // throws ClassCastException here.
        if (info.getType() == TITLE_TYPE) {
            String sTitle = (String) info.getData();
            CategoryRightTitleViewHolder titleHolder = (CategoryRightTitleViewHolder) holder;
            titleHolder.title.setText(sTitle);
        } else {
            RightCategoryBean rightCategory = (RightCategoryBean) info.getData();
            CategoryRightViewHolder normalHolder = (CategoryRightViewHolder) holder;
            // Cards show the subcategory image through the goods cover loader, with its name as
            // the title.
            ImageLoadUtil.loadGoodsCover(normalHolder.icon, rightCategory.getCat_img());
            normalHolder.titleView.setText(rightCategory.getCat_name());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    class CategoryRightViewHolder extends BaseViewHolder {

        @BindView(R.id.categoryRightNormal_icon)
        ImageView icon;
        @BindView(R.id.categoryRightNormal_title)
        TextView titleView;

        /**
         * The click reports the adapter position, which indexes the same list the activity holds.
         */
        CategoryRightViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnRightItemClickListener.onRightItemClick(position);
                }
            });
        }
    }

    class CategoryRightTitleViewHolder extends BaseViewHolder {

        @BindView(R.id.categoryRightItem_title)
        TextView title;

        /**
         * Title rows get no click listener, so taps on headers do nothing.
         */
        CategoryRightTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnRightItemClickListener {
        void onRightItemClick(int position);
    }
}

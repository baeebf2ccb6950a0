/*
 * Adapter for the left category list. It renders each CategoryLeftInfo as a row whose look depends
 * on its highlight flag, and reports each tap to its listener with both the tapped position and
 * the last highlighted one. It reads the list passed to setData directly and never changes it; the
 * listener does the highlighting and calls notifyItemChanged.
 */
package ralranor.me.com.ralranor.catogery;

import android.content.Context;
import android.graphics.Color;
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
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class CategoryLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnCategoryLeftItemClickListener mOnItemClickListener;

    private List<CategoryLeftInfo> mData;

    public void setData(List<CategoryLeftInfo> data) {
        mData = data;
    }

    public CategoryLeftAdapter(OnCategoryLeftItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The context and inflater exist only while the adapter is attached, and
        // onCreateViewHolder and onBindViewHolder depend on them.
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
        View view = mLayoutInflater.inflate(R.layout.item_categoryleft, parent, false);
        return new CategoryLeftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryLeftInfo info = mData.get(position);
        String title = info.getTitle();
        boolean isSelect = info.isHighLight();

        // Records the highlighted row as rows are bound, so the click handler knows which row to
        // clear.
        if (isSelect)
            mSelectPosition = position;

        CategoryLeftViewHolder leftViewHolder = (CategoryLeftViewHolder) holder;
        ImageView iconView = leftViewHolder.icon;
        TextView titleView = leftViewHolder.title;

        // The selected row gets a disabled title, a white background and the icon from getIcon;
        // other rows get the main_bg color and getDaken_icon.
        titleView.setEnabled(!isSelect);
        titleView.setText(title);
        leftViewHolder.itemView.setBackgroundColor(isSelect ? Color.WHITE : mContext.getResources().getColor(R.color.main_bg));

        ImageLoadUtil.loadCategoryLogo(iconView, isSelect ? info.getIcon() : info.getDaken_icon());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Last highlighted position seen while binding, passed as oldSelectPosition on the next click.
     * It is 0 until a highlighted row is bound.
     */
    private int mSelectPosition;

    class CategoryLeftViewHolder extends BaseViewHolder {

        @BindView(R.id.categoryLeftItem_icon)
        ImageView icon;
        @BindView(R.id.categoryLeftItem_title)
        TextView title;

        public CategoryLeftViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Taps on a holder that no longer has an adapter position are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onLeftItemClick(position, mSelectPosition);
                }
            });

        }
    }

    public interface OnCategoryLeftItemClickListener {
        void onLeftItemClick(int position, int oldSelectPosition);
    }
}

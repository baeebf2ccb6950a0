/*
 * Wraps another adapter and, once addFooter gives a view, adds one footer row after the wrapped
 * rows. Positions below the wrapped count are the wrapped adapter's own positions, so its change
 * notifications are forwarded with the same numbers. The footer sits at the index equal to the
 * wrapped count, gets a reserved view type and its own holder, and is kept out of binding and the
 * per-view attach callbacks. Adapter-level attach and detach pass through unchanged.
 */
package ralranor.me.com.ralranor.view.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the wrapped adapter's rows followed by one footer row, and passes the wrapped adapter's
 * change notifications and attach callbacks through.
 */
@SuppressWarnings("unchecked")
public class WrapperBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved footer type; a wrapped adapter returning this same type for a row would have that
     * row built as a footer.
     */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mWrappedAdapter;
    private View mFooterView;

    public WrapperBaseAdapter(RecyclerView.Adapter adapter) {
        mWrappedAdapter = adapter;
        // Registered once here, so every later change in the wrapped adapter is re-announced to
        // this adapter's own observers, the RecyclerView among them.
        mWrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    public void addFooter(View footerView) {
        mFooterView = footerView;
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return mWrappedAdapter;
    }

    private boolean isFooter(int position) {
        // With 5 wrapped rows the footer is position 5 and the count is 6; with no footer view
        // set, no position is a footer.
        return mFooterView != null && position == mWrappedAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mWrappedAdapter.getItemCount() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? FOOTER_TYPE : mWrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            // The one footer view is wrapped in a FooterHolder, which onBindViewHolder and the
            // window callbacks then recognise by its type.
            return new FooterHolder(mFooterView);
        }
        return mWrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are not bound, so the wrapped adapter is never asked for a position at or
        // past its own count.
        if (!(holder instanceof FooterHolder)) {
            mWrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mWrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mWrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Only holders the wrapped adapter created reach it; the footer holder is filtered out
        // here and on detach.
        if (!(holder instanceof FooterHolder)) {
            mWrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            mWrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}

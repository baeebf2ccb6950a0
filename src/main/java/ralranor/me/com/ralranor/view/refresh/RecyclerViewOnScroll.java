package ralranor.me.com.ralranor.view.refresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Starts a load-more when a scroll towards the end brings the last rows into view.
 */
public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

    private final LoadMoreRecyclerView mRecyclerView;
    private int mVisibleThreshold = 1;

    public RecyclerViewOnScroll(LoadMoreRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        tryDetectNeedLoadMore(dy > 0);
    }

    /**
     * @param towardsEnd whether the list moved towards its end; nothing is checked otherwise
     */
    public void tryDetectNeedLoadMore(boolean towardsEnd) {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (!towardsEnd || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last != RecyclerView.NO_POSITION && last >= manager.getItemCount() - 1 - mVisibleThreshold) {
            mRecyclerView.performLoadMore();
        }
    }
}

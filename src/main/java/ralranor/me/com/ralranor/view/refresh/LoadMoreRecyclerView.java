/*
 * A RecyclerView that adds a FooterView through WrapperBaseAdapter and runs a guarded load-more
 * cycle. performLoadMore sets mIsLoading, shows the spinner and calls OnLoadMoreListener.
 * performStopLoad clears the flag and either shows the end label or posts this Runnable, whose run
 * asks the scroll listener to check again for a needed load. canContentLoadMore asks
 * OnCheckMoreContentListener and counts as true when none is set. updateView maps the flag and
 * that answer onto the three footer states.
 */
package ralranor.me.com.ralranor.view.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView implements Runnable, FooterView.EmptyDetector {

    private FooterView mFooterView;
    private volatile boolean mIsLoading = false;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnCheckMoreContentListener mOnCheckMoreContentListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private RecyclerViewOnScroll mOnScrollListener;

    private void init(Context context) {
        // This view acts as the footer's EmptyDetector. A footer tap goes through setLoadingMore,
        // so it obeys the same guards as any other load request.
        mFooterView = new FooterView(context, this);
        mFooterView.setOnClickLoadMoreListener(new FooterView.OnClickLoadMoreListener() {
            @Override
            public void onClickLoadMore() {
                setLoadingMore(true);
            }
        });

        mOnScrollListener = new RecyclerViewOnScroll(this);
        addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if(adapter != null) {
            // An adapter that is already wrapped is used as given and gets no footer here. Any
            // other adapter is wrapped together with this view's footer.
            if(adapter instanceof WrapperBaseAdapter) {
                super.setAdapter(adapter);
            } else {
                WrapperBaseAdapter wrapperAdapter = new WrapperBaseAdapter(adapter);
                wrapperAdapter.addFooter(mFooterView);
                super.setAdapter(wrapperAdapter);
            }
        } else {
            super.setAdapter(null);
        }

        updateView();
    }

    public boolean isLoading() {
        return this.mIsLoading;
    }

    /**
     * Calls that match the current flag are ignored, so repeated requests start or stop a load at
     * most once.
     */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore) {
            if (!mIsLoading) {
                performLoadMore();
            }
        } else {
            if (mIsLoading) {
                performStopLoad();
            }
        }
    }

    boolean performLoadMore() {
        // Without a listener, or when no more content is available, the flag stays false and the
        // method returns false.
        if (!mIsLoading && mOnLoadMoreListener != null && canContentLoadMore()) {
            this.mIsLoading = true;
            updateView();
            this.mOnLoadMoreListener.onLoadMore();
            return true;
        } else {
            return false;
        }
    }

    boolean performStopLoad() {
        if (mIsLoading) {
            this.mIsLoading = false;

            // Posting runs the next check on a later main-thread pass, after this call has
            // returned, instead of starting another load from inside the stop.
            if (canContentLoadMore()) {
                post(this);
            } else {
                updateView();
            }
            return true;
        } else {
            return false;
        }
    }

    void tryLoadMore() {
        if (canContentLoadMore()) {
            post(this);
        } else {
            updateView();
        }
    }

    @Override
    public void run() {
        if (canContentLoadMore()) {
            mOnScrollListener.tryDetectNeedLoadMore(true);
        }
        updateView();
    }

    public void updateView() {
        if (mIsLoading) {
            mFooterView.setFooterState(FooterView.FOOTER_STATE_LOADING);
        } else {
            if (canContentLoadMore()) {
                mFooterView.setFooterState(FooterView.FOOTER_STATE_CLICK_TO_LOAD);
            } else {
                mFooterView.setFooterState(FooterView.FOOTER_STATE_NO_MORE_DATA);
            }
        }
    }

    public void setLoadingThreshold(int loadingThreashold) {
        mOnScrollListener.setVisibleThreshold(loadingThreashold);
        if (canContentLoadMore()) {
            mOnScrollListener.tryDetectNeedLoadMore(true);
        }
    }

    protected boolean canContentLoadMore() {
        return mOnCheckMoreContentListener == null || mOnCheckMoreContentListener.canContentLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setOnCheckMoreContentListener(OnCheckMoreContentListener onCheckMoreContentListener) {
        this.mOnCheckMoreContentListener = onCheckMoreContentListener;
    }

    public interface OnCheckMoreContentListener {
        public boolean canContentLoadMore();
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    @Override
    public boolean isEmpty() {
        Adapter adapter = getAdapter();
        if(adapter == null)
            return true;
        // The cast holds for adapters set through setAdapter, which always installs a
        // WrapperBaseAdapter. An absent or empty inner adapter counts as empty and hides the
        // footer.
        Adapter wrapper = ((WrapperBaseAdapter)adapter).getWrappedAdapter();
        return wrapper == null || wrapper.getItemCount() == 0;
    }
}

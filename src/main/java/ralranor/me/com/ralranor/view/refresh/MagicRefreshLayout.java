/*
 * Joins SwipeRefreshLayout's pull-to-refresh with the load-more cycle of the first
 * LoadMoreRecyclerView found among its children, and reports both to one OnLoadingListener. After
 * inflation it finds that list and registers itself as the list's load-more listener and content
 * check, and as its own refresh listener through the superclass. Callers start a refresh with
 * startRefresh, which is held until first layout if needed, and end either kind of load with
 * stopLoading. Load-more is never offered while refreshing, and with canOnlyRefreshOrLoading set,
 * no pull starts while loading.
 */
package ralranor.me.com.ralranor.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.MainThread;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ralranor.me.com.ralranor.R;

public class MagicRefreshLayout extends SwipeRefreshLayout implements LoadMoreRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnCheckMoreContentListener {

    private LoadMoreRecyclerView recyclerView;

    /**
     * Set by the first global layout. While it is false, startRefresh queues its request instead
     * of showing the spinner.
     */
    private boolean isLayoutFinished = false;

    private LoadMoreRecyclerView.OnCheckMoreContentListener onCheckMoreContentListener;

    private OnLoadingListener onLoadingListener;

    private boolean canOnlyRefreshOrLoading;

    private boolean isRefreshPending = false;

    public MagicRefreshLayout(Context context) {
        this(context, null);
        init();
    }

    public MagicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so only the first layout pass runs a queued
                // refresh.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                isLayoutFinished = true;
                if (isRefreshPending) {
                    isRefreshPending = false;
                    MagicRefreshLayout.super.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initRecyclerView();
    }

    public boolean initRecyclerView() {
        boolean rst = true;
        // Turned on each time the list is set up, whatever was set before.
        canOnlyRefreshOrLoading = true;
        findLoadMoreListView(this);
        if (recyclerView != null) {
            recyclerView.setOnLoadMoreListener(this);
            recyclerView.setOnCheckMoreContentListener(this);
            setColorSchemeResources(R.color.refresh_loading_color, R.color.refresh_loading_color, R.color.refresh_loading_color);
            // The superclass method is called directly because this class's setOnRefreshListener
            // throws.
            super.setOnRefreshListener(this);
        } else {
            rst = false;
        }
        return rst;
    }

    @Override
    public boolean isEnabled() {
        // With exclusive mode on, the layout reports itself disabled during a refresh, a pending
        // refresh or a load-more.
        return super.isEnabled() && !(canOnlyRefreshOrLoading && isLoading());
    }

    public void setCanOnlyRefreshOrLoading(boolean bool) {
        this.canOnlyRefreshOrLoading = bool;
    }

    public boolean getCanOnlyRefreshOrLoading() {
        return this.canOnlyRefreshOrLoading;
    }

    private void findLoadMoreListView(View view) {
        // Searches depth-first in child order. The first match wins, and a list already found is
        // kept, so a later call never switches lists.
        if (recyclerView == null) {
            if (view instanceof LoadMoreRecyclerView) {
                recyclerView = (LoadMoreRecyclerView) view;
            } else if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    if (recyclerView != null) {
                        break;
                    }
                    findLoadMoreListView(vg.getChildAt(i));
                }
            }
        }
    }

    public LoadMoreRecyclerView getLoadMoreRecyclerView() {
        return recyclerView;
    }

    @SuppressLint("ObsoleteSdkInt")
    public boolean canRecyclerViewScrollUp() {
        // Below API 14, a scroll offset above zero also counts as able to scroll up.
        if (Build.VERSION.SDK_INT < 14) {
            return ViewCompat.canScrollVertically(recyclerView, -1) || recyclerView.getScrollY() > 0;
        } else {
            return ViewCompat.canScrollVertically(recyclerView, -1);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if (recyclerView == null) {
            return super.canChildScrollUp();
        }
        boolean b = canRecyclerViewScrollUp();
        // Reporting that the child can scroll up keeps a pull from starting while more is loading,
        // when canOnlyRefreshOrLoading is set.
        if (b || (canOnlyRefreshOrLoading && recyclerView.isLoading())) {
            b = true;
        }
        return b;
    }

    public boolean isLoading() {
        // A queued refresh counts as loading, so a second startRefresh before first layout is
        // ignored.
        return isRefreshing() || (recyclerView != null && recyclerView.isLoading()) || isRefreshPending;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Log.w("sss", "MagicRefreshLayout not inflated");
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layout);
        } else {
            Log.w("sss", "MagicRefreshLayout not inflated");
        }
    }

    @MainThread
    public void startRefresh() {
        // Without an OnLoadingListener the request is dropped.
        if (!isLoading() && onLoadingListener != null) {
            if (isLayoutFinished) {
                super.setRefreshing(true);
                onRefresh();
            } else {
                isRefreshPending = true;
            }
        }
    }

    @MainThread
    public void stopLoading() {
        // Load-more is ended first. A refresh ends only if no load-more is running, and
        // tryLoadMore then asks canContentLoadMore again now that refreshing is false, to show the
        // tappable footer or check for another load.
        if (recyclerView.isLoading()) {
            recyclerView.setLoadingMore(false);
        } else if (isRefreshing()) {
            super.setRefreshing(false);
            recyclerView.tryLoadMore();
        }
        // Clearing this also cancels a refresh queued before first layout.
        isRefreshPending = false;
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Refresh state goes through startRefresh and stopLoading, which call super.setRefreshing
        // directly so the pending and load-more rules stay in force.
        throw new IllegalStateException("Should call #startRefresh");
    }

    @Deprecated
    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        throw new IllegalArgumentException("该方法调用已经无效");
    }

    public void setOnCheckMoreContentListener(LoadMoreRecyclerView.OnCheckMoreContentListener onCheckMoreContentListener) {
        this.onCheckMoreContentListener = onCheckMoreContentListener;
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    @Override
    public boolean canContentLoadMore() {
        // Without a content check, load-more is off. Example: the check returns true during a
        // refresh, so true && !true gives false, and the footer shows the end label until the
        // refresh stops.
        boolean b = false;
        if (onCheckMoreContentListener != null) {
            b = onCheckMoreContentListener.canContentLoadMore();
        }
        b = b && !isRefreshing();
        return b;
    }

    @Override
    public void onLoadMore() {
        // A load-more that arrives during a refresh is not forwarded.
        if (!isRefreshing()) {
            if (onLoadingListener != null) {
                onLoadingListener.onLoadMore();
            }
            recyclerView.updateView();
        }
    }

    @Override
    public void onRefresh() {
        if (onLoadingListener != null) {
            onLoadingListener.onRefresh();
        }
        if (recyclerView != null) {
            recyclerView.updateView();
        }
    }

    public interface OnLoadingListener extends SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    }
}

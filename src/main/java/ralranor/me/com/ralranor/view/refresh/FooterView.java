/*
 * Draws a list footer row and switches it among three states: an end label, a tappable load-more
 * label, and a spinner with a loading label. setFooterState stores the state and calls
 * updateFooterView. That method first sets the row's visibility from the optional EmptyDetector,
 * then sets the progress bar, text and clickability for the state. A tap reaches
 * OnClickLoadMoreListener only in the tappable state.
 */
package ralranor.me.com.ralranor.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ralranor.me.com.ralranor.R;

public class FooterView extends LinearLayout {

    private View mRootView;

    private ProgressBar mProgressBar;

    private TextView mTextView;

    private EmptyDetector mEmptyDetector;

    /**
     * Starts in the end state, but no view changes until setFooterState or updateFooterView is
     * called.
     */
    private int mFooterState = FOOTER_STATE_NO_MORE_DATA;

    private OnClickLoadMoreListener mOnClickLoadMoreListener;

    public static final int FOOTER_STATE_NO_MORE_DATA = 10;


    public static final int FOOTER_STATE_CLICK_TO_LOAD = FOOTER_STATE_NO_MORE_DATA + 1;


    public static final int FOOTER_STATE_LOADING = FOOTER_STATE_NO_MORE_DATA + 2;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only this constructor supplies a detector. The XML constructors leave it null, and such a
     * footer is always shown by updateFooterView.
     */
    public FooterView(Context context, EmptyDetector detector) {
        super(context);
        mEmptyDetector = detector;
        initView(context);
    }

    public void initView(Context context) {
        View v = View.inflate(context, R.layout.footerview_layout, this);
        mRootView = v.findViewById(R.id.footerview_root_loadmore);
        mProgressBar = (ProgressBar) v.findViewById(R.id.footerview_pb);
        mTextView = (TextView) v.findViewById(R.id.footerview_more_tv);
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked again on tap, so a tap outside the tappable state starts
                // nothing even if the row is clickable.
                if (mFooterState == FOOTER_STATE_CLICK_TO_LOAD) {
                    if (mOnClickLoadMoreListener != null) {
                        mOnClickLoadMoreListener.onClickLoadMore();
                    }
                }
            }
        });
        // Setting a click listener makes an Android view clickable, so this must follow it to keep
        // the row inert until the tappable state is set.
        mRootView.setClickable(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void updateFooterView() {
        if (mEmptyDetector != null) {
            if (mEmptyDetector.isEmpty()) {
                hideFooter();
            } else {
                showFooter();
            }
        } else {
            showFooter();
        }
        // A value other than the three constants matches no case and leaves the progress bar, text
        // and clickability as they were.
        switch (mFooterState) {
            case FOOTER_STATE_NO_MORE_DATA:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText("- End -");
                mRootView.setClickable(false);
                break;

            case FOOTER_STATE_CLICK_TO_LOAD:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText("点击加载更多");
                mRootView.setClickable(true);
                break;

            case FOOTER_STATE_LOADING:
                mProgressBar.setVisibility(View.VISIBLE);
                mTextView.setText("正在加载...");
                mRootView.setClickable(false);
                break;
        }
    }

    public void setFooterState(int state) {
        this.mFooterState = state;
        updateFooterView();
    }

    public void hideFooter() {
        mRootView.setVisibility(GONE);
    }

    public void showFooter() {
        mRootView.setVisibility(VISIBLE);
    }

    public void setOnClickLoadMoreListener(OnClickLoadMoreListener listener) {
        mOnClickLoadMoreListener = listener;
    }

    public interface OnClickLoadMoreListener {
        public void onClickLoadMore();
    }


    /**
     * True means there are no items, and updateFooterView then hides the row.
     */
    public interface EmptyDetector {

        boolean isEmpty();
    }
}

/*
 * Base fragment that gives each screen a shared set of page overlays (loading, error, empty) and
 * ready-made HTTP callbacks that drive them. onViewCreated looks up the overlay views once and
 * keeps them in fields. The show/hide methods and the listener fields all read those fields, so a
 * layout may leave out any overlay and the matching calls do nothing. The listener fields are
 * HttpUtil callback objects for subclasses to pass to requests: the plain set toggles the
 * full-page loading and error overlays, while the Option set leaves the page as it is and reports
 * errors in a Snackbar. Toolbar and status-bar calls go to the host BaseActivity.
 */
package ralranor.me.com.ralranor.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.ReceiveAddressListActivity;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.user.UserEditActivity;
import ralranor.me.com.ralranor.util.NavigationUtil;

/**
 * @description: 每个fragment的父类
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Overlay views taken from the subclass layout. Each stays null when the layout lacks that id,
     * which is why every method below checks for null first.
     */
    private View mPageLoadingLayout;
    private TextView mPageErrorViewText;
    private View mPageErrorLayout;
    private View mPageErrorClickView;
    private View mPageEmptyLayout;
    private TextView mPageEmptyTipView;

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPageLoadingLayout = view.findViewById(R.id.page_loading_layout);
        mPageEmptyLayout = view.findViewById(R.id.page_empty_layout);
        mPageErrorLayout = view.findViewById(R.id.page_error_layout);
        mPageErrorClickView = view.findViewById(R.id.page_error_view);
        mPageErrorViewText = (TextView) view.findViewById(R.id.page_error_view_text);
        mPageEmptyTipView = (TextView) view.findViewById(R.id.page_empty_tips);

        if (mPageErrorClickView != null) {
            mPageErrorClickView.setOnClickListener(this);
        }
    }

    /**
     * 设置是否显示父VIEW  Toolbar控件，在子类当中，
     *
     * @param visibility 是否显示控件，true 显示，false 隐藏
     */
    protected void setToolbarVisibility(boolean visibility) {
        // Precondition: the host activity is a BaseActivity, or the cast throws
        // ClassCastException. getActivity() is null once the fragment is detached, and then the
        // call is skipped.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setToolbarVisibility(visibility);
        }
    }

    /**
     * 设置顶部状态栏的颜色，黑色还是白色
     *
     * @param isDarkenColor 是否为黑色的状态栏
     */
    protected void setStatusDarkenColor(boolean isDarkenColor) {
        // Uses the same cast and detached check as setToolbarVisibility, here forwarding the
        // status bar choice.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setStatusDarkenColor(isDarkenColor);
        }
    }

    /**
     * 设置ToolbarTitle
     */
    protected void setToolBarTitle(String title) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setToolbarTitle(title);
        }
    }

    //点击错误VIEW（view id == R.id.page_error_view）后重新加载，子类可重写onClickError
    @Override
    public void onClick(View v) {
        // Only the error view's id is handled here. A subclass that registers this fragment as the
        // listener for other views gets no reaction from them unless it overrides onClick.
        switch (v.getId()) {
            case R.id.page_error_view:
                onClickError();
                break;
        }
    }

    /**
     * The default retry only swaps the overlays, hiding the error and showing the loading view. It
     * starts no request, so a subclass that reloads data overrides this and can call super to keep
     * the swap.
     */
    protected void onClickError() {
        hidePageError();
        showPageLoading();
    }

    /**
     * Handles the response codes that HttpUtil reports as invalid. Code 101 and code 98 each show
     * a dialog with the server message, and its button opens ReceiveAddressListActivity or
     * UserEditActivity respectively. Code 99 opens login through NavigationUtil, and any other
     * code is ignored. The fragment must still be attached when the callback fires, because
     * getContext() and getActivity() are read at that moment.
     */
    protected HttpUtil.OnInvalidResponseCodeListener mInvalidCodeListener = new HttpUtil.OnInvalidResponseCodeListener() {
        @Override
        public void onInvalidCodeError(int code, String message) {
            if (code == 101) {
                AlertDialog dialog = new AlertDialog.Builder(BaseFragment.this.getContext()).setMessage(message).setTitle("提醒").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BaseFragment.this.startActivity(new Intent(getActivity(), ReceiveAddressListActivity.class));
                    }
                }).create();
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
            } else if (code == 99) {
                NavigationUtil.startLogin(getActivity());
            } else if (code == 98) {
                AlertDialog dialog = new AlertDialog.Builder(BaseFragment.this.getContext()).setMessage(message).setTitle("提醒").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BaseFragment.this.startActivity(new Intent(getActivity(), UserEditActivity.class));
                    }
                }).create();
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
            }
        }
    };

    /**
     * Start and end listeners work as a pair: a request given both shows the loading overlay when
     * it begins and hides it when it ends.
     */
    protected HttpUtil.OnStartListener mStartListener = new HttpUtil.OnStartListener() {
        @Override
        public void onLoadingStart() {
            showPageLoading();
        }
    };

    protected HttpUtil.OnEndListener mEndListener = new HttpUtil.OnEndListener() {
        @Override
        public void onLoadingEnd() {
            hidePageLoading();
        }
    };

    /**
     * Puts the error text into the error overlay when that text view exists, then shows the
     * overlay. The loading overlay is not touched here, so hiding it is left to the end listener.
     */
    protected HttpUtil.OnErrorListener mErrorListener = new HttpUtil.OnErrorListener() {
        @Override
        public void onError(String message) {
            if (mPageErrorViewText != null) {
                mPageErrorViewText.setText(message);
            }
            showPageError();
        }
    };

    /**
     * No-op start and end callbacks, for requests that run without showing the loading overlay.
     */
    protected HttpUtil.OnStartListener mOptionStartListener = new HttpUtil.OnStartListener() {
        @Override
        public void onLoadingStart() {
        }
    };

    protected HttpUtil.OnEndListener mOptionEndListener = new HttpUtil.OnEndListener() {
        @Override
        public void onLoadingEnd() {
        }
    };

    /**
     * Shows the message as a short Snackbar on the fragment's root view. getView() is null before
     * the view exists and after it is destroyed, and then the error is dropped.
     */
    protected HttpUtil.OnErrorListener mOptionErrorListener = new HttpUtil.OnErrorListener() {
        @Override
        public void onError(String message) {
            if (getView() != null) {
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Each show/hide method only sets visibility to VISIBLE or GONE. The overlays are not mutually
     * exclusive, so callers hide one before showing another, as onClickError does.
     */
    public void showPageLoading() {
        if (mPageLoadingLayout != null) {
            mPageLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hidePageLoading() {
        if (mPageLoadingLayout != null) {
            mPageLoadingLayout.setVisibility(View.GONE);
        }
    }

    public void showPageError() {
        if (mPageErrorLayout != null) {
            mPageErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hidePageError() {
        if (mPageErrorLayout != null) {
            mPageErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The empty overlay is shown only when the tip view exists; without that view, neither the
     * text nor the overlay changes.
     */
    public void setEmptyTip(String tip) {
        if (mPageEmptyTipView != null) {
            mPageEmptyTipView.setText(tip);
            showPageEmpty();
        }
    }

    /**
     * Places the drawable above the tip text, and the 0 arguments leave the other three sides
     * empty. A resID of 0 clears the top drawable.
     */
    public void setEmptyIcon(int resID) {
        if (mPageEmptyTipView != null) {
            mPageEmptyTipView.setCompoundDrawablesWithIntrinsicBounds(0, resID, 0, 0);
            showPageEmpty();
        }
    }

    public void showPageEmpty() {
        if (mPageEmptyLayout != null) {
            mPageEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hidePageEmpty() {
        if (mPageEmptyLayout != null) {
            mPageEmptyLayout.setVisibility(View.GONE);
        }
    }
}

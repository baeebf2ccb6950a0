/*
 * Base activity that sets a transparent status bar with dark icons. Once a content view is set, it
 * wires a shared toolbar and full-page overlays for loading, error and empty states. It also
 * supplies ready-made HttpUtil listeners. onContentChanged resolves all these views by id, so the
 * show and hide helpers work only after setContentView, and they do nothing for overlays the
 * layout lacks. mStartListener, mEndListener and mErrorListener drive the overlays. The mOption
 * listeners only show a Snackbar on error. mInvalidCodeListener turns certain server codes into
 * dialogs or navigation.
 */
package ralranor.me.com.ralranor.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.ReceiveAddressListActivity;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.user.UserEditActivity;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.util.StatusbarProxy;

/**
 * The activity is the click listener only for the page error view. onClick ignores every other id.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The toolbar views stay null until onContentChanged resolves them.
     */
    protected Toolbar mToolbar;

    protected TextView  mTitle;

    protected View mSearchLayoutWithMoreLayout;
    protected View  mSearchLayout;
    protected EditText mSearchView;
    protected View mMoreOption;
    protected View mShareView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls go through StatusbarProxy on the window, before any content exists.
        setStatusBarColor(Color.TRANSPARENT);
        setStatusDarkenColor(true);
    }

    private View mPageLoadingLayout;
    private View mPageErrorLayout;
    private View mPageEmptyLayout;

    private TextView mPageEmptyTipView;
    /**
     * These listeners are meant for full-page loads. Start shows the loading overlay, end hides
     * it, and error shows the error overlay.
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
    protected HttpUtil.OnErrorListener mErrorListener = new HttpUtil.OnErrorListener() {
        @Override
        public void onError(String msg) {
            // The message goes into the error text only when the layout has one. showPageError
            // ignores its argument and only toggles visibility.
            if (mPageErrorViewText != null){
                mPageErrorViewText.setText(msg);
            }
            showPageError(msg);
        }
    };

    private View mPageErrorClickView;
    private TextView mPageErrorViewText;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // This runs after every setContentView, so swapping the layout resolves every view again.
        mToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        if (mToolbar != null) {
            // The action bar is installed only when the layout contains the toolbar id.
            setSupportActionBar(mToolbar);
            mToolbar.setContentInsetStartWithNavigation(0);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The default title is hidden because the toolbar's own title text view shows the
            // title instead.
            actionBar.setDisplayShowTitleEnabled(false);
            // The up arrow appears on every screen except MainActivity and its subclasses.
            actionBar.setDisplayHomeAsUpEnabled(!(this instanceof MainActivity));
        }

        /*toolBar*/
        mTitle = (TextView) mToolbar.findViewById(R.id.navigation_toolbar_title_text);
        mSearchLayoutWithMoreLayout = mToolbar.findViewById(R.id.navigation_toolbar_searchLayout_with_more);
        mSearchLayout = mToolbar.findViewById(R.id.navigation_toolbar_searchLayout);
        mSearchView = (EditText) mToolbar.findViewById(R.id.navigation_toolbar_search);
        mMoreOption = mToolbar.findViewById(R.id.navigation_toolbar_title_more);
        mShareView = mToolbar.findViewById(R.id.navigation_toolbar_title_right_share);
        //pageError
        mPageLoadingLayout = findViewById(R.id.page_loading_layout);
        // The page-state views are searched across the whole window, not inside the toolbar, and
        // any of them may be missing.
        mPageEmptyLayout = findViewById(R.id.page_empty_layout);
        mPageErrorLayout = findViewById(R.id.page_error_layout);
        mPageErrorViewText = (TextView) findViewById(R.id.page_error_view_text);
        mPageEmptyTipView = ((TextView) findViewById(R.id.page_empty_tips));
        mPageErrorClickView = findViewById(R.id.page_error_view);
        // Taps on the error view reach onClick, which calls onClickError.
        if (mPageErrorClickView != null){
            mPageErrorClickView.setOnClickListener(this);
        }

        // The click calls share(), which does nothing unless a subclass overrides it.
        mShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    protected void share() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // When no parent activity handles up navigation, this falls back to onBackPressed. The
        // event is reported as handled either way.
        if (!super.onSupportNavigateUp()) {
            onBackPressed();
        }
        return true;
    }

    public void setStatusBarColor(@ColorInt int color) {
        Window window = getWindow();
        StatusbarProxy.setStatusBarColor(window, color);
    }

    public void setStatusDarkenColor(boolean darken) {
        Window window = getWindow();
        StatusbarProxy.setStatusBarDarkIcon(window, darken);
    }

    public void setToolbarVisibility(boolean visible) {
        if (mToolbar != null) {
            mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setToolbarTitle(String title) {
        if (mTitle != null){
            mTitle.setText(title);
        }
    }

    public void setToolbarSearchViewAndMoreOptionVisibility(boolean optionVisible) {

        // This acts only when the toolbar has the more-option view, and it always makes the search
        // row visible.
        if (mMoreOption != null) {
            mSearchLayoutWithMoreLayout.setVisibility(View.VISIBLE);
            mMoreOption.setVisibility(optionVisible ? View.VISIBLE : View.GONE);
            // The cast requires mSearchLayout's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mSearchLayout.getLayoutParams();
            // The right margin is in pixels. It is 0 when the option shows and 30 when the option
            // is hidden, so the search box does not reach the edge.
            lp.rightMargin = optionVisible? 0 : 30;
            mSearchLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.page_error_view:
                onClickError();
                break;
        }
    }

    /**
     * The default retry only swaps the error overlay for the loading one. It starts no request
     * itself.
     */
    protected void onClickError() {
        hidePageError();
        showPageLoading();
    }

    public void showPageLoading() {
        if (mPageLoadingLayout != null) {
            mPageLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hidePageLoading() {
        if (mPageLoadingLayout != null){
            mPageLoadingLayout.setVisibility(View.GONE);
        }
    }

    public void showPageError(String errorMsg) {
        if (mPageErrorLayout != null) {
            mPageErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hidePageError() {
        if (mPageErrorLayout != null){
            mPageErrorLayout.setVisibility(View.GONE);
        }
    }
    /**
     * This sets the empty-state text without showing it. showPageEmpty makes it visible.
     */
    public void setEmptyTip(String tip) {
        if (mPageEmptyTipView != null) {
            mPageEmptyTipView.setText(tip);
        }
    }

    public void showPageEmpty() {
        if (mPageEmptyLayout != null){
            mPageEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hidePageEmpty() {
        if (mPageEmptyLayout != null) {
            mPageEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Server codes map to actions. Code 101 shows a dialog whose button opens the address list.
     * Code 99 goes straight to login. Code 98 shows a dialog whose button opens profile editing.
     * Any other code is ignored.
     */
    protected HttpUtil.OnInvalidResponseCodeListener mInvalidCodeListener = new HttpUtil.OnInvalidResponseCodeListener() {
        @Override
        public void onInvalidCodeError(int code, String msg) {
            if (code == 101) {
                AlertDialog dialog = new AlertDialog.Builder(BaseActivity.this).setMessage(msg).setTitle("提醒").setPositiveButton("去设置", new DialogInterface.OnClickListener
                        () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseActivity.this.startActivity(new Intent(BaseActivity.this, ReceiveAddressListActivity.class));
                    }
                }).create();
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }else if (code == 99) {
                NavigationUtil.startLogin(BaseActivity.this);
            }else if(code == 98){ //完成所有的信息填写不完全
                AlertDialog dialog = new AlertDialog.Builder(BaseActivity.this).setMessage(msg).setTitle("提醒").setPositiveButton("去设置", new DialogInterface.OnClickListener
                        () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseActivity.this.startActivity(new Intent(BaseActivity.this, UserEditActivity.class));
                    }
                }).create();
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        }
    };

    /**
     * The option listeners are for background calls. Start and end do nothing, so no overlay
     * appears.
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

    protected HttpUtil.OnErrorListener mOptionErrorListener = new HttpUtil.OnErrorListener() {
        @Override
        public void onError(String msg) {
            // Errors appear as a short Snackbar on the window's decor view instead of the error
            // overlay.
            Snackbar.make(getWindow().getDecorView(), msg, Snackbar.LENGTH_SHORT).show();
        }
    };

}

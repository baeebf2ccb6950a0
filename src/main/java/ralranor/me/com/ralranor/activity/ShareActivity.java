package ralranor.me.com.ralranor.activity;

import android.os.Bundle;
import android.view.View;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.dialog.GoodsShareDialog;

/**
 * Shares the app to WeChat friends or moments through the share sheet, opened at once and again
 * from the toolbar share button.
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setToolbarTitle("分享");
        mShareView.setVisibility(View.VISIBLE);
        share();
    }

    @Override
    protected void share() {
        GoodsShareDialog dialog = new GoodsShareDialog(this, R.style.spec_dialog);
        dialog.setShareApp();
        dialog.show();
    }
}

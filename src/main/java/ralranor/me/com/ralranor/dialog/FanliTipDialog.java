/*
 * Shows a line of tip text in a dialog whose window has a transparent background and is 90% of the
 * screen wide. Both constructors run initView, which inflates the layout, sizes the window and
 * binds mTipView against the window's views. Because of that, setTip can be called any time after
 * construction.
 */
package ralranor.me.com.ralranor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.util.BaseUtil;

public class FanliTipDialog extends Dialog {

    @BindView(R.id.dialog_fanli_tip_view)
    TextView mTipView;

    private String tips;

    public FanliTipDialog(Context context) {
        super(context);
        initView();
    }

    public FanliTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void setTip(String tip) {
        tips = tip;
        mTipView.setText(tips);
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_fanli_tip, null);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(view);

        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        // Example: a screen width of 1080 gives (int)(1080 * 0.9) = 972, and the cast drops any
        // fraction.
        attr.width = (int) (BaseUtil.getScreenWidth(getContext()) * 0.9);
        this.getWindow().setAttributes(attr);

        ButterKnife.bind(this);
        // On first construction tips is still null here, so the view starts empty until setTip is
        // called.
        mTipView.setText(tips);
    }
}

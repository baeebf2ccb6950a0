/*
 * Full-screen share sheet with two targets, and a tap on either calls share with a flag that marks
 * the second target. share hands the content to ShareUtil and closes the dialog. After setShareApp
 * only that flag is passed; otherwise the goods title, description and a page address built from
 * the goods id go along. Tapping the root view dismisses without sharing.
 */
package ralranor.me.com.ralranor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.util.ShareUtil;

public class GoodsShareDialog extends Dialog {

    private Context mContext;

    /**
     * Once setShareApp sets it, it stays true for the life of this instance, since nothing resets
     * it.
     */
    private boolean mIsShareApp;

    private String mGoodsId;
    private String mGoodsTitle;
    private String mGoodsDescription;

    public GoodsShareDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GoodsShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * These values are read only in goods mode, that is, when setShareApp has not been called.
     */
    public void setShareInfo(String title, String description, String goodsId) {
        mGoodsId = goodsId;
        mGoodsTitle = title;
        mGoodsDescription = description;
    }

    public void setShareApp() {
        mIsShareApp = true;
    }

    private void init(Context context) {
        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        setContentView(view);

        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);
        ButterKnife.bind(this, view);

        // The root fills the whole window, so a tap anywhere that no child view handles closes the
        // dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @OnClick(R.id.share_wx_view)
    void shareWX() {
        share(false);
    }

    @OnClick(R.id.share_wx_circle_view)
    void shareWXCircle() {
        share(true);
    }

    private void share(boolean isWXCircle) {
        if (mIsShareApp) {
            ShareUtil.share(mContext, isWXCircle);
        } else {
            // The goods id is appended as the id query parameter of a fixed share page address.
            String url = "https://www.goods-share.example/share_goods.php?id=" + mGoodsId;
            ShareUtil.share(mContext, mGoodsTitle, mGoodsDescription, url, isWXCircle);
        }
        // Dismisses after handing off, in either mode.
        dismiss();
    }
}

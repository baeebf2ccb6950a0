/*
 * Lets the user pick one delivery mode from a list of PeisongModeBean and hands the pick to a
 * listener on confirm. The caller sets the list and the listener before show(). Each show()
 * rebuilds the content: one tappable label per mode in a single FlexboxLayout row, or the empty
 * layout when the list is null or empty. A tap stores the chosen bean in mPeisongModeBean and
 * highlights only that label, and the confirm button passes that bean to the listener and
 * dismisses.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.PeisongModeBean;

public class GoodsPeisongDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.goods_peisong_container)
    ViewGroup mSpecContainer;

    @BindView(R.id.goods_peisong_container_empty)
    View mEmptyLayout;

    private OnSpecSelectListener mOnSpecSelectListener;

    private List<PeisongModeBean> mData = new ArrayList<>();

    private PeisongModeBean mPeisongModeBean;

    /**
     * View-tag key under which each label keeps its PeisongModeBean; the click handler reads the
     * bean back from it.
     */
    private int PEISONG_TAG = R.id.peisong_select;

    public GoodsPeisongDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GoodsPeisongDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public void setPeisongModeList(List<PeisongModeBean> data) {
        // Keeps the caller's list itself, and null is allowed: show() then displays the empty
        // layout.
        mData = data;
    }

    private void init(Context context) {
        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_peisong_select, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);
    }

    @Override
    public void show() {
        // Content is built after super.show(), so every show inflates a fresh row that replaces
        // whatever the previous show left in mSpecContainer.
        super.show();

        View cellGoodsSpec = LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec_select, null);
        TextView titleView = (TextView) cellGoodsSpec.findViewById(R.id.item_goods_spec_title);
        titleView.setText("配送方式选择");

        // In this branch any children left in mSpecContainer from an earlier show stay in place
        // but are hidden.
        if (mData == null || mData.isEmpty()) {
            mSpecContainer.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mSpecContainer.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            final FlexboxLayout cellSpecContainer = (FlexboxLayout) cellGoodsSpec.findViewById(R.id.item_goods_spec_container);

            for (int i = 0; i < mData.size(); i++) {
                final PeisongModeBean peisongModeBean = mData.get(i);
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_item_hot_label, cellSpecContainer, false);
                textView.setText(peisongModeBean.getShipping_name());
                textView.setTag(PEISONG_TAG, peisongModeBean);
                cellSpecContainer.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the same bean the loop captured, so this is the mode that
                        // belongs to the tapped label.
                        mPeisongModeBean = (PeisongModeBean) v.getTag(PEISONG_TAG);

                        for (int i = 0; i < cellSpecContainer.getChildCount(); i++) {
                            View child = cellSpecContainer.getChildAt(i);
                            // Only the tapped label ends up selected and every other label in the
                            // row is cleared, which makes the choice single.
                            child.setSelected(child == v);
                        }
                    }
                });
            }

            // The row is attached only after all labels are added, and removeAllViews first drops
            // the row built by a previous show.
            mSpecContainer.removeAllViews();
            mSpecContainer.addView(cellGoodsSpec);
        }
    }

    @OnClick(R.id.goods_peisong_confirm)
    void confirm() {
        if (mOnSpecSelectListener != null) {
            // mPeisongModeBean is null if no label has been tapped since construction, so the
            // listener can receive null.
            mOnSpecSelectListener.onSpecSelect(mPeisongModeBean);
        }
        // The dialog closes whether or not a listener is set.
        dismiss();
    }

    public void setOnSpecSelectListener(OnSpecSelectListener lisener) {
        mOnSpecSelectListener = lisener;
    }

    public interface OnSpecSelectListener {
        void onSpecSelect(PeisongModeBean peisongMode);
    }
}

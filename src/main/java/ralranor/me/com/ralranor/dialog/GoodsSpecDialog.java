/*
 * Lets the user pick one value in each spec group of a goods item and returns the picks to a
 * listener. show() opens only when a goods id is set, then posts that id to the spec endpoint. The
 * response builds one row per group, each a FlexboxLayout of tappable value labels, and gives
 * mSelectSpec one slot per group. A tap writes its value into its group's slot and highlights only
 * that label in the row, and confirm passes the list on only when every slot is filled, then
 * dismisses.
 */
package ralranor.me.com.ralranor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.GoodsSpecResult;
import ralranor.me.com.ralranor.bean.GoodsSpecResult.ContentBean;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class GoodsSpecDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.goods_spec_container)
    ViewGroup mSpecContainer;

    @BindView(R.id.goods_spec_cover)
    ImageView mCoverView;

    private OnSpecSelectListener mOnSpecSelectListener;

    private String mGoodsId;

    /**
     * Groups from the last response. Each request clears and refills this list rather than
     * replacing it.
     */
    private List<ContentBean.SpecListBean> mData = new ArrayList<>();
    /**
     * One entry per group, at the same index as in mData, and null until that group gets a pick.
     * Example: with two groups it starts as [null, null]; tapping a value in group 1 makes it
     * [null, v], and confirm does nothing until group 0 is picked too.
     */
    private List<ContentBean.SpecListBean.SpecValuesBean> mSelectSpec = new ArrayList<>();

    public GoodsSpecDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GoodsSpecDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public void setGoodsId(String goodsId) {
        mGoodsId = goodsId;
    }

    /**
     * Loads straight into mCoverView, which the constructor has already bound, so this can be
     * called before show().
     */
    public void setGoodsCover(String cover) {
        ImageLoadUtil.loadGoodsCover(mCoverView, cover);
    }

    private void init(Context context) {
        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_spec, null);
        setContentView(view);

        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);
        ButterKnife.bind(this, view);
    }

    @Override
    public void show() {
        // With a null or empty goods id the dialog is not shown and no request is made.
        if (!TextUtils.isEmpty(mGoodsId)) {
            super.show();
            // The rows appear only once the response arrives. Each show() sends a new request and
            // replaces mData with its groups.
            requestSpecList();
        }
    }

    @OnClick(R.id.goods_spec_confirm)
    void confirm() {
        // A group with no pick leaves the dialog open without a message. Before any response the
        // list is empty, so confirm passes an empty list.
        for (ContentBean.SpecListBean.SpecValuesBean bean : mSelectSpec) {
            if (bean == null) {
                return;
            }
        }

        if (mOnSpecSelectListener != null) {
            // The listener receives this list instance itself, not a copy.
            mOnSpecSelectListener.onSpecSelect(mSelectSpec);
        }
        dismiss();
    }

    @OnClick(R.id.goods_spec_close)
    void close() {
        // Closes without calling the listener.
        dismiss();
    }

    public void setOnSpecSelectListener(OnSpecSelectListener lisener) {
        mOnSpecSelectListener = lisener;
    }

    private void requestSpecList() {

        Map<String, String> param = new HashMap<>();
        param.put("goods_id", mGoodsId);

        HttpUtil.getInstance().post(HttpConfig.GOODS_DETAIL_SPEC,
                param,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The JSON response is read into GoodsSpecResult, and the groups come from
                        // its content list.
                        GoodsSpecResult result = new Gson().fromJson(response, GoodsSpecResult.class);
                        mData.clear();
                        // A new list instead of clear(), so a list already handed to the listener
                        // is not emptied by a later request.
                        mSelectSpec = new ArrayList<>();
                        // Rows from any earlier response are removed before the new ones are
                        // added.
                        mSpecContainer.removeAllViews();
                        mData.addAll(result.getContent().getList());

                        for (int i = 0; i < mData.size(); i++) {
                            ContentBean.SpecListBean specListBean = mData.get(i);
                            String specName = specListBean.getName();
                            // Copy of the group index for the click listeners to capture; it is
                            // this group's slot in mSelectSpec.
                            final int specKey = i;
                            List<ContentBean.SpecListBean.SpecValuesBean> values = specListBean.getValues();

                            View cellGoodsSpec = LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec_select, null);
                            TextView titleView = (TextView) cellGoodsSpec.findViewById(R.id.item_goods_spec_title);
                            titleView.setText(specName);

                            final FlexboxLayout cellSpecContainer = (FlexboxLayout) cellGoodsSpec.findViewById(R.id.item_goods_spec_container);

                            for (int j = 0; j < values.size(); j++) {
                                final ContentBean.SpecListBean.SpecValuesBean specValuesBean = values.get(j);
                                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_item_hot_label, cellSpecContainer, false);
                                textView.setText(specValuesBean.getLabel());
                                cellSpecContainer.addView(textView);
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Replaces the group's slot. remove shifts later entries
                                        // left and add puts the value back at the same index, so
                                        // the size stays equal to the group count.
                                        mSelectSpec.remove(specKey);
                                        mSelectSpec.add(specKey, specValuesBean);

                                        // Only the tapped label in this group's row is selected,
                                        // and the rows of other groups are untouched.
                                        for (int i = 0; i < cellSpecContainer.getChildCount(); i++) {
                                            View child = cellSpecContainer.getChildAt(i);
                                            child.setSelected(child == v);
                                        }
                                    }
                                });
                            }
                            // Each group adds exactly one null slot and groups are handled in
                            // order, so group i owns index i.
                            mSelectSpec.add(null);
                            mSpecContainer.addView(cellGoodsSpec);
                        }
                    }
                },
                null, null, null);
    }

    public interface OnSpecSelectListener {
        void onSpecSelect(List<ContentBean.SpecListBean.SpecValuesBean> specValues);
    }
}

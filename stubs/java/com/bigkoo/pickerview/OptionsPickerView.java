/*
 * Stand-in for the com.bigkoo.pickerview library (not served): a dialog with three linked single-choice lists
 * (level 1, the children of the chosen level-1 item, the children of the chosen level-2 item). "确定" hands the
 * three chosen positions to the listener. Labels come from IPickerViewData, else toString().
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mTextSize = 18;
        private int[] mSelect = new int[3];
        private boolean mDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setContentTextSize(int sp) {
            mTextSize = sp;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            mSelect = new int[]{option1, option2, option3};
            return this;
        }

        public Builder isDialog(boolean dialog) {
            mDialog = dialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder mB;
    private List<?> mItems1 = Collections.emptyList();
    private List<? extends List<?>> mItems2;
    private List<? extends List<? extends List<?>>> mItems3;
    private final int[] mSel = new int[3];

    private OptionsPickerView(Builder b) {
        mB = b;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        mItems1 = options1;
        mItems2 = options2;
        mItems3 = options3;
    }

    /**
     * Each call builds a new AlertDialog of three ListViews, unlike the library, which shows
     * scrolling wheel views; of the library's many builder options only text size, preset
     * selection and dialog mode exist here.
     */
    public void show() {
        final ListView[] lists = new ListView[3];
        LinearLayout row = new LinearLayout(mB.mContext);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, mB.mContext.getResources().getDisplayMetrics());
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i] = new ListView(mB.mContext);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSel[level] = position;
                    for (int j = level + 1; j < 3; j++) mSel[j] = 0;
                    fill(lists, level + 1);
                }
            });
            row.addView(lists[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        System.arraycopy(mB.mSelect, 0, mSel, 0, 3);
        fill(lists, 0);
        final AlertDialog dialog = new AlertDialog.Builder(mB.mContext)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // isDialog only moves this dialog to the centre or the bottom; in the library, non-dialog
        // mode attaches the picker to the bottom of the activity's own view instead of opening a
        // dialog.
        dialog.getWindow().setGravity(mB.mDialog ? Gravity.CENTER : Gravity.BOTTOM);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mB.mListener != null) mB.mListener.onOptionsSelect(mSel[0], mSel[1], mSel[2], v);
            }
        });
    }

    /** Refills the lists from level `from` on with the children of the current choice, keeping each choice in range. */
    private void fill(ListView[] lists, int from) {
        for (int level = from; level < 3; level++) {
            List<?> items = level(level);
            mSel[level] = Math.max(0, Math.min(mSel[level], items.size() - 1));
            List<String> labels = new ArrayList<>();
            for (Object o : items) labels.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
            lists[level].setAdapter(new ArrayAdapter<String>(mB.mContext, android.R.layout.simple_list_item_single_choice, labels) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mB.mTextSize);
                    return view;
                }
            });
            if (!items.isEmpty()) {
                lists[level].setItemChecked(mSel[level], true);
                lists[level].setSelection(mSel[level]);
            }
        }
    }

    private List<?> level(int level) {
        List<?> items = mItems1;
        if (level >= 1) items = pick(mItems2, mSel[0]);
        if (level >= 2) items = pick(pick(mItems3, mSel[0]), mSel[1]);
        return items;
    }

    private static List<?> pick(List<?> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null ? (List<?>) lists.get(index) : Collections.emptyList();
    }
}

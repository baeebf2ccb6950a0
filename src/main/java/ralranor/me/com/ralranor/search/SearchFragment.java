/*
 * Shows a search screen that has two modes, goods and shop, and lists the current mode's saved
 * keywords with the newest first. The mode is kept only as the text of the mode label. Submitting
 * saves the trimmed keyword through SearchHistoryHelper, redraws the list and opens the goods or
 * shop result screen. Tapping a saved keyword fills the box and submits it the same way. The mode
 * popup and the clear button each redraw the list for the mode they act on.
 */
package ralranor.me.com.ralranor.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseFragment;

public class SearchFragment extends BaseFragment {
    @BindView(R.id.search_content)
    EditText mSearchContentView;
    @BindView(R.id.main_search_category_select)
    TextView mSearchModeSelect;
    @BindView(R.id.search_hot_container)
    FlexboxLayout mHotLabelContainer;
    @BindView(R.id.search_history_container)
    LinearLayout mHistoryContainer;
    private LayoutInflater mLayoutInflater;
    private SearchHistoryHelper mSearchHistoryHelper;
    /**
     * Built once by initPopWindow and shown again on each tap of the mode label.
     */
    private PopupWindow mPopupWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_search, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setStatusDarkenColor(true);
        setToolbarVisibility(false);

        mLayoutInflater = LayoutInflater.from(getContext());
        mSearchHistoryHelper = new SearchHistoryHelper(getContext());
        initPopWindow();
        // The first list drawn is the goods history, and drawing it loads the stored goods
        // keywords into the helper's map before any new keyword is added.
        updateHistory(true);
    }

    /**
     * 更新搜索历史
     */
    private void updateHistory(boolean isGoods) {
        // isGoods picks which stored list to show; each call reloads that list from preferences
        // and rebuilds every row.
        LinkedHashMap<String, String> historyKeywordMap;
        if (isGoods) {
            historyKeywordMap = mSearchHistoryHelper.getHistory();
        } else {
            historyKeywordMap = mSearchHistoryHelper.getShopHistory();
        }
        LinkedHashMap<String, String> history = mSearchHistoryHelper.getHistory();
        if (history == null) {
            return;
        }
        // Old rows are dropped first because the rows are rebuilt from scratch each time.
        if (mHistoryContainer.getChildCount() != 0) {
            mHistoryContainer.removeAllViews();
        }
        //倒序展示
        ListIterator<Map.Entry<String, String>> iterator = new ArrayList<>(historyKeywordMap.entrySet()).listIterator(historyKeywordMap.size());
        // The entries are copied into a list so iteration can start past the end and walk
        // backwards; the helper's map puts the latest use last, so keys a, b, c show as c, b, a.
        while (iterator.hasPrevious()) {
            Map.Entry<String, String> entry = iterator.previous();
            View view = mLayoutInflater.inflate(R.layout.search_item_history, mHistoryContainer, false);
            mHistoryContainer.addView(view);
            final TextView textView = (TextView) view.findViewById(R.id.search_history_label);
            textView.setText(entry.getValue());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submitting a tapped keyword saves it again, which moves it to the newest
                    // position in the helper's map.
                    mSearchContentView.setText(textView.getText().toString());
                    submitQuery();
                }
            });

        }
    }

    @OnClick(R.id.main_search_category_select)
    void clickCategorySelect() {
        mPopupWindow.showAsDropDown(mSearchModeSelect);
    }

    @OnClick(R.id.search_clear_history)
    void clearHistory() {
        // Empties the input box as well as the saved list of the current mode.
        mSearchContentView.setText("");
        if (isSelectGoods()) {
            mSearchHistoryHelper.clearHistory();
            updateHistory(true);
        } else {
            mSearchHistoryHelper.clearShopHistory();
            updateHistory(false);
        }
    }

    @OnClick(R.id.search_submitQuery)
    void submitQuery() {
        // Trimming means a keyword of only spaces counts as empty, so it shows a prompt instead of
        // searching.
        String searchContent = mSearchContentView.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            Toast.makeText(getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else if (isSelectGoods()) {
            // The keyword is saved and the list redrawn before the result screen starts, so the
            // new entry is already at the top when the user returns.
            mSearchHistoryHelper.addHistory(searchContent);
            updateHistory(true);
            Intent intentToGoodsList = new Intent(getActivity(), SearchGoodsListActivity.class);
            intentToGoodsList.putExtra(SearchGoodsListActivity.INTENT_SEARCH_NAME, searchContent);
            startActivity(intentToGoodsList);
        } else {
            mSearchHistoryHelper.addShopHistory(searchContent);
            updateHistory(false);
            Intent intentToGoodsList = new Intent(getActivity(), SearchShopListActivity.class);
            intentToGoodsList.putExtra("search_name", searchContent);
            startActivity(intentToGoodsList);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing the fragment does not recreate its view, so this restores the dark
        // status bar and hidden toolbar set in onViewCreated; it does nothing before the view
        // exists or while the fragment is being hidden.
        if (getView() == null || hidden) {
            return;
        }

        setStatusDarkenColor(true);
        setToolbarVisibility(false);
    }

    private void initPopWindow() {
        View select = LayoutInflater.from(getContext()).inflate(R.layout.search_mode_select_pop, null);
        mPopupWindow = new PopupWindow(getContext());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(select);
        // The popup takes focus so it gets key input such as back while shown; the transparent
        // background leaves only the inflated layout visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        View goodsModeSelect = select.findViewById(R.id.search_pop_goods);
        View shopModeSelect = select.findViewById(R.id.search_pop_shop);
        goodsModeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the label text is what switches the mode, since isSelectGoods reads it
                // back; the list is then redrawn for that mode and the box emptied.
                mSearchModeSelect.setText("商品");
                mPopupWindow.dismiss();
                updateHistory(true);
                mSearchContentView.setText("");
            }
        });
        shopModeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchModeSelect.setText("店铺");
                mPopupWindow.dismiss();
                updateHistory(false);
                mSearchContentView.setText("");
            }
        });
    }

    /**
     * 当前是否选中 商品
     */
    private boolean isSelectGoods() {
        // Compares the label's text, so any text other than 商品 counts as shop mode.
        return "商品".equals(mSearchModeSelect.getText().toString());
    }

}

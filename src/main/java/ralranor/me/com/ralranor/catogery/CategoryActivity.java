/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and a
 * three-column grid of their subcategories on the right. Picking a left entry scrolls the grid to
 * that entry's section. onCreate wires both lists and calls requestCategory; its success callback
 * fills the shared lists mLeftData, mRightData and mRightTitleStartPosList, only then attaches the
 * adapters, and selects the starting entry. Tapping a grid card opens GoodsListActivity for that
 * subcategory's cat_id, and an optional cate_name extra picks the first selected entry.
 */
package ralranor.me.com.ralranor.catogery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.CategoryListResult;
import ralranor.me.com.ralranor.bean.LeftCategoryBean;
import ralranor.me.com.ralranor.bean.RightCategoryBean;
import ralranor.me.com.ralranor.goodslist.GoodsListActivity;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;

public class CategoryActivity extends BaseActivity implements CategoryLeftAdapter.OnCategoryLeftItemClickListener, CategoryRightAdapter.OnRightItemClickListener {

    /**
     * Intent extra key holding the name of a top-level category to select on open.
     */
    public static final String INTENT_CATE_NAME = "cate_name";

    @BindView(R.id.category_left_recyclerView)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.category_right_recyclerView)
    RecyclerView mRightRecyclerView;

    private LinearLayoutManager mLeftLayoutManager;
    private GridLayoutManager mRightLayoutManager;
    private CategoryLeftAdapter mLeftAdapter;
    private CategoryRightAdapter mRightAdapter;

    private List<CategoryLeftInfo> mLeftData = new ArrayList<>();
    /**
     * Flat list for the grid: each top-level category adds a TITLE_TYPE item followed by one
     * CARD_TYPE item per child.
     */
    private List<AdapterTypeItem<?>> mRightData = new ArrayList<>();
    /**
     * Index in mRightData of each category's title, kept parallel to mLeftData: entry i is where
     * category i's section starts.
     */
    private List<Integer> mRightTitleStartPosList = new ArrayList<>();

    private String mIntentCateName;
    /**
     * Left index whose name matches the extra. It stays 0 when there is no extra or no match, and
     * when names repeat the last match wins.
     */
    private int mIntentLeftPosition;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_category);
        ButterKnife.bind(this);
        updateToolbar();

        mIntentCateName = getIntent().getStringExtra(INTENT_CATE_NAME);

        mLeftLayoutManager = new LinearLayoutManager(this);
        mLeftRecyclerView.setLayoutManager(mLeftLayoutManager);
        mLeftAdapter = new CategoryLeftAdapter(this);
        // The adapters receive the same list instances the activity fills later, so later
        // additions reach them without another setData call.
        mLeftAdapter.setData(mLeftData);

        mRightLayoutManager = new GridLayoutManager(this, 3);
        mRightRecyclerView.setLayoutManager(mRightLayoutManager);
        // Titles span all three columns, so every section header sits on its own row; cards take
        // one column each, three to a row.
        mRightLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mRightData.get(position).getType();
                if (type == CategoryRightAdapter.TITLE_TYPE) {
                    return 3;
                }
                return 1;
            }
        });
        mRightAdapter = new CategoryRightAdapter(this);
        mRightAdapter.setData(mRightData);

        requestCategory();
    }

    private void requestCategory() {
        Map<String, String> param = new HashMap<>();
        param.put("pid", "0");
        HttpUtil.getInstance().post(HttpConfig.CATEGORY_LIST, param,
                new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Example: for category A with 2 children and B with 3, mRightData becomes
                        // [A, a1, a2, B, b1, b2, b3] and mRightTitleStartPosList becomes [0, 3].
                        CategoryListResult result = new Gson().fromJson(response, CategoryListResult.class);
                        List<LeftCategoryBean> leftCategoryBeanList = result.getContent();
                        //左右联动
                        for (int leftIndex = 0; leftIndex < leftCategoryBeanList.size(); leftIndex++) {
                            LeftCategoryBean categoryBean = leftCategoryBeanList.get(leftIndex);
                            CategoryLeftInfo leftCategoryInfo = new CategoryLeftInfo();
                            // Only the first entry starts highlighted; the onLeftItemClick call at
                            // the end moves the highlight from 0 to the chosen entry.
                            leftCategoryInfo.setHighLight(leftIndex == 0);
                            leftCategoryInfo.setTitle(categoryBean.getCat_name());
                            leftCategoryInfo.setIcon(categoryBean.getCat_img());
                            leftCategoryInfo.setDaken_icon(categoryBean.getCat_img_dark());
                            leftCategoryInfo.setCat_id(categoryBean.getCat_id());
                            mLeftData.add(leftCategoryInfo);
                            if (mIntentCateName != null && mIntentCateName.equals(categoryBean.getCat_name()))
                                mIntentLeftPosition = leftIndex;

                            //为右侧recyclerView添加标题
                            mRightTitleStartPosList.add(mRightData.size());
                            AdapterTypeItem<?> titleItem = new AdapterTypeItem<>(CategoryRightAdapter.TITLE_TYPE, categoryBean.getCat_name());
                            mRightData.add(titleItem);

                            List<RightCategoryBean> rightCategoryBeanList = categoryBean.getChild();
                            // A category with null children still gets its title row, which gives
                            // an empty section.
                            if (rightCategoryBeanList != null) {
                                for (int i = 0; i < rightCategoryBeanList.size(); i++) {
                                    RightCategoryBean rightCategoryBean = rightCategoryBeanList.get(i);
                                    AdapterTypeItem<?> rightItem = new AdapterTypeItem<>(CategoryRightAdapter.CARD_TYPE, rightCategoryBean);
                                    mRightData.add(rightItem);
                                }
                            }
                        }
                        // The adapters are attached only after all data is in place, so both lists
                        // first draw with full data.
                        mLeftRecyclerView.setAdapter(mLeftAdapter);
                        mRightRecyclerView.setAdapter(mRightAdapter);
                        // Passing 0 as the old position clears the highlight set on entry 0 above
                        // before the target entry is highlighted.
                        onLeftItemClick(mIntentLeftPosition, 0);
                    }
                }, mErrorListener, mStartListener, mEndListener);
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // Retrying from the error view sends the same top-level request again, with pid 0.
        requestCategory();
    }

    private void updateToolbar() {
        setStatusDarkenColor(true);
        setToolbarVisibility(true);
        setToolbarTitle("分类");
    }

    @Override
    public void onLeftItemClick(int position, int oldSelectPosition) {
        // The old entry is unhighlighted before the new one is highlighted, so when both positions
        // are equal the entry ends up highlighted. Removing and re-adding at the same index leaves
        // the list order unchanged; only the flag changes, and only the two affected rows are
        // refreshed.
        CategoryLeftInfo oldInfo = mLeftData.get(oldSelectPosition);
        mLeftData.remove(oldSelectPosition);
        oldInfo.setHighLight(false);
        mLeftData.add(oldSelectPosition, oldInfo);
        mLeftAdapter.notifyItemChanged(oldSelectPosition);

        CategoryLeftInfo newInfo = mLeftData.get(position);
        mLeftData.remove(position);
        newInfo.setHighLight(true);
        mLeftData.add(position, newInfo);
        mLeftAdapter.notifyItemChanged(position);

        // Maps the left index to its section start in the grid; in the example above, position 1
        // gives 3.
        int expectRightPosition = mRightTitleStartPosList.get(position);
        if (position >= 0 && position < mRightData.size()) {
            scrollToPosition(expectRightPosition);
        }
    }

    @Override
    public void onRightItemClick(int position) {
        Intent intent = new Intent(this, GoodsListActivity.class);
        // Only card rows have click listeners, so the data at this position is always a
        // RightCategoryBean.
        intent.putExtra("cat_id", ((RightCategoryBean) mRightData.get(position).getData()).getCat_id());
        startActivity(intent);
    }

    private void scrollToPosition(int position) {
        // -1 is treated as no target and ignored.
        if (position == -1) {
            return;
        }
        Log.d("scrollToPosition", "scoll begin position : " + position);
        int firstItem = mRightLayoutManager.findFirstVisibleItemPosition();
        Log.d("scrollToPosition", "scoll begin firstItem : " + firstItem);
        int lastItem = mRightLayoutManager.findLastVisibleItemPosition();
        Log.d("scrollToPosition", "scoll begin lastItem : " + lastItem);
        // A target at or above the first visible row is reached by smooth scrolling. One further
        // down is jumped to directly with scrollToPositionWithOffset, which takes position -
        // firstItem as its pixel offset from the top edge; for example, target 7 with first
        // visible item 2 lands 5 pixels below the top.
        if (position <= firstItem) {
            Log.d("scrollToPosition", "from bottom to top");
            mRightRecyclerView.smoothScrollToPosition(position);
        } else {
            Log.d("scrollToPosition", "other scroll");
            mRightLayoutManager.scrollToPositionWithOffset(position, position - firstItem);
        }
    }
}

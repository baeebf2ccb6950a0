/*
 * A horizontally scrolling row of text tabs with an underline indicator. Construction builds a
 * FrameLayout holding a LinearLayout of titles, a bottom divider and an ImageView whose
 * IndicatorDrawable draws the underline; initTabs then fills the row with one TextView per title.
 * A selection can come from a tap, from setSelected or from a linked ViewPager starting to settle.
 * Each one recolors the old and new titles, animates the indicator to the new title's text bounds
 * and scrolls neighbouring tabs into view. While the pager is dragged, the indicator edges follow
 * the page offset. All of these paths read currentPosition, mTitleViews and mTitles.
 */
package ralranor.me.com.ralranor.view.horizontaltab;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.util.BaseUtil;

@SuppressWarnings("FieldCanBeLocal")
public class TextTabBar extends HorizontalScrollView {

    private static final String TAG = "TextTabBar";
    private static final float INDICATOR_HEIGHT = 1.5f;
    private static final int INDICATOR_COLOR = Color.parseColor("#ff2742");
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#58595b");
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#ff0000");
    private static final int SEPERATOR_LINE_COLOR = Color.parseColor("#e0e0e0");
    private static final float BROADCAST_MARGIN_LEFT = 10;
    private static final int ANIMATION_DURATION = 500;
    private static final int TEXT_SIZE = 15;
    private static final int DEFAULT_INDEX = 0;
    private static final float DEFAULT_MIN_SCALE = 1f;
    private static final float DEFAULT_MID_SCALE = 1.75f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final int DEFAULT_ZOOM_DURATION = 200;
    private IndicatorDrawable mIndicatorDrawable;
    ImageView indicator;
    /**
     * One view per title, in the same order as mTitles; lookups in both directions go through this
     * array, which stays null until initTabs runs.
     */
    TextView[] mTitleViews;
    private int normalTextColor;
    private int selectedTextColor;
    private int indicatorColor;
    private int indicatorHeight;
    private int textHorizontalMargin;
    private int headMargin;
    private int tailMargin;
    private float textSize;
    @SuppressWarnings("FieldCanBeLocal")
    private boolean customTailMargin;
    @SuppressWarnings("FieldCanBeLocal")
    private boolean customHeadMargin;
    private boolean showTranslucentLayer;
    private int bottomLineHeight;
    @SuppressWarnings("FieldCanBeLocal")
    private boolean showBottomLine;
    private int bottomLineColor;

    FrameLayout rootContainer;
    LinearLayout titleContainer;
    /**
     * Index of the selected tab; only setSelected changes it, and only after both the old and new
     * views are found.
     */
    private int currentPosition = 0;
    private int tabCount;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * Taps are matched to a tab index by identity against mTitleViews. With a listener set,
     * tapping the selected tab does nothing, and onTabClick fires before selection. Without a
     * listener, the tap still reaches setSelected, which re-animates the indicator to the same
     * tab.
     */
    private View.OnClickListener mOnTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                TextView selectedTextView = (TextView) v;
                int index = findIndexByView(selectedTextView);
                if (index != -1) {
                    if (mOnTabChangeListener != null) {
                        if (index == currentPosition) {
                            return;
                        }
                        mOnTabChangeListener.onTabClick(index, selectedTextView);
                    }
                    setSelected(index);
                }
            }
        }
    };
    List<String> mTitles = new ArrayList<>();
    private ViewPager viewPager;

    public TextTabBar(Context context) {
        super(context);
        initDefaultValues();
        initViews();
    }

    public TextTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are set first so any attribute absent from XML keeps its default; views are
        // built last because they read the final colors and heights.
        initDefaultValues();
        initXmlValues(context, attrs);
        initViews();
    }

    public TextTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultValues();
        initXmlValues(context, attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDefaultValues();
        initXmlValues(context, attrs);
        initViews();
    }

    private void initDefaultValues() {
        normalTextColor = NORMAL_TEXT_COLOR;
        selectedTextColor = SELECTED_TEXT_COLOR;
        textSize = TEXT_SIZE;
        indicatorColor = INDICATOR_COLOR;
        indicatorHeight = BaseUtil.dip2px(getContext(), INDICATOR_HEIGHT);
        textHorizontalMargin = BaseUtil.dip2px(getContext(), BROADCAST_MARGIN_LEFT);
        customHeadMargin = false;
        customTailMargin = false;
        showBottomLine = true;
        bottomLineColor = SEPERATOR_LINE_COLOR;
        bottomLineHeight = 1;
        showTranslucentLayer = false;
    }

    private void initXmlValues(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextTabBar);
            if (a != null) {
                // Each attribute is read by its fixed index in the TextTabBar styleable, with the
                // current field value as the fallback.
                normalTextColor = a.getColor(7, normalTextColor);
                selectedTextColor = a.getColor(8, selectedTextColor);
                textSize = a.getFloat(13, textSize);
                indicatorColor = a.getColor(5, indicatorColor);
                indicatorHeight = a.getDimensionPixelSize(6, indicatorHeight);
                textHorizontalMargin = a.getDimensionPixelSize(12, textHorizontalMargin);
                customHeadMargin = a.getBoolean(2, customHeadMargin);
                headMargin = a.getDimensionPixelSize(4, headMargin);
                customTailMargin = a.getBoolean(3, customTailMargin);
                tailMargin = a.getDimensionPixelSize(11, tailMargin);
                showBottomLine = a.getBoolean(9, showBottomLine);
                bottomLineColor = a.getColor(0, bottomLineColor);
                bottomLineHeight = a.getDimensionPixelSize(1, bottomLineHeight);
                showTranslucentLayer = a.getBoolean(10, showTranslucentLayer);
                a.recycle();
            }
        }
    }

    private void initViews() {
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches rootContainer to at least the scroll view's width, which
        // onMeasure relies on.
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);

        LayoutParams scrollViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rootContainer = new FrameLayout(getContext());
        addView(rootContainer, scrollViewParams);

        LayoutParams titleContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainerParams.gravity = Gravity.CENTER_VERTICAL;
        rootContainer.addView(titleContainer, titleContainerParams);


        // The divider is added before the indicator, and a FrameLayout draws children in order, so
        // the indicator paints over the divider where they overlap.
        LayoutParams bottomLineParams = new LayoutParams(LayoutParams.MATCH_PARENT, bottomLineHeight);
        bottomLineParams.gravity = Gravity.BOTTOM;
        View bottomLine = new View(getContext());
        bottomLine.setBackgroundColor(bottomLineColor);
        rootContainer.addView(bottomLine, bottomLineParams);

        // The indicator view spans the full width at the bottom, so the drawable's start and end
        // are x positions in the same space as the tab views' left and right.
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        indicatorParams.gravity = Gravity.BOTTOM;
        indicator = new ImageView(getContext());
        mIndicatorDrawable = new IndicatorDrawable(indicatorColor);
        indicator.setImageDrawable(mIndicatorDrawable);
        rootContainer.addView(indicator, indicatorParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the normal pass, the title row gets rootContainer's width as its minimum and is
        // remeasured with an unspecified width and the exact height. When the titles are narrower
        // than the viewport, the weighted tabs then share out the extra width.
        if (isFillViewport() && titleContainer != null) {
            final int width = rootContainer.getMeasuredWidth();
            final int height = rootContainer.getMeasuredHeight();
            titleContainer.setMinimumWidth(width);
            titleContainer.measure(0, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mTitles.size() > 0) {
            // place the indicator under the current tab once the tabs are laid out
            scrollIndicatorToPosition(currentPosition, false);
            // Runs on every layout pass, so the indicator and scroll position stay in step with
            // the selection after any relayout.
            makeNearbyTabOnScreen(currentPosition);
        }
    }

    /**
     * Reused on each draw of the fade layer; the shader is replaced every time because its x range
     * moves with scrolling.
     */
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float[] positions = {0.0f, 0.4f, 1.f};
    int colors[] = {Color.parseColor("#77ffffff"), 0xffffffff, 0xffffffff};
    Rect rect = new Rect(0, 0, 0, 0);

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so that the fade covers the titles beneath it.
        if (showTranslucentLayer) {
            drawTranslucentLayer(canvas);
        }
    }

    private void drawTranslucentLayer(Canvas canvas) {
        // The fade is five thirds of the tail margin, or of the normal margin when no custom tail
        // is set: a 30 px margin gives 50 px. The canvas here is in scrolled content coordinates,
        // so with width 360 and scrollX 200, l is 510 and the fade stays pinned to the visible
        // right edge.
        final int layerLength = (int) ((customTailMargin ? tailMargin : textHorizontalMargin) * 1.0f * 5.f / 3);
        final int l = (getScrollX() + getWidth() - layerLength);
        // The last two stops share one color, so the gradient changes only across the left 40
        // percent of the layer and is flat after that.
        paint.setShader(new LinearGradient(l, 0, l + layerLength, 0, colors, positions, Shader.TileMode.CLAMP));
        rect.set(l, 0, l + layerLength, getHeight() - 1);
        canvas.drawRect(rect, paint);
    }

    public void initTabs(List<String> titles, OnTabChangeListener onTitleChangeListener) {
        // Tabs are built only while mTitles is empty, so once a non-empty list has been applied,
        // later calls change nothing. Titles are copied into mTitles, so later edits to the
        // caller's list are not shown.
        if (titles != null && mTitles.size() <= 0) {
            mTitles.clear();
            mTitles.addAll(titles);
            this.mOnTabChangeListener = onTitleChangeListener;
            tabCount = mTitles.size();
            if (titleContainer.getChildCount() != 0) {
                titleContainer.removeAllViews();
            }
            mTitleViews = new TextView[mTitles.size()];
            for (int i = 0; i < mTitles.size(); i++) {
                String title = mTitles.get(i);
                TextView textView = new TextView(getContext());
                textView.setTextColor(normalTextColor);
                // This TextView overload takes the size in scaled pixels, so a textSize of 15
                // means 15 sp.
                textView.setTextSize(textSize);
                textView.setText(title);
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(mOnTabClickListener);
                mTitleViews[i] = textView;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // With weight 1, each tab also takes an equal share of any width left after its
                // text is wrapped.
                params.weight = 1;
                params.gravity = Gravity.CENTER_VERTICAL;
                int leftMargin = textHorizontalMargin;
                int rightMargin = textHorizontalMargin;
                // The first and last tabs can replace the shared margin with custom head and tail
                // margins; a single tab gets both.
                if (i == DEFAULT_INDEX && customHeadMargin) {
                    leftMargin = headMargin;
                }
                if (i == mTitles.size() - 1 && customTailMargin) {
                    rightMargin = tailMargin;
                }

                // When the fade is shown, the last tab's right margin grows by five thirds, e.g.
                // from 30 px to 50 px. That matches the fade length, so the last title can scroll
                // clear of it.
                if (i == mTitles.size() - 1 && showTranslucentLayer) {
                    rightMargin = (int) (rightMargin * 1.0f * 5.f / 3);
                }
                params.leftMargin = leftMargin;
                params.rightMargin = rightMargin;
                titleContainer.addView(textView, params);
            }
            // Only the color is set here; the indicator is placed in onLayout, because title
            // bounds are unknown until layout.
            initDefaultTab();
            requestLayout();
        }
    }

    private void initDefaultTab() {
        TextView view = findViewByIndex(currentPosition);
        if (view != null) {
            view.setTextColor(selectedTextColor);
        }
    }

    public void setSelected(int index) {
        // Out-of-range indexes, including any call made before initTabs, are ignored. The
        // indicator animates even when index equals currentPosition, but recoloring, scrolling and
        // onTabChange happen only on a real change.
        if (index >= 0 && index < mTitles.size()) {
            scrollIndicatorToPosition(index, true);
            if (index != currentPosition) {
                TextView newView = findViewByIndex(index);
                if (newView != null) {
                    newView.setTextColor(selectedTextColor);
                    TextView lastSelectedView = findViewByIndex(currentPosition);
                    if (lastSelectedView != null) {
                        lastSelectedView.setTextColor(normalTextColor);
                        currentPosition = index;
                        makeNearbyTabOnScreen(index);
                        if (mOnTabChangeListener != null) {
                            mOnTabChangeListener.onTabChange(index, newView);
                        }
                    }
                }
            }
        }
    }

    private void makeNearbyTabOnScreen(int position) {
        View v = findViewByIndex(position);

        if (v != null) {
            // The tab's left and right are converted to visible positions by subtracting scrollX
            // and compared with half the display width. A tab wholly right of that line reveals
            // tabs to its right, and a tab wholly left reveals tabs to its left; one straddling
            // the line causes no scroll. For example, with a 1080 px display, base is 540, and a
            // tab at 700..820 with scrollX 100 sits at 600..720, so the row scrolls right.
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            int base = screenWidth / 2;
            int left = (int) (v.getX() - getScrollX());
            int right = (int) (v.getX() + v.getWidth() - getScrollX());
            if (left > base && right > base) {
                requestRightTabOnScreen(position);
            } else if (left < base && right < base) {
                requestLeftTabOnScreen(position);
            }
        }
    }

    private void requestRightTabOnScreen(int index) {
        int indexToMove = index;
        // Aims at the tab two places further on, falling back to one place or to the tab itself
        // near the end of the row.
        if ((index + 2) <= tabCount - 1) {
            indexToMove = index + 2;
        } else if ((index + 1) <= tabCount - 1) {
            indexToMove = index + 1;
        }
        TextView view = findViewByIndex(indexToMove);
        if (view != null) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();

            // Scrolls so the target tab's right margin ends at the right edge of the visible area:
            // a right edge of 800, width 360, no padding and a margin of 30 give 470. With the
            // fade shown, a further five thirds of that margin is added.
            int targetScrollX = view.getRight() - getWidth() + getPaddingRight() + getPaddingLeft() + layoutParams.rightMargin;
            if (showTranslucentLayer) {
                targetScrollX += (int) (layoutParams.rightMargin * 5.0 / 3);
            }
            // Negative targets are skipped rather than clamped to zero.
            if (targetScrollX >= 0) {
                scrollXTo(targetScrollX, ANIMATION_DURATION);
            }
        }
    }

    private void requestLeftTabOnScreen(int index) {
        int indexToMove = index;
        if ((index - 2) >= 0) {
            indexToMove = index - 2;
        } else if ((index - 1) >= 0) {
            indexToMove = index - 1;
        }
        TextView view = findViewByIndex(indexToMove);
        if (view != null) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            // Places the outer edge of the target tab's left margin at the left edge of the view.
            int targetScrollX = view.getLeft() - layoutParams.leftMargin;
            if (targetScrollX >= 0) {
                scrollXTo(targetScrollX, ANIMATION_DURATION);
            }
        }
    }

    private void scrollXTo(int end, int duration) {
        // Animates through the scrollX property, starting from the current scroll position.
        ObjectAnimator.ofInt(TextTabBar.this, "scrollX", end).setDuration(duration).start();
    }

    /**
     * get left start value of indicator when select tab
     *
     * @param index the tab position to be select
     * @return -1 if invalid position
     */
    public int getIndicatorStart(int index) {
        TextView v = findViewByIndex(index);
        // Adding the text offset makes the indicator cover only the centered text, not the whole
        // tab view.
        return v == null ? -1 : v.getLeft() + getTextContentOffset(v);
    }

    /**
     * get right end value of indicator when select tab
     *
     * @param index the tab position to be select
     * @return -1 if invalid position
     */
    public int getIndicatorEnd(int index) {
        TextView v = findViewByIndex(index);
        return v == null ? -1 : v.getRight() - getTextContentOffset(v);
    }

    private int getTextContentOffset(TextView view) {
        String content = view.getText().toString();
        // Takes half the gap between the view width and the measured text width, since titles are
        // centered. A 120 px view with 80 px of text gives 20, so the indicator spans left+20 to
        // right-20. Empty text gives 0, which makes the indicator full width.
        return TextUtils.isEmpty(content) ? 0 : (int) ((view.getWidth() - view.getPaint().measureText(content)) / 2.f);
    }

    public void scrollIndicatorToPosition(int position, boolean animation) {
        int start = getIndicatorStart(position);
        int end = getIndicatorEnd(position);
        // Both edges must be valid; -1 from either getter means there is no tab at that index, and
        // the indicator stays where it is.
        if (start >= 0 && end >= 0) {
            setIndicatorStart(start, animation);
            setIndicatorEnd(end, animation);
        }
    }

    public void setIndicatorStart(int start) {
        this.mIndicatorDrawable.setStart(start);
    }

    public void setIndicatorStart(int start, boolean animation) {
        this.mIndicatorDrawable.setStart(start, animation);
    }

    public void setIndicatorEnd(int end) {
        this.mIndicatorDrawable.setEnd(end);
    }

    public void setIndicatorEnd(int end, boolean animation) {
        this.mIndicatorDrawable.setEnd(end, animation);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Compares by identity and returns -1 for a view that is not a tab; it is reached from the tab
     * click listener, which initTabs attaches only after filling mTitleViews.
     */
    private int findIndexByView(View view) {
        for (int i = 0; i < mTitleViews.length; i++) {
            if (mTitleViews[i] == view) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for any out-of-range index or before initTabs; callers treat null as nothing to
     * do.
     */
    private TextView findViewByIndex(int index) {
        if (mTitleViews != null && index >= 0 && index < mTitleViews.length) {
            return mTitleViews[index];
        }
        return null;
    }

    /**
     * onTabClick fires before selection, only for a tap on a tab other than the current one.
     * onTabChange fires after a selection changes, and onTabScrollStateChange fires when a linked
     * pager starts settling.
     */
    public interface OnTabChangeListener {
        void onTabChange(int index, TextView view);

        void onTabClick(int index, TextView view);

        void onTabScrollStateChange(int position);
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager != null) {
            this.viewPager = viewPager;
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Latest state reported by the pager; drag tracking pauses while the pager is
                // settling.
                private int scrollState;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The last page is skipped because there is no next tab to blend toward.
                    if (scrollState != ViewPager.SCROLL_STATE_SETTLING && position < viewPager.getAdapter().getCount() - 1) {
                        int currentStart = getIndicatorStart(position);
                        int currentEnd = getIndicatorEnd(position);
                        int nextStart = getIndicatorStart(position + 1);
                        // Each edge is blended linearly from this tab toward the next by the page
                        // offset: tabs at 20..100 and 140..220 with an offset of 0.5 give 80..160.
                        int start = (int) (currentStart + (nextStart - currentStart) * positionOffset);
                        int end = (int) (currentEnd + (getIndicatorEnd(position + 1) - currentEnd) * positionOffset);
                        // Only one edge moves per frame. If the blended end passes the selected
                        // tab's end, only the end stretches right; otherwise only the start moves
                        // left. In the example above, with tab 0 selected, 160 is past 100, so the
                        // indicator widens to 20..160, and setSelected on settling animates both
                        // edges into place.
                        if (end > getIndicatorEnd(getCurrentPosition())) {
                            setIndicatorEnd(end);
                        } else {
                            setIndicatorStart(start);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    scrollState = state;
                    // Selection and the callback both use the pager's current item at the moment
                    // settling begins; onPageSelected does nothing.
                    if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        TextTabBar.this.setSelected(viewPager.getCurrentItem());
                        if (mOnTabChangeListener != null) {
                            mOnTabChangeListener.onTabScrollStateChange(viewPager.getCurrentItem());
                        }
                    }
                }
            });
        }
    }

    /**
     * Only stored: the previously selected tab picks it up at the next selection change, and tabs
     * built afterwards use it.
     */
    public void setNormaTextColor(int mNormaTextColor) {
        this.normalTextColor = mNormaTextColor;
    }

    /**
     * Takes effect at the next selection change, or when initTabs builds tabs.
     */
    public void setSelectedTextColor(int mSelectedTextColor) {
        this.selectedTextColor = mSelectedTextColor;
    }

    /**
     * Passed straight to the drawable, which redraws; the indicatorColor field keeps its old
     * value.
     */
    public void setIndicatorColor(int color) {
        this.mIndicatorDrawable.setIndicatorColor(color);
    }

    /**
     * Read only in initTabs, so it affects only tabs built afterwards.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}

/*
 * Shows brand logos in a grid four columns wide that spans the screen, and passes a tapped logo's
 * BrandBean to a listener. setData works out the row count, builds a GridLayout and adds it as a
 * child. It sizes every cell from the screen width, then inflates one item per bean and places it
 * at the row and column given by its index. The click handler reads mOnItemClickListener when a
 * tap happens, so it uses whichever listener was set most recently.
 */
package ralranor.me.com.ralranor.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.BrandBean;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class PinPaiDiantangLayout extends FrameLayout {

    public PinPaiDiantangLayout(@NonNull Context context) {
        super(context);
    }

    public PinPaiDiantangLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinPaiDiantangLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<BrandBean> mData;

    private GridLayout mGridLayout;

    private int itemWidth;
    private int itemHeight;

    private OnPinpaiItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnPinpaiItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<BrandBean> data) {
        int columnCount = 4;
        int row;
        // The row count is the ceiling of size / 4. For example, 8 brands give 2 rows, and 9
        // brands give 9 / 4 + 1 = 3 rows.
        if (data.size() % columnCount == 0) {
            row = data.size() / columnCount;
        } else {
            row = data.size() / columnCount + 1;
        }

        mData = data;

        // Each call creates a new GridLayout and adds it to this FrameLayout. Views added earlier
        // are not removed here.
        mGridLayout = new GridLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mGridLayout.setLayoutParams(lp);
        mGridLayout.setColumnCount(columnCount);
        mGridLayout.setRowCount(row);

        addView(mGridLayout);

        int screenWidth = BaseUtil.getScreenWidth(getContext());
        // A cell is a quarter of the screen width, and the logo area is a third of that. A 1080 px
        // screen gives 270 px by 90 px.
        itemWidth = screenWidth / columnCount;
        itemHeight = itemWidth / 3;

        for (int i = 0; i < data.size(); i++) {

            // The bean is final so that the click listener for this cell captures it.
            final BrandBean bean = data.get(i);
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_pinpaidianpu_img_layout, null);
            ImageView imageView = (ImageView) v.findViewById(R.id.item_pinpaidianpu_img);
            ImageLoadUtil.loadShopLogo(imageView, bean.getBrand_logo());

            // Cells fill row by row. For example, index 5 maps to row 5 / 4 = 1 and column 5 % 4 =
            // 1.
            GridLayout.Spec rowSpec = GridLayout.spec(i / columnCount);
            GridLayout.Spec columnSpec = GridLayout.spec(i % columnCount);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
            params.width = itemWidth;
            // The cell is 20 dp taller than the logo height, converted to pixels for this display.
            params.height = itemHeight + BaseUtil.dip2px(getContext(), 20);

            mGridLayout.addView(v, params);

            // Only the logo ImageView responds to taps, not the rest of the inflated cell.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onPinpaiItemClick(bean);
                }

            });

        }

    }

    /**
     * Callback that receives the BrandBean of the logo that was tapped.
     */
    public interface OnPinpaiItemClickListener {

        void onPinpaiItemClick(BrandBean bean);

    }

}

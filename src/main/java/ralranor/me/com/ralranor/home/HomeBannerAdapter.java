/*
 * Feeds a ViewPager a banner that seems endless: with more than one image, getCount reports
 * Integer.MAX_VALUE and each virtual position maps to a real image by position modulo the list
 * size. Pages removed in destroyItem are kept per real index and reused by instantiateItem before
 * any new layout is inflated. setData must run before the pager asks for pages, since count starts
 * at zero and the modulo steps would then divide by zero.
 */
package ralranor.me.com.ralranor.home;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.main.BaseViewHolder;

public class HomeBannerAdapter extends PagerAdapter {

    private List<Integer> mData;
    private int count;

    public void setData(List<Integer> data) {
        mData = data;
        // count is taken once here; getCount and the modulo steps use it, not the list's current
        // size.
        count = data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        PagerViewHolder holder = (PagerViewHolder) object;
        return holder.position;
    }

    // Start near the middle of the virtual range, at the first item, so both directions can scroll.
    public int getInitialPosition() {
        int pos = Integer.MAX_VALUE / 2;
        // Steps down to a multiple of count so the first page shows image 0; with count 2,
        // Integer.MAX_VALUE / 2 is 1073741823, odd, so the result is 1073741822.
        while (pos % count != 0) {
            pos--;
        }
        return pos;
    }

    @Override
    public int getCount() {
        // Zero or one image reports the exact count, so a single banner cannot be swiped.
        return count <= 1 ? count : Integer.MAX_VALUE;
    }

    private SparseArray<PagerViewHolder> recycledHolders = new SparseArray<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = position % count;
        PagerViewHolder holder = recycledHolders.get(realPosition);

        if (holder == null) {
            View layout = View.inflate(container.getContext(),
                    R.layout.item_homebanner_viewpager, null);
            holder = new PagerViewHolder(layout);
        } else {
            // A reused holder leaves the pool so two virtual pages never share one view.
            recycledHolders.remove(realPosition);
        }

        // The virtual position, not the real index, is kept so getItemPosition can report where
        // this page sits.
        holder.position = position;
        holder.bindData(mData.get(realPosition));
        container.addView(holder.view);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PagerViewHolder holder = (PagerViewHolder) object;
        container.removeView(holder.view);

        // Keyed by real index; if a holder is already kept for that index, this one replaces it.
        recycledHolders.put(position % count, holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        PagerViewHolder holder = (PagerViewHolder) object;
        return view == holder.view;
    }

    class PagerViewHolder extends BaseViewHolder {

        @BindView(R.id.homeBannerItem_cover)
        ImageView coverView;

        int position;
        final View view;

        public PagerViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        void bindData(int resId) {
            coverView.setImageResource(resId);
        }
    }
}

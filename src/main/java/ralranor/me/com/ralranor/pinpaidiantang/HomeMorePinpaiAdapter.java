/*
 * Shows each brand as one full-width image and forwards image taps to the listener with that
 * brand. setData and setRate supply the shared list and the aspect rate. The item size is computed
 * in onAttachedToRecyclerView and applied as each holder is created, so the rate must be set
 * before the adapter is attached.
 */
package ralranor.me.com.ralranor.pinpaidiantang;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.BrandBean;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class HomeMorePinpaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<BrandBean> mData;
    /**
     * Called with the brand of the tapped row.
     */
    private OnPinpaiItemClickListener mOnFlashSaleLister;

    private int itemWidth;
    private int itemHeight;
    private float rate;

    public HomeMorePinpaiAdapter(OnPinpaiItemClickListener onFlashSaleLister) {
        mOnFlashSaleLister = onFlashSaleLister;
    }

    public void setData(List<BrandBean> data) {
        mData = data;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        // Full screen width minus 10dp on each side. For example, a 1080px screen where 10dp is
        // 30px gives 1020px.
        itemWidth = BaseUtil.getScreenWidth(mContext) - BaseUtil.dip2px(mContext, 10) * 2;
        // Height is width divided by rate. With 1020px and rate 3.6, this gives 283px after
        // truncation.
        itemHeight = (int) (itemWidth/rate);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The inflater is set only while attached, and onCreateViewHolder depends on it.
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_pinpaidianpu_more_list_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new BrandViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        BrandBean brandBean = mData.get(position);
        ImageLoadUtil.load(brandViewHolder.coverView, brandBean.getBrand_img());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class BrandViewHolder extends BaseViewHolder {

        @BindView(R.id.item_pinpaidianpu_img)
        ImageView coverView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            // coverView is used right after super, so it must already be bound by then. The size
            // is fixed once per holder from the values computed on attach.
            coverView.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
        }

        @OnClick(R.id.item_pinpaidianpu_img)
        void clickToBuy() {
            // NO_POSITION means the holder no longer maps to a row, for example while an update is
            // pending. The tap is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mOnFlashSaleLister.onItemClick(mData.get(position));
        }
    }

    public interface OnPinpaiItemClickListener {

        void onItemClick(BrandBean brandBean);
    }
}

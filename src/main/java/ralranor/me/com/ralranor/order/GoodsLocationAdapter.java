/*
 * Adapter for the tracking list. Position 0 is a header row with the order number and cover image,
 * and every later position is a tracking entry with a dot, text, time and connector line. The
 * inflater and context are taken when the adapter is attached to a RecyclerView and dropped on
 * detach, so rows can only be created while attached. setData must be called before layout, since
 * the item count and binding read mData directly. The list is kept by reference.
 */
package ralranor.me.com.ralranor.order;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.LocationBean;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class GoodsLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private LayoutInflater mLayoutInflater;
  private ArrayList<LocationBean> mData;
  private Context mContext;

  /**
   * getItemViewType maps position 0 to HEADER_TYPE and every other position to NORMAL_TYPE.
   */
  private static final int NORMAL_TYPE = 0;
  private static final int HEADER_TYPE = 1;

  @CallSuper
  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    mContext = recyclerView.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
  }

  @CallSuper
  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    mContext = null;
    mLayoutInflater = null;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    switch (viewType) {
      case NORMAL_TYPE:
        // Passing parent with false takes layout params from the parent without attaching the row,
        // since RecyclerView adds the row itself.
        View view = mLayoutInflater.inflate(R.layout.item_goodslocation_normal, parent, false);
        viewHolder = new NormalViewHolder(view);
        break;
      case HEADER_TYPE:
        view = mLayoutInflater.inflate(R.layout.item_goodslocation_header, parent, false);
        viewHolder = new HeaderViewHolder(view);
        break;
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Both row kinds read the LocationBean at the same position. At index 0 that is the header
    // entry GoodsLocationActivity inserted.
    LocationBean locationBean = mData.get(position);
    if (holder instanceof NormalViewHolder) {
      NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
      // Position 1 is the first entry after the header, so only it gets the red dot. For example,
      // with a header and three entries, position 1 is red and positions 2 and 3 are black.
      // Setting the black dot explicitly resets recycled holders.
      if (position == 1) {
        normalViewHolder.dotView.setImageResource(R.drawable.goodslocation_reddot);
      } else {
        normalViewHolder.dotView.setImageResource(R.drawable.goodslocation_blackdot);
      }
      // The final row hides its connector line so the line does not run past the last dot; with
      // size 4, position 3 hides it. The else branch restores VISIBLE on a recycled holder that
      // was last.
      if (position == mData.size() - 1) {
        normalViewHolder.line.setVisibility(View.GONE);
      } else {
        normalViewHolder.line.setVisibility(View.VISIBLE);
      }
      String context = locationBean.getContext();
      String time = locationBean.getTime();
      normalViewHolder.contentView.setText(context);
      normalViewHolder.timeView.setText(time);
    } else if (holder instanceof HeaderViewHolder) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      // The header reads the order number from context, matching how the activity filled the
      // header bean.
      String orderNum = locationBean.getContext();
      String coverUrl = locationBean.getCoverUrl();
      headerViewHolder.orderNumView.setText(orderNum);
      ImageLoadUtil.loadGoodsCover(headerViewHolder.coverView, coverUrl);
    }
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? HEADER_TYPE : NORMAL_TYPE;
  }

  public void setData(ArrayList<LocationBean> data) {
    mData = data;
  }

  /**
   * Its fields are package-private so GoodsLocationAdapter$NormalViewHolder_ViewBinding can assign
   * them directly.
   */
  class NormalViewHolder extends BaseViewHolder {
    @BindView(R.id.goodsLocationItem_dotView)
    ImageView dotView;
    @BindView(R.id.goodsLocationItem_content)
    TextView contentView;
    @BindView(R.id.goodsLocationItem_time)
    TextView timeView;
    @BindView(R.id.goodsLocationItem_line)
    View line;

    NormalViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Header row holder whose two fields are assigned by
   * GoodsLocationAdapter$HeaderViewHolder_ViewBinding.
   */
  class HeaderViewHolder extends BaseViewHolder {
    @BindView(R.id.goods_location_header_order_num)
    TextView orderNumView;
    @BindView(R.id.goods_location_header_goods_cover)
    ImageView coverView;

    HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }


}

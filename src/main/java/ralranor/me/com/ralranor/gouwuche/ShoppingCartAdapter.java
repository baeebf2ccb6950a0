/*
 * Renders a shopping cart list in which each row is either a shop title or a goods item, both
 * taken from one list of AdapterTypeItem wrappers. getItemViewType reads each wrapper's type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the wrapper's data
 * to ShopCartTitleInfo or ShopCartGoodsInfo and fills the holder. Row actions go, with the row
 * position, to the OnShopCartItemClickListener given at construction. Only a goods item's select
 * flag is changed here. The inflater exists only while the adapter is attached to a RecyclerView.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.ShopCartGoodsInfo;
import ralranor.me.com.ralranor.bean.ShopCartTitleInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns the item's own type, so an item needs one of these two values for
     * onCreateViewHolder to inflate a layout for it.
     */
    public static final int TITLE_TYPE = 1;
    public static final int GOODS_TYPE = 2;
    /**
     * This is used only as the count of 0 when no data has been set.
     */
    private static final int BASE_TYPE = 0;

    /**
     * setData stores this list by reference, and the binding and click code reads it at the
     * current position. Callers that change the list must still notify the adapter themselves,
     * because setData does not.
     */
    private List<AdapterTypeItem<?>> mData;

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public interface OnShopCartItemClickListener {

        /**
         * Unlike goods selection, a title's select flag is not toggled in this class, so the
         * listener owns that change.
         */
        void onTitleSelectBtnClick(int position, ShopCartTitleInfo titleInfo);


        //商品选择按钮被点击
        void onSelectBtnClick(int position, ShopCartGoodsInfo goodsInfo);

        //长按商品删除
        void onDeleteGoods(int position,ShopCartGoodsInfo info);

        //商品一个加（减）按钮被点击
        void onAddAndSubtractBtnClick(int position, ShopCartGoodsInfo goodsInfo,boolean add);
    }

    private OnShopCartItemClickListener mOnShopCartItemClickListener;

    public ShoppingCartAdapter(OnShopCartItemClickListener listener) {
        mOnShopCartItemClickListener = listener;
    }

    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The context and inflater come from the attached RecyclerView, so onCreateViewHolder
        // works only between attach and detach.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    @CallSuper
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mContext = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TITLE_TYPE:
                // attachToRoot is false because RecyclerView adds the item view to parent itself.
                view = mLayoutInflater.inflate(R.layout.shoppcart_item_title, parent, false);
                viewHolder = new TitleViewHolder(view);
                break;
            case GOODS_TYPE:
                view = mLayoutInflater.inflate(R.layout.shopcart_goods_item, parent, false);
                viewHolder = new GoodsViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own type picks its holder. For example, one shop with two goods followed by
        // a shop with one gives the types 1, 2, 2, 1, 2.
        return mData.get(position).getType();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GoodsViewHolder) {
            final GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            final ShopCartGoodsInfo goodsInfo = (ShopCartGoodsInfo) mData.get(position).getData();
            // The holder keeps this info for its long-click callback, which passes it to
            // onDeleteGoods.
            goodsHolder.bindData(goodsInfo);
            String title = goodsInfo.getTitle();
            String spec = goodsInfo.getSpec();
            String price = goodsInfo.getPrice();
            String coverUrl = goodsInfo.getCoverUrl();
            int curNum = goodsInfo.getCount();
            goodsHolder.titleView.setText(title);
            // An empty or null spec hides the whole spec row rather than showing an empty label.
            if (TextUtils.isEmpty(spec)){
                goodsHolder.specLayout.setVisibility(View.GONE);
            }else {
                goodsHolder.specLayout.setVisibility(View.VISIBLE);
                goodsHolder.specView.setText(spec);
            }
            goodsHolder.priceView.setText(String.format("￥%s", price));
            ImageLoadUtil.loadGoodsCover(goodsHolder.coverView, coverUrl);
            goodsHolder.numView.setText(String.format("%d", curNum));
            // numJianView is disabled only while the count is exactly 1. For example, it is
            // enabled at 2 and disabled at 1, while a count of 0 leaves it enabled.
            goodsHolder.numJianView.setEnabled(curNum != 1);
            goodsHolder.selectBtnView.setSelected(goodsInfo.isSelect());

            // When is_team is "1", jiahaoView and jifenView are hidden. Otherwise both appear only
            // when buy_type is "2" and is_integral is "1"; for example, an integral of 300 shows
            // "300积分".
            if ("1".equals(goodsInfo.getIs_team())) {   //拼团商品
                goodsHolder.jiahaoView.setVisibility(View.GONE);
                goodsHolder.jifenView.setVisibility(View.GONE);
            }else if ("2".equals(goodsInfo.getBuy_type())&&"1".equals(goodsInfo.getIs_integral())){
                goodsHolder.jiahaoView.setVisibility(View.VISIBLE);
                goodsHolder.jifenView.setVisibility(View.VISIBLE);
                goodsHolder.jifenView.setText(String.format("%s积分",goodsInfo.getIntegral()));
            }else {
                goodsHolder.jiahaoView.setVisibility(View.GONE);
                goodsHolder.jifenView.setVisibility(View.GONE);
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            ShopCartTitleInfo titleInfo = (ShopCartTitleInfo) mData.get(position).getData();
            String shopName = titleInfo.getTitle();
            String shopLogoUrl = titleInfo.getShopLogoUrl();
            titleHolder.nameView.setText(shopName);
            ImageLoadUtil.loadShopLogo(titleHolder.logoView, shopLogoUrl);
            titleHolder.selectBtnView.setSelected(titleInfo.isSelect());
        }
    }

    @Override
    public int getItemCount() {
        return (null == mData) ? BASE_TYPE : mData.size();
    }

    public class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.shoppingCart_goods_title)
        TextView titleView;
        @BindView(R.id.shoppingCart_goods_cover)
        ImageView coverView;
        @BindView(R.id.price_cur_price)
        TextView priceView;
        @BindView(R.id.price_jiahao)
        View jiahaoView;
        @BindView(R.id.price_jifen)
        TextView jifenView;
        @BindView(R.id.shoppingCart_goods_select)
        View selectBtnView;
        @BindView(R.id.shoppingCart_goods_jia)
        View numJiaView;
        @BindView(R.id.shoppingCart_goods_jian)
        View numJianView;
        @BindView(R.id.shoppingCart_goods_num)
        EditText numView;
        @BindView(R.id.shoppingCart_goods_edit)
        View editGouwuche;
        @BindView(R.id.shoppingCart_goods_spec)
        TextView specView;
        @BindView(R.id.shoppingCart_goods_spec_layout)
        View specLayout;

        /**
         * This holds the info from the last onBindViewHolder. Only the long-click path reads it,
         * while clickBtn reads the info from mData again.
         */
        private ShopCartGoodsInfo goodsInfo;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reports the current adapter position with the last bound info, unless the
                    // holder is outside the list. Returning false leaves the long click unconsumed.
                    int pos = getAdapterPosition();
                    if (pos < 0 || pos >= mData.size()) {
                        return false;
                    }
                    mOnShopCartItemClickListener.onDeleteGoods(pos,goodsInfo);
                    return false;
                }
            });
        }

        void bindData(ShopCartGoodsInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        @OnClick({R.id.shoppingCart_goods_select, R.id.shoppingCart_goods_jia, R.id.shoppingCart_goods_jian,R.id.shoppingCart_goods_edit})
        void clickBtn(View v) {
            // getAdapterPosition returns -1 when the holder has no position, for example while it
            // is removed pending layout. The upper bound also keeps the index inside the current
            // mData.
            int pos = getAdapterPosition();
            if (pos < 0 || pos >= mData.size()) {
                return;
            }
            // The info is read from mData at the present position rather than from the bound copy,
            // so the callback gets that row's current object.
            ShopCartGoodsInfo info = (ShopCartGoodsInfo) mData.get(pos).getData();
            switch (v.getId()) {
                case R.id.shoppingCart_goods_select:
                    // The flag is toggled on the shared info before the listener runs, so the
                    // listener sees the new value. Redrawing the row is left to the listener.
                    info.setSelect(!info.isSelect());
                    mOnShopCartItemClickListener.onSelectBtnClick(pos, info);
                    break;
                case R.id.shoppingCart_goods_jia:
                    // The count is not changed here. The listener gets the info and a flag that is
                    // true for numJiaView and false for numJianView.
                    mOnShopCartItemClickListener.onAddAndSubtractBtnClick(pos, info,true);
                    break;
                case R.id.shoppingCart_goods_jian:
                    mOnShopCartItemClickListener.onAddAndSubtractBtnClick(pos, info,false);
                    break;
                // Ids that have no case, such as the edit view's, end here with no callback.
                default:
                    break;
            }
        }
    }

    public class TitleViewHolder extends BaseViewHolder {

        @BindView(R.id.shoppingCart_title_shop_logo)
        ImageView logoView;
        @BindView(R.id.shoppingCart_title_shop_name)
        TextView nameView;
        @BindView(R.id.shoppingCart_title_select)
        View selectBtnView;

        public TitleViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick({R.id.shoppingCart_title_select})
        void clickSelect() {
            // This uses the same position check as clickBtn. The title info goes to the listener
            // with its select flag unchanged.
            int pos = getAdapterPosition();
            if (pos < 0 || pos >= mData.size()) {
                return;
            }
            AdapterTypeItem<?> adapterTypeItem = mData.get(pos);
            mOnShopCartItemClickListener.onTitleSelectBtnClick(pos, (ShopCartTitleInfo) adapterTypeItem.getData());
        }
    }

}

/*
 * Lists coin records in a RecyclerView, mixing header rows and normal rows; each row's kind comes
 * from its AdapterTypeItem's type. The caller supplies the list through setData. Attaching to a
 * RecyclerView creates the inflater that onCreateViewHolder needs, and detaching drops it. A
 * normal row shows an icon and a caption chosen by coin type, the amount, and the record's day and
 * clock time. Header rows are inflated but receive no data.
 */
package ralranor.me.com.ralranor.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.MyjinkuListResult;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.TimeUtil;

/**
 *  我的财库 适配器
 */
class MyjinkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount and getItemViewType read this list with no null check, so setData must run
     * before the RecyclerView queries the adapter.
     */
    private List<AdapterTypeItem<?>> mData;

    /**
     * These values are compared with AdapterTypeItem.getType(). Any type other than HEADER_TYPE
     * gets a normal-row holder.
     */
    public static final int NORMAL_TYPE = 0, HEADER_TYPE = 1;

    public void setData(List<AdapterTypeItem<?>> data) {
        this.mData = data;
    }

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // onCreateViewHolder uses the inflater made here, so holders can be created only while the
        // adapter is attached.
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mLayoutInflater = null;
        mContext = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // An unknown view type falls through to the normal layout, but onBindViewHolder fills only
        // NORMAL_TYPE rows.
        if (viewType == HEADER_TYPE) {
            view = mLayoutInflater.inflate(R.layout.item_jinku_header, parent, false);
            viewHolder = new JinkuHeaderViewHolder(view);
        } else {
            view = mLayoutInflater.inflate(R.layout.item_jinku_normal, parent, false);
            viewHolder = new JinkuViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = mData.get(position).getType();
        if (type == NORMAL_TYPE) {
            // A NORMAL_TYPE item must carry a JinkuListBean, or this cast throws
            // ClassCastException.
            MyjinkuListResult.JinkuListObject.JinkuListBean recordBean = (MyjinkuListResult.JinkuListObject.JinkuListBean) mData.get(position).getData();
            JinkuViewHolder normalHolder = (JinkuViewHolder) holder;

            //设置logo
            int coinType = recordBean.getCoin_type();
            // -1 marks a coin type with no icon. For example, coinType 8 leaves resId at -1, and
            // the logo is cleared below.
            int resId = -1;
            switch (coinType){
                case  1:resId = R.mipmap.exchange_register;break;
                case  2:resId = R.mipmap.img_mypossessions_ti;break;
                case  3:resId = R.mipmap.img_5wode_xiao_1080;break;
                case  4:resId = R.mipmap.tui_1080;break;
                case  5:resId = R.mipmap.img_mypossessions_fan;break;
                case  6:resId = R.mipmap.img_jinku_tuijian;break;
                case  7:resId = R.mipmap.exchange_qiandao;break;
            }
            if(resId!=-1){
                normalHolder.logo.setImageResource(resId);
            }else{
                // Clearing is needed because holders are recycled; without it, a row could keep
                // the icon of the record it showed before.
                normalHolder.logo.setImageDrawable(null);
            }

            //设置数值
            normalHolder.exchangeView.setText(recordBean.getUser_money());

            // Coin type 2 gets no caption line, and types 6 and 7 get fixed captions. Every other
            // type shows the order number; for example, order_sn "A1" is shown as 订单号：A1.
            if(coinType==2){
                normalHolder.orderView.setVisibility(View.GONE);
            }else if(coinType==7){ //签到金
                normalHolder.orderView.setText("签到奖励金");
                // VISIBLE is set again in every shown branch because a recycled holder may have
                // been hidden by a type-2 record.
                normalHolder.orderView.setVisibility(View.VISIBLE);
            }else if(coinType==6){//推荐金
                normalHolder.orderView.setText("推荐奖励金");
                normalHolder.orderView.setVisibility(View.VISIBLE);
            }else{
                normalHolder.orderView.setText(String.format("订单号：%s", recordBean.getOrder_sn()));
                normalHolder.orderView.setVisibility(View.VISIBLE);
            }

            //时间
            String changeTime = recordBean.getChange_time();
            // change_time holds seconds as a decimal string; for example, "90" gives 90000 ms. A
            // non-numeric value makes Long.valueOf throw NumberFormatException.
            long changeTimeMillis = Long.valueOf(changeTime) * 1000;
            Date resultDate = new Date(changeTimeMillis);
            // No time zone or locale is passed, so the clock time uses the device defaults.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String time = simpleDateFormat.format(resultDate);

            // The day label comes from TimeUtil and uses the same millisecond value as the clock
            // time below.
            normalHolder.dayView.setText(TimeUtil.convertTimeToFormat(changeTimeMillis));
            normalHolder.timeView.setText(time);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The stored type is passed through unchanged, so it is also the viewType that
        // onCreateViewHolder receives.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    /**
     * Header rows hold no views of their own here and are never filled in onBindViewHolder.
     */
    class JinkuHeaderViewHolder extends BaseViewHolder {

        JinkuHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    class JinkuViewHolder extends BaseViewHolder {
        @BindView(R.id.jinkuNormalItem_exchange)
        TextView exchangeView;
        @BindView(R.id.jinkuNormalItem_order)
        TextView orderView;
        @BindView(R.id.jinkuNormalItem_day)
        TextView dayView;
        @BindView(R.id.jinkuNormalItem_time)
        TextView timeView;
        @BindView(R.id.jinkuNormalItem_logo)
        ImageView logo;

        JinkuViewHolder(View itemView) {
            super(itemView);
        }
    }
}

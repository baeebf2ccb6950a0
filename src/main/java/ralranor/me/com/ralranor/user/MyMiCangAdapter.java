/*
 * A RecyclerView adapter that draws rows from a list of typed items. getItemViewType reads each
 * item's type, onCreateViewHolder inflates the header or the normal row layout for that type, and
 * onBindViewHolder fills only normal rows with an icon, points, a label or order number, a day
 * text and a time. The inflater exists only while the adapter is attached to a RecyclerView, and
 * setData must be called before the list asks for its item count.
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
import ralranor.me.com.ralranor.bean.ExchangeRecordBean;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.util.TimeUtil;

class MyMiCangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values stored in each AdapterTypeItem; any type other than HEADER_TYPE gets the
     * normal layout.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int HEADER_TYPE = 1;

    /**
     * Has no fields, and onBindViewHolder does nothing for header rows.
     */
    class JinkuHeaderViewHolder extends BaseViewHolder {
        JinkuHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class JinkuViewHolder extends BaseViewHolder {
        @BindView(R.id.jinkuNormalItem_logo)
        ImageView logo;
        @BindView(R.id.jinkuNormalItem_exchange)
        TextView exchangeView;
        @BindView(R.id.jinkuNormalItem_order)
        TextView orderView;
        @BindView(R.id.jinkuNormalItem_day)
        TextView dayView;
        @BindView(R.id.jinkuNormalItem_time)
        TextView timeView;

        JinkuViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView;
     * onCreateViewHolder relies on the inflater being set.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<AdapterTypeItem<?>> mData;

    /**
     * Keeps the caller's list object itself, so changes the caller makes show up here once the
     * adapter is notified.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        this.mData = data;
    }

    @Override
    @CallSuper
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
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
        if (viewType == HEADER_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.item_jinku_header, parent, false);
            return new JinkuHeaderViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_jinku_normal, parent, false);
            return new JinkuViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = mData.get(position).getType();
        if (type == NORMAL_TYPE) {
            // Assumes every NORMAL_TYPE item carries an ExchangeRecordBean; any other payload
            // fails this cast.
            ExchangeRecordBean recordBean = (ExchangeRecordBean) mData.get(position).getData();
            JinkuViewHolder normalHolder = (JinkuViewHolder) holder;
            //记录类型
            int coinType = recordBean.getCoin_type();
            // -1 means no icon. For coin types other than 1 to 4, the logo is cleared so the
            // recycled view shows no image.
            int resId = -1;
            switch (coinType) {
                default:
                    break;
                case 1:
                    resId = R.mipmap.exchange_register;
                    break;
                case 2:
                    resId = R.mipmap.exchange_qiandao;
                    break;
                case 3:
                    resId = R.mipmap.img_5wode_xiao_1080;
                    break;
                case 4:
                    resId = R.mipmap.img_mypossessions_fan;
                    break;
            }
            if (resId != -1) normalHolder.logo.setImageResource(resId);
            else normalHolder.logo.setImageDrawable(null);
            // Pay points arrive as a string and are parsed as an int; a non-numeric value throws
            // NumberFormatException.
            int exchange = Integer.parseInt(recordBean.getPay_points());
            normalHolder.exchangeView.setText(String.format("%d", exchange));
            // Types 1 and 2 get fixed labels and every other type shows the order number, e.g.
            // type 3 shows the order number after the prefix; every branch sets the view visible
            // again on recycled rows.
            switch (coinType) {
                default:
                    normalHolder.orderView.setVisibility(View.VISIBLE);
                    normalHolder.orderView.setText(String.format("订单号：%s", recordBean.getOrder_sn()));
                    break;
                case 1:
                    normalHolder.orderView.setText("注册送积分");
                    normalHolder.orderView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    normalHolder.orderView.setText("签到送积分");
                    normalHolder.orderView.setVisibility(View.VISIBLE);
                    break;
            }
            String changeTime = recordBean.getChange_time();
            // Long.valueOf throws on a non-numeric time; a value of 60 seconds becomes 60000 ms.
            long dv = Long.valueOf(changeTime) * 1000;//秒转为毫秒
            Date df = new Date(dv);//获得的时间
            // A new formatter is made on each bind; it uses the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");    //输出格式
            String time = sdf.format(df);//显示时间
            // The day text comes from TimeUtil and the clock time from the HH:mm format, both from
            // the same millisecond value.
            normalHolder.dayView.setText(TimeUtil.convertTimeToFormat(dv));
            normalHolder.timeView.setText(time);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This type also drives which holder onCreateViewHolder builds for the position.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

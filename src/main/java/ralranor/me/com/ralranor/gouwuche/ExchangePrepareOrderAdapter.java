/*
 * Adapter for the exchange checkout list. BasePrepareAdapter binds the shared row types, and this
 * subclass also fills the goods row with points pricing. Rows come from mData, whose type codes
 * also serve as the view types.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import ralranor.me.com.ralranor.bean.ExchangePrepareOrderResult;
import ralranor.me.com.ralranor.bean.GoodsDetailInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class ExchangePrepareOrderAdapter extends BasePrepareAdapter {


    public ExchangePrepareOrderAdapter(OnPrepareOrderListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first; this override only adds the NORMAL_TYPE case and leaves
        // other rows as the base bound them.
        super.onBindViewHolder(holder, position);

        int type = mData.get(position).getType();
        AdapterTypeItem<?> data = mData.get(position);
        switch (type) {

            // 兑换商品
            case NORMAL_TYPE:
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                // In this adapter, NORMAL_TYPE rows hold the exchange goods bean that
                // ExchangePrepareOrderActivity puts there; any other bean in that row would fail
                // this cast.
                ExchangePrepareOrderResult.ContentBean.ExchangeGoodsListBean goods = (ExchangePrepareOrderResult.ContentBean.ExchangeGoodsListBean) data.getData();
                normalViewHolder.nameView.setText(goods.getGoods_name());
                ImageLoadUtil.loadGoodsCover(normalViewHolder.coverView, goods.getGoods_thumb());
                normalViewHolder.priceView.setText(String.format("%s积分", goods.getExchange_integral()));
                // The quantity is fixed at one for each exchange.
                normalViewHolder.numView.setText("x1");

                List<GoodsDetailInfo.SpeBean> spe = goods.getSpe();

                // Spec names are joined with commas, for example specs named Red and XL give
                // "Red,XL"; a null or empty spec list hides the spec view.
                if (spe != null && !spe.isEmpty()) {
                    normalViewHolder.specView.setVisibility(View.VISIBLE);
                    String name = "";
                    for (int i = 0; i < spe.size(); i++) {
                        GoodsDetailInfo.SpeBean speBean = spe.get(i);
                        name += speBean.getName();
                        if(i != spe.size() - 1) {
                            name += ",";
                        }
                    }
                    normalViewHolder.specView.setText(name);
                } else {
                    normalViewHolder.specView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mData != null ? mData.size() : 0;
    }
}

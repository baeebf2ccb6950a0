/*
 * Fills the goods row of the confirm-payment list. Every other row type is bound by
 * BasePrepareAdapter, which runs first on each call. For NORMAL_TYPE it shows the goods name,
 * attributes, cover and team price, and fixes the quantity at one.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.v7.widget.RecyclerView;

import ralranor.me.com.ralranor.bean.ExchangePrepareOrderResult;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class PintuanPrepareOrderAdapter extends BasePrepareAdapter {


    public PintuanPrepareOrderAdapter(OnPrepareOrderListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int type = mData.get(position).getType();
        AdapterTypeItem<?> data = mData.get(position);

        if (type == NORMAL_TYPE) {
            // Both casts rely on NORMAL_TYPE rows holding an ExchangeGoodsListBean, which is how
            // PintuanPrepareOrderActivity adds them.
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            ExchangePrepareOrderResult.ContentBean.ExchangeGoodsListBean goods = (ExchangePrepareOrderResult.ContentBean.ExchangeGoodsListBean) data.getData();
            normalViewHolder.nameView.setText(goods.getGoods_name());
            normalViewHolder.specView.setText(goods.getGoods_attr());
            ImageLoadUtil.loadGoodsCover(normalViewHolder.coverView, goods.getGoods_thumb());
            normalViewHolder.priceView.setText(String.format("￥%s", BaseUtil.formatPrice(goods.getTeam_price())));
            normalViewHolder.numView.setText("x" + 1);
        }
    }
}

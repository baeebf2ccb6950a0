/*
 * Binds the rows of the flash-sale confirm list. The base adapter's onBindViewHolder runs first
 * for each row. This override then fills the goods row with the name, an optional spec line, the
 * cover image, the formatted price and a fixed quantity.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import ralranor.me.com.ralranor.bean.FlashSalePrepareOrderResult;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

/**
 * Description: 秒杀订单确认支付 Adapter
 */

public class FlashSalePrepareOrderAdapter extends BasePrepareAdapter {

    public FlashSalePrepareOrderAdapter(OnPrepareOrderListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows are the AdapterTypeItem entries from the activity's list; their type picks the
        // branch, and only NORMAL_TYPE is handled here.
        int type = mData.get(position).getType();
        AdapterTypeItem<?> data = mData.get(position);
        switch (type) {
            case NORMAL_TYPE:        //秒杀商品的布局
                // The casts rely on NORMAL_TYPE rows having a NormalViewHolder and a
                // FlashSaleGoodsListBean, as built in the activity's initData.
                NormalViewHolder normalViewHolder = ((NormalViewHolder) holder);
                FlashSalePrepareOrderResult.ContentBean.FlashSaleGoodsListBean goods = (FlashSalePrepareOrderResult.ContentBean.FlashSaleGoodsListBean) data.getData();
                normalViewHolder.nameView.setText(goods.getGoods_name());
                String goodsAttr = goods.getGoods_attr();
                // A null or empty attribute hides the spec line. A value shows it again, which is
                // needed because a recycled holder may still have it hidden.
                if (TextUtils.isEmpty(goodsAttr)) {
                    normalViewHolder.specView.setVisibility(View.GONE);
                } else {
                    normalViewHolder.specView.setVisibility(View.VISIBLE);
                    normalViewHolder.specView.setText(goodsAttr);
                }
                ImageLoadUtil.loadGoodsCover(normalViewHolder.coverView, goods.getGoods_thumb());       //商品的封面
                normalViewHolder.priceView.setText(String.format("￥%s", goods.getFormated_goods_price()));
                normalViewHolder.numView.setText("x1");        //数量是1
                break;
        }
    }
}

/*
 * Binds the goods rows of the order confirmation list: it runs the base class binding first and
 * then, only for NORMAL_TYPE rows, fills in name, spec, cover, price, quantity and points from the
 * row's goods item.
 */
package ralranor.me.com.ralranor.gouwuche;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import ralranor.me.com.ralranor.bean.PrepareOrderResult;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.util.ImageLoadUtil;

public class PrepareOrderAdapter extends BasePrepareAdapter {

    public PrepareOrderAdapter(OnPrepareOrderListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs for every position before the goods case is handled here.
        super.onBindViewHolder(holder, position);

        int type = mData.get(position).getType();
        AdapterTypeItem<?> data = mData.get(position);

        //1. Goods
        if (type == NORMAL_TYPE) {
            // These casts rely on a NORMAL_TYPE row always holding a goods item and a
            // NormalViewHolder.
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            PrepareOrderResult.ContentBean.GoodsListBean.GoodlistBean goods = (PrepareOrderResult.ContentBean.GoodsListBean.GoodlistBean) data.getData();

            normalViewHolder.nameView.setText(goods.getGoods_name());
            String goodsAttr = goods.getGoods_attr();
            // An empty spec hides its view instead of leaving a blank line.
            if (TextUtils.isEmpty(goodsAttr)) {
                normalViewHolder.specView.setVisibility(View.GONE);
            } else {
                normalViewHolder.specView.setVisibility(View.VISIBLE);
                normalViewHolder.specView.setText(goodsAttr);
            }
            ImageLoadUtil.loadGoodsCover(normalViewHolder.coverView, goods.getGoods_thumb());
            normalViewHolder.priceView.setText(String.format("￥%s", goods.getFormated_goods_price()));
            // Quantity is shown as e.g. "x3" for 3 items.
            normalViewHolder.numView.setText(String.format("x%s", goods.getGoods_number()));

            //积分显示
            if ("1".equals(goods.getIs_team())) {
                normalViewHolder.jiahaoView.setVisibility(View.GONE);
                normalViewHolder.jifenView.setVisibility(View.GONE);
            } else if ("2".equals(goods.getBuy_type()) && "1".equals(goods.getIs_integral())) {
                normalViewHolder.jiahaoView.setVisibility(View.VISIBLE);
                normalViewHolder.jifenView.setVisibility(View.VISIBLE);
                normalViewHolder.jifenView.setText(String.format("%s积分", goods.getGoods_integral()));
            } else {
                normalViewHolder.jiahaoView.setVisibility(View.GONE);
                normalViewHolder.jifenView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Holds one unpaid order: the total and points as strings, the consignee as an AddressInfo object,
 * the shop name and logo, the shipping name and fee, and its OrderGoodsBean rows. The server
 * fields have only getters, while goodsCount has only a setter, so nothing outside this class can
 * read it back.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * An unpaid order as the pay screen reads it; consignee is the address object. goodsCount is local.
 */
public class PayOrderDetailBean {

    private String total_amount;
    private String integral;
    private AddressInfo consignee;
    private String supplier_name;
    private String supplier_logo;
    private String shipping_name;
    /**
     * shipping_fee and total_amount are strings, so any sum needs them parsed first; for example
     * "10.00" and "5.00" give 15.0 only after parsing.
     */
    private String shipping_fee;
    private List<OrderGoodsBean> goods_list;
    private int goodsCount;

    public String getTotal_amount() {
        return total_amount;
    }

    public String getIntegral() {
        return integral;
    }

    public AddressInfo getConsignee() {
        return consignee;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getSupplier_logo() {
        return supplier_logo;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public List<OrderGoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    /**
     * Each goods row keeps every value as a string, goods_number and goods_price included, and has
     * only getters.
     */
    public static class OrderGoodsBean {
        private String goods_number;
        private String goods_name;
        private String goods_attr;
        private String goods_thumb;
        private String goods_price;
        private String goods_integral;

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_integral() {
            return goods_integral;
        }
    }
}

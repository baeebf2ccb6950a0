/*
 * Holds one online order: shop name and logo, id, status, counts and totals, its goods rows in
 * goods_list and its tracking entries in kuaidi_list. Every server field has only a getter;
 * goodsIndex alone has a setter, so it is the one value other classes can change directly. The
 * nested OnlineGoodsListBean keeps each goods row entirely as strings.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One online order of the order list. goodsIndex is local: the goods item a comment button is for.
 */
public class OnlineOrderBean {

    private int status;
    private String supplier_name;
    private String supplier_logo;
    private String order_id;
    private int goods_count;
    /**
     * total_amount is a float and goods_integral an int here, while the per-goods price and points
     * in OnlineGoodsListBean are strings; no code here ties the order totals to the rows.
     */
    private float total_amount;
    private int goods_integral;
    private String invoice_no;
    private List<OnlineGoodsListBean> goods_list;
    private List<LocationBean> kuaidi_list;
    /**
     * goodsIndex starts at 0, and nothing here checks it against the size of goods_list, so a
     * caller must keep it in range before using it as an index.
     */
    private int goodsIndex;

    public int getStatus() {
        return status;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getSupplier_logo() {
        return supplier_logo;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public int getGoods_integral() {
        return goods_integral;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public List<OnlineGoodsListBean> getGoods_list() {
        return goods_list;
    }

    public List<LocationBean> getKuaidi_list() {
        return kuaidi_list;
    }

    public int getGoodsIndex() {
        return goodsIndex;
    }

    public void setGoodsIndex(int goodsIndex) {
        this.goodsIndex = goodsIndex;
    }

    public static class OnlineGoodsListBean {
        private String goods_thumb;
        private String goods_name;
        private String goods_attr;
        private String goods_price;
        private String goods_number;
        private String order_id;
        private String goods_integral;
        private String goods_id;
        private String rec_id;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_integral() {
            return goods_integral;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getRec_id() {
            return rec_id;
        }
    }
}

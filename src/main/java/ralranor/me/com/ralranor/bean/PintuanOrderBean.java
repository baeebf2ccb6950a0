/*
 * Models one row of the group-buy order list: an order header with its two status codes, shop,
 * item count, total and invoice number, plus its goods lines and a list of LocationBean entries.
 * The nested GoodsListBean describes each goods line, and every value is exposed only through
 * getters.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One group-buy order of the team order list. status: 0 to pay, 1 grouping, 2 done, 3 failed,
 * 4 cancelled; o_status is the shipping state of a done group.
 */
public class PintuanOrderBean {

    private int status;
    /**
     * An int like status; when the answer leaves both out they stay 0, which the status table
     * reads as "to pay".
     */
    private int o_status;
    private String supplier_name;
    private String supplier_logo;
    private String order_id;
    private String team_sign;
    private int goods_count;
    /**
     * Stored as a float, so a decimal amount such as 0.1 is kept only approximately; formatting to
     * two places, as String.format(Locale.US, "%.2f", 19.9f) giving "19.90", hides that noise.
     */
    private float total_amount;
    private String invoice_no;
    private List<GoodsListBean> goods_list;
    private List<LocationBean> kuaidi_list;

    public int getStatus() {
        return status;
    }

    public int getO_status() {
        return o_status;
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

    public String getTeam_sign() {
        return team_sign;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public List<LocationBean> getKuaidi_list() {
        return kuaidi_list;
    }

    /**
     * One goods line of the order; quantity, price and points are strings, so arithmetic on them
     * needs parsing, and order_id is carried on each line as well as on the order.
     */
    public static class GoodsListBean {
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

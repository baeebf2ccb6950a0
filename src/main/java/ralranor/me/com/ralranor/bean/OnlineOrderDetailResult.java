/*
 * Wraps an order detail answer: a code, a message and an OnlineOrderDetailBean holding the status,
 * the order numbers, the consignee name and mobile, three address parts, the shop name and logo,
 * the shipping name, the total, the time, the invoice number, the goods count, the goods rows and
 * the tracking entries. Every field has only a getter except goods_count, which also has a setter.
 * Each goods row is an OnlineOrderGoodsDetailBean kept wholly as strings.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The order_detail answer, read by the online and the group-buy order detail.
 */
public class OnlineOrderDetailResult {

    private int code;
    private String message;
    private OnlineOrderDetailBean content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OnlineOrderDetailBean getContent() {
        return content;
    }

    public static class OnlineOrderDetailBean {
        /**
         * o_status is the only int status here; total_amount is a String, unlike the float total
         * in OnlineOrderBean, so it must be parsed before any arithmetic.
         */
        private int o_status;
        private String order_id;
        private String order_sn;
        private String consignee;
        private String mobile;
        /**
         * The address comes in three separate parts; a full address line needs the caller to join
         * them, and any part can be null.
         */
        private String province_name;
        private String city_name;
        private String district_name;
        private String supplier_name;
        private String supplier_logo;
        private String shipping_name;
        private String total_amount;
        private String add_time;
        private String invoice_no;
        /**
         * goods_count is the one field with a setter, so a caller can replace it, for example with
         * a count worked out from goods_list; nothing here keeps it in step with that list.
         */
        private int goods_count;
        private List<OnlineOrderGoodsDetailBean> goods_list;
        /**
         * Both lists are returned as held, not copied, and stay null until filled.
         */
        private List<LocationBean> kuaidi_list;

        public int getO_status() {
            return o_status;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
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

        public String getTotal_amount() {
            return total_amount;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public List<OnlineOrderGoodsDetailBean> getGoods_list() {
            return goods_list;
        }

        public List<LocationBean> getKuaidi_list() {
            return kuaidi_list;
        }

        /**
         * goods_number and goods_price are strings; a row total such as "2" times "9.50" = 19.0
         * needs both values parsed first.
         */
        public static class OnlineOrderGoodsDetailBean {
            private String goods_number;
            private String goods_name;
            private String goods_attr;
            private String goods_price;
            private String goods_thumb;
            private String goods_integral;
            private String goods_id;
            private String rec_id;

            public String getGoods_number() {
                return goods_number;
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

            public String getGoods_thumb() {
                return goods_thumb;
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
}

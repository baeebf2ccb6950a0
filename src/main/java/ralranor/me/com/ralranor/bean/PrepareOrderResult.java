/*
 * Models the checkout preview for the cart: content nests the delivery address, the totals, one
 * GoodsListBean per shop holding that shop's goods lines and shipping options, the payment choices
 * and the user's balance. Only getters are declared, so nothing in these classes changes a value
 * once it is set. Money and counts arrive as strings, except the balance, which is a float.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The cart checkout: address, totals, the ticked goods grouped by shop with each shop's shipping
 * modes, the payment methods and the balance.
 */
public class PrepareOrderResult {

    private int code;
    private String message;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private AddressInfo consignee;
        private TotalBean total;
        private List<GoodsListBean> goods_list;
        private List<PaymentListBean> payment_list;
        /**
         * A float, while the goods total is a string; comparing them needs Float.parseFloat on the
         * total, so "128.00" gives 128.0, which a balance of 100.0 does not cover.
         */
        private float your_surplus;

        public AddressInfo getConsignee() {
            return consignee;
        }

        public TotalBean getTotal() {
            return total;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public float getYour_surplus() {
            return your_surplus;
        }

        /**
         * goods_price_formated is a plain decimal such as "128.00".
         */
        public static class TotalBean {
            private String goods_price_formated;
            private String goods_integral;

            public String getGoods_price_formated() {
                return goods_price_formated;
            }

            public String getGoods_integral() {
                return goods_integral;
            }
        }

        /**
         * Groups goods by shop: the shop's id, name and logo sit beside its own goods lines and
         * its own shipping options, so each shipping list belongs to one shop and not to the whole
         * order.
         */
        public static class GoodsListBean {
            private String supplier_id;
            private String supplier_name;
            private String supplier_logo;
            private List<GoodlistBean> goodlist;
            private List<PeisongModeBean> shipping_list;

            public String getSupplier_id() {
                return supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public String getSupplier_logo() {
                return supplier_logo;
            }

            public List<GoodlistBean> getGoodlist() {
                return goodlist;
            }

            public List<PeisongModeBean> getShipping_list() {
                return shipping_list;
            }

            public static class GoodlistBean {
                private String goods_name;
                private String goods_attr;
                private String goods_thumb;
                private String formated_goods_price;
                /**
                 * Quantity as text such as "2"; Integer.parseInt is needed before multiplying it
                 * by a parsed price.
                 */
                private String goods_number;
                /**
                 * is_team, buy_type and is_integral are strings, so they must be tested with
                 * equals against the expected text rather than as booleans or numbers.
                 */
                private String is_team;
                private String buy_type;
                private String is_integral;
                private String goods_integral;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_attr() {
                    return goods_attr;
                }

                public String getGoods_thumb() {
                    return goods_thumb;
                }

                public String getFormated_goods_price() {
                    return formated_goods_price;
                }

                public String getGoods_number() {
                    return goods_number;
                }

                public String getIs_team() {
                    return is_team;
                }

                public String getBuy_type() {
                    return buy_type;
                }

                public String getIs_integral() {
                    return is_integral;
                }

                public String getGoods_integral() {
                    return goods_integral;
                }
            }
        }
    }
}

/*
 * Server answer for checking out one goods of one shop, read through getters only. Content carries
 * the consignee address, the shop's logo and name, the goods lines, the shipping and payment
 * choices, the user's surplus and a total goods price.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The checkout of one goods of one shop, used by the points exchange and by the group buy.
 */
public class ExchangePrepareOrderResult {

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
        /**
         * Reuses AddressInfo, so the address can be handed on as a Parcelable. It is null until
         * set, so callers must check it before reading its fields.
         */
        private AddressInfo consignee;
        private String supplier_logo;
        private String supplier_name;
        /**
         * goods_list, shipping_list and payment_list are returned as stored, so changes through
         * the getters change this object.
         */
        private List<ExchangeGoodsListBean> goods_list;
        private List<PeisongModeBean> shipping_list;
        private List<PaymentListBean> payment_list;
        /**
         * your_surplus and the total's goods_price are floats. They are 0 when never set and carry
         * float rounding.
         */
        private float your_surplus;
        private TotalBean total;

        public AddressInfo getConsignee() {
            return consignee;
        }

        public String getSupplier_logo() {
            return supplier_logo;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public List<ExchangeGoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<PeisongModeBean> getShipping_list() {
            return shipping_list;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public float getYour_surplus() {
            return your_surplus;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class TotalBean {
            private float goods_price;

            public float getGoods_price() {
                return goods_price;
            }
        }

        /**
         * is_exchange is "1" when the user has points enough for exchange_integral.
         */
        public static class ExchangeGoodsListBean {
            private String supplier_id;
            private String goods_name;
            private String goods_thumb;
            private String goods_attr;
            private String exchange_integral;
            /**
             * Kept as text with no boolean helper here, so callers compare it with "1" themselves.
             * Null or any other value means not enough points.
             */
            private String is_exchange;
            /**
             * team_price is a float while exchange_integral is a string, so the two prices need
             * different handling.
             */
            private float team_price;
            /**
             * Reuses GoodsDetailInfo.SpeBean, so these specs have the same shape as the specs in
             * the goods detail.
             */
            private List<GoodsDetailInfo.SpeBean> spe;

            public String getSupplier_id() {
                return supplier_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public String getExchange_integral() {
                return exchange_integral;
            }

            public String getIs_exchange() {
                return is_exchange;
            }

            public float getTeam_price() {
                return team_price;
            }

            public List<GoodsDetailInfo.SpeBean> getSpe() {
                return spe;
            }
        }
    }
}

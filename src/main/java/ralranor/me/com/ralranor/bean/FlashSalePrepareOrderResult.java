/*
 * Describes the checkout for one flash-sale goods: the consignee address, a price total, the
 * supplier's name and logo, the goods rows and the lists of shipping and payment choices, plus the
 * user's balance. Every member is read-only through getters and is null or 0 when the answer omits
 * it, so each list needs a null check before iterating.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The checkout of one flash-sale goods.
 */
public class FlashSalePrepareOrderResult {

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
        private FlashSaleTotalBean total;
        private String supplier_logo;
        private String supplier_name;
        /**
         * Rows of the goods being checked out; for a flash sale this is expected to be the single
         * goods of the sale, but the type allows any number, including none.
         */
        private List<FlashSaleGoodsListBean> goods_list;
        private List<PeisongModeBean> shipping_list;
        private List<PaymentListBean> payment_list;
        /**
         * A float, unlike the string prices beside it, so it can be compared with a parsed price
         * directly; it is 0 when absent, which reads the same as an empty balance.
         */
        private float your_surplus;

        public AddressInfo getConsignee() {
            return consignee;
        }

        public FlashSaleTotalBean getTotal() {
            return total;
        }

        public String getSupplier_logo() {
            return supplier_logo;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public List<FlashSaleGoodsListBean> getGoods_list() {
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

        /**
         * goods_price is a plain decimal such as "99.00".
         */
        public static class FlashSaleTotalBean {
            /**
             * Only this value is documented as a plain decimal, so it is the one to parse for
             * arithmetic, for example "99.00" to 99.0.
             */
            private String goods_price;

            public String getGoods_price() {
                return goods_price;
            }
        }

        public static class FlashSaleGoodsListBean {
            private String supplier_id;
            private String goods_name;
            private String goods_attr;
            private String goods_thumb;
            /**
             * Treat this per-row price as display text; unlike the total's goods_price it is not
             * documented as a plain decimal, so parsing it for arithmetic may fail.
             */
            private String formated_goods_price;

            public String getSupplier_id() {
                return supplier_id;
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

            public String getFormated_goods_price() {
                return formated_goods_price;
            }
        }
    }
}

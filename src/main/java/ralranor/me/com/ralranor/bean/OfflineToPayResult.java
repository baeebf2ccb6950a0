/*
 * Wraps a code, a message and a ContentBean holding the shop address string, an
 * OfflineToPayOrderBean with the amount and note, and the PaymentListBean list. Reading the amount
 * goes through getContent().getOrder().getOrder_amount(), and each step along that chain can be
 * null.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The offline_order_detail answer: shop address, the order and the payment ways.
 */
public class OfflineToPayResult {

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
        private String address;
        private OfflineToPayOrderBean order;
        private List<PaymentListBean> payment_list;

        public String getAddress() {
            return address;
        }

        public OfflineToPayOrderBean getOrder() {
            return order;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        /**
         * Both values are strings, so the amount must be parsed before any arithmetic; only
         * getters exist.
         */
        public static class OfflineToPayOrderBean {
            private String order_amount;
            private String note;

            public String getOrder_amount() {
                return order_amount;
            }

            public String getNote() {
                return note;
            }
        }
    }
}

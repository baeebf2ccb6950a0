/*
 * Holds the reply to an order submit: a code and message around content, which carries the payment
 * string and the order's amount.
 */
package ralranor.me.com.ralranor.bean;

/**
 * The answer of an order submit paid by Alipay: pay_online is the signed order string.
 */
public class PrepareOderConfirmResult {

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
        private String pay_online;
        private OrderBean order;

        public String getPay_online() {
            return pay_online;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            /**
             * A float, so an amount of 128.00 reads back as 128.0 and prints without the trailing
             * zero unless formatted.
             */
            private float order_amount;

            public float getOrder_amount() {
                return order_amount;
            }
        }
    }
}

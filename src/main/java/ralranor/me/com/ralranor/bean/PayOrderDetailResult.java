/*
 * Wraps a code, a message and a ContentBean that pairs one PayOrderDetailBean with the
 * PaymentListBean list offered for it. Only getters exist, and either content part is null unless
 * assigned.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The order_info answer of the pay screen: the order and the payment ways.
 */
public class PayOrderDetailResult {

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
        private PayOrderDetailBean order;
        private List<PaymentListBean> payment_list;

        public PayOrderDetailBean getOrder() {
            return order;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }
    }
}

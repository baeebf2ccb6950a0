/*
 * Wraps a code, a message and a ContentBean holding a list of PaymentListBean payment methods.
 * Every part has a getter and a setter and nothing is checked, so content and payment_list may
 * each be null until set.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * Payment methods offered for paying an offline shop.
 */
public class OfflineCheckOrderResult {
    private int code;
    private String message;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * getPayment_list returns this list itself, so edits made through it change the bean.
         */
        private List<PaymentListBean> payment_list;

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }
    }
}

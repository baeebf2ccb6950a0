/*
 * Wraps one page of group-buy orders, with the page count beside the order list inside content.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of group-buy orders (team_list).
 */
public class PintuanOrderListResult {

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
         * A plain int, so it stays 0 when the answer omits it.
         */
        private int total_pages;
        private List<PintuanOrderBean> order;

        public int getTotal_pages() {
            return total_pages;
        }

        public List<PintuanOrderBean> getOrder() {
            return order;
        }
    }
}

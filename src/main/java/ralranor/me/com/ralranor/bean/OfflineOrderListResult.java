/*
 * Wraps one page of offline orders: a code, a message and a ContentBean with total_pages and an
 * order list of OfflineOrderBean. There are no setters, so nothing outside these classes can
 * assign the fields except by reflection.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of offline orders (offline_list).
 */
public class OfflineOrderListResult {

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
        private int total_pages;
        private List<OfflineOrderBean> order;

        public int getTotal_pages() {
            return total_pages;
        }

        public List<OfflineOrderBean> getOrder() {
            return order;
        }
    }
}

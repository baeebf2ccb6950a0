/*
 * Server answer for a page of points-exchange goods, read through content. Each entry carries id,
 * name, thumbnail and points price as text.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of points-exchange goods with the page count.
 */
public class ExchangeListResult {

    private int code;
    private String message;
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ExchangeBean> list;
        /**
         * An int, so it is 0 when never set, not null.
         */
        private int total_pages;

        public List<ExchangeBean> getList() {
            return list;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public static class ExchangeBean {

            private String goods_id;
            private String goods_name;
            private String goods_thumb;
            /**
             * The points price is a string, so code comparing it with the user's points must parse
             * it first and handle null.
             */
            private String exchange_integral;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getExchange_integral() {
                return exchange_integral;
            }
        }
    }
}

/*
 * Wraps one page of rebate goods in a code and message envelope. content adds a page count, the
 * row list and a second, inner message whose display is governed by the show flag. Each row keeps
 * its id, name, price, rebate amount and thumbnail as strings. Nothing is converted on the way in,
 * so numbers stay text until a caller parses them.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of rebate goods; show is "1" when message is to be shown as a tip.
 */
public class FanliResult {

    /**
     * The outer code and message describe the request as a whole; the tip meant for the user is
     * the inner ContentBean message, gated by isShow.
     */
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

        private String show;
        private String message;
        private List<FanliListBean> list;
        /**
         * Page count for this listing; it stays 0 when unset, which a pager comparing its current
         * page against it would treat as having no further pages.
         */
        private int total_pages;

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<FanliListBean> getList() {
            return list;
        }

        public void setList(List<FanliListBean> list) {
            this.list = list;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        /**
         * Compares with "1".equals so a null show gives false rather than throwing; any other
         * value such as "0", "true" or "" also gives false.
         */
        public boolean isShow() {
            return "1".equals(show);
        }

        /**
         * A rebate goods row; fanli is the amount given back.
         */
        public static class FanliListBean {

            private String goods_id;
            private String goods_name;
            /**
             * show_price and fanli are strings, so a value like "12.50" must be parsed before any
             * rebate arithmetic, and a null passes through as null.
             */
            private String show_price;
            private String fanli;
            private String goods_thumb;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getShow_price() {
                return show_price;
            }

            public void setShow_price(String show_price) {
                this.show_price = show_price;
            }

            public String getFanli() {
                return fanli;
            }

            public void setFanli(String fanli) {
                this.fanli = fanli;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }
        }
    }
}

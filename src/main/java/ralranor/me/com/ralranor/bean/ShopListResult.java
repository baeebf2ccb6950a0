/*
 * Holds one decoded answer of a shop list request: a numeric code, a message and a content object.
 * The content carries the street tabs as id and name pairs, the total page count and the page's
 * shops as ShopInfo items. Every field has a plain getter and setter with no checks, so lists stay
 * null and numbers stay 0 until set.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of shops with the street tabs and the page count.
 */
public class ShopListResult {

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

        private List<StrListBean> str_list;
        /**
         * An int, so it reads 0 rather than null when never set.
         */
        private int total_pages;
        private List<ShopInfo> list;

        public List<StrListBean> getStr_list() {
            return str_list;
        }

        public void setStr_list(List<StrListBean> str_list) {
            this.str_list = str_list;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<ShopInfo> getList() {
            return list;
        }

        public void setList(List<ShopInfo> list) {
            this.list = list;
        }

        /**
         * A street tab; both the id and the display name are kept as strings.
         */
        public static class StrListBean {

            private String str_id;
            private String str_name;

            public String getStr_id() {
                return str_id;
            }

            public void setStr_id(String str_id) {
                this.str_id = str_id;
            }

            public String getStr_name() {
                return str_name;
            }

            public void setStr_name(String str_name) {
                this.str_name = str_name;
            }
        }
    }
}

/*
 * Wraps the followed shops in a code and message: content holds only a list of ShopLikeBean rows,
 * with no page count as the paged results have, and every field has a getter and setter.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * Favourite shops.
 */
public class ShopLikeListResult {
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
        private List<ShopLikeBean> list;

        /**
         * Returns the held list, or null when content was never given one, so an empty list and
         * null are separate cases for a caller.
         */
        public List<ShopLikeBean> getList() {
            return list;
        }

        public void setList(List<ShopLikeBean> list) {
            this.list = list;
        }

        /**
         * Carries only id, name and logo, the same three strings ShopInfo starts with, but as a
         * separate type, so one cannot be passed where the other is expected.
         */
        public static class ShopLikeBean {
            private String supplier_id;
            private String supplier_name;
            private String supplier_logo;

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public String getSupplier_logo() {
                return supplier_logo;
            }

            public void setSupplier_logo(String supplier_logo) {
                this.supplier_logo = supplier_logo;
            }
        }
    }
}

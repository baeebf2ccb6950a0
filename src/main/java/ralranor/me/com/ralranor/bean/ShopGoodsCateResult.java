/*
 * Wraps a code and message around content, a plain list of CateBean entries, each holding an id
 * and a name; every field has a getter and setter.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * A shop's goods categories (op=store&act=supplier_cat).
 */
public class ShopGoodsCateResult {
    private int code;
    private String message;
    private List<CateBean> content;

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

    public List<CateBean> getContent() {
        return content;
    }

    public void setContent(List<CateBean> content) {
        this.content = content;
    }

    public static class CateBean {
        /**
         * The id is a string, so comparing two ids needs equals, not ==.
         */
        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}

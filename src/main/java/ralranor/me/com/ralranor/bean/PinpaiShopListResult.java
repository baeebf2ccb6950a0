/*
 * Wraps a code, a message and a ContentBean holding one list of ShopInfo with no page count, so
 * the whole list arrives in a single object. Every field has a getter and a setter, and nothing is
 * checked.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The shops of one brand, in one list.
 */
public class PinpaiShopListResult {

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

        private List<ShopInfo> list;

        public List<ShopInfo> getList() {
            return list;
        }

        public void setList(List<ShopInfo> list) {
            this.list = list;
        }
    }
}

/*
 * Holds a code, a message and one contact object; a caller reads the code and message, then
 * reaches the phone, weixin and img strings through getContent. Every field has a getter and a
 * setter, and nothing is checked, so each value, content included, stays null or zero until set.
 */
package ralranor.me.com.ralranor.bean;

/**
 * Customer-service contacts.
 */
public class KefuResult {
    private int code;
    private String message;
    private KefuDetail content;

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

    public KefuDetail getContent() {
        return content;
    }

    public void setContent(KefuDetail content) {
        this.content = content;
    }

    /**
     * Plain holder of three strings with no checks; while content is null, none of them can be
     * reached.
     */
    public static class KefuDetail {
        private String phone;
        private String weixin;
        private String img;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

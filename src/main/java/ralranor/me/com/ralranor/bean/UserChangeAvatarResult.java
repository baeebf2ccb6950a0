/*
 * Holds a decoded upload answer: code, message and a content object whose only field is the url
 * string. The getters and setters do no checks, so an unset url reads null.
 */
package ralranor.me.com.ralranor.bean;

/**
 * Answer of an image upload: the stored picture's url.
 */
public class UserChangeAvatarResult {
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
         * Kept as received; nothing here checks that it is absolute.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

/*
 * Wraps a code, a message and a ContentBean whose only value is client_key; reading it through
 * getContent().getClient_key() throws NullPointerException when content is null.
 */
package ralranor.me.com.ralranor.bean;

/**
 * Answer of the device registration: the client key sent with every later request.
 */
public class OptionRegisterAppResult {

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
         * A plain string with no check; it stays null until set.
         */
        private String client_key;

        public String getClient_key() {
            return client_key;
        }

        public void setClient_key(String client_key) {
            this.client_key = client_key;
        }
    }
}

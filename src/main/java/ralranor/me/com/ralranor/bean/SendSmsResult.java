/*
 * Wraps the reply to an SMS code request: a code and message around content, whose single field is
 * the token string.
 */
package ralranor.me.com.ralranor.bean;

/**
 * Answer of an SMS code request: the token that identifies the code sent.
 */
public class SendSmsResult {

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
         * Stays null until set, so getSmstoken returns null when no token arrived.
         */
        private String smstoken;

        public String getSmstoken() {
            return smstoken;
        }

        public void setSmstoken(String smstoken) {
            this.smstoken = smstoken;
        }
    }
}

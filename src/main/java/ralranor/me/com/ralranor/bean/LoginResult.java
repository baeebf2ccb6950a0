/*
 * Wraps a login answer as a code, a message and a ContentBean whose only value is a session id
 * string; getContent().getSession_id() throws NullPointerException when content is null.
 */
package ralranor.me.com.ralranor.bean;

/**
 * Answer of the login: the session id of the logged-in user.
 */
public class LoginResult {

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

    /**
     * Holds only the session_id string, which is null until set.
     */
    public static class ContentBean {

        private String session_id;

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }
    }
}

/*
 * Holds a decoded profile answer: a numeric code, a message and a UserInfoBean as content, each
 * with a plain getter and setter; content reads null when never set.
 */
package ralranor.me.com.ralranor.bean;

/**
 * The user profile (op=user&act=info).
 */
public class UserInfoResult {
    private int code;
    private String message;
    private UserInfoBean content;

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

    public UserInfoBean getContent() {
        return content;
    }

    public void setContent(UserInfoBean content) {
        this.content = content;
    }
}

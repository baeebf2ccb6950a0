package ralranor.me.com.ralranor.bean;

/**
 * Answer of an action that returns only its code and message.
 */
public class OptionResult {

    private int code;
    private String message;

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
}

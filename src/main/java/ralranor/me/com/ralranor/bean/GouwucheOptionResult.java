package ralranor.me.com.ralranor.bean;

/**
 * The answer of a cart change: the cart totals (and, for a number change, the row's price).
 */
public class GouwucheOptionResult {

    private int code;
    private String message;
    private GouwucheTotalBean content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public GouwucheTotalBean getContent() {
        return content;
    }
}

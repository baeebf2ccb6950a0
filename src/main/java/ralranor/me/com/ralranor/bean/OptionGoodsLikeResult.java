package ralranor.me.com.ralranor.bean;

/**
 * The answer of removing a liked goods or shop.
 */
public class OptionGoodsLikeResult {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

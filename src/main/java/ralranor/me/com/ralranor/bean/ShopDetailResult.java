/*
 * Wraps a code and message around a single ShopDetailInfo as content, each with a getter and
 * setter.
 */
package ralranor.me.com.ralranor.bean;

/**
 * A shop's detail (op=store&act=info).
 */
public class ShopDetailResult {
    private int code;
    private String message;
    /**
     * Null when the answer has no content, so getContent().isLike() would throw then.
     */
    private ShopDetailInfo content;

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

    public ShopDetailInfo getContent() {
        return content;
    }

    public void setContent(ShopDetailInfo content) {
        this.content = content;
    }
}

/*
 * Wraps a code and message around content, which here is a bare list of strings rather than a
 * nested object; each field has a getter and setter.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * Company types offered in the merchant application.
 */
public class RegisterShopTypeResult {
    private int code;
    private String message;
    private List<String> content;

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

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}

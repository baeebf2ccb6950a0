/*
 * Server answer with code and message whose content is a bare list rather than an object wrapping
 * one.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The category tree: content is the list of top categories.
 */
public class CategoryListResult {

    private int code;
    private String message;
    private List<LeftCategoryBean> content;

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

    public List<LeftCategoryBean> getContent() {
        return content;
    }

    /**
     * Stores the given list itself, without a copy, so the caller and this result share it.
     */
    public void setContent(List<LeftCategoryBean> content) {
        this.content = content;
    }
}

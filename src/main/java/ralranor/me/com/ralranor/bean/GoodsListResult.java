/*
 * Wraps one page of goods cards in a code and message envelope, with content holding the
 * GoodsListCardInfo rows and the total page count; all fields are null or 0 until set.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of goods cards with the page count.
 */
public class GoodsListResult {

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

        private List<GoodsListCardInfo> list;
        /**
         * 0 until set; a pager comparing its current page against it would stop after the first
         * page.
         */
        private int total_pages;

        public List<GoodsListCardInfo> getList() {
            return list;
        }

        public void setList(List<GoodsListCardInfo> list) {
            this.list = list;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }
    }
}

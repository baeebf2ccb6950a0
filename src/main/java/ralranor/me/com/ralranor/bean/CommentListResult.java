/*
 * Server answer for one page of goods comments, read through content. The page count is an int
 * that is 0 when never set.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of goods comments with the page count.
 */
public class CommentListResult {

    private int code;
    private String message;
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<CommentBean> list;
        private int total_pages;

        public List<CommentBean> getList() {
            return list;
        }

        public int getTotal_pages() {
            return total_pages;
        }
    }
}

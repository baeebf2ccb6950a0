package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of the open teams of a goods with the page count.
 */
public class PintuanUserListResult {

    private int code;
    private String message;
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<TeamListBean> list;
        private int total_pages;

        public List<TeamListBean> getList() {
            return list;
        }

        public int getTotal_pages() {
            return total_pages;
        }
    }
}

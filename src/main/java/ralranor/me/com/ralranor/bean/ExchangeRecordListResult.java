/*
 * Wraps one page of ledger entries in a code and message envelope, with content carrying the page
 * count and the rows. Every field starts as 0 or null, so a caller must null-check content and its
 * list before reading rows.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of the points ledger.
 */
public class ExchangeRecordListResult {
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
        /**
         * Spelled total_page, singular, unlike total_pages in the other list results, and its
         * getter follows suit; renaming it to match the others changes the accessor callers use.
         */
        private int total_page;
        private List<ExchangeRecordBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<ExchangeRecordBean> getList() {
            return list;
        }

        public void setList(List<ExchangeRecordBean> list) {
            this.list = list;
        }
    }
}

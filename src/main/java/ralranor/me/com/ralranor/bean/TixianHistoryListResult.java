/*
 * Holds one decoded page of withdrawal records: code, message, and a content object with the total
 * page count and the records. Each record keeps the amount, card number, time added and paid flag
 * as strings, and isTixianing turns the flag into a boolean. Apart from that method, the types are
 * plain getters and setters.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of withdrawals; is_paid "1" means paid out.
 */
public class TixianHistoryListResult {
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
        private int total_pages;
        private List<TixianHistoryBean> list;

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<TixianHistoryBean> getList() {
            return list;
        }

        public void setList(List<TixianHistoryBean> list) {
            this.list = list;
        }

        public static class TixianHistoryBean {
            /**
             * All four values are strings, including the amount, so any arithmetic on them needs a
             * parse first.
             */
            private String amount;
            private String card_num;
            private String add_time;
            private String is_paid;

            /**
             * True for every is_paid other than "1": "0" gives true, "1" gives false, and null
             * also gives true, because equals is called on the literal and never on the field.
             */
            public boolean isTixianing() {
                return !"1".equals(is_paid);
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCard_num() {
                return card_num;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getIs_paid() {
                return is_paid;
            }

            public void setIs_paid(String is_paid) {
                this.is_paid = is_paid;
            }
        }
    }
}

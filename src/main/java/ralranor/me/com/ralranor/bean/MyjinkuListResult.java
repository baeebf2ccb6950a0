/*
 * Describes one page of a money ledger: a code and a message, then a JinkuListObject with the
 * balance as a float, the page count and the page's entries. Each entry keeps its amount as a
 * String rather than a number, next to an int coin_type, an order number and a change time. All
 * these classes are plain getter and setter holders with no checks.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of the money ledger with the current balance.
 */
public class MyjinkuListResult {
    private int code;
    private String message;
    private JinkuListObject content;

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

    public JinkuListObject getContent() {
        return content;
    }

    public void setContent(JinkuListObject content) {
        this.content = content;
    }

    /**
     * The balance here is a float, while each entry's user_money is a String, so summing entries
     * needs a parse first; total_pages is 0 until set.
     */
    public static class JinkuListObject {
        private float user_money;
        private int total_pages;
        private List<JinkuListBean> list;

        public float getUser_money() {
            return user_money;
        }

        public void setUser_money(float user_money) {
            this.user_money = user_money;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<JinkuListBean> getList() {
            return list;
        }

        public void setList(List<JinkuListBean> list) {
            this.list = list;
        }

        /**
         * Shares the name user_money with the outer balance but has a different type and meaning:
         * the amount of this one change, kept as text.
         */
        public static class JinkuListBean {
            private int coin_type;
            private String user_money;
            private String order_sn;
            private String change_time;

            public int getCoin_type() {
                return coin_type;
            }

            public void setCoin_type(int coin_type) {
                this.coin_type = coin_type;
            }

            public String getUser_money() {
                return user_money;
            }

            public void setUser_money(String user_money) {
                this.user_money = user_money;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getChange_time() {
                return change_time;
            }

            public void setChange_time(String change_time) {
                this.change_time = change_time;
            }
        }
    }
}

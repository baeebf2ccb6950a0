/*
 * Describes one page of messages: a code and a message, then a page count and a list of
 * NotifyListBean entries. Each entry keeps its read flag and its order kind as strings, and four
 * helpers turn those strings into booleans by comparing them with fixed text. Each comparison puts
 * the literal first, so a null field never throws.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class NotifyListResult {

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
         * list is null until set and total_pages stays 0; getList returns the held list, not a
         * copy.
         */
        private List<NotifyListBean> list;
        private int total_pages;

        public List<NotifyListBean> getList() {
            return list;
        }

        public void setList(List<NotifyListBean> list) {
            this.list = list;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        /**
         * One message. read is "1" once read; order_type (msg_type 2) is 1 group-buy, 2 online, 3 offline.
         */
        public static class NotifyListBean {

            private String id;
            /**
             * msg_type is an int while order_type is a String; the helpers below read only
             * order_type, never msg_type.
             */
            private int msg_type;
            private String oid;
            /**
             * read is a String, so the check is a text match: "01" or " 1" would count as unread.
             */
            private String read;
            private String order_type;
            private String title;
            private String content;
            private String add_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getMsg_type() {
                return msg_type;
            }

            public void setMsg_type(int msg_type) {
                this.msg_type = msg_type;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getRead() {
                return read;
            }

            public void setRead(String read) {
                this.read = read;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            /**
             * True for any value other than "1", so null, "0" and "" all count as unread; for
             * example read = "1" gives false and read = null gives true.
             */
            public boolean isUnRead() {
                return !"1".equals(read);
            }

            /**
             * This and the next two helpers compare order_type with "1", "2" and "3"; at most one
             * of the three is true, and all three are false for any other value, null included.
             */
            public boolean isPintuan() {
                return "1".equals(order_type);
            }

            public boolean isNormal() {
                return "2".equals(order_type);
            }

            public boolean isOffline() {
                return "3".equals(order_type);
            }
        }
    }
}

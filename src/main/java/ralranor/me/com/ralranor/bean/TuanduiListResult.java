/*
 * Holds one decoded page of the user's team: code, message, and a content object with the member
 * count, the total page count and the page's members. Each member carries a head image, real name,
 * mobile phone and registration time, all as strings. The types are plain getters and setters with
 * no checks, so unset values read null.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of the user's team with its size.
 */
public class TuanduiListResult {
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
         * The count is a string while total_pages is an int: the count reads null when unset and
         * needs a parse before any arithmetic, whereas total_pages reads 0.
         */
        private String count;
        private int total_pages;
        private List<TuanduiListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<TuanduiListBean> getList() {
            return list;
        }

        public void setList(List<TuanduiListBean> list) {
            this.list = list;
        }

        /**
         * One team member; nothing here formats or validates the phone number or the time, they
         * are passed on as received.
         */
        public static class TuanduiListBean {
            private String headimg;
            private String real_name;
            private String mobile_phone;
            private String reg_time;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            public String getReg_time() {
                return reg_time;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }
        }
    }
}

/*
 * Holds a paged list response: a result code and message wrap a content object that carries the
 * total page count and a list of entries. Each entry can link to a nested record of string status
 * and step values through its back field. The classes only store values through getters and
 * setters and do no checking, so every field stays null or 0 until set.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

public class ApplyHistoryResult {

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

    /**
     * total_pages is a count stored as given; nothing here compares it with the list size or with
     * any page index.
     */
    public static class ContentBean {

        private int total_pages;
        private List<ApplyHistoryListBean> list;

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<ApplyHistoryListBean> getList() {
            return list;
        }

        public void setList(List<ApplyHistoryListBean> list) {
            this.list = list;
        }


        /**
         * Declared without static, so each instance belongs to an enclosing ContentBean instance.
         * ApplyHistoryListBean refers to it through its back field. back_type is its only numeric
         * field; the status, step and sn values are all Strings.
         */
        public class ApplyHistoryBackBean{
            private int back_type;
            private String status_back;

            private String back_sn;
            private String back_step;
            private String back_step_name;
            private String status_back_name;

            public int getBack_type() {
                return back_type;
            }

            public void setBack_type(int back_type) {
                this.back_type = back_type;
            }

            public String getStatus_back() {
                return status_back;
            }

            public void setStatus_back(String status_back) {
                this.status_back = status_back;
            }

            public String getBack_sn() {
                return back_sn;
            }

            public void setBack_sn(String back_sn) {
                this.back_sn = back_sn;
            }

            public String getBack_step() {
                return back_step;
            }

            public void setBack_step(String back_step) {
                this.back_step = back_step;
            }

            public String getBack_step_name() {
                return back_step_name;
            }

            public void setBack_step_name(String back_step_name) {
                this.back_step_name = back_step_name;
            }

            public String getStatus_back_name() {
                return status_back_name;
            }

            public void setStatus_back_name(String status_back_name) {
                this.status_back_name = status_back_name;
            }

        }

        /**
         * One list entry. The STATE_ constants number five steps from 1 to 5 in the order they are
         * declared.
         */
        public static class ApplyHistoryListBean {
            public static final int STATE_COMMITED = 1;
            public static final int STATE_SHENHE_SUCCESS = 2;
            public static final int STATE_RECEIVE_GOODS = 3;
            public static final int STATE_NEW_GOODS_CHANGED = 4;
            public static final int STATE_BACK_COMPLETE = 5;

            private String rec_id;
            private String goods_name;
            private String order_sn;
            private String order_id;
            private String goods_thumb;
            /**
             * The nested record for this entry, null until set.
             */
            private ApplyHistoryBackBean back;
            private String goods_attr;
            /**
             * The price is kept as a String while goods_integral is an int, so any arithmetic on
             * the price needs parsing by the caller.
             */
            private String goods_price;
            private int goods_integral;
            private String back_goods_number;
            private String back_id;

            public ApplyHistoryBackBean getBack() {
                return back;
            }

            public void setBack(ApplyHistoryBackBean back) {
                this.back = back;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public int getGoods_integral() {
                return goods_integral;
            }

            public void setGoods_integral(int goods_integral) {
                this.goods_integral = goods_integral;
            }

            /**
             * The goods_num accessors read and write the back_goods_number field. Bean tools that
             * work through fields see the name back_goods_number, while those that work through
             * getters and setters see goods_num.
             */
            public String getGoods_num() {
                return back_goods_number;
            }

            public void setGoods_num(String goods_num) {
                back_goods_number = goods_num;
            }

            public String getRec_id() {
                return rec_id;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public void setGoods_attr(String goods_attr) {
                this.goods_attr = goods_attr;
            }

            public String getBack_id() {
                return back_id;
            }

            public void setBack_id(String back_id) {
                this.back_id = back_id;
            }
        }
    }
}

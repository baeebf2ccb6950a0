/*
 * Wraps one page of flash-sale goods in a code and message envelope, with content carrying the
 * rows and a page count. Each row pairs string fields (activity id, name, current price,
 * thumbnail) with int fields for the sold percentage, sold count and sale status. Because the ints
 * default to 0 when absent, a missing status reads as not started and a missing percent as nothing
 * sold, so callers cannot tell an unset value from a real zero.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One page of flash-sale goods.
 */
public class FlashSaleListResult {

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

        private List<FlashSaleGoodBean> list;
        /**
         * Page count for the flash-sale listing; 0 until set.
         */
        private int total_pages;

        public List<FlashSaleGoodBean> getList() {
            return list;
        }

        public void setList(List<FlashSaleGoodBean> list) {
            this.list = list;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        /**
         * A flash-sale row: percent sold, valid_goods sold, status 0 not started, 1 on, 2 over.
         */
        public static class FlashSaleGoodBean {

            /**
             * act_id is the activity's id, a string distinct from any goods id; the detail type
             * built from qg_info carries act_name and cur_price for the same sale.
             */
            private String act_id;
            private String act_name;
            private String cur_price;
            /**
             * An int, so a sale that is, say, 37.5 per cent sold can only arrive as a whole
             * number; a progress bar reading it gets 37 or 38, never a fraction.
             */
            private int percent;
            /**
             * Count of goods already sold, kept alongside percent; it defaults to 0 like percent,
             * so an empty row shows no sales rather than failing.
             */
            private int valid_goods;
            private String goods_thumb;
            /**
             * Switching on this value must also cope with numbers outside 0, 1 and 2, since an int
             * field accepts any value the answer holds.
             */
            private int status;

            public String getAct_id() {
                return act_id;
            }

            public void setAct_id(String act_id) {
                this.act_id = act_id;
            }

            public String getAct_name() {
                return act_name;
            }

            public void setAct_name(String act_name) {
                this.act_name = act_name;
            }

            public String getCur_price() {
                return cur_price;
            }

            public void setCur_price(String cur_price) {
                this.cur_price = cur_price;
            }

            public int getPercent() {
                return percent;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

            public int getValid_goods() {
                return valid_goods;
            }

            public void setValid_goods(int valid_goods) {
                this.valid_goods = valid_goods;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}

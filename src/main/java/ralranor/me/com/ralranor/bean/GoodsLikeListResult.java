/*
 * Wraps the favourite goods in a code and message envelope, with content holding a single list of
 * rows. Unlike the other list results it carries no page count, so a caller cannot page through
 * favourites from this type. Each row holds its id, name, price and thumbnail as strings with
 * getters and setters.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * Favourite goods.
 */
public class GoodsLikeListResult {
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
         * Null when the answer has no list, so callers must check it before iterating or counting
         * rows.
         */
        private List<GoodsLikeBean> list;

        public List<GoodsLikeBean> getList() {
            return list;
        }

        public void setList(List<GoodsLikeBean> list) {
            this.list = list;
        }

        public static class GoodsLikeBean {
            private String goods_id;
            private String goods_name;
            /**
             * shop_price is text, for example "59.00", and must be parsed before sorting or
             * summing; a null stays null.
             */
            private String shop_price;
            private String goods_thumb;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }
        }
    }
}

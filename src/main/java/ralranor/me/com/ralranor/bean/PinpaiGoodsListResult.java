/*
 * Holds a response with a code, a message and a content object. The content combines a brand
 * record, which carries only an image string, with a list of GoodsListCardInfo items.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

public class PinpaiGoodsListResult {

    private int code;
    private String message;
    private PinpaiGoodsListContent content;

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

    public PinpaiGoodsListContent getContent() {
        return content;
    }

    public void setContent(PinpaiGoodsListContent content) {
        this.content = content;
    }

    /**
     * Both nested classes are static, so they can be built without an outer instance; brand and
     * list stay null until set.
     */
    public static class PinpaiGoodsListContent {

        private PinpaiGoodsBrand brand;
        private List<GoodsListCardInfo> list;

        public PinpaiGoodsBrand getBrand() {
            return brand;
        }

        public void setBrand(PinpaiGoodsBrand brand) {
            this.brand = brand;
        }

        public List<GoodsListCardInfo> getList() {
            return list;
        }

        public void setList(List<GoodsListCardInfo> list) {
            this.list = list;
        }

    }

    public static class PinpaiGoodsBrand {

        private String brand_img;

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }
    }


}

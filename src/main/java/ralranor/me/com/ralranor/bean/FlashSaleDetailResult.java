package ralranor.me.com.ralranor.bean;

/**
 * The answer of qg_info: the goods detail plus the flash sale's name and price.
 */
public class FlashSaleDetailResult {

    private int code;
    private String message;
    private FlashSaleDetailBean content;

    public FlashSaleDetailBean getContent() {
        return content;
    }

    public static class FlashSaleDetailBean extends GoodsDetailInfo {

        private String act_name;
        private String cur_price;

        public String getAct_name() {
            return act_name;
        }

        public String getCur_price() {
            return cur_price;
        }
    }
}

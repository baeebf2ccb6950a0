package ralranor.me.com.ralranor.bean;

/**
 * The answer of price: the unit price for the chosen spec ids.
 */
public class UpdateGoodsPriceByAttrResult {

    private int code;
    private String message;
    private UpdatePriceBean content;

    public UpdatePriceBean getContent() {
        return content;
    }

    public static class UpdatePriceBean {

        private String shop_price;

        public String getShop_price() {
            return shop_price;
        }
    }
}

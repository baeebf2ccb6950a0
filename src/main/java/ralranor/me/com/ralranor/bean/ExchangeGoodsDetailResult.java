package ralranor.me.com.ralranor.bean;

/**
 * The answer of exchange_info: the goods detail plus the points it costs.
 */
public class ExchangeGoodsDetailResult {

    private int code;
    private String message;
    private ExchangeGoodsDetail content;

    public ExchangeGoodsDetail getContent() {
        return content;
    }

    public static class ExchangeGoodsDetail extends GoodsDetailInfo {

        private String exchange_integral;

        public String getExchange_integral() {
            return exchange_integral;
        }
    }
}

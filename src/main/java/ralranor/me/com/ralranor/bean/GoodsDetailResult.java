/*
 * Envelope for the goods_info answer; only its GoodsDetailInfo content has a getter.
 */
package ralranor.me.com.ralranor.bean;

/**
 * The answer of goods_info.
 */
public class GoodsDetailResult {

    private int code;
    private String message;
    private GoodsDetailInfo content;

    public GoodsDetailInfo getContent() {
        return content;
    }
}

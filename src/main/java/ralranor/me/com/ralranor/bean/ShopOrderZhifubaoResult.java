package ralranor.me.com.ralranor.bean;

/**
 * An Alipay answer of an offline order: pay_online is the order string for PayTask.
 */
public class ShopOrderZhifubaoResult {

    private int code;
    private String message;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String pay_online;

        public String getPay_online() {
            return pay_online;
        }
    }
}

/*
 * Holds the reply to an order submit paid by WeChat: beside the usual code and message, content
 * carries an object with the prepay fields and the order's amount.
 */
package ralranor.me.com.ralranor.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of an order submit paid by WeChat: pay_online holds the prepay fields for PayReq.
 */
public class PrepareOrderWexinConfirm {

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
        private WeiXinPayOnlineBean pay_online;
        private OrderBean order;

        public WeiXinPayOnlineBean getPay_online() {
            return pay_online;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class WeiXinPayOnlineBean {
            private String partnerid;
            private String prepayid;
            /**
             * The answer's key is "package", a Java keyword that cannot name a field, so this
             * annotation tells Gson to fill packageX from it; without it the field would stay
             * null.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * Kept as a string, so the value passes on exactly as received, with no numeric
             * conversion.
             */
            private String timestamp;
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }

        public static class OrderBean {
            private float order_amount;

            public float getOrder_amount() {
                return order_amount;
            }
        }
    }
}

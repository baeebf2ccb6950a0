/*
 * Holds a decoded WeChat pay answer: code, message and a content object whose pay_online member
 * groups the partner id, prepay id, package, nonce, timestamp and signature. The types offer
 * getters only, so the values come in through field-level deserialization rather than through
 * setters.
 */
package ralranor.me.com.ralranor.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay answer of an offline order: the prepay fields for PayReq.
 */
public class ShopOrderWeixinResult {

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
        private PayOnlineBean pay_online;

        public PayOnlineBean getPay_online() {
            return pay_online;
        }

        public static class PayOnlineBean {
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field is named packageX and the Gson annotation
             * maps it to the JSON key package.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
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
    }
}

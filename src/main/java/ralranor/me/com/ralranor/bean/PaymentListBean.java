package ralranor.me.com.ralranor.bean;

/**
 * One payment method offered by the server; pay_name holds "支付宝" or "微信".
 */
public class PaymentListBean {

    private String pay_id;
    private String pay_name;

    public String getPay_id() {
        return pay_id;
    }

    public String getPay_name() {
        return pay_name;
    }
}

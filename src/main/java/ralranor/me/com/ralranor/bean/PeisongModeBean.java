package ralranor.me.com.ralranor.bean;

/**
 * One shipping mode of a shop: shipping_fee is the number, formated_shipping_fee its display text.
 */
public class PeisongModeBean {

    private String shipping_id;
    private String shipping_name;
    private float shipping_fee;
    private String formated_shipping_fee;

    public String getShipping_id() {
        return shipping_id;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public float getShipping_fee() {
        return shipping_fee;
    }

    public String getFormated_shipping_fee() {
        return formated_shipping_fee;
    }
}

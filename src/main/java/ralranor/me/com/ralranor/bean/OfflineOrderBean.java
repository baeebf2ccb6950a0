/*
 * Holds one offline order through getters only; the amount and points are strings, while
 * pay_status and order_status are ints that stay 0 until assigned. With no setters, the fields can
 * be assigned only from inside this class or by reflection.
 */
package ralranor.me.com.ralranor.bean;

/**
 * One offline (in-shop payment) order of the offline order list.
 */
public class OfflineOrderBean {

    private String order_id;
    private String order_amount;
    private int pay_status;
    private int order_status;
    private String supplier_name;
    private String supplier_logo;
    private String integral;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getSupplier_logo() {
        return supplier_logo;
    }

    public String getIntegral() {
        return integral;
    }
}

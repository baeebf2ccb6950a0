/*
 * Holds one points-ledger entry as four plain fields with getters and setters: the coin type as an
 * int, and the points paid, order number and change time as strings, so any arithmetic or date
 * handling is left to the caller.
 */
package ralranor.me.com.ralranor.bean;

/**
 * One entry of the points ledger.
 */
public class ExchangeRecordBean {
    private int coin_type;
    /**
     * pay_points is a String, so a caller must parse it before summing; a null or non-numeric
     * value is passed through untouched.
     */
    private String pay_points;
    private String order_sn;
    private String change_time;

    public int getCoin_type() {
        return coin_type;
    }

    public void setCoin_type(int coin_type) {
        this.coin_type = coin_type;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }
}

/*
 * Groups a list of PaymentListBean entries with two float amounts, totalPrice and your_surplus.
 * They are stored as given, with no check between them, and both amounts are 0 until set.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

public class PreparePayModeInfo {
    private List<PaymentListBean> payModeList;
    private float totalPrice;
    private float your_surplus;

    public float getYour_surplus() {
        return your_surplus;
    }

    public void setYour_surplus(float your_surplus) {
        this.your_surplus = your_surplus;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<PaymentListBean> getPayModeList() {
        return payModeList;
    }

    public void setPayModeList(List<PaymentListBean> payModeList) {
        this.payModeList = payModeList;
    }
}

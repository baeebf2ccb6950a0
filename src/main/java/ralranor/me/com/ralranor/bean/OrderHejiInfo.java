/*
 * Holds the three values of one totals row: an int goods count, a float price and an int points
 * total, each with a getter and a setter and no checks.
 */
package ralranor.me.com.ralranor.bean;

/**
 * The totals row of an order card: goods count, price and points.
 */
public class OrderHejiInfo {
    private int goodsCount;
    /**
     * Being a float, the price is not exact: 0.1f + 0.2f is not exactly 0.3, so shown values need
     * rounding.
     */
    private float goodsPrice;
    private int goods_integral;

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoods_integral() {
        return goods_integral;
    }

    public void setGoods_integral(int goods_integral) {
        this.goods_integral = goods_integral;
    }
}

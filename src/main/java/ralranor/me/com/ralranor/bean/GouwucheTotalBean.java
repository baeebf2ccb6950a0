/*
 * Holds four cart totals as Strings, stored and returned as given. Any sum or comparison needs
 * parsing by the caller, and a null or non-numeric value only shows up at that point.
 */
package ralranor.me.com.ralranor.bean;

public class GouwucheTotalBean {
	/**
	 * goods_price=整个商品的现价
	 * goods_integral=整个商品的吉分
	 * total_goods_price=整个商品的原价
	 * total_market_price=整个商品的原始积分
	 * */
	private String goods_price ;
	private String goods_integral ;
	private String total_goods_price;
	private String total_market_price ;
	
	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getGoods_integral() {
		return goods_integral;
	}

	public void setGoods_integral(String goods_integral) {
		this.goods_integral = goods_integral;
	}

	public String getTotal_goods_price() {
		return total_goods_price;
	}

	public void setTotal_goods_price(String total_goods_price) {
		this.total_goods_price = total_goods_price;
	}

	public String getTotal_market_price() {
		return total_market_price;
	}

	public void setTotal_market_price(String total_market_price) {
		this.total_market_price = total_market_price;
	}
}

/*
 * Describes one card in a goods listing, which can be a plain goods, a group-buy goods, a points
 * goods or an ad. All sixteen fields are strings with getters and setters, including counts,
 * prices and flags, so callers compare flags as strings and parse numbers themselves. Unlike
 * GoodsDetailInfo, the class offers no boolean helpers, so each caller performs the "1" checks on
 * its own.
 */
package ralranor.me.com.ralranor.bean;

/**
 * A goods card. is_team "1" for group-buy; buy_type "2" with is_integral "1" for points goods; link_type and ad_link when the card is an ad.
 */
public class GoodsListCardInfo {

    private String goods_id;
    private String goods_name;
    /**
     * goods_number is a count kept as text; parse it before comparing it with zero.
     */
    private String goods_number;
    private String ad_code;
    private String goods_thumb;
    private String market_price;
    /**
     * Compare as "1".equals(getIs_team()) so a null flag counts as not group-buy; team_num and
     * team_price belong only to such cards.
     */
    private String is_team;
    private String team_num;
    private String team_price;
    /**
     * A points card needs both conditions: buy_type "2" and is_integral "1". For example, buy_type
     * "2" with is_integral "0" does not qualify, and integral with pay_price then carry no points
     * meaning.
     */
    private String buy_type;
    private String is_integral;
    private String integral;
    private String pay_price;
    private String shop_price;
    /**
     * link_type and ad_link, together with ad_code, apply only when the card is an ad; on a goods
     * card they may be null.
     */
    private String link_type;
    private String ad_link;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getIs_team() {
        return is_team;
    }

    public void setIs_team(String is_team) {
        this.is_team = is_team;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getTeam_price() {
        return team_price;
    }

    public void setTeam_price(String team_price) {
        this.team_price = team_price;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getIs_integral() {
        return is_integral;
    }

    public void setIs_integral(String is_integral) {
        this.is_integral = is_integral;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }
}

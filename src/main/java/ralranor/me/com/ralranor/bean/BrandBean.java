/*
 * A brand entry of the brand hall with images, a link id and two flags. The flags are kept as the
 * server's text and turned into booleans by isGoods and isList.
 */
package ralranor.me.com.ralranor.bean;

/**
 * A brand. is_goods "1" links to goods (else shops); is_list "1" to the brand's list (else to link_id).
 */
public class BrandBean {

    /**
     * All fields are strings, ids included, so a missing value is null rather than 0.
     */
    private String brand_id;
    private String brand_name;
    private String brand_img;
    private String brand_logo;
    private String link_id;
    private String is_goods;
    private String is_list;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getIs_goods() {
        return is_goods;
    }

    public void setIs_goods(String is_goods) {
        this.is_goods = is_goods;
    }

    public String getIs_list() {
        return is_list;
    }

    public void setIs_list(String is_list) {
        this.is_list = is_list;
    }

    /**
     * Only the exact string "1" gives true. "0", null, blank or any other value gives false, so a
     * missing flag counts as shops.
     */
    public boolean isGoods() {
        return "1".equals(is_goods);
    }

    /**
     * Same rule as isGoods: only "1" is true, so a null is_list counts as not a list and the
     * link_id path applies.
     */
    public boolean isList() {
        return "1".equals(is_list);
    }
}

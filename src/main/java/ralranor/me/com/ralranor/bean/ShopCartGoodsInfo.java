/*
 * Holds one cart row's state as plain fields with getters and setters: the record id, whether the
 * row is ticked, the quantity, and display text for title, cover, price and spec, plus type flags
 * and points kept as strings.
 */
package ralranor.me.com.ralranor.bean;

/**
 * One goods row of the cart list, filled from the cart answer.
 */
public class ShopCartGoodsInfo {

    private String rec_id;
    /**
     * Starts false, so a new row is unticked until setSelect(true) is called.
     */
    private boolean select;
    /**
     * Starts at 0, and setCount stores any int as given, with no bound check in this class.
     */
    private int count;
    private String title;
    private String coverUrl;
    /**
     * A string, so a line total such as 2 × "9.90" needs Float.parseFloat first, giving about
     * 19.8.
     */
    private String price;
    private String spec;
    private String buy_type;
    private String is_team;
    private String integral;
    private String is_integral;

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getIs_team() {
        return is_team;
    }

    public void setIs_team(String is_team) {
        this.is_team = is_team;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIs_integral() {
        return is_integral;
    }

    public void setIs_integral(String is_integral) {
        this.is_integral = is_integral;
    }
}

package ralranor.me.com.ralranor.bean;

/**
 * The shop title row of an order detail, with the order's o_status for its state icon.
 */
public class OnlineOrderDetailShopTitleInfo {
    private String title;
    private String shopLogoUrl;
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public void setShopLogoUrl(String shopLogoUrl) {
        this.shopLogoUrl = shopLogoUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

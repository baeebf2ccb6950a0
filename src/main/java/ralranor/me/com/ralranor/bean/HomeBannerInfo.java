package ralranor.me.com.ralranor.bean;

/**
 * A home banner: its image and where a tap leads (link_type "goods"/"store", ad_link id).
 */
public class HomeBannerInfo {

    private String ad_code;
    private String link_type;
    private String ad_link;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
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

/*
 * Holds a shop's detail fields with getters and setters, and derives the follow state from the
 * is_guanzhu string.
 */
package ralranor.me.com.ralranor.bean;

/**
 * A shop's detail; is_guanzhu "1" means the user follows it.
 */
public class ShopDetailInfo {
    private String supplier_id;
    private String supplier_name;
    private String supplier_logo;
    private String address;
    /**
     * Latitude and longitude as doubles, both 0.0 until set.
     */
    private double lat;
    private double lng;
    private String is_guanzhu;

    /**
     * True only for exactly "1"; null, "0" or "true" all give false, and calling "1".equals rather
     * than is_guanzhu.equals keeps a null field from throwing.
     */
    public boolean isLike() {
        return "1".equals(is_guanzhu);
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getSupplier_logo() {
        return supplier_logo;
    }

    public void setSupplier_logo(String supplier_logo) {
        this.supplier_logo = supplier_logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getIs_guanzhu() {
        return is_guanzhu;
    }

    /**
     * Changing this also changes what isLike returns, since isLike reads the field on every call.
     */
    public void setIs_guanzhu(String is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }
}

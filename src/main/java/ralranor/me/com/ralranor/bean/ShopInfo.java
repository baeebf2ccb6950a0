/*
 * Holds one shop's id, name, logo and offline flag, with a helper that reads the flag as a
 * boolean.
 */
package ralranor.me.com.ralranor.bean;

/**
 * A shop row. is_offline is "1" for an offline (in-store) shop.
 */
public class ShopInfo {

    private String supplier_id;
    private String supplier_name;
    private String supplier_logo;
    private String is_offline;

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

    public String getIs_offline() {
        return is_offline;
    }

    public void setIs_offline(String is_offline) {
        this.is_offline = is_offline;
    }

    /**
     * True only for exactly "1"; null or any other text gives false, and calling "1".equals keeps
     * a null field from throwing.
     */
    public boolean isOfflineShop() {
        return "1".equals(is_offline);
    }
}

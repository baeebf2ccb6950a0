/*
 * Pairs a list of PeisongModeBean entries with a supplier_id String. Both are stored as given and
 * stay null until set.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

public class PreparePeisongInfo {
    private List<PeisongModeBean> shopPeisongList;
    private String supplier_id;

    public List<PeisongModeBean> getShopPeisongList() {
        return shopPeisongList;
    }

    public void setShopPeisongList(List<PeisongModeBean> shopPeisongList) {
        this.shopPeisongList = shopPeisongList;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }
}

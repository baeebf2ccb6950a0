/*
 * Holds one cart group header: a logo string, a title, a selected flag, child and selected counts,
 * and a position.
 */
package ralranor.me.com.ralranor.bean;

public class ShopCartTitleInfo {
    private String shopLogoUrl;
    private String title;
    private boolean isSelect;

    /**
     * childSize, selectedSize and isSelect are set independently. Nothing here keeps selectedSize
     * within 0 to childSize or ties isSelect to the counts, so a caller that changes the counts
     * must update the flag as well.
     */
    private int childSize;
    private int selectedSize;

    /**
     * position is stored as given, with no range check.
     */
    private int position;

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public void setShopLogoUrl(String shopLogoUrl) {
        this.shopLogoUrl = shopLogoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getChildSize() {
        return childSize;
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

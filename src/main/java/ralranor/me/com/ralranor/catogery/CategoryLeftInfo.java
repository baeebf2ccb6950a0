/*
 * A plain data holder with setters and getters and no checks; its strings read null until set.
 */
package ralranor.me.com.ralranor.catogery;

/**
 * One row of the left category list: its title, its two icons and whether it is highlighted.
 */
public class CategoryLeftInfo {

    /**
     * Starts false, so a new row is not highlighted until setHighLight(true) is called; nothing
     * here clears the flag on other rows, so keeping a single highlighted row is left to the
     * caller.
     */
    private boolean highLight;
    private String title;
    private String icon;
    private String daken_icon;
    private String cat_id;

    public boolean isHighLight() {
        return highLight;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDaken_icon() {
        return daken_icon;
    }

    public void setDaken_icon(String daken_icon) {
        this.daken_icon = daken_icon;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
}

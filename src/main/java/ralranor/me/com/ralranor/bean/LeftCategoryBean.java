/*
 * Describes one top category as an id, a name, two image strings and a list of child
 * RightCategoryBean entries, each behind a getter and setter pair with no checks.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * A top category with its icons and its child categories.
 */
public class LeftCategoryBean {

    private String cat_id;
    private String cat_name;
    private String cat_img;
    private String cat_img_dark;
    /**
     * getChild returns the list held here, not a copy, so changes made through it show in this
     * bean; it is null until set.
     */
    private List<RightCategoryBean> child;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_img() {
        return cat_img;
    }

    public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
    }

    public String getCat_img_dark() {
        return cat_img_dark;
    }

    public void setCat_img_dark(String cat_img_dark) {
        this.cat_img_dark = cat_img_dark;
    }

    public List<RightCategoryBean> getChild() {
        return child;
    }

    public void setChild(List<RightCategoryBean> child) {
        this.child = child;
    }
}

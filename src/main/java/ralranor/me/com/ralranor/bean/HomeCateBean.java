package ralranor.me.com.ralranor.bean;

/**
 * A home tab: the name of a top category.
 */
public class HomeCateBean {

    private String cat_name;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
}

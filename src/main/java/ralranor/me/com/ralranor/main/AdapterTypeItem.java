package ralranor.me.com.ralranor.main;

/**
 * One row of a multi-type list: the view type and the data it shows.
 */
public class AdapterTypeItem<T> {

    private int type;
    private T data;

    public AdapterTypeItem(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}

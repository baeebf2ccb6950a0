/*
 * Server answer holding the user's receive addresses under content.list, exposed through getters
 * only.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

public class AddressListResult {

    private int code;
    private String message;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<AddressInfo> list;

        public List<AddressInfo> getList() {
            return list;
        }
    }
}

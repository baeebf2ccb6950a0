/*
 * Holds a decoded version-check answer: code, message, and a content object with the two update
 * flags, the version, a title, a description and the download address. Every field has a plain
 * getter and setter.
 */
package ralranor.me.com.ralranor.bean;

/**
 * Answer of the version check; mustupdate and showupdate are "1" for yes.
 */
public class UpdateAppResult {

    private int code;
    private String message;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Both flags are strings, not booleans, and nothing in this class reads them, so the
         * comparison against "1" is left to whoever reads them; a flag that was never set stays
         * null, which is not equal to "1".
         */
        private String mustupdate;
        private String showupdate;
        /**
         * The version is kept as text, so any ordering of versions needs a parse first.
         */
        private String version;
        private String title;
        private String desc;
        private String updateurl;

        public String getMustupdate() {
            return mustupdate;
        }

        public void setMustupdate(String mustupdate) {
            this.mustupdate = mustupdate;
        }

        public String getShowupdate() {
            return showupdate;
        }

        public void setShowupdate(String showupdate) {
            this.showupdate = showupdate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUpdateurl() {
            return updateurl;
        }

        public void setUpdateurl(String updateurl) {
            this.updateurl = updateurl;
        }
    }
}

/*
 * Server answer for the open-screen ad. It holds a code, a message and a content wrapper whose
 * list field is one AdBean. needShowAd on that bean decides whether the ad is shown at all.
 */
package ralranor.me.com.ralranor.bean;

/**
 * Answer of the open-screen ad request; content.list is one ad, not a list.
 */
public class AdResult {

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
         * A single object, not a collection, despite the key name, so callers read getList()
         * directly as the ad.
         */
        private AdBean list;

        public AdBean getList() {
            return list;
        }

        public void setList(AdBean list) {
            this.list = list;
        }

        /**
         * The ad: image ad_code, link_type "goods" or "store" with ad_link, time in seconds.
         */
        public static class AdBean {

            private String ad_code;
            private String link_type;
            private String ad_link;
            /**
             * An int, so it is 0 when never set, and needShowAd treats 0 as no ad.
             */
            private int time;

            public String getAd_code() {
                return ad_code;
            }

            public void setAd_code(String ad_code) {
                this.ad_code = ad_code;
            }

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public String getAd_link() {
                return ad_link;
            }

            public void setAd_link(String ad_link) {
                this.ad_link = ad_link;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            /**
             * True only with a non-empty image code and a positive time. For example, ad_code set
             * with time 0 gives false, and time 3 with ad_code null or empty also gives false. The
             * null test comes first, so isEmpty is never called on null.
             */
            public boolean needShowAd() {
                return ad_code != null && !ad_code.isEmpty() && time > 0;
            }
        }
    }
}

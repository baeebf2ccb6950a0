/*
 * Holds the spec answer for a goods as a list of named groups, each with its own list of values.
 * Each value carries an id and a display label. Only getters are offered, and every list may be
 * null.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The spec groups of a goods (spec): each group has a name and its values (id, label).
 */
public class GoodsSpecResult {

    private int code;
    private String message;
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<SpecListBean> list;

        public List<SpecListBean> getList() {
            return list;
        }

        public static class SpecListBean {

            private String name;
            private List<SpecValuesBean> values;

            public String getName() {
                return name;
            }

            public List<SpecValuesBean> getValues() {
                return values;
            }

            public static class SpecValuesBean {

                /**
                 * id identifies the chosen value and label is the text to show; keep them paired,
                 * since two groups may both offer the same label.
                 */
                private String id;
                private String label;

                public String getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}

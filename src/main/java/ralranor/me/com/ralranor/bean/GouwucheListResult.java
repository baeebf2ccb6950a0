/*
 * Models the cart as nested lists: content holds a list of shops, each shop holds its goods rows,
 * and a total object carries the summed price and points. Everything is read-only through getters.
 * The selected flag on each row becomes a boolean through isSelected, while prices, counts and
 * points stay strings that callers must parse.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The cart: its shops, each with its goods, and the cart totals.
 */
public class GouwucheListResult {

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
        /**
         * This goods_list holds shops; each GouwucheShopInfo has its own goods_list of rows, so
         * the same name means different things at the two levels.
         */
        private List<GouwucheShopInfo> goods_list;
        private TotalBean total;

        public List<GouwucheShopInfo> getGoods_list() {
            return goods_list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class GouwucheShopInfo {
            private String supplier_name;
            private String supplier_logo;
            private List<GouwucheGoodsInfo> goods_list;

            public String getSupplier_name() {
                return supplier_name;
            }

            public String getSupplier_logo() {
                return supplier_logo;
            }

            public List<GouwucheGoodsInfo> getGoods_list() {
                return goods_list;
            }

            /**
             * selected is "1" for a ticked row.
             */
            public static class GouwucheGoodsInfo {
                /**
                 * rec_id identifies the cart row rather than the goods, so the same goods in two
                 * specs gives two rows with different rec_id values.
                 */
                private String rec_id;
                private String selected;
                /**
                 * Quantity and price are strings; a row line total such as 2 times "19.90" needs
                 * both parsed first.
                 */
                private String goods_number;
                private String goods_name;
                private String goods_thumb;
                private String goods_price;
                private String goods_attr;
                private String buy_type;
                private String is_team;
                private String integral;
                private String is_integral;

                public String getRec_id() {
                    return rec_id;
                }

                /**
                 * The only accessor for selected: "1" gives true, while null or any other value
                 * gives false.
                 */
                public boolean isSelected() {
                    return "1".equals(selected);
                }

                public String getGoods_number() {
                    return goods_number;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_thumb() {
                    return goods_thumb;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_attr() {
                    return goods_attr;
                }

                public String getBuy_type() {
                    return buy_type;
                }

                public String getIs_team() {
                    return is_team;
                }

                public String getIntegral() {
                    return integral;
                }

                public String getIs_integral() {
                    return is_integral;
                }
            }
        }

        public static class TotalBean {
            /**
             * Both totals are strings as received; the cart's price and points sums are not
             * recomputed from the rows here, so they only change when a new answer replaces them.
             */
            private String goods_price;
            private String goods_integral;

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_integral() {
                return goods_integral;
            }
        }
    }
}

/*
 * Holds one group-buy team's detail as read from the server: the outer object wraps a code and
 * message around a content object, which nests the goods card and a list of member avatars. All
 * fields are private and have only getters, so nothing in these classes writes them and their
 * values must be set from outside by reflection.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * The answer of team_detail: the team's goods, its members and what is left. sy_time is in seconds.
 */
public class PintuanDetailResult {

    private int code;
    private String message;
    /**
     * Stays null when the answer carries no content, and a chained call such as
     * getContent().getGoods() then throws NullPointerException.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private PintuanGoodsBean goods;
        private String goods_attr_id;
        private String goods_attr;
        private List<TeammemListBean> teammem_list;
        private int team_sh;
        private String team_time;
        /**
         * A long count of seconds; multiply by 1000 for milliseconds, so 90 becomes 90000.
         */
        private long sy_time;
        /**
         * team_num and teammen_num are strings, so using them as counts needs parsing first, for
         * example Integer.parseInt("3") gives 3.
         */
        private String team_num;
        private String teammen_num;

        public PintuanGoodsBean getGoods() {
            return goods;
        }

        public String getGoods_attr_id() {
            return goods_attr_id;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        /**
         * Returns the held list itself rather than a copy, or null when it was never set.
         */
        public List<TeammemListBean> getTeammem_list() {
            return teammem_list;
        }

        public int getTeam_sh() {
            return team_sh;
        }

        public String getTeam_time() {
            return team_time;
        }

        public long getSy_time() {
            return sy_time;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getTeammen_num() {
            return teammen_num;
        }

        public static class PintuanGoodsBean {

            private String goods_id;
            private String goods_thumb;
            private String goods_name;
            private String save_price;
            private String team_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSave_price() {
                return save_price;
            }

            public String getTeam_price() {
                return team_price;
            }
        }

        public static class TeammemListBean {

            private String headimg;

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}

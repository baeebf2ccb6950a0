/*
 * Holds the home screen response: a code and message around a ContentBean whose fields come in
 * numbered pos groups. Most groups pair a list with a _pic string of the same prefix, and pos7 to
 * pos9 also carry a _cat string. The list element type differs by group: HomeBannerInfo for pos2,
 * ShopInfo for pos6, and GoodsListCardInfo for pos3, pos4, pos7 to pos9 and todaygoods. Every
 * field is plain storage, and each list stays null until set.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

public class HomeListResult {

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
             * String companions for the list groups below. pos2 and cates have no _pic partner,
             * and only pos7, pos8 and pos9 have a _cat value.
             */
            private String pos3_pic;
            private String pos4_pic;
            private String pos6_pic;
            private String pos7_pic;
            private String pos8_pic;
            private String pos9_pic;
            /**
             * todaygoods and brand follow the same list-plus-_pic pattern as the pos groups.
             */
            private String todaygoods_pic;
            private String brand_pic;
            private String pos7_cat;
            private String pos8_cat;
            private String pos9_cat;
            /**
             * supplier_id is kept as a String, and no numeric check is made on it.
             */
            private String supplier_id;
            /**
             * rate is a float stored as given; nothing in this class applies it to any price.
             */
            private float rate;
            /**
             * cates and brand use their own element types, HomeCateBean and BrandBean, which
             * differ from the item type of the pos groups.
             */
            private List<HomeCateBean> cates;
            private List<BrandBean> brand;
            /**
             * pos2 is the only group typed as HomeBannerInfo and pos6 the only one typed as
             * ShopInfo. Code that walks the groups must take its element type from the group it
             * reads rather than assume GoodsListCardInfo throughout.
             */
            private List<HomeBannerInfo> pos2;
            private List<GoodsListCardInfo> pos3;
            private List<GoodsListCardInfo> pos4;
            private List<GoodsListCardInfo> todaygoods;
            private List<ShopInfo> pos6;
            private List<GoodsListCardInfo> pos7;
            private List<GoodsListCardInfo> pos8;
            private List<GoodsListCardInfo> pos9;

            /**
             * Each getter returns the stored value itself; a list is not copied, so changes made
             * through the returned list show up in this bean.
             */
            public float getRate() {
                return rate;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }

            public String getPos3_pic() {
                return pos3_pic;
            }

            public void setPos3_pic(String pos3_pic) {
                this.pos3_pic = pos3_pic;
            }

            public String getPos4_pic() {
                return pos4_pic;
            }

            public void setPos4_pic(String pos4_pic) {
                this.pos4_pic = pos4_pic;
            }

            public String getPos6_pic() {
                return pos6_pic;
            }

            public void setPos6_pic(String pos6_pic) {
                this.pos6_pic = pos6_pic;
            }

            public String getPos7_pic() {
                return pos7_pic;
            }

            public void setPos7_pic(String pos7_pic) {
                this.pos7_pic = pos7_pic;
            }

            public String getPos8_pic() {
                return pos8_pic;
            }

            public void setPos8_pic(String pos8_pic) {
                this.pos8_pic = pos8_pic;
            }

            public String getPos9_pic() {
                return pos9_pic;
            }

            public void setPos9_pic(String pos9_pic) {
                this.pos9_pic = pos9_pic;
            }

            public String getTodaygoods_pic() {
                return todaygoods_pic;
            }

            public void setTodaygoods_pic(String todaygoods_pic) {
                this.todaygoods_pic = todaygoods_pic;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public String getPos7_cat() {
                return pos7_cat;
            }

            public void setPos7_cat(String pos7_cat) {
                this.pos7_cat = pos7_cat;
            }

            public String getPos8_cat() {
                return pos8_cat;
            }

            public void setPos8_cat(String pos8_cat) {
                this.pos8_cat = pos8_cat;
            }

            public String getPos9_cat() {
                return pos9_cat;
            }

            public void setPos9_cat(String pos9_cat) {
                this.pos9_cat = pos9_cat;
            }

            public List<HomeCateBean> getCates() {
                return cates;
            }

            public void setCates(List<HomeCateBean> cates) {
                this.cates = cates;
            }

            public List<BrandBean> getBrand() {
                return brand;
            }

            public void setBrand(List<BrandBean> brand) {
                this.brand = brand;
            }

            public List<GoodsListCardInfo> getTodaygoods() {
                return todaygoods;
            }

            public void setTodaygoods(List<GoodsListCardInfo> todaygoods) {
                this.todaygoods = todaygoods;
            }

            public List<ShopInfo> getPos6() {
                return pos6;
            }

            public void setPos6(List<ShopInfo> pos6) {
                this.pos6 = pos6;
            }

            public List<GoodsListCardInfo> getPos7() {
                return pos7;
            }

            public void setPos7(List<GoodsListCardInfo> pos7) {
                this.pos7 = pos7;
            }

            public List<GoodsListCardInfo> getPos8() {
                return pos8;
            }

            public void setPos8(List<GoodsListCardInfo> pos8) {
                this.pos8 = pos8;
            }

            public List<GoodsListCardInfo> getPos9() {
                return pos9;
            }

            public void setPos9(List<GoodsListCardInfo> pos9) {
                this.pos9 = pos9;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public List<HomeBannerInfo> getPos2() {
                return pos2;
            }

            public void setPos2(List<HomeBannerInfo> pos2) {
                this.pos2 = pos2;
            }

            public List<GoodsListCardInfo> getPos3() {
                return pos3;
            }

            public void setPos3(List<GoodsListCardInfo> pos3) {
                this.pos3 = pos3;
            }

            public List<GoodsListCardInfo> getPos4() {
                return pos4;
            }

            public void setPos4(List<GoodsListCardInfo> pos4) {
                this.pos4 = pos4;
            }
        }
    }

/*
 * Holds the goods_info answer and travels between screens as a Parcelable. The Parcel constructor
 * and writeToParcel visit the same fields in the same order, nested lists going through each
 * element type's CREATOR and the group-buy part through writeParcelable and readParcelable.
 * FlashSaleDetailBean extends this class and appends its own fields after this block, so any field
 * added here must go into both methods at matching positions. The is* helpers turn the "1" string
 * flags into booleans, and hasSpec guards against a null or empty spec list.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The goods detail (goods_info). Flags are "1" strings: is_team (group buy), is_offline (sold in an
 * offline shop), is_ziying (self-operated shop), is_integral. sy_time is in seconds. Handed to the
 * detail fragments as a Parcelable, so writeToParcel and the Parcel constructor keep one order.
 */
public class GoodsDetailInfo implements Parcelable {

    private String goods_id;
    private String goods_name;
    private String goods_brief;
    private String sales_num;
    /**
     * plrank is a float rating, read and written with readFloat and writeFloat so the value
     * survives a round trip exactly.
     */
    private float plrank;
    private String goods_desc;
    private String supplier_id;
    private String supplier_name;
    private String supplier_logo;
    private String supplier_guanzhu;
    private String supplier_goods_count;
    /**
     * Unlike the "1" string flags below, is_collect is an int, so it is tested numerically and has
     * no string-comparing helper.
     */
    private int is_collect;
    private String is_team;
    private String is_offline;
    private String is_ziying;
    private String buy_type;
    private String is_integral;
    private String pay_price;
    private String integral;
    private String shop_price;
    private String shop_price_formated;
    private String fanli;
    private String comment_num;
    /**
     * Remaining time in seconds; for example 3661 is one hour, one minute and one second, and the
     * long type keeps large values from overflowing.
     */
    private long sy_time;
    private double lat;
    private double lng;
    private List<GalleryBean> gallery;
    private List<SpeBean> spe;
    private List<CommentBean> comment_list;
    private TeamBean team;

    /**
     * Kept so subclasses such as FlashSaleDetailBean can build an empty object; the Parcel
     * constructor alone would remove the implicit one.
     */
    public GoodsDetailInfo() {
    }

    /**
     * Each read must match the type and position of the write in writeToParcel, since Parcel
     * stores values unlabelled; reading one value out of order misaligns every field after it.
     */
    protected GoodsDetailInfo(Parcel in) {
        goods_id = in.readString();
        goods_name = in.readString();
        goods_brief = in.readString();
        sales_num = in.readString();
        plrank = in.readFloat();
        goods_desc = in.readString();
        supplier_id = in.readString();
        supplier_name = in.readString();
        supplier_logo = in.readString();
        supplier_guanzhu = in.readString();
        supplier_goods_count = in.readString();
        is_collect = in.readInt();
        is_team = in.readString();
        is_offline = in.readString();
        is_ziying = in.readString();
        buy_type = in.readString();
        is_integral = in.readString();
        pay_price = in.readString();
        integral = in.readString();
        shop_price = in.readString();
        shop_price_formated = in.readString();
        fanli = in.readString();
        comment_num = in.readString();
        sy_time = in.readLong();
        lat = in.readDouble();
        lng = in.readDouble();
        // These lists pair with writeTypedList; a list written as null comes back as null rather
        // than empty, so getters can return null after a round trip.
        gallery = in.createTypedArrayList(GalleryBean.CREATOR);
        spe = in.createTypedArrayList(SpeBean.CREATOR);
        comment_list = in.createTypedArrayList(CommentBean.CREATOR);
        // TeamBean's class loader lets readParcelable find TeamBean's CREATOR; a null team written
        // by writeParcelable is read back as null.
        team = in.readParcelable(TeamBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_brief);
        dest.writeString(sales_num);
        dest.writeFloat(plrank);
        dest.writeString(goods_desc);
        dest.writeString(supplier_id);
        dest.writeString(supplier_name);
        dest.writeString(supplier_logo);
        dest.writeString(supplier_guanzhu);
        dest.writeString(supplier_goods_count);
        dest.writeInt(is_collect);
        dest.writeString(is_team);
        dest.writeString(is_offline);
        dest.writeString(is_ziying);
        dest.writeString(buy_type);
        dest.writeString(is_integral);
        dest.writeString(pay_price);
        dest.writeString(integral);
        dest.writeString(shop_price);
        dest.writeString(shop_price_formated);
        dest.writeString(fanli);
        dest.writeString(comment_num);
        dest.writeLong(sy_time);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        // The three lists and then the team are written last, after the primitives; the subclass's
        // own fields follow in the parcel after team.
        dest.writeTypedList(gallery);
        dest.writeTypedList(spe);
        dest.writeTypedList(comment_list);
        dest.writeParcelable(team, flags);
    }

    public static final Creator<GoodsDetailInfo> CREATOR = new Creator<GoodsDetailInfo>() {
        @Override
        public GoodsDetailInfo createFromParcel(Parcel in) {
            return new GoodsDetailInfo(in);
        }

        @Override
        public GoodsDetailInfo[] newArray(int size) {
            return new GoodsDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag helper uses "1".equals so a null flag gives false; only the exact string "1"
     * counts as set.
     */
    public boolean isPintuan() {
        return "1".equals(is_team);
    }

    public boolean isOffline() {
        return "1".equals(is_offline);
    }

    public boolean isZiying() {
        return "1".equals(is_ziying);
    }

    /**
     * Treats a null list and an empty list the same, so callers can skip the spec picker without a
     * separate null check.
     */
    public boolean hasSpec() {
        return spe != null && !spe.isEmpty();
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public String getSales_num() {
        return sales_num;
    }

    public float getPlrank() {
        return plrank;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getSupplier_logo() {
        return supplier_logo;
    }

    public String getSupplier_guanzhu() {
        return supplier_guanzhu;
    }

    public String getSupplier_goods_count() {
        return supplier_goods_count;
    }

    /**
     * Returns the raw int; no shown method gives it a boolean meaning.
     */
    public int getIs_collect() {
        return is_collect;
    }

    public String getIs_team() {
        return is_team;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public String getIs_integral() {
        return is_integral;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getIntegral() {
        return integral;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getShop_price_formated() {
        return shop_price_formated;
    }

    public String getFanli() {
        return fanli;
    }

    public String getComment_num() {
        return comment_num;
    }

    public long getSy_time() {
        return sy_time;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<GalleryBean> getGallery() {
        return gallery;
    }

    public List<SpeBean> getSpe() {
        return spe;
    }

    public List<CommentBean> getComment_list() {
        return comment_list;
    }

    public TeamBean getTeam() {
        return team;
    }

    /**
     * One spec group of the goods.
     */
    public static class SpeBean implements Parcelable {

        /**
         * Only the group's name is carried here; the selectable values come from the separate spec
         * answer, GoodsSpecResult.
         */
        private String name;

        /**
         * Reads back the single name string written by writeToParcel.
         */
        protected SpeBean(Parcel in) {
            name = in.readString();
        }

        public String getName() {
            return name;
        }

        public static final Creator<SpeBean> CREATOR = new Creator<SpeBean>() {
            @Override
            public SpeBean createFromParcel(Parcel in) {
                return new SpeBean(in);
            }

            @Override
            public SpeBean[] newArray(int size) {
                return new SpeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }

    /**
     * The group-buy part: team price, team size and the open teams.
     */
    public static class TeamBean implements Parcelable {

        /**
         * Price and team size arrive as strings, so a team size such as "3" must be parsed before
         * counting members.
         */
        private String team_price;
        private String team_num;
        private List<TeamListBean> team_group;

        /**
         * Same order as writeToParcel: team_price, team_num, then the list of open teams through
         * TeamListBean's CREATOR.
         */
        protected TeamBean(Parcel in) {
            team_price = in.readString();
            team_num = in.readString();
            team_group = in.createTypedArrayList(TeamListBean.CREATOR);
        }

        public String getTeam_price() {
            return team_price;
        }

        public String getTeam_num() {
            return team_num;
        }

        public List<TeamListBean> getTeam_group() {
            return team_group;
        }

        public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
            @Override
            public TeamBean createFromParcel(Parcel in) {
                return new TeamBean(in);
            }

            @Override
            public TeamBean[] newArray(int size) {
                return new TeamBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(team_price);
            dest.writeString(team_num);
            dest.writeTypedList(team_group);
        }
    }
}

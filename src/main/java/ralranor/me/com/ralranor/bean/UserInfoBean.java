/*
 * Holds one user's profile record and carries it between Android components as a Parcelable.
 * writeToParcel writes the string fields, one float and two ints, and the protected constructor
 * reads them back when CREATOR rebuilds an instance, so both must keep the same field sequence.
 * The three show methods turn raw flag fields into booleans for callers that decide which entries
 * to display.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {
    public static final int CHECKING_STORE_STATE = 0;
    public static final int CHECK_FAILED_STORE_STATE = -1;
    public static final int CHECK_SUCCESS_STATE = 1;
    public static final int NO_STORE_STATE = -2;

    /**
     * True only when sign_in is exactly the string "1". Because equals is called on the literal, a
     * null sign_in gives false instead of throwing.
     */
    public boolean showQiandao() {
        return "1".equals(sign_in);
    }

    /**
     * Follows the same rule as showQiandao, applied to show_after_service: only "1" counts, and
     * null or any other text gives false.
     */
    public boolean showService() {
        return "1".equals(show_after_service);
    }

    /**
     * Unlike the two string flags, is_set is an int, so only the value 1 turns this on. 0, the
     * field's value before anything sets it, turns it off.
     */
    public boolean showSetting() {
        return is_set == 1;
    }

    public int getIs_set() {
        return is_set;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }

    public String getSign_in() {
        return sign_in;
    }

    public void setSign_in(String sign_in) {
        this.sign_in = sign_in;
    }

    public String getShow_after_service() {
        return show_after_service;
    }

    public void setShow_after_service(String show_after_service) {
        this.show_after_service = show_after_service;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    /**
     * Points are held as a float, so they go through the Parcel with writeFloat and readFloat
     * rather than as strings like the money fields.
     */
    public float getPay_points() {
        return pay_points;
    }

    public void setPay_points(float pay_points) {
        this.pay_points = pay_points;
    }


    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getIs_supplier() {
        return is_supplier;
    }

    public void setIs_supplier(int is_supplier) {
        this.is_supplier = is_supplier;
    }

    private String user_id;
    private String user_name;
    private String sex;
    private String birthday;
    private String mobile_phone;
    private String real_name;
    /**
     * Money amounts are kept as strings, not numbers, so any arithmetic needs the caller to parse
     * them first.
     */
    private String user_money;
    private String frozen_money;
    private float pay_points;
    private String headimg;
    private String is_member;
    private String parent_id;
    private int is_supplier;

    private String card;

    private String sign_in;//签到是否显示

    private String show_after_service;

    private int is_set;

    /**
     * Reads fields in the exact order writeToParcel writes them, which differs from the
     * declaration order: card, sign_in and show_after_service come before is_supplier, and is_set
     * is last. Changing the order on one side without the other shifts every later value into the
     * wrong field.
     */
    protected UserInfoBean(Parcel in) {
        user_id = in.readString();
        user_name = in.readString();
        sex = in.readString();
        birthday = in.readString();
        mobile_phone = in.readString();
        real_name = in.readString();
        user_money = in.readString();
        frozen_money = in.readString();
        pay_points = in.readFloat();
        headimg = in.readString();
        is_member = in.readString();
        parent_id = in.readString();
        card = in.readString();
        sign_in = in.readString();
        show_after_service = in.readString();
        is_supplier = in.readInt();
        is_set = in.readInt();
    }

    /**
     * Entry point the framework uses to rebuild instances from a Parcel. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(mobile_phone);
        dest.writeString(real_name);
        dest.writeString(user_money);
        dest.writeString(frozen_money);
        dest.writeFloat(pay_points);
        dest.writeString(headimg);
        dest.writeString(is_member);
        dest.writeString(parent_id);
        dest.writeString(card);
        dest.writeString(sign_in);
        dest.writeString(show_after_service);
        dest.writeInt(is_supplier);
        dest.writeInt(is_set);
    }
}

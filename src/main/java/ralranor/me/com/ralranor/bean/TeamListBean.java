/*
 * Holds one team entry and implements Parcelable, so it can travel between Android components in
 * an Intent or Bundle. writeToParcel flattens the six fields and CREATOR rebuilds an instance
 * through the Parcel constructor. The field order is the contract that links the two.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamListBean implements Parcelable {

    private String team_num;
    private String team_sy;
    private String user_name;
    private String headimg;
    private String team_sign;
    private long sy_time;

    /**
     * Reads the six fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both places, or values land in the wrong fields.
     */
    protected TeamListBean(Parcel in) {
        team_num = in.readString();
        team_sy = in.readString();
        user_name = in.readString();
        headimg = in.readString();
        team_sign = in.readString();
        sy_time = in.readLong();
    }

    public long getSy_time() {
        return sy_time;
    }

    public void setSy_time(long sy_time) {
        this.sy_time = sy_time;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getTeam_sy() {
        return team_sy;
    }

    public void setTeam_sy(String team_sy) {
        this.team_sy = team_sy;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getTeam_sign() {
        return team_sign;
    }

    public void setTeam_sign(String team_sign) {
        this.team_sign = team_sign;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<TeamListBean> CREATOR = new Creator<TeamListBean>() {
        @Override
        public TeamListBean createFromParcel(Parcel in) {
            return new TeamListBean(in);
        }

        @Override
        public TeamListBean[] newArray(int size) {
            return new TeamListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // A return value of 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written and read back as null. sy_time is a long, so it goes through
        // writeLong and readLong, matching the read order in the constructor.
        dest.writeString(team_num);
        dest.writeString(team_sy);
        dest.writeString(user_name);
        dest.writeString(headimg);
        dest.writeString(team_sign);
        dest.writeLong(sy_time);
    }
}

/*
 * One goods comment that crosses Android components as a Parcelable. The parcel constructor and
 * writeToParcel move the seven fields in the same order with matching types.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods comment. add_time is in milliseconds; imgs is a comma-separated list of image paths.
 */
public class CommentBean implements Parcelable {

    private String user_name;
    /**
     * A long, so a missing value is 0 rather than null.
     */
    private long add_time;
    private String headimg;
    private String content;
    /**
     * The only field with a setter, so it is the one value that can change after the object is
     * built. A float, written with writeFloat and read with readFloat.
     */
    private float comment_rank;
    private String goods_attr;
    /**
     * Kept as one string, with no splitting or checking here, so null or empty reaches the caller
     * as is.
     */
    private String imgs;

    public CommentBean() {
    }

    /**
     * The read order must match writeToParcel: string, long, string, string, float, string,
     * string. Changing one without the other shifts every later read.
     */
    protected CommentBean(Parcel in) {
        user_name = in.readString();
        add_time = in.readLong();
        headimg = in.readString();
        content = in.readString();
        comment_rank = in.readFloat();
        goods_attr = in.readString();
        imgs = in.readString();
    }

    public String getUser_name() {
        return user_name;
    }

    public long getAdd_time() {
        return add_time;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getContent() {
        return content;
    }

    public float getComment_rank() {
        return comment_rank;
    }

    public void setComment_rank(float comment_rank) {
        this.comment_rank = comment_rank;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public String getImgs() {
        return imgs;
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeLong(add_time);
        dest.writeString(headimg);
        dest.writeString(content);
        dest.writeFloat(comment_rank);
        dest.writeString(goods_attr);
        dest.writeString(imgs);
    }
}

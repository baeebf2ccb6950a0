/*
 * Holds one goods picture as a large image URL and a thumbnail URL, passed between screens as a
 * Parcelable. Instances come only from the Parcel constructor, since the class declares no other
 * constructor.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods picture: the large image for the banner and its thumbnail.
 */
public class GalleryBean implements Parcelable {

    private String img_url;
    private String thumb_url;

    /**
     * Reads in the same order that writeToParcel writes, img_url then thumb_url; swapping one side
     * would put each URL in the other's field.
     */
    protected GalleryBean(Parcel in) {
        img_url = in.readString();
        thumb_url = in.readString();
    }

    public String getImg_url() {
        return img_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public static final Creator<GalleryBean> CREATOR = new Creator<GalleryBean>() {
        @Override
        public GalleryBean createFromParcel(Parcel in) {
            return new GalleryBean(in);
        }

        @Override
        public GalleryBean[] newArray(int size) {
            return new GalleryBean[size];
        }
    };

    /**
     * Returns 0 because the object carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img_url);
        dest.writeString(thumb_url);
    }
}

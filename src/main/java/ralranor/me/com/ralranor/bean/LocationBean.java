/*
 * Carries one tracking entry's text and time plus a cover image string, and can be passed between
 * Android components inside a Parcel. The parcel constructor reads the three strings in the same
 * order that writeToParcel writes them.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One express-tracking entry of an order's kuaidi_list. coverUrl is set locally for the header row.
 */
public class LocationBean implements Parcelable {

    private String context;
    private String time;
    private String coverUrl;

    public LocationBean() {
    }

    /**
     * Reads context, time and coverUrl in this exact order; it must match writeToParcel, or each
     * value would land in the wrong field.
     */
    protected LocationBean(Parcel in) {
        context = in.readString();
        time = in.readString();
        coverUrl = in.readString();
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * time has a getter but no setter, so apart from its null default it is set only by the parcel
     * constructor.
     */
    public String getTime() {
        return time;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(context);
        dest.writeString(time);
        dest.writeString(coverUrl);
    }
}

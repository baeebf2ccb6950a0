/*
 * A receive address that can pass between Android components as a Parcelable. The parcel
 * constructor reads the eleven strings in the exact order writeToParcel writes them, and CREATOR
 * hands that constructor to the platform. The default flag is kept as text and is read and written
 * only through isDefault and setDefault.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A receive address. province, city and district are region ids; *_name are their names.
 * is_default is "1" for the default address.
 */
public class AddressInfo implements Parcelable {

    private String address_id;
    private String consignee;
    private String mobile;
    private String address;
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String is_default;

    public AddressInfo() {
    }

    /**
     * A field added to the class must be read here at the same place it is written in
     * writeToParcel. Otherwise every later field is read from the wrong slot.
     */
    protected AddressInfo(Parcel in) {
        address_id = in.readString();
        consignee = in.readString();
        mobile = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        district_name = in.readString();
        is_default = in.readString();
    }

    /**
     * writeString and readString carry null through, so a field left unset comes back as null
     * after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address_id);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(district_name);
        dest.writeString(is_default);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The platform needs this exact name to rebuild the object from a parcel. newArray only makes
     * an empty array of the given size.
     */
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    /**
     * The id has no setter. It is filled from outside the setters, for example by the parcel
     * constructor.
     */
    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    /**
     * Only the exact string "1" counts. "0", null or any other text gives false.
     */
    public boolean isDefault() {
        return "1".equals(is_default);
    }

    /**
     * Writes "0" rather than null for false, so isDefault gives the same answer either way, and
     * the parcel always holds a value.
     */
    public void setDefault(boolean isDefault) {
        is_default = isDefault ? "1" : "0";
    }
}

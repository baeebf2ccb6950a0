/*
 * Carries the qg_info answer, whose content is a GoodsDetailInfo extended with the flash sale's
 * name and current price. The subclass keeps the Parcelable contract by calling the parent's read
 * and write first and then appending its own two strings, so a FlashSaleDetailBean can be handed
 * around wherever a GoodsDetailInfo Parcelable is expected.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;

/**
 * The answer of qg_info: the goods detail plus the flash sale's name and price.
 */
public class FlashSaleDetailResult {

    /**
     * code and message have no getters here; only content is exposed.
     */
    private int code;
    private String message;
    private FlashSaleDetailBean content;

    public FlashSaleDetailBean getContent() {
        return content;
    }

    public static class FlashSaleDetailBean extends GoodsDetailInfo {

        private String act_name;
        private String cur_price;

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one; it
         * relies on GoodsDetailInfo keeping its own no-argument constructor.
         */
        public FlashSaleDetailBean() {
        }

        /**
         * super(in) must run first, since writeToParcel writes the parent's fields before act_name
         * and cur_price; swapping either side would shift every value read after the parent block.
         */
        protected FlashSaleDetailBean(Parcel in) {
            super(in);
            act_name = in.readString();
            cur_price = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(act_name);
            dest.writeString(cur_price);
        }

        /**
         * Unparcelling with this CREATOR yields a FlashSaleDetailBean with both extra fields;
         * reading the same parcel through GoodsDetailInfo.CREATOR would build the base type and
         * leave act_name and cur_price unread.
         */
        public static final Creator<FlashSaleDetailBean> CREATOR = new Creator<FlashSaleDetailBean>() {
            @Override
            public FlashSaleDetailBean createFromParcel(Parcel in) {
                return new FlashSaleDetailBean(in);
            }

            @Override
            public FlashSaleDetailBean[] newArray(int size) {
                return new FlashSaleDetailBean[size];
            }
        };

        public String getAct_name() {
            return act_name;
        }

        public String getCur_price() {
            return cur_price;
        }
    }
}

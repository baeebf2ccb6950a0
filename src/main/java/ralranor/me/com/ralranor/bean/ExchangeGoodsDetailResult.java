/*
 * Server answer whose content is a goods detail extended with its points price. The subclass adds
 * exchange_integral to GoodsDetailInfo and to its parcel form.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;

/**
 * The answer of exchange_info: the goods detail plus the points it costs.
 */
public class ExchangeGoodsDetailResult {

    private int code;
    private String message;
    private ExchangeGoodsDetail content;

    public ExchangeGoodsDetail getContent() {
        return content;
    }

    public static class ExchangeGoodsDetail extends GoodsDetailInfo {

        private String exchange_integral;

        public ExchangeGoodsDetail() {
        }

        /**
         * Calls the parent's parcel constructor first and reads exchange_integral last, matching
         * writeToParcel, which writes the parent's fields before it. Swapping either order would
         * misread the parcel.
         */
        protected ExchangeGoodsDetail(Parcel in) {
            super(in);
            exchange_integral = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(exchange_integral);
        }

        /**
         * A CREATOR of its own, so unparceling gives an ExchangeGoodsDetail with exchange_integral
         * rather than a plain GoodsDetailInfo.
         */
        public static final Creator<ExchangeGoodsDetail> CREATOR = new Creator<ExchangeGoodsDetail>() {
            @Override
            public ExchangeGoodsDetail createFromParcel(Parcel in) {
                return new ExchangeGoodsDetail(in);
            }

            @Override
            public ExchangeGoodsDetail[] newArray(int size) {
                return new ExchangeGoodsDetail[size];
            }
        };

        public String getExchange_integral() {
            return exchange_integral;
        }
    }
}

/*
 * Models one page of ordered goods that can go to after-sales service: a code and message around
 * content, which holds the page count and a list of ServiceListBean rows. Each row implements
 * Android's Parcelable, so it can be written into a Parcel, for example as an Intent extra, and
 * rebuilt on the other side through CREATOR. The parcel format is just the row's eight fields in a
 * fixed order.
 */
package ralranor.me.com.ralranor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One page of ordered goods that may get after-sales service.
 */
public class ServiceListResult {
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
        private int total_pages;
        private List<ServiceListBean> list;

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<ServiceListBean> getList() {
            return list;
        }

        public void setList(List<ServiceListBean> list) {
            this.list = list;
        }

        public static class ServiceListBean implements Parcelable {
            private String rec_id;
            private String order_sn;
            private String goods_name;
            private String goods_attr;
            private String goods_number;
            private String goods_price;
            private int goods_integral;
            private String goods_thumb;

            /**
             * Needed because declaring the Parcel constructor removes the implicit no-arg one;
             * this keeps new ServiceListBean() and reflective creation working.
             */
            public ServiceListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them; a Parcel stores no
             * field names, so swapping two reads would put one string into the wrong field, and
             * moving readInt would shift every later value.
             */
            protected ServiceListBean(Parcel in) {
                rec_id = in.readString();
                order_sn = in.readString();
                goods_name = in.readString();
                goods_attr = in.readString();
                goods_number = in.readString();
                goods_price = in.readString();
                // The only int in the row, read with readInt to match writeInt, while the values
                // around it use readString.
                goods_integral = in.readInt();
                goods_thumb = in.readString();
            }

            /**
             * Android looks up this public static field named CREATOR to rebuild rows;
             * createFromParcel calls the Parcel constructor, and newArray returns an array of the
             * given size with every slot null.
             */
            public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
                @Override
                public ServiceListBean createFromParcel(Parcel in) {
                    return new ServiceListBean(in);
                }

                @Override
                public ServiceListBean[] newArray(int size) {
                    return new ServiceListBean[size];
                }
            };

            /**
             * Returns 0 because the row holds only strings and an int, with no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes seven strings and one int in a fixed order; a null string is written as null
             * and reads back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(rec_id);
                dest.writeString(order_sn);
                dest.writeString(goods_name);
                dest.writeString(goods_attr);
                dest.writeString(goods_number);
                dest.writeString(goods_price);
                dest.writeInt(goods_integral);
                dest.writeString(goods_thumb);
            }

            public String getRec_id() {
                return rec_id;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public void setGoods_attr(String goods_attr) {
                this.goods_attr = goods_attr;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public int getGoods_integral() {
                return goods_integral;
            }

            public void setGoods_integral(int goods_integral) {
                this.goods_integral = goods_integral;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }
        }
    }
}

/*
 * Server answer for one after-sales request, nested as content.back. BackServiceDetailBean holds
 * the request's type and step numbers, its text fields, the ordered goods, and two
 * address-and-shipping blocks. Shopper holds the return address with a shipping name and number.
 * Consumer holds the buyer's region names, address, consignee and a shipping name and number.
 * Every value is a plain field with a getter and a setter and no checks.
 */
package ralranor.me.com.ralranor.bean;

import java.util.List;

/**
 * One after-sales request with its goods, steps and both shipping legs.
 */
public class ApplyServiceDetailResult {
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
        /**
         * Null until set, so callers reading content.getBack() must check it before going into the
         * nested beans.
         */
        private BackServiceDetailBean back;

        public BackServiceDetailBean getBack() {
            return back;
        }

        public void setBack(BackServiceDetailBean back) {
            this.back = back;
        }

        public static class BackServiceDetailBean {
            /**
             * back_type and back_step are ints, so a missing value reads as 0 and cannot be told
             * apart from a real 0.
             */
            private int back_type;
            private int back_step;
            /**
             * This invoice_no sits at the request's top level. Consumer has its own invoice_no and
             * Shopper its own back_shipping_sn, so callers must pick the number for the leg they
             * show.
             */
            private String invoice_no;
            private String postscript;
            /**
             * back_goods and back_goods_number are text, not numbers. Code that counts or compares
             * them must parse them first and handle null.
             */
            private String back_goods;
            /**
             * add_time and sy_time are kept as raw text, with no parsing or format check here.
             */
            private String add_time;
            private String order_sn;
            private String sy_time;
            /**
             * The tips stay in the order given. They may be null or empty, and this class does not
             * replace null with an empty list.
             */
            private List<String> tips;
            private String back_goods_number;
            /**
             * order_goods, shopper and consumer_address are nested objects, each null until set.
             */
            private BackServiceDetailOrderGoodsBean order_goods;
            private Shopper shopper;
            private Consumer consumer_address;

            public int getBack_type() {
                return back_type;
            }

            /**
             * The setters store any int as given, with no range check on type or step.
             */
            public void setBack_type(int back_type) {
                this.back_type = back_type;
            }

            public int getBack_step() {
                return back_step;
            }

            public void setBack_step(int back_step) {
                this.back_step = back_step;
            }

            public String getInvoice_no() {
                return invoice_no;
            }

            public void setInvoice_no(String invoice_no) {
                this.invoice_no = invoice_no;
            }

            public String getPostscript() {
                return postscript;
            }

            public void setPostscript(String postscript) {
                this.postscript = postscript;
            }

            public String getBack_goods() {
                return back_goods;
            }

            public void setBack_goods(String back_goods) {
                this.back_goods = back_goods;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getSy_time() {
                return sy_time;
            }

            public void setSy_time(String sy_time) {
                this.sy_time = sy_time;
            }

            /**
             * Returns the stored list itself, so changes made through it change this bean.
             */
            public List<String> getTips() {
                return tips;
            }

            /**
             * Keeps the given list itself, not a copy, so later changes by the caller show up
             * here.
             */
            public void setTips(List<String> tips) {
                this.tips = tips;
            }

            public String getBack_goods_number() {
                return back_goods_number;
            }

            public void setBack_goods_number(String back_goods_number) {
                this.back_goods_number = back_goods_number;
            }

            /**
             * Returns the stored object, so edits through it change this request's goods.
             */
            public BackServiceDetailOrderGoodsBean getOrder_goods() {
                return order_goods;
            }

            public void setOrder_goods(BackServiceDetailOrderGoodsBean order_goods) {
                this.order_goods = order_goods;
            }

            public Shopper getShopper() {
                return shopper;
            }

            public void setShopper(Shopper shopper) {
                this.shopper = shopper;
            }

            public Consumer getConsumer_address() {
                return consumer_address;
            }

            public void setConsumer_address(Consumer consumer_address) {
                this.consumer_address = consumer_address;
            }

            /**
             * The ordered goods shown on the request: thumbnail path, chosen attributes, name and
             * a price kept as text.
             */
            public static class BackServiceDetailOrderGoodsBean {
                private String goods_thumb;
                private String goods_attr;
                private String goods_name;
                private String goods_price;

                public String getGoods_thumb() {
                    return goods_thumb;
                }

                public void setGoods_thumb(String goods_thumb) {
                    this.goods_thumb = goods_thumb;
                }

                public String getGoods_attr() {
                    return goods_attr;
                }

                public void setGoods_attr(String goods_attr) {
                    this.goods_attr = goods_attr;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                /**
                 * The price is text, so displays can show it as is, but arithmetic needs parsing
                 * first.
                 */
                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }
            }

            /**
             * The return leg: the address the goods go back to and the shipping name and number,
             * all under back_-prefixed keys.
             */
            public static class Shopper {
                private String back_address;
                private String back_shipping_name;
                private String back_shipping_sn;

                public String getBack_address() {
                    return back_address;
                }

                public void setBack_address(String back_address) {
                    this.back_address = back_address;
                }

                public String getBack_shipping_name() {
                    return back_shipping_name;
                }

                public void setBack_shipping_name(String back_shipping_name) {
                    this.back_shipping_name = back_shipping_name;
                }

                public String getBack_shipping_sn() {
                    return back_shipping_sn;
                }

                public void setBack_shipping_sn(String back_shipping_sn) {
                    this.back_shipping_sn = back_shipping_sn;
                }
            }

            /**
             * The buyer-side leg: region names rather than ids, the street address, the consignee,
             * and a shipping name with invoice_no. It has no region ids and no mobile, so it
             * cannot fill an AddressInfo fully.
             */
            public static class Consumer {
                private String province_name;
                private String city_name;
                private String district_name;
                private String address;
                private String consignee;
                private String shipping_name;
                private String invoice_no;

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

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getConsignee() {
                    return consignee;
                }

                public void setConsignee(String consignee) {
                    this.consignee = consignee;
                }

                public String getShipping_name() {
                    return shipping_name;
                }

                public void setShipping_name(String shipping_name) {
                    this.shipping_name = shipping_name;
                }

                public String getInvoice_no() {
                    return invoice_no;
                }

                public void setInvoice_no(String invoice_no) {
                    this.invoice_no = invoice_no;
                }
            }
        }
    }
}

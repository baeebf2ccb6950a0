/* Backend stand-in, shops and after-sales: shop list and detail, follows, shop goods and categories, offline shop pay, after-sales requests. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopApi {
    static final int PAGE = 4;

    static void register(StandInServer s) {
        s.on("store", "supplierlist", ShopApi::shopList);
        s.on("store", "info", ShopApi::shopInfo);
        s.on("store", "addguanzhu", r -> follow(r, true));
        s.on("store", "delguanzhu", r -> follow(r, false));
        s.on("index", "supplier_index", ShopApi::homeGoods);
        s.on("store", "supplier_cat", ShopApi::shopCates);
        s.on("flow", "offline_order_checkout", ShopApi::offlineCheckout);
        s.on("flow", "offline_order_done", ShopApi::offlineDone);
        s.on("order", "order_goods", ShopApi::eligibleGoods);
        s.on("index", "upload_afterservice", AccountApi::upload);
        s.on("order", "back_order_act", ShopApi::apply);
        s.on("order", "after_service_record", ShopApi::history);
        s.on("order", "after_service_detail", ShopApi::detail);
        s.on("order", "cancel_after_service", ShopApi::cancel);
        s.on("order", "set_invoice_no", ShopApi::shipBack);
    }

    private static JsonObject shop(Req r) {
        JsonObject shop = r.state.find("shops", "supplier_id", r.need("supplier_id"));
        if (shop == null) throw new Reply(400, "店铺不存在");
        return shop;
    }

    private static Object shopList(Req r) {
        String street = r.str("str_id");
        JsonArray shops = new JsonArray();
        for (JsonElement e : r.state.table("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (street.isEmpty() || street.equals(State.str(shop, "str_id")))
                shops.add(State.pick(shop, "supplier_id", "supplier_name", "supplier_logo", "is_offline"));
        }
        JsonObject out = r.page(shops, PAGE);
        JsonArray tabs = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("str_id", "");
        all.addProperty("str_name", "全部");
        tabs.add(all);
        for (JsonElement tab : r.state.table("streets")) tabs.add(tab.deepCopy());
        out.add("str_list", tabs);
        return out;
    }

    private static Object shopInfo(Req r) {
        JsonObject shop = shop(r);
        JsonObject out = State.pick(shop, "supplier_id", "supplier_name", "supplier_logo", "address", "lat", "lng");
        JsonObject user = r.user();
        out.addProperty("is_guanzhu", user != null && GoodsApi.favourite(r.state, State.str(user, "user_id"), "shop", State.str(shop, "supplier_id")) != null ? "1" : "0");
        return out;
    }

    private static Object follow(Req r, boolean like) {
        JsonObject user = r.needUser();
        String id = State.str(shop(r), "supplier_id");
        JsonObject f = GoodsApi.favourite(r.state, State.str(user, "user_id"), "shop", id);
        if (!like) {
            if (f == null) throw new Reply(400, "未关注该店铺");
            r.state.table("favourites").remove(f);
            return Reply.ok("已取消关注", null);
        }
        if (f == null) {
            f = new JsonObject();
            f.addProperty("user_id", State.str(user, "user_id"));
            f.addProperty("type", "shop");
            f.addProperty("id", id);
            f.addProperty("add_time", State.now());
            r.state.table("favourites").add(f);
        }
        return Reply.ok("关注成功", null);
    }

    /** The shop's goods on sale, best sellers first. */
    private static Object homeGoods(Req r) {
        List<JsonObject> goods = r.state.where("goods", "supplier_id", State.str(shop(r), "supplier_id"));
        goods.removeIf(g -> !"1".equals(State.str(g, "is_on_sale")));
        goods.sort((a, b) -> Integer.parseInt(State.str(b, "sales_num")) - Integer.parseInt(State.str(a, "sales_num")));
        JsonArray cards = new JsonArray();
        for (JsonObject g : goods) cards.add(StartApi.card(g));
        return r.page(cards, PAGE);
    }

    /** The categories of the shop's goods on sale. */
    private static Object shopCates(Req r) {
        Map<String, JsonObject> cates = new LinkedHashMap<>();
        for (JsonObject g : r.state.where("goods", "supplier_id", State.str(shop(r), "supplier_id"))) {
            JsonObject cat = r.state.find("categories", "cat_id", State.str(g, "cat_id"));
            if ("1".equals(State.str(g, "is_on_sale")) && cat != null) cates.put(State.str(cat, "cat_id"), State.pick(cat, "cat_id", "cat_name"));
        }
        return new ArrayList<>(cates.values());
    }

    private static JsonObject offlineShop(Req r) {
        JsonObject shop = shop(r);
        if (!"1".equals(State.str(shop, "is_offline"))) throw new Reply(400, "该店铺不支持到店买单");
        return shop;
    }

    /** The pay ways of a shop's counter: all but the balance. */
    private static Object offlineCheckout(Req r) {
        offlineShop(r);
        JsonArray list = new JsonArray();
        for (JsonElement p : r.state.table("payments"))
            if (!"balance".equals(State.str(p.getAsJsonObject(), "pay_code"))) list.add(State.pick(p.getAsJsonObject(), "pay_id", "pay_name"));
        JsonObject out = new JsonObject();
        out.add("payment_list", list);
        return out;
    }

    /** Files an unpaid offline order of the amount entered; answers what the chosen pay way's SDK is handed. */
    private static Object offlineDone(Req r) {
        JsonObject user = r.needUser(), shop = offlineShop(r);
        double amount = r.dec("order_amount", 0);
        if (amount < 0.01) throw new Reply(400, "请输入正确的金额");
        JsonObject pay = r.state.find("payments", "pay_id", r.str("pay_id"));
        if (pay == null || "balance".equals(State.str(pay, "pay_code"))) throw new Reply(400, "请选择支付方式");
        JsonObject order = new JsonObject();
        order.addProperty("user_id", State.str(user, "user_id"));
        order.addProperty("order_type", OrderApi.OFFLINE);
        order.addProperty("supplier_id", State.str(shop, "supplier_id"));
        for (String key : new String[]{"consignee", "mobile", "province_name", "city_name", "district_name", "address", "shipping_id", "shipping_name", "postscript", "team_sign"})
            order.addProperty(key, "");
        order.addProperty("shipping_fee", "0.00");
        order.add("pay_id", pay.get("pay_id"));
        order.add("pay_name", pay.get("pay_name"));
        order.addProperty("note", r.str("note"));
        order.addProperty("goods_amount", CartApi.money(amount));
        order.addProperty("surplus", "0.00");
        order.addProperty("order_amount", CartApi.money(amount));
        order.addProperty("integral", 0);
        return OrderApi.payAnswer(r.state, OrderApi.add(r.state, order));
    }

    /** [order, goods line] of the user's received online and group-buy orders with no request open on the line, newest first. */
    private static List<JsonObject[]> eligible(Req r, JsonObject user) {
        List<JsonObject[]> out = new ArrayList<>();
        List<JsonObject> orders = r.state.where("orders", "user_id", State.str(user, "user_id"));
        Collections.reverse(orders);
        for (JsonObject order : orders) {
            if (!"103".equals(State.str(order, "status")) || "3".equals(State.str(order, "order_type"))) continue;
            for (JsonElement line : order.getAsJsonArray("goods")) {
                boolean open = false;
                for (JsonObject back : r.state.where("after_sales", "rec_id", State.str(line.getAsJsonObject(), "rec_id")))
                    open |= step(back) != 0;
                if (!open) out.add(new JsonObject[]{order, line.getAsJsonObject()});
            }
        }
        return out;
    }

    private static JsonObject goodsRow(JsonObject order, JsonObject line) {
        JsonObject row = State.pick(line, "rec_id", "goods_name", "goods_attr", "goods_price", "goods_thumb", "goods_integral");
        row.addProperty("order_sn", State.str(order, "order_sn"));
        return row;
    }

    private static Object eligibleGoods(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject[] e : eligible(r, r.needUser())) {
            JsonObject row = goodsRow(e[0], e[1]);
            row.addProperty("goods_number", State.str(e[1], "goods_number"));
            rows.add(row);
        }
        return r.page(rows, PAGE);
    }

    private static Object apply(Req r) {
        JsonObject user = r.needUser();
        String recId = r.need("rec_id");
        JsonObject[] found = null;
        for (JsonObject[] e : eligible(r, user)) if (recId.equals(State.str(e[1], "rec_id"))) found = e;
        if (found == null) throw new Reply(400, "该商品不可申请售后");
        String reason = r.need("back_reason"), type = r.str("back_type");
        int number = r.num("tui_goods_number", 0);
        if (number < 1 || number > Integer.parseInt(State.str(found[1], "goods_number"))) throw new Reply(400, "申请数量有误");
        if (!"1".equals(type) && !"2".equals(type)) throw new Reply(400, "请选择退货或换货");
        JsonObject back = new JsonObject();
        back.addProperty("user_id", State.str(user, "user_id"));
        back.addProperty("order_id", State.str(found[0], "order_id"));
        back.addProperty("rec_id", recId);
        back.addProperty("supplier_id", State.str(found[0], "supplier_id"));
        back.addProperty("back_type", type);
        back.addProperty("back_step", 1);
        back.addProperty("back_reason", reason);
        back.addProperty("postscript", r.str("back_postscript"));
        back.addProperty("back_goods_number", number);
        back.addProperty("imgs", r.str("imgs"));
        for (String key : new String[]{"province", "city", "district"}) back.addProperty(key + "_name", r.str(key));
        back.addProperty("consignee", r.need("back_consignee"));
        back.addProperty("address", r.need("back_address"));
        back.addProperty("mobile", r.need("back_mobile"));
        for (String key : new String[]{"shipping_name", "invoice_no", "back_shipping_name", "back_shipping_sn"}) back.addProperty(key, "");
        back.addProperty("add_time", State.now());
        r.state.add("after_sales", "back_id", back);
        return Reply.ok("申请已提交，请等待商家审核", null);
    }

    private static final String[] STEPS = {"已取消", "待审核", "审核通过，请寄回商品", "商家已收货", "", "已完成"};

    private static String stepName(JsonObject back) {
        int step = step(back);
        if (step == 4) return "1".equals(State.str(back, "back_type")) ? "已退款" : "新商品已发出";
        return step >= 0 && step < STEPS.length ? STEPS[step] : "处理中";
    }

    /** The user's request with the given back_id. */
    private static JsonObject request(Req r) {
        JsonObject back = r.state.find("after_sales", "back_id", r.need("back_id"));
        if (back == null || !State.str(back, "user_id").equals(State.str(r.needUser(), "user_id"))) throw new Reply(400, "售后申请不存在");
        return back;
    }

    /** The request's order and goods line. */
    private static JsonObject[] line(State state, JsonObject back) {
        JsonObject order = state.find("orders", "order_id", State.str(back, "order_id"));
        for (JsonElement line : order.getAsJsonArray("goods"))
            if (State.str(back, "rec_id").equals(State.str(line.getAsJsonObject(), "rec_id"))) return new JsonObject[]{order, line.getAsJsonObject()};
        throw new Reply(400, "订单商品不存在");
    }

    private static int step(JsonObject back) {
        return back.get("back_step").getAsInt();
    }

    private static Object history(Req r) {
        List<JsonObject> backs = r.state.where("after_sales", "user_id", State.str(r.needUser(), "user_id"));
        JsonArray rows = new JsonArray();
        for (int i = backs.size() - 1; i >= 0; i--) {
            JsonObject back = backs.get(i);
            if (step(back) == 0) continue;
            JsonObject[] e = line(r.state, back);
            JsonObject row = goodsRow(e[0], e[1]);
            row.add("back_id", back.get("back_id"));
            row.add("back_goods_number", back.get("back_goods_number"));
            JsonObject state = State.pick(back, "back_type");
            state.addProperty("back_step_name", stepName(back));
            state.addProperty("status_back_name", step(back) == 5 ? "已完成" : "处理中");
            row.add("back", state);
            rows.add(row);
        }
        return r.page(rows, PAGE);
    }

    private static Object detail(Req r) {
        JsonObject back = request(r);
        JsonObject[] e = line(r.state, back);
        JsonObject out = State.pick(back, "back_type", "back_step", "invoice_no", "postscript", "back_goods_number");
        boolean refund = "1".equals(State.str(back, "back_type"));
        out.addProperty("back_goods", CartApi.money(refund ? Double.parseDouble(State.str(e[1], "goods_price")) * back.get("back_goods_number").getAsInt() : 0));
        out.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(back.get("add_time").getAsLong() * 1000)));
        out.addProperty("order_sn", State.str(e[0], "order_sn"));
        JsonArray tips = new JsonArray();
        tips.add("售后原因：" + State.str(back, "back_reason"));
        tips.add("当前进度：" + stepName(back));
        out.add("tips", tips);
        out.add("order_goods", State.pick(e[1], "goods_thumb", "goods_attr", "goods_name", "goods_price"));
        if (step(back) >= 2) {
            JsonObject shopper = State.pick(back, "back_shipping_name", "back_shipping_sn");
            shopper.addProperty("back_address", State.str(r.state.find("shops", "supplier_id", State.str(back, "supplier_id")), "back_address"));
            out.add("shopper", shopper);
        }
        out.add("consumer_address", State.pick(back, "province_name", "city_name", "district_name", "address", "consignee", "shipping_name", "invoice_no"));
        JsonObject content = new JsonObject();
        content.add("back", out);
        return content;
    }

    private static Object cancel(Req r) {
        JsonObject back = request(r);
        if (step(back) != 1) throw new Reply(400, "商家已处理，不能取消");
        back.addProperty("back_step", 0);
        return Reply.ok("已取消售后申请", null);
    }

    private static Object shipBack(Req r) {
        JsonObject back = request(r);
        if (step(back) != 2) throw new Reply(400, "当前状态无需寄回商品");
        back.addProperty("shipping_name", r.need("shipping_name"));
        back.addProperty("invoice_no", r.need("invoice_no"));
        return Reply.ok("快递信息已提交", null);
    }
}

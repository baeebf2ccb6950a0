/* Backend stand-in, cart area: the cart, the four checkouts and their orders, balance payment, receive addresses. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartApi {
    static void register(StandInServer s) {
        s.on("flow", "cart", r -> cartList(r, r.needUser()));
        s.on("flow", "do_check", r -> check(r, "1"));
        s.on("flow", "cancel_check", r -> check(r, "0"));
        s.on("flow", "update_group_cart", CartApi::updateNumber);
        s.on("flow", "drop_goods", CartApi::drop);
        s.on("flow", "checkout", CartApi::checkout);
        s.on("flow", "exchange_checkout", CartApi::exchangeCheckout);
        s.on("flow", "qg_checkout", CartApi::flashSaleCheckout);
        s.on("flow", "team_checkout", CartApi::teamCheckout);
        s.on("flow", "done", CartApi::done);
        s.on("flow", "exchange_done", CartApi::exchangeDone);
        s.on("flow", "qg_done", CartApi::flashSaleDone);
        s.on("flow", "team_done", CartApi::teamDone);
        s.on("address", "getList", CartApi::addresses);
        s.on("address", "saveAddress", CartApi::saveAddress);
        s.on("address", "delAddress", CartApi::deleteAddress);
        s.on("address", "setDefault", CartApi::setDefault);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static double dec(JsonObject row, String key) {
        String v = State.str(row, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String uid(JsonObject user) {
        return State.str(user, "user_id");
    }

    /** The user's default address, else the first one, else null. */
    public static JsonObject defaultAddress(State state, String userId) {
        List<JsonObject> rows = state.where("addresses", "user_id", userId);
        for (JsonObject a : rows) if ("1".equals(State.str(a, "is_default"))) return a;
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The address a checkout sends to: the default one; code 101 (the app offers the address list) without one. */
    private static JsonObject consignee(State state, JsonObject user) {
        JsonObject a = defaultAddress(state, uid(user));
        if (a == null) throw new Reply(101, "请先设置收货地址");
        return a;
    }

    private static JsonObject goods(Req r) {
        JsonObject g = GoodsApi.goods(r.state, r.need("goods_id"));
        if (!"1".equals(State.str(g, "is_on_sale"))) throw new Reply(400, "商品已下架");
        return g;
    }

    private static JsonObject shop(State state, String supplierId) {
        return state.find("shops", "supplier_id", supplierId);
    }

    private static JsonArray shippings(State state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.table("shippings")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("formated_shipping_fee", money(dec(s, "shipping_fee")));
            out.add(s);
        }
        return out;
    }

    // ---- cart ----

    private static List<JsonObject> cart(State state, JsonObject user, boolean selectedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : state.where("cart", "user_id", uid(user)))
            if (!selectedOnly || "1".equals(State.str(row, "selected"))) out.add(row);
        return out;
    }

    /** Cart rows grouped by shop, in first-added order. */
    private static Map<String, List<JsonObject>> byShop(List<JsonObject> rows) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject row : rows) out.computeIfAbsent(State.str(row, "supplier_id"), k -> new ArrayList<>()).add(row);
        return out;
    }

    /** The ticked rows' totals: goods_price = total_goods_price (money), goods_integral (points). */
    private static JsonObject totals(State state, JsonObject user) {
        double price = 0;
        long points = 0;
        for (JsonObject row : cart(state, user, true)) {
            int n = Integer.parseInt(State.str(row, "goods_number"));
            price += dec(row, "goods_price") * n;
            points += (long) dec(row, "integral") * n;
        }
        JsonObject out = new JsonObject();
        out.addProperty("goods_price", money(price));
        out.addProperty("total_goods_price", money(price));
        out.addProperty("goods_integral", String.valueOf(points));
        return out;
    }

    private static Object cartList(Req r, JsonObject user) {
        JsonArray shops = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byShop(cart(r.state, user, false)).entrySet()) {
            JsonObject shop = State.pick(shop(r.state, e.getKey()), "supplier_id", "supplier_name", "supplier_logo");
            JsonArray list = new JsonArray();
            for (JsonObject row : e.getValue()) {
                JsonObject item = State.pick(row, "rec_id", "selected", "goods_number", "goods_price", "goods_attr", "buy_type", "is_team",
                        "integral", "is_integral");
                JsonObject g = r.state.find("goods", "goods_id", State.str(row, "goods_id"));
                item.add("goods_name", g.get("goods_name"));
                item.add("goods_thumb", g.get("goods_thumb"));
                list.add(item);
            }
            shop.add("goods_list", list);
            shops.add(shop);
        }
        JsonObject out = new JsonObject();
        out.add("goods_list", shops);
        out.add("total", totals(r.state, user));
        return out;
    }

    /** The user's cart row named by rec_id (code 400 if it is not theirs). */
    private static JsonObject cartRow(Req r, JsonObject user, String recId) {
        JsonObject row = r.state.find("cart", "rec_id", recId);
        if (row == null || !uid(user).equals(State.str(row, "user_id"))) throw new Reply(400, "购物车中没有该商品");
        return row;
    }

    /** Ticks ("1") or unticks ("0") the comma-joined rec_ids. */
    private static Object check(Req r, String selected) {
        JsonObject user = r.needUser();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : r.need("rec_id").split(",")) if (!id.trim().isEmpty()) rows.add(cartRow(r, user, id.trim()));
        for (JsonObject row : rows) row.addProperty("selected", selected);
        return totals(r.state, user);
    }

    /** Sets a row's number (1 up to the goods' stock); answers the totals with goods_price = the row's unit price. */
    private static Object updateNumber(Req r) {
        JsonObject user = r.needUser();
        JsonObject row = cartRow(r, user, r.need("rec_id"));
        int n = r.num("number", 0);
        if (n < 1) throw new Reply(400, "数量不能少于1");
        if (n > Integer.parseInt(State.str(r.state.find("goods", "goods_id", State.str(row, "goods_id")), "goods_number")))
            throw new Reply(400, "库存不足");
        row.addProperty("goods_number", String.valueOf(n));
        JsonObject out = totals(r.state, user);
        out.add("goods_price", row.get("goods_price"));
        return out;
    }

    private static Object drop(Req r) {
        JsonObject user = r.needUser();
        r.state.table("cart").remove(cartRow(r, user, r.need("rec_id")));
        return totals(r.state, user);
    }

    /** The ticked cart rows by shop with their shipping modes, the default address, payments and the balance. */
    private static Object checkout(Req r) {
        JsonObject user = r.needUser();
        List<JsonObject> rows = cart(r.state, user, true);
        if (rows.isEmpty()) throw new Reply(400, "请选择要结算的商品");
        JsonObject out = new JsonObject();
        out.add("consignee", consignee(r.state, user));
        JsonArray shops = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byShop(rows).entrySet()) {
            JsonObject shop = State.pick(shop(r.state, e.getKey()), "supplier_id", "supplier_name", "supplier_logo");
            JsonArray list = new JsonArray();
            for (JsonObject row : e.getValue()) {
                JsonObject item = State.pick(row, "goods_attr", "goods_number", "is_team", "buy_type", "is_integral");
                JsonObject g = r.state.find("goods", "goods_id", State.str(row, "goods_id"));
                item.add("goods_name", g.get("goods_name"));
                item.add("goods_thumb", g.get("goods_thumb"));
                item.add("formated_goods_price", row.get("goods_price"));
                item.add("goods_integral", row.get("integral"));
                list.add(item);
            }
            shop.add("goodlist", list);
            shop.add("shipping_list", shippings(r.state));
            shops.add(shop);
        }
        out.add("goods_list", shops);
        JsonObject sum = totals(r.state, user);
        JsonObject total = new JsonObject();
        total.add("goods_price_formated", sum.get("goods_price"));
        total.add("goods_integral", sum.get("goods_integral"));
        out.add("total", total);
        out.add("payment_list", r.state.table("payments"));
        out.addProperty("your_surplus", dec(user, "user_money"));
        return out;
    }

    /** A one-goods checkout: the default address, the goods' shop, its goods row, shipping modes, payments and the balance. */
    private static JsonObject single(Req r, JsonObject user, JsonObject goods, JsonObject item, double total) {
        JsonObject out = State.pick(shop(r.state, State.str(goods, "supplier_id")), "supplier_name", "supplier_logo");
        out.add("consignee", consignee(r.state, user));
        item.add("supplier_id", goods.get("supplier_id"));
        item.add("goods_name", goods.get("goods_name"));
        item.add("goods_thumb", goods.get("goods_thumb"));
        JsonArray list = new JsonArray();
        list.add(item);
        out.add("goods_list", list);
        out.add("shipping_list", shippings(r.state));
        out.add("payment_list", r.state.table("payments"));
        out.addProperty("your_surplus", dec(user, "user_money"));
        JsonObject sum = new JsonObject();
        sum.addProperty("goods_price", money(total));
        out.add("total", sum);
        return out;
    }

    private static JsonObject exchangeGoods(Req r) {
        JsonObject g = goods(r);
        if (State.str(g, "exchange_integral").isEmpty()) throw new Reply(400, "该商品不可积分兑换");
        return g;
    }

    /** Points exchange: is_exchange "1" when the user's points reach the goods' exchange_integral. */
    private static Object exchangeCheckout(Req r) {
        JsonObject user = r.needUser(), g = exchangeGoods(r);
        JsonObject item = State.pick(g, "exchange_integral");
        item.addProperty("is_exchange", dec(user, "pay_points") >= dec(g, "exchange_integral") ? "1" : "0");
        JsonArray spe = new JsonArray();
        for (JsonObject v : GoodsApi.specValues(g, r.str("spec"))) {
            JsonObject name = new JsonObject();
            name.addProperty("name", State.str(v, "group") + ":" + State.str(v, "label"));
            spe.add(name);
        }
        item.add("spe", spe);
        return single(r, user, g, item, 0);
    }

    /** The flash sale of the goods that runs now, or null. */
    static JsonObject runningSale(State state, JsonObject goods) {
        long now = State.now();
        for (JsonObject sale : state.where("flash_sales", "goods_id", State.str(goods, "goods_id")))
            if (now >= state.started + sale.get("start_in").getAsLong() && now < state.started + sale.get("end_in").getAsLong()) return sale;
        return null;
    }

    /** The running flash sale of the goods (code 400 when none runs or it is sold out). */
    private static JsonObject flashSale(Req r, JsonObject goods) {
        JsonObject sale = runningSale(r.state, goods);
        if (sale == null) throw new Reply(400, "抢购未开始或已结束");
        if (sale.get("sold").getAsInt() >= sale.get("valid_goods").getAsInt()) throw new Reply(400, "已抢光");
        return sale;
    }

    /** Flash-sale unit price: the sale's cur_price plus the chosen spec values' prices. */
    static double flashSalePrice(JsonObject sale, List<JsonObject> values) {
        double price = dec(sale, "cur_price");
        for (JsonObject v : values) price += dec(v, "price");
        return price;
    }

    private static Object flashSaleCheckout(Req r) {
        JsonObject user = r.needUser(), g = goods(r);
        List<JsonObject> values = GoodsApi.specValues(g, r.str("spec"));
        double price = flashSalePrice(flashSale(r, g), values);
        JsonObject item = new JsonObject();
        item.addProperty("goods_attr", GoodsApi.attrLabels(values));
        item.addProperty("formated_goods_price", money(price));
        return single(r, user, g, item, price);
    }

    private static JsonObject teamGoods(Req r) {
        JsonObject g = goods(r);
        if (!"1".equals(State.str(g, "is_team"))) throw new Reply(400, "该商品不支持拼团");
        return g;
    }

    /** Group buy at the team price: a new team (empty team_sign) or the open team team_sign names. */
    private static Object teamCheckout(Req r) {
        JsonObject user = r.needUser(), g = teamGoods(r);
        if (!r.str("team_sign").isEmpty()) GoodsApi.openTeam(r.state, r.str("team_sign"));
        List<JsonObject> values = GoodsApi.specValues(g, r.str("spec"));
        double price = GoodsApi.unitPrice(g, values, true);
        JsonObject item = new JsonObject();
        item.addProperty("goods_attr", GoodsApi.attrLabels(values));
        item.addProperty("team_price", price);
        return single(r, user, g, item, price);
    }

    // ---- orders (fields in STATE.md; filed unpaid by OrderApi.add, balance and points taken by OrderApi.settle) ----

    private static JsonObject shipping(State state, String shippingId) {
        JsonObject s = shippingId == null ? null : state.find("shippings", "shipping_id", shippingId);
        if (s == null) throw new Reply(400, "请选择配送方式");
        return s;
    }

    private static void needPoints(JsonObject user, long points) {
        if (dec(user, "pay_points") < points) throw new Reply(400, "积分不足");
    }

    /** An order line: unit price and unit points. */
    private static JsonObject line(JsonObject goods, String attrId, String attr, double price, int number, long points) {
        JsonObject l = State.pick(goods, "goods_id", "goods_name", "goods_thumb");
        l.addProperty("goods_attr_id", attrId);
        l.addProperty("goods_attr", attr);
        l.addProperty("goods_price", money(price));
        l.addProperty("goods_number", String.valueOf(number));
        l.addProperty("goods_integral", String.valueOf(points));
        return l;
    }

    private static String specIds(List<JsonObject> values) {
        StringBuilder out = new StringBuilder();
        for (JsonObject v : values) out.append(out.length() > 0 ? "," : "").append(State.str(v, "id"));
        return out.toString();
    }

    /** A new order row to the user's address_id, not yet filed; pay way "0" is the balance, "" none (an exchange). */
    private static JsonObject order(Req r, JsonObject user, int type, String supplierId, JsonObject shipping, List<JsonObject> lines) {
        JsonObject o = State.pick(address(r), "consignee", "mobile", "province_name", "city_name", "district_name", "address");
        String payId = r.str("payment");
        JsonObject pay = r.state.find("payments", "pay_id", payId);
        if (pay == null && !payId.equals("0") && !payId.isEmpty()) throw new Reply(400, "请选择支付方式");
        double goodsAmount = 0, fee = dec(shipping, "shipping_fee");
        long points = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject l : lines) {
            int n = Integer.parseInt(State.str(l, "goods_number"));
            goodsAmount += dec(l, "goods_price") * n;
            points += (long) dec(l, "goods_integral") * n;
            goods.add(l);
        }
        o.addProperty("user_id", uid(user));
        o.addProperty("order_type", type);
        o.addProperty("supplier_id", supplierId);
        o.add("shipping_id", shipping.get("shipping_id"));
        o.add("shipping_name", shipping.get("shipping_name"));
        o.addProperty("shipping_fee", money(fee));
        o.addProperty("pay_id", payId);
        o.addProperty("pay_name", payId.equals("0") ? "余额" : State.str(pay, "pay_name"));
        o.addProperty("postscript", r.str("postscript"));
        o.addProperty("goods_amount", money(goodsAmount));
        o.addProperty("surplus", "0.00");
        o.addProperty("order_amount", money(goodsAmount + fee));
        o.addProperty("integral", points);
        o.addProperty("team_sign", "");
        o.add("goods", goods);
        return o;
    }

    /** Files the order and takes the balance (up to surplus) and its points; answers what the pay SDK is handed. */
    private static Object file(Req r, JsonObject user, JsonObject order) {
        OrderApi.add(r.state, order);
        OrderApi.settle(r.state, user, order, r.dec("surplus", 0));
        return OrderApi.payAnswer(r.state, order);
    }

    /** The ticked cart rows become one order per shop (pay_ship: {"supplier_id":"shipping_id"}); the balance is used up in turn. */
    private static Object done(Req r) {
        JsonObject user = r.needUser();
        List<JsonObject> rows = cart(r.state, user, true);
        if (rows.isEmpty()) throw new Reply(400, "请选择要结算的商品");
        JsonObject ships = new JsonParser().parse(r.str("pay_ship").isEmpty() ? "{}" : r.str("pay_ship")).getAsJsonObject();
        List<JsonObject> orders = new ArrayList<>();
        long points = 0;
        for (Map.Entry<String, List<JsonObject>> e : byShop(rows).entrySet()) {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject row : e.getValue())
                lines.add(line(r.state.find("goods", "goods_id", State.str(row, "goods_id")), State.str(row, "spec"), State.str(row, "goods_attr"),
                        dec(row, "goods_price"), Integer.parseInt(State.str(row, "goods_number")), (long) dec(row, "integral")));
            JsonObject ship = shipping(r.state, ships.has(e.getKey()) ? ships.get(e.getKey()).getAsString() : null);
            JsonObject o = order(r, user, OrderApi.ONLINE, e.getKey(), ship, lines);
            points += o.get("integral").getAsLong();
            orders.add(o);
        }
        needPoints(user, points);
        for (JsonObject row : rows) r.state.table("cart").remove(row);
        double surplus = r.dec("surplus", 0), left = 0;
        StringBuilder sns = new StringBuilder();
        for (JsonObject o : orders) {
            OrderApi.add(r.state, o);
            OrderApi.settle(r.state, user, o, surplus);
            surplus -= dec(o, "surplus");
            left += dec(o, "order_amount");
            sns.append(sns.length() > 0 ? "," : "").append(State.str(o, "order_sn"));
        }
        JsonObject all = State.pick(orders.get(0), "pay_id");
        all.addProperty("order_sn", sns.toString());
        all.addProperty("order_amount", money(left));
        return OrderApi.payAnswer(r.state, all);
    }

    /** Points exchange: free shipping, the goods' exchange_integral taken from the user's points, so the order is paid at once. */
    private static Object exchangeDone(Req r) {
        JsonObject user = r.needUser(), g = exchangeGoods(r);
        List<JsonObject> values = GoodsApi.specValues(g, r.str("spec"));
        JsonObject ship = shipping(r.state, r.str("pay_ship")).deepCopy();
        ship.addProperty("shipping_fee", 0);
        JsonObject o = order(r, user, OrderApi.ONLINE, State.str(g, "supplier_id"), ship,
                Collections.singletonList(line(g, specIds(values), GoodsApi.attrLabels(values), 0, 1, (long) dec(g, "exchange_integral"))));
        needPoints(user, o.get("integral").getAsLong());
        file(r, user, o);
        return null;
    }

    private static Object flashSaleDone(Req r) {
        JsonObject user = r.needUser(), g = goods(r), sale = flashSale(r, g);
        List<JsonObject> values = GoodsApi.specValues(g, r.str("spec"));
        JsonObject o = order(r, user, OrderApi.ONLINE, State.str(g, "supplier_id"), shipping(r.state, r.str("pay_ship")),
                Collections.singletonList(line(g, specIds(values), GoodsApi.attrLabels(values), flashSalePrice(sale, values), 1, 0)));
        sale.addProperty("sold", sale.get("sold").getAsInt() + 1);
        return file(r, user, o);
    }

    /** Group buy: starts a team (empty team_sign) or joins the open one; the order carries the team_sign. */
    private static Object teamDone(Req r) {
        JsonObject user = r.needUser(), g = teamGoods(r);
        List<JsonObject> values = GoodsApi.specValues(g, r.str("spec"));
        String spec = specIds(values), attr = GoodsApi.attrLabels(values), sign = r.str("team_sign");
        JsonObject o = order(r, user, OrderApi.TEAM, State.str(g, "supplier_id"), shipping(r.state, r.str("pay_ship")),
                Collections.singletonList(line(g, spec, attr, GoodsApi.unitPrice(g, values, true), 1, 0)));
        JsonObject team = sign.isEmpty() ? GoodsApi.startTeam(r.state, g, uid(user), "", spec, attr)
                : GoodsApi.joinTeam(r.state, GoodsApi.openTeam(r.state, sign), uid(user), "");
        o.add("team_sign", team.get("team_sign"));
        JsonArray members = team.getAsJsonArray("members");
        Object answer = file(r, user, o);
        members.get(members.size() - 1).getAsJsonObject().add("order_id", o.get("order_id"));
        return answer;
    }

    // ---- addresses ----

    private static Object addresses(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : r.state.where("addresses", "user_id", uid(r.needUser()))) list.add(a);
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The user's address named by address_id (code 400 if it is not theirs). */
    private static JsonObject address(Req r) {
        JsonObject a = r.state.find("addresses", "address_id", r.need("address_id"));
        if (a == null || !uid(r.needUser()).equals(State.str(a, "user_id"))) throw new Reply(400, "地址不存在");
        return a;
    }

    private static void makeDefault(State state, JsonObject address) {
        for (JsonObject a : state.where("addresses", "user_id", State.str(address, "user_id"))) a.addProperty("is_default", a == address ? "1" : "0");
    }

    private static Object deleteAddress(Req r) {
        r.state.table("addresses").remove(address(r));
        return null;
    }

    private static Object setDefault(Req r) {
        makeDefault(r.state, address(r));
        return null;
    }

    /** Adds (empty address_id; the new one becomes the default) or edits an address; region names come from the region ids. */
    private static Object saveAddress(Req r) {
        JsonObject user = r.needUser();
        String consignee = r.need("consignee"), mobile = r.need("mobile"), street = r.need("address");
        JsonObject province = region(r.state.table("regions"), "ProID", r.need("province"));
        JsonObject city = region(province.getAsJsonArray("cities"), "CityID", r.need("city"));
        JsonObject district = region(city.getAsJsonArray("districts"), "DisID", r.need("district"));
        boolean add = r.str("address_id").isEmpty();
        JsonObject a = add ? new JsonObject() : address(r);
        a.addProperty("consignee", consignee);
        a.addProperty("mobile", mobile);
        a.addProperty("address", street);
        a.addProperty("province", r.str("province"));
        a.addProperty("city", r.str("city"));
        a.addProperty("district", r.str("district"));
        a.add("province_name", province.get("ProName"));
        a.add("city_name", city.get("CityName"));
        a.add("district_name", district.get("DisName"));
        if (add) {
            a.addProperty("user_id", uid(user));
            a.addProperty("add_time", State.now());
            r.state.add("addresses", "address_id", a);
            makeDefault(r.state, a);
        }
        return null;
    }

    private static JsonObject region(JsonArray rows, String idKey, String id) {
        for (JsonElement e : rows) if (id.equals(State.str(e.getAsJsonObject(), idKey))) return e.getAsJsonObject();
        throw new Reply(400, "请选择所在地区");
    }
}

/* Backend stand-in, orders area: the user's online, group-buy and offline orders by state, cancel, pay, receipt, detail, comments. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class OrderApi {
    static final int ONLINE = 2, TEAM = 1, OFFLINE = 3, PAGE = 5;

    static void register(StandInServer s) {
        s.on("order", "order_list", OrderApi::onlineList);
        s.on("order", "team_list", OrderApi::teamList);
        s.on("order", "offline_list", OrderApi::offlineList);
        s.on("order", "order_detail", OrderApi::detail);
        s.on("order", "cancel", r -> cancel(r, TEAM, ONLINE));
        s.on("order", "cancel_offline", r -> cancel(r, OFFLINE));
        s.on("order", "affirm_received", OrderApi::received);
        s.on("flow", "order_info", OrderApi::payDetail);
        s.on("flow", "order_pay", r -> toPay(r, TEAM, ONLINE));
        s.on("order", "offline_order_detail", OrderApi::offlineDetail);
        s.on("order", "offline_order_pay", r -> toPay(r, OFFLINE));
        s.on("index", "upload_comment", AccountApi::upload);
        s.on("order", "my_comment_send", OrderApi::comment);
    }

    /** Files a new order row (fields in STATE.md): ids, sn, add_time, rec_ids, status 100 and empty courier fields where absent. */
    public static JsonObject add(State state, JsonObject order) {
        long now = State.now();
        order.addProperty("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date(now * 1000)) + String.format("%06d", Long.parseLong(state.nextId("orders", "order_id"))));
        order.addProperty("add_time", now);
        long rec = 0;
        for (JsonElement o : state.table("orders")) for (JsonElement g : o.getAsJsonObject().getAsJsonArray("goods")) rec = Math.max(rec, g.getAsJsonObject().get("rec_id").getAsLong());
        if (!order.has("goods")) order.add("goods", new JsonArray());
        for (JsonElement g : order.getAsJsonArray("goods")) {
            g.getAsJsonObject().addProperty("rec_id", String.valueOf(++rec));
            g.getAsJsonObject().addProperty("comment_state", "0");
        }
        if (!order.has("status")) order.addProperty("status", 100);
        for (String key : new String[]{"pay_time", "shipping_time", "receive_time"}) if (!order.has(key)) order.addProperty(key, 0);
        if (!order.has("invoice_no")) order.addProperty("invoice_no", "");
        if (!order.has("kuaidi_list")) order.add("kuaidi_list", new JsonArray());
        return state.add("orders", "order_id", order);
    }

    /** Balance pay: takes up to surplus from user_money and the order's points from pay_points; paid when nothing is left to pay. */
    public static void settle(State state, JsonObject user, JsonObject order, double surplus) {
        int points = order.get("integral").getAsInt(), have = user.get("pay_points").getAsInt();
        if (have < points) throw new Reply(400, "积分不足");
        double left = CartApi.dec(order, "order_amount"), use = Math.max(0, Math.min(surplus, Math.min(CartApi.dec(user, "user_money"), left)));
        String uid = State.str(user, "user_id"), sn = State.str(order, "order_sn");
        if (use > 0) {
            user.addProperty("user_money", CartApi.money(CartApi.dec(user, "user_money") - use));
            AccountApi.ledger(state, uid, "money", 3, "-" + CartApi.money(use), "订单支付").addProperty("order_sn", sn);
        }
        if (points > 0) {
            user.addProperty("pay_points", have - points);
            AccountApi.ledger(state, uid, "points", 3, "-" + points, "订单兑换").addProperty("order_sn", sn);
        }
        order.addProperty("surplus", CartApi.money(CartApi.dec(order, "surplus") + use));
        order.addProperty("order_amount", CartApi.money(left - use));
        if (left - use < 0.005) paid(order);
    }

    /** The order is paid: status 101 (offline 103). Only the balance and a test call it: Alipay and WeChat never pay here. */
    public static void paid(JsonObject order) {
        order.addProperty("status", type(order) == OFFLINE ? 103 : 101);
        order.addProperty("pay_time", State.now());
    }

    /** What the pay SDK of the order's pay way is handed: Alipay an order string, WeChat the signed request fields. */
    public static JsonObject payAnswer(State state, JsonObject order) {
        JsonObject out = new JsonObject(), amount = new JsonObject();
        String sn = State.str(order, "order_sn"), money = State.str(order, "order_amount");
        if ("wxpay".equals(State.str(state.find("payments", "pay_id", State.str(order, "pay_id")), "pay_code"))) {
            JsonObject req = new JsonObject();
            req.addProperty("partnerid", "standin");
            req.addProperty("prepayid", "wx" + sn);
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.addProperty("timestamp", String.valueOf(State.now()));
            // The sign is a fixed text and the prepayid is made from the order sn, while a WeChat
            // Pay app request carries a prepay id issued by WeChat, the app id, and a sign
            // computed over the fields with the merchant key.
            req.addProperty("sign", "standin");
            out.add("pay_online", req);
        } else {
            // The string holds only out_trade_no, total_amount and subject, while an Alipay app
            // pay order string also carries the app id, method, charset, timestamp, version, the
            // order fields packed in biz_content, and a sign over them all.
            out.addProperty("pay_online", "out_trade_no=" + sn + "&total_amount=" + money + "&subject=" + sn);
        }
        amount.addProperty("order_amount", Double.parseDouble(money));
        out.add("order", amount);
        return out;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static int status(JsonObject order) {
        return order.get("status").getAsInt();
    }

    private static int type(JsonObject order) {
        return order.get("order_type").getAsInt();
    }

    /** The user's orders of the type, newest first. */
    private static List<JsonObject> orders(State state, JsonObject user, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.where("orders", "user_id", State.str(user, "user_id"))) if (type(o) == type) out.add(0, o);
        return out;
    }

    /** The user's order named by order_id, of one of the types; code 400 when there is none. */
    private static JsonObject mine(Req r, int... types) {
        JsonObject user = r.needUser(), order = r.state.find("orders", "order_id", r.need("order_id"));
        if (order != null && State.str(order, "user_id").equals(State.str(user, "user_id"))) for (int t : types) if (type(order) == t) return order;
        throw new Reply(400, "订单不存在");
    }

    private static JsonObject page(Req r, JsonArray rows) {
        JsonObject out = r.page(rows, PAGE);
        out.add("order", out.remove("list"));
        return out;
    }

    /** The order's fields with its shop's name and logo. */
    private static JsonObject withShop(State state, JsonObject order, String... keys) {
        JsonObject shop = state.find("shops", "supplier_id", State.str(order, "supplier_id")), out = State.pick(order, keys);
        out.addProperty("supplier_name", State.str(shop, "supplier_name"));
        out.addProperty("supplier_logo", State.str(shop, "supplier_logo"));
        return out;
    }

    /** The order's shop, goods count, whole price and points, goods lines and courier. */
    private static JsonObject card(State state, JsonObject order) {
        JsonObject out = withShop(state, order, "order_id", "status", "invoice_no", "kuaidi_list");
        JsonArray goods = new JsonArray();
        int count = 0;
        for (JsonElement g : order.getAsJsonArray("goods")) {
            JsonObject line = State.pick(g.getAsJsonObject(), "rec_id", "goods_id", "goods_name", "goods_attr", "goods_price", "goods_number", "goods_thumb", "goods_integral");
            line.addProperty("order_id", State.str(order, "order_id"));
            goods.add(line);
            count += Integer.parseInt(State.str(line, "goods_number"));
        }
        out.add("goods_list", goods);
        out.addProperty("goods_count", count);
        out.addProperty("total_amount", CartApi.money(CartApi.dec(order, "goods_amount") + CartApi.dec(order, "shipping_fee")));
        out.addProperty("goods_integral", order.get("integral").getAsInt());
        return out;
    }

    private static boolean uncommented(JsonObject order) {
        for (JsonElement g : order.getAsJsonArray("goods")) if ("0".equals(State.str(g.getAsJsonObject(), "comment_state"))) return true;
        return false;
    }

    /** composite_status 99 all, else that status; 103 (to comment) only while a goods line is uncommented. */
    private static Object onlineList(Req r) {
        int want = r.num("composite_status", 99);
        JsonArray rows = new JsonArray();
        for (JsonObject o : orders(r.state, r.needUser(), ONLINE))
            if (want == 99 || status(o) == want && (want != 103 || uncommented(o))) rows.add(card(r.state, o));
        return page(r, rows);
    }

    /** The group-buy state of an order: 0 unpaid, 1 team open, 2 team complete, 3 team failed, 4 cancelled. */
    private static int teamState(State state, JsonObject order) {
        if (status(order) == 100) return 0;
        if (status(order) == 104) return 4;
        return 1 + Integer.parseInt(State.str(GoodsApi.refresh(state.find("teams", "team_sign", State.str(order, "team_sign"))), "status"));
    }

    /** team_status 99 all, else that group-buy state. */
    private static Object teamList(Req r) {
        int want = r.num("team_status", 99);
        JsonArray rows = new JsonArray();
        for (JsonObject o : orders(r.state, r.needUser(), TEAM)) {
            JsonObject row = card(r.state, o);
            row.addProperty("status", teamState(r.state, o));
            row.addProperty("o_status", status(o));
            row.addProperty("team_sign", State.str(o, "team_sign"));
            if (want == 99 || want == row.get("status").getAsInt()) rows.add(row);
        }
        return page(r, rows);
    }

    private static JsonObject offlineRow(State state, JsonObject order) {
        JsonObject out = withShop(state, order, "order_id", "order_amount");
        out.addProperty("pay_status", status(order) == 103 ? 2 : 1);
        out.addProperty("order_status", status(order) == 104 ? 0 : 1);
        out.addProperty("integral", State.str(order, "integral"));
        return out;
    }

    /** pay_status 0 all, 1 unpaid, 2 paid. */
    private static Object offlineList(Req r) {
        int want = r.num("pay_status", 0);
        JsonArray rows = new JsonArray();
        for (JsonObject o : orders(r.state, r.needUser(), OFFLINE))
            if (want == 0 || status(o) == (want == 1 ? 100 : 103)) rows.add(offlineRow(r.state, o));
        return page(r, rows);
    }

    private static Object detail(Req r) {
        JsonObject order = mine(r, ONLINE, TEAM), out = card(r.state, order);
        out.remove("status");
        out.addProperty("o_status", status(order) - 99);
        out.addProperty("add_time", time(order.get("add_time").getAsLong()));
        for (String key : new String[]{"order_sn", "consignee", "mobile", "province_name", "city_name", "district_name", "shipping_name"})
            out.addProperty(key, State.str(order, key));
        return out;
    }

    private static JsonObject unpaid(Req r, int... types) {
        JsonObject order = mine(r, types);
        if (status(order) != 100) throw new Reply(400, status(order) == 104 ? "订单已取消" : "订单已支付");
        return order;
    }

    private static JsonArray payments(State state) {
        JsonArray out = new JsonArray();
        for (JsonElement p : state.table("payments")) out.add(State.pick(p.getAsJsonObject(), "pay_id", "pay_name"));
        return out;
    }

    private static Object payDetail(Req r) {
        JsonObject order = unpaid(r, ONLINE, TEAM), card = card(r.state, order), out = new JsonObject();
        JsonObject o = State.pick(card, "supplier_name", "supplier_logo", "goods_list");
        o.addProperty("total_amount", State.str(order, "order_amount"));
        o.addProperty("integral", State.str(order, "integral"));
        o.add("consignee", State.pick(order, "consignee", "mobile", "province_name", "city_name", "district_name", "address"));
        o.addProperty("shipping_name", State.str(order, "shipping_name"));
        o.addProperty("shipping_fee", State.str(order, "shipping_fee"));
        out.add("order", o);
        out.add("payment_list", payments(r.state));
        return out;
    }

    private static Object offlineDetail(Req r) {
        JsonObject order = unpaid(r, OFFLINE), out = new JsonObject();
        out.addProperty("address", State.str(r.state.find("shops", "supplier_id", State.str(order, "supplier_id")), "address"));
        out.add("order", State.pick(order, "order_amount", "note"));
        out.add("payment_list", payments(r.state));
        return out;
    }

    /** Hands the unpaid order to the chosen pay way (Alipay or WeChat); the order stays unpaid until that way reports a payment. */
    private static Object toPay(Req r, int... types) {
        JsonObject order = unpaid(r, types), pay = r.state.find("payments", "pay_id", r.need("payment"));
        if (pay == null || "balance".equals(State.str(pay, "pay_code"))) throw new Reply(400, "请选择支付方式");
        order.addProperty("pay_id", State.str(pay, "pay_id"));
        order.addProperty("pay_name", State.str(pay, "pay_name"));
        return payAnswer(r.state, order);
    }

    /** Cancels an unpaid order, or an online one not yet shipped: balance, points and money paid go back, a team slot is freed. */
    private static Object cancel(Req r, int... types) {
        JsonObject order = mine(r, types), user = r.needUser();
        if (status(order) != 100 && (status(order) != 101 || type(order) != ONLINE)) throw new Reply(400, "该订单不能取消");
        String uid = State.str(user, "user_id"), sn = State.str(order, "order_sn");
        double back = CartApi.dec(order, "surplus") + (status(order) == 101 ? CartApi.dec(order, "order_amount") : 0);
        int points = order.get("integral").getAsInt();
        if (back > 0) {
            user.addProperty("user_money", CartApi.money(CartApi.dec(user, "user_money") + back));
            AccountApi.ledger(r.state, uid, "money", 4, "+" + CartApi.money(back), "订单取消退款").addProperty("order_sn", sn);
        }
        if (points > 0) {
            user.addProperty("pay_points", user.get("pay_points").getAsInt() + points);
            AccountApi.ledger(r.state, uid, "points", 4, "+" + points, "订单取消退还").addProperty("order_sn", sn);
        }
        JsonObject team = r.state.find("teams", "team_sign", State.str(order, "team_sign"));
        if (team != null && "0".equals(State.str(GoodsApi.refresh(team), "status"))) {
            JsonArray members = team.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) if (State.str(members.get(i).getAsJsonObject(), "order_id").equals(State.str(order, "order_id"))) members.remove(i);
            if (members.size() == 0) team.addProperty("status", "2");
        }
        order.addProperty("status", 104);
        return Reply.ok("订单已取消", null);
    }

    private static Object received(Req r) {
        JsonObject order = mine(r, ONLINE, TEAM);
        if (status(order) != 102) throw new Reply(400, "订单未发货");
        order.addProperty("status", 103);
        order.addProperty("receive_time", State.now());
        return Reply.ok("已确认收货", null);
    }

    /** Comments one goods line of the user's received order, once. */
    private static Object comment(Req r) {
        JsonObject user = r.needUser(), order = r.state.find("orders", "order_id", r.need("o_id"));
        String content = r.need("content");
        int rank = r.num("comment_rank", 0);
        if (rank < 1 || rank > 5) throw new Reply(400, "请选择评价等级");
        if (order == null || !State.str(order, "user_id").equals(State.str(user, "user_id"))) throw new Reply(400, "订单不存在");
        if (status(order) != 103) throw new Reply(400, "确认收货后才能评价");
        JsonObject line = null;
        for (JsonElement g : order.getAsJsonArray("goods"))
            if (State.str(g.getAsJsonObject(), "rec_id").equals(r.need("rec_id")) && State.str(g.getAsJsonObject(), "goods_id").equals(r.need("goods_id"))) line = g.getAsJsonObject();
        if (line == null) throw new Reply(400, "订单中没有该商品");
        if ("1".equals(State.str(line, "comment_state"))) throw new Reply(400, "该商品已评价");
        line.addProperty("comment_state", "1");
        JsonObject c = State.pick(line, "goods_id", "rec_id", "goods_attr");
        c.addProperty("user_id", State.str(user, "user_id"));
        c.addProperty("order_id", State.str(order, "order_id"));
        c.addProperty("content", content);
        c.addProperty("comment_rank", rank);
        c.addProperty("imgs", r.str("imgs"));
        c.addProperty("add_time", State.now());
        r.state.add("comments", "comment_id", c);
        return Reply.ok("评价成功", null);
    }
}

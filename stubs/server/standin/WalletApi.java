/* Backend stand-in, wallet area: favourites, my team, money and points ledgers, merchant application, withdrawal. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class WalletApi {
    static void register(StandInServer s) {
        s.on("goods", "shoucanglist", r -> likes(r, "goods", "goods", "goods_id", "goods_name", "shop_price", "goods_thumb"));
        s.on("store", "shoucanglist", r -> likes(r, "shop", "shops", "supplier_id", "supplier_name", "supplier_logo"));
        s.on("index", "tuandui_list", WalletApi::team);
        s.on("order", "surplus_list", WalletApi::moneyLedger);
        s.on("order", "integral_list", WalletApi::pointsLedger);
        s.on("supplier", "company_type", WalletApi::companyTypes);
        s.on("supplier", "apply", WalletApi::apply);
        s.on("user", "account", r -> State.pick(r.needUser(), "user_money"));
        s.on("order", "withdraw", WalletApi::withdraw);
        s.on("order", "withdraw_list", WalletApi::withdrawals);
    }

    private static String uid(Req r) {
        return State.str(r.needUser(), "user_id");
    }

    /** The rows, latest add_time first (later rows first among equal times). */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        rows.sort(Comparator.comparingLong(row -> -row.get("add_time").getAsLong()));
        return rows;
    }

    private static String date(JsonObject row) {
        String secs = State.str(row, "add_time");
        return secs.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(secs) * 1000));
    }

    /** The user's favourites of the type as rows of the table, by their key (the first field). */
    private static Object likes(Req r, String type, String table, String... fields) {
        JsonArray list = new JsonArray();
        for (JsonObject fav : newestFirst(r.state.where("favourites", "user_id", uid(r)))) {
            JsonObject row = r.state.find(table, fields[0], State.str(fav, "id"));
            if (type.equals(State.str(fav, "type")) && row != null) list.add(State.pick(row, fields));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static Object team(Req r) {
        JsonArray members = new JsonArray();
        for (JsonObject user : r.state.where("users", "parent_id", uid(r))) {
            JsonObject member = State.pick(user, "headimg", "real_name", "mobile_phone");
            member.addProperty("reg_time", date(user));
            members.add(member);
        }
        JsonObject out = r.page(members, 10);
        out.addProperty("count", members.size());
        return out;
    }

    /** A page of the user's ledger rows of the kind, as the ledger adapters read them. */
    private static JsonObject ledgerPage(Req r, String kind, String amountKey) {
        List<JsonObject> rows = r.state.where("ledger", "user_id", uid(r)).stream()
                .filter(row -> kind.equals(State.str(row, "kind"))).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject row : newestFirst(rows)) {
            JsonObject item = new JsonObject();
            item.addProperty("coin_type", row.get("type").getAsInt());
            item.addProperty(amountKey, State.str(row, "amount"));
            item.addProperty("order_sn", State.str(row, "order_sn"));
            item.addProperty("change_time", State.str(row, "add_time"));
            list.add(item);
        }
        return r.page(list, 10);
    }

    private static Object moneyLedger(Req r) {
        JsonObject out = ledgerPage(r, "money", "user_money");
        out.addProperty("user_money", Double.parseDouble(State.str(r.needUser(), "user_money")));
        return out;
    }

    private static Object pointsLedger(Req r) {
        JsonObject out = ledgerPage(r, "points", "pay_points");
        out.add("total_page", out.remove("total_pages"));
        return out;
    }

    private static Object companyTypes(Req r) {
        JsonArray names = new JsonArray();
        r.state.table("company_types").forEach(type -> names.add(State.str(type.getAsJsonObject(), "name")));
        return names;
    }

    /** Keeps the application and puts the user's is_supplier to 0 (pending); -1 rejected, a supplier id once approved. */
    private static Object apply(Req r) {
        JsonObject user = r.needUser();
        int state = user.get("is_supplier").getAsInt();
        if (state >= 0) throw new Reply(400, state == 0 ? "入驻申请审核中，请勿重复提交" : "您已入驻");
        JsonObject apply = new JsonObject();
        apply.addProperty("user_id", State.str(user, "user_id"));
        for (String key : new String[]{"type", "supplier_name", "province", "city", "district", "address", "contacts_name", "contacts_phone", "email"})
            apply.addProperty(key, r.need(key));
        if ("2".equals(r.str("type"))) for (String key : new String[]{"company_name", "company_type"}) apply.addProperty(key, r.need(key));
        apply.addProperty("add_time", State.now());
        r.state.add("supplier_applies", "apply_id", apply);
        user.addProperty("is_supplier", 0);
        return Reply.ok("申请已提交，请等待审核", null);
    }

    private static Object withdraw(Req r) {
        JsonObject user = r.needUser();
        long cents = Math.round(r.dec("amount", 0) * 100), balance = Math.round(Double.parseDouble(State.str(user, "user_money")) * 100);
        if (cents < 10000) throw new Reply(400, "提现金额最少可提现100元");
        if (cents > balance) throw new Reply(400, "提现金额超过余额");
        JsonObject w = new JsonObject();
        w.addProperty("user_id", State.str(user, "user_id"));
        w.addProperty("amount", CartApi.money(cents / 100.0));
        for (String key : new String[]{"real_name", "card_num", "bank_name", "bank_address"}) w.addProperty(key, r.need(key));
        w.addProperty("user_note", r.str("user_note"));
        w.addProperty("is_paid", "0");
        w.addProperty("add_time", State.now());
        r.state.add("withdrawals", "id", w);
        user.addProperty("user_money", CartApi.money((balance - cents) / 100.0));
        AccountApi.ledger(r.state, State.str(user, "user_id"), "money", 2, "-" + State.str(w, "amount"), "提现");
        return Reply.ok("提现申请已提交，等待打款", null);
    }

    private static Object withdrawals(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject w : newestFirst(r.state.where("withdrawals", "user_id", uid(r)))) {
            JsonObject item = State.pick(w, "amount", "card_num", "is_paid");
            item.addProperty("add_time", date(w));
            list.add(item);
        }
        return r.page(list, 10);
    }
}

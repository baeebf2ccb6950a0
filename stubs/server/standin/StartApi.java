/* Backend stand-in, start area: device registration, open-screen ad, home storefront, update check, unread count. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StartApi {
    static void register(StandInServer s) {
        s.on("client", "register", StartApi::registerApp);
        s.on("index", "ad", StartApi::ad);
        s.on("index", "default", StartApi::home);
        s.on("index", "android_current_version", r -> r.state.obj("app_version"));
        s.on("index", "unread_message_count", StartApi::unreadCount);
    }

    /** A goods row as the app's list cards read it (GoodsListCardInfo); a tap opens the goods. */
    public static JsonObject card(JsonObject goods) {
        JsonObject card = State.pick(goods, "goods_id", "goods_name", "goods_number", "goods_thumb", "market_price", "shop_price",
                "is_team", "team_num", "team_price", "buy_type", "is_integral", "integral", "pay_price");
        card.addProperty("link_type", "goods");
        card.addProperty("ad_link", State.str(goods, "goods_id"));
        return card;
    }

    /** Goods on sale, in seed order. */
    public static List<JsonObject> onSale(State state) {
        return state.where("goods", "is_on_sale", "1");
    }

    private static Object registerApp(Req r) {
        r.need("serial_code");
        JsonObject client = new JsonObject();
        for (String key : new String[]{"serial_code", "type", "brand", "model", "screen_width", "screen_height", "os_name", "os_version"})
            client.addProperty(key, r.str(key));
        client.addProperty("client_key", UUID.randomUUID().toString().replace("-", ""));
        client.addProperty("add_time", State.now());
        r.state.table("clients").add(client);
        return State.pick(client, "client_key");
    }

    private static Object ad(Req r) {
        JsonObject out = new JsonObject();
        for (JsonObject ad : r.state.where("ads", "position", "open"))
            if ("1".equals(State.str(ad, "enabled"))) {
                out.add("list", State.pick(ad, "ad_code", "link_type", "ad_link", "time"));
                return out;
            }
        out.add("list", null);
        return out;
    }

    private static Object home(Req r) {
        State state = r.state;
        JsonObject home = state.obj("home");
        JsonObject out = State.pick(home, "supplier_id", "rate", "todaygoods_pic", "brand_pic", "pos3_pic", "pos4_pic", "pos6_pic",
                "pos7_pic", "pos8_pic", "pos9_pic", "pos7_cat", "pos8_cat", "pos9_cat");
        JsonArray banners = new JsonArray();
        for (JsonObject ad : state.where("ads", "position", "banner"))
            if ("1".equals(State.str(ad, "enabled"))) banners.add(State.pick(ad, "ad_code", "link_type", "ad_link"));
        out.add("pos2", banners);
        JsonArray cates = new JsonArray();
        for (JsonObject cat : state.where("categories", "parent_id", "0")) cates.add(State.pick(cat, "cat_id", "cat_name"));
        out.add("cates", cates);
        JsonArray brands = new JsonArray();
        for (JsonElement brand : state.table("brands")) brands.add(brand.deepCopy());
        out.add("brand", brands);
        JsonArray shops = new JsonArray();
        for (JsonObject shop : state.where("shops", "is_offline", "1"))
            shops.add(State.pick(shop, "supplier_id", "supplier_name", "supplier_logo", "is_offline"));
        out.add("pos6", shops);

        List<JsonObject> goods = onSale(state);
        List<JsonObject> hot = new ArrayList<>(goods);
        hot.sort((a, b) -> Integer.parseInt(State.str(b, "sales_num")) - Integer.parseInt(State.str(a, "sales_num")));
        out.add("pos4", cards(hot.subList(0, Math.min(4, hot.size())), null, null));
        out.add("todaygoods", cards(goods, "is_best", null));
        out.add("pos3", cards(goods, "is_new", null));
        for (String pos : new String[]{"pos7", "pos8", "pos9"}) out.add(pos, cards(goods, null, catAndChildren(state, State.str(home, pos + "_cat"))));
        return out;
    }

    static List<String> catAndChildren(State state, String catId) {
        List<String> ids = new ArrayList<>();
        ids.add(catId);
        for (JsonObject child : state.where("categories", "parent_id", catId)) ids.add(State.str(child, "cat_id"));
        return ids;
    }

    /** Cards of the goods with flag "1" (if a flag is given) in one of the categories (if given). */
    private static JsonArray cards(List<JsonObject> goods, String flag, List<String> cats) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods)
            if ((flag == null || "1".equals(State.str(g, flag))) && (cats == null || cats.contains(State.str(g, "cat_id")))) out.add(card(g));
        return out;
    }

    private static Object unreadCount(Req r) {
        int count = 0;
        for (JsonObject m : r.state.where("messages", "user_id", State.str(r.needUser(), "user_id")))
            if (!"1".equals(State.str(m, "read"))) count++;
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        return out;
    }
}

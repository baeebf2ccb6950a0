/* Backend stand-in, browsing area: categories, goods and shop search, goods lists with sort, brands, rebate and flash-sale lists. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class BrowseApi {
    private static final int PAGE = 6;
    /** Goods with at least this many sales are "hot". */
    private static final int HOT_SALES = 50;
    private static final String FANLI_TIP = "返利商品确认收货后，返利金额存入您的余额。";
    private static final List<String> SORTS = Arrays.asList("goods_id", "sales_num", "shop_price");
    private static final Map<String, String> FILTER_POS = new HashMap<>();

    static {
        FILTER_POS.put("girl", "pos7_cat");
        FILTER_POS.put("man", "pos8_cat");
        FILTER_POS.put("life", "pos9_cat");
    }

    static void register(StandInServer s) {
        s.on("goods", "cate", BrowseApi::categories);
        s.on("index", "search", r -> {
            r.need("search_name");
            return r.page(cards(goods(r, g -> true)), PAGE);
        });
        s.on("index", "search_supplier", r -> {
            String keyword = r.need("search_name");
            return r.page(shops(r.state, shop -> State.str(shop, "supplier_name").contains(keyword)), PAGE);
        });
        s.on("goods", "goods_list", BrowseApi::goodsList);
        s.on("index", "index_goods_list", BrowseApi::indexGoods);
        s.on("index", "supplier_goods", r -> {
            String shop = r.need("supplier_id");
            Predicate<JsonObject> inCat = inCategory(r.state, r.str("cat_id"));
            return r.page(cards(goods(r, g -> shop.equals(State.str(g, "supplier_id")) && inCat.test(g))), PAGE);
        });
        s.on("index", "brand_list", r -> r.page(r.state.table("brands").deepCopy(), PAGE));
        s.on("index", "brand_goods_list", BrowseApi::brandGoods);
        s.on("index", "brand_supplier_list", r -> {
            String brand = brand(r).get("brand_id").getAsString();
            JsonObject out = new JsonObject();
            out.add("list", shops(r.state, shop -> brand.equals(State.str(shop, "brand_id"))));
            return out;
        });
        s.on("goods", "fanli_list", BrowseApi::fanli);
        s.on("goods", "qg_list", BrowseApi::flashSales);
    }

    /** The categories under pid, each with its sub-categories as child. */
    private static Object categories(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : r.state.where("categories", "parent_id", r.need("pid"))) {
            JsonObject row = State.pick(cat, "cat_id", "cat_name", "cat_img", "cat_img_dark");
            JsonArray child = new JsonArray();
            for (JsonObject sub : r.state.where("categories", "parent_id", State.str(cat, "cat_id")))
                child.add(State.pick(sub, "cat_id", "cat_name", "cat_img"));
            row.add("child", child);
            out.add(row);
        }
        return out;
    }

    /** A category (with its sub-categories), group-buy goods only, or the whole collection (is_jh). */
    private static Object goodsList(Req r) {
        Predicate<JsonObject> inCat = "1".equals(r.str("is_jh")) ? g -> true : inCategory(r.state, r.str("cat_id"));
        boolean team = "1".equals(r.str("is_team"));
        return r.page(cards(goods(r, g -> inCat.test(g) && (!team || "1".equals(State.str(g, "is_team"))))), PAGE);
    }

    /** The home sections' full lists: new, hot, or the goods of the home's girl / man / life category. */
    private static Object indexGoods(Req r) {
        String filter = r.need("filter");
        Predicate<JsonObject> keep;
        if ("new".equals(filter)) keep = g -> "1".equals(State.str(g, "is_new"));
        else if ("hot".equals(filter)) keep = g -> Integer.parseInt(State.str(g, "sales_num")) >= HOT_SALES;
        else if (FILTER_POS.containsKey(filter)) keep = inCategory(r.state, State.str(r.state.obj("home"), FILTER_POS.get(filter)));
        else throw new Reply(400, "未知的筛选" + filter);
        return r.page(cards(goods(r, keep)), PAGE);
    }

    private static Object brandGoods(Req r) {
        JsonObject brand = brand(r);
        String id = State.str(brand, "brand_id");
        JsonObject out = new JsonObject();
        out.add("brand", State.pick(brand, "brand_id", "brand_name", "brand_img"));
        out.add("list", cards(goods(r, g -> id.equals(State.str(g, "brand_id")))));
        return out;
    }

    /** Goods on sale with a rebate; the tip rides on the first page. */
    private static Object fanli(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : goods(r, g -> Double.parseDouble(State.str(g, "fanli")) > 0)) {
            JsonObject row = State.pick(g, "goods_id", "goods_name", "fanli", "goods_thumb");
            row.addProperty("show_price", State.str(g, "shop_price"));
            rows.add(row);
        }
        JsonObject out = r.page(rows, PAGE);
        out.addProperty("show", r.num("page", 1) <= 1 ? "1" : "0");
        out.addProperty("message", FANLI_TIP);
        return out;
    }

    /** Flash sales with their state by time: 0 not started, 1 on, 2 ended; valid_goods answers the number sold. */
    private static Object flashSales(Req r) {
        long now = State.now();
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.state.table("flash_sales")) {
            JsonObject sale = e.getAsJsonObject();
            JsonObject goods = r.state.find("goods", "goods_id", State.str(sale, "goods_id"));
            int total = sale.get("valid_goods").getAsInt(), sold = sale.get("sold").getAsInt();
            JsonObject row = State.pick(sale, "act_id", "act_name", "cur_price");
            row.addProperty("goods_thumb", State.str(goods, "goods_thumb"));
            row.addProperty("valid_goods", sold);
            row.addProperty("percent", total == 0 ? 100 : sold * 100 / total);
            row.addProperty("status", now < r.state.started + sale.get("start_in").getAsLong() ? 0
                    : now < r.state.started + sale.get("end_in").getAsLong() ? 1 : 2);
            rows.add(row);
        }
        return r.page(rows, PAGE);
    }

    private static JsonObject brand(Req r) {
        JsonObject brand = r.state.find("brands", "brand_id", r.need("brand_id"));
        if (brand == null) throw new Reply(400, "品牌不存在");
        return brand;
    }

    /** Goods of the category and its sub-categories; every goods when no category is given. */
    private static Predicate<JsonObject> inCategory(State state, String catId) {
        if (catId.isEmpty()) return g -> true;
        List<String> cats = StartApi.catAndChildren(state, catId);
        return g -> cats.contains(State.str(g, "cat_id"));
    }

    /** Goods on sale that pass the filter and hold search_name (if sent), ordered by sort and order (if sent). */
    private static List<JsonObject> goods(Req r, Predicate<JsonObject> keep) {
        String keyword = r.str("search_name"), sort = r.str("sort");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : StartApi.onSale(r.state))
            if (keep.test(g) && State.str(g, "goods_name").contains(keyword)) out.add(g);
        if (!sort.isEmpty()) {
            if (!SORTS.contains(sort)) throw new Reply(400, "不支持的排序" + sort);
            Comparator<JsonObject> by = Comparator.comparingDouble(g -> Double.parseDouble(State.str(g, sort)));
            out.sort("desc".equals(r.str("order")) ? by.reversed() : by);
        }
        return out;
    }

    private static JsonArray cards(List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) out.add(StartApi.card(g));
        return out;
    }

    /** Shop rows as the app's ShopInfo reads them. */
    private static JsonArray shops(State state, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.table("shops"))
            if (keep.test(e.getAsJsonObject())) out.add(State.pick(e.getAsJsonObject(), "supplier_id", "supplier_name", "supplier_logo", "is_offline"));
        return out;
    }
}

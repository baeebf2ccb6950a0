/* Backend stand-in, goods area: goods detail (normal, offline, group-buy, exchange, flash sale), like, spec and price, add to cart, teams, comments, points lists. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class GoodsApi {
    static final int PAGE = 10;

    static void register(StandInServer s) {
        for (JsonElement t : s.state.table("teams")) {
            JsonObject team = t.getAsJsonObject();
            if (team.has("end_in")) {
                team.addProperty("add_time", s.state.started);
                team.addProperty("end_time", s.state.started + team.remove("end_in").getAsLong());
            }
        }
        s.on("goods", "goods_info", r -> detail(r, goods(r.state, r.need("goods_id"))));
        s.on("goods", "addshoucang", r -> like(r, true));
        s.on("goods", "delshoucang", r -> like(r, false));
        s.on("goods", "spec", GoodsApi::spec);
        s.on("goods", "price", GoodsApi::price);
        s.on("flow", "add_to_cart", GoodsApi::addToCart);
        s.on("goods", "team_list", GoodsApi::teamList);
        s.on("order", "team_detail", GoodsApi::teamDetail);
        s.on("order", "pinglun", GoodsApi::comments);
        s.on("goods", "exchange_list", GoodsApi::exchangeList);
        s.on("goods", "intetral_cash_list", GoodsApi::cashList);
        s.on("goods", "exchange_info", GoodsApi::exchangeDetail);
        s.on("goods", "qg_info", GoodsApi::flashSaleDetail);
    }

    /** The goods row; a Reply 400 when there is none. */
    public static JsonObject goods(State state, String goodsId) {
        JsonObject goods = state.find("goods", "goods_id", goodsId);
        if (goods == null) throw new Reply(400, "商品不存在");
        return goods;
    }

    /** The chosen spec values of the goods for comma-joined value ids, one per group; a Reply 400 unless every group has exactly one. */
    public static List<JsonObject> specValues(JsonObject goods, String spec) {
        List<String> ids = new ArrayList<>();
        for (String id : spec.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement group : goods.getAsJsonArray("spe")) {
            JsonObject pick = null;
            for (JsonElement v : group.getAsJsonObject().getAsJsonArray("values"))
                if (ids.contains(State.str(v.getAsJsonObject(), "id"))) {
                    if (pick != null) throw new Reply(400, "每项规格只能选一个");
                    pick = v.getAsJsonObject().deepCopy();
                    pick.addProperty("group", State.str(group.getAsJsonObject(), "name"));
                }
            if (pick == null) throw new Reply(400, "请选择商品规格");
            chosen.add(pick);
        }
        if (chosen.size() != ids.size()) throw new Reply(400, "规格不存在");
        return chosen;
    }

    /** Unit price of the goods with the chosen spec: the base (team price for a team buy, pay_price for cash + points goods, else shop price) plus the values' prices. */
    public static double unitPrice(JsonObject goods, List<JsonObject> values, boolean team) {
        String base = team ? "team_price" : "2".equals(State.str(goods, "buy_type")) && "1".equals(State.str(goods, "is_integral")) ? "pay_price" : "shop_price";
        double price = Double.parseDouble(State.str(goods, base));
        for (JsonObject v : values) price += Double.parseDouble(State.str(v, "price"));
        return price;
    }

    /** Labels of the chosen values as "颜色:藏青 尺码:M". */
    static String attrLabels(List<JsonObject> values) {
        StringBuilder out = new StringBuilder();
        for (JsonObject v : values) out.append(out.length() > 0 ? " " : "").append(State.str(v, "group")).append(':').append(State.str(v, "label"));
        return out.toString();
    }

    private static JsonObject detail(Req r, JsonObject goods) {
        State state = r.state;
        String goodsId = State.str(goods, "goods_id");
        JsonObject out = State.pick(goods, "goods_id", "goods_name", "goods_brief", "sales_num", "goods_desc", "supplier_id", "is_team",
                "is_offline", "buy_type", "is_integral", "pay_price", "integral", "shop_price", "fanli", "gallery", "spe");
        out.addProperty("shop_price_formated", CartApi.money(Double.parseDouble(State.str(goods, "shop_price"))));
        JsonObject shop = state.find("shops", "supplier_id", State.str(goods, "supplier_id"));
        out.addProperty("supplier_name", State.str(shop, "supplier_name"));
        out.addProperty("supplier_logo", State.str(shop, "supplier_logo"));
        out.addProperty("lat", shop == null ? 0 : shop.get("lat").getAsDouble());
        out.addProperty("lng", shop == null ? 0 : shop.get("lng").getAsDouble());
        out.addProperty("is_ziying", "0".equals(State.str(goods, "supplier_id")) ? "1" : "0");
        int fans = 0;
        for (JsonObject f : state.where("favourites", "id", State.str(goods, "supplier_id"))) if ("shop".equals(State.str(f, "type"))) fans++;
        out.addProperty("supplier_guanzhu", String.valueOf(fans));
        int count = 0;
        for (JsonObject g : StartApi.onSale(state)) if (State.str(g, "supplier_id").equals(State.str(goods, "supplier_id"))) count++;
        out.addProperty("supplier_goods_count", String.valueOf(count));
        JsonObject user = r.user();
        out.addProperty("is_collect", user != null && favourite(state, State.str(user, "user_id"), "goods", goodsId) != null ? 1 : 0);
        List<JsonObject> comments = goodsComments(state, goodsId);
        double sum = 0;
        JsonArray preview = new JsonArray();
        for (JsonObject c : comments) {
            sum += c.get("comment_rank").getAsDouble();
            if (preview.size() < 2) preview.add(commentCard(state, c));
        }
        out.addProperty("plrank", comments.isEmpty() ? 5 : Math.round(sum / comments.size() * 10) / 10.0);
        out.addProperty("comment_num", String.valueOf(comments.size()));
        out.add("comment_list", preview);
        if ("1".equals(State.str(goods, "is_team"))) {
            out.addProperty("sy_time", goods.get("team_hours").getAsLong() * 3600);
            JsonObject team = State.pick(goods, "team_price", "team_num");
            JsonArray group = new JsonArray();
            for (JsonObject t : openTeams(state, goodsId)) if (group.size() < 2) group.add(teamCard(state, t));
            team.add("team_group", group);
            out.add("team", team);
        }
        return out;
    }

    /** The user's favourite of that type ("goods" | "shop") and id, or null. */
    static JsonObject favourite(State state, String userId, String type, String id) {
        for (JsonObject f : state.where("favourites", "user_id", userId))
            if (type.equals(State.str(f, "type")) && id.equals(State.str(f, "id"))) return f;
        return null;
    }

    private static Object like(Req r, boolean add) {
        String userId = State.str(r.needUser(), "user_id");
        String goodsId = State.str(goods(r.state, r.need("goods_id")), "goods_id");
        JsonObject f = favourite(r.state, userId, "goods", goodsId);
        if (add && f == null) {
            f = new JsonObject();
            f.addProperty("user_id", userId);
            f.addProperty("type", "goods");
            f.addProperty("id", goodsId);
            f.addProperty("add_time", State.now());
            r.state.table("favourites").add(f);
        } else if (!add && f != null) {
            r.state.table("favourites").remove(f);
        }
        return Reply.ok(add ? "收藏成功" : "已取消收藏", null);
    }

    private static Object spec(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement group : goods(r.state, r.need("goods_id")).getAsJsonArray("spe")) {
            JsonObject g = State.pick(group.getAsJsonObject(), "name");
            JsonArray values = new JsonArray();
            for (JsonElement v : group.getAsJsonObject().getAsJsonArray("values")) values.add(State.pick(v.getAsJsonObject(), "id", "label"));
            g.add("values", values);
            list.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static Object price(Req r) {
        JsonObject goods = goods(r.state, r.need("goods_id"));
        boolean team = "1".equals(r.str("is_team"));
        if (team && !"1".equals(State.str(goods, "is_team"))) throw new Reply(400, "该商品不参与拼团");
        List<JsonObject> values = specValues(goods, r.str("attr"));
        // Goods in a running flash sale are quoted as the flash checkout charges them.
        JsonObject sale = team ? null : CartApi.runningSale(r.state, goods);
        double unit = sale != null ? CartApi.flashSalePrice(sale, values) : unitPrice(goods, values, team);
        JsonObject out = new JsonObject();
        out.addProperty("shop_price", CartApi.money(unit * Math.max(1, r.num("number", 1))));
        return out;
    }

    private static Object addToCart(Req r) {
        String userId = State.str(r.needUser(), "user_id");
        JsonObject goods = goods(r.state, r.need("goods_id"));
        if (!"1".equals(State.str(goods, "is_on_sale"))) throw new Reply(400, "商品已下架");
        int number = r.num("number", 0);
        if (number < 1) throw new Reply(400, "购买数量有误");
        List<JsonObject> values = specValues(goods, r.str("spec"));
        StringBuilder spec = new StringBuilder();
        for (JsonObject v : values) spec.append(spec.length() > 0 ? "," : "").append(State.str(v, "id"));
        JsonObject row = null;
        for (JsonObject c : r.state.where("cart", "user_id", userId))
            if (State.str(c, "goods_id").equals(State.str(goods, "goods_id")) && State.str(c, "spec").contentEquals(spec)) row = c;
        int total = number + (row == null ? 0 : Integer.parseInt(State.str(row, "goods_number")));
        if (total > Integer.parseInt(State.str(goods, "goods_number"))) throw new Reply(400, "库存不足");
        if (row == null) {
            row = State.pick(goods, "goods_id", "supplier_id", "buy_type", "is_team", "is_integral");
            row.addProperty("user_id", userId);
            row.addProperty("spec", spec.toString());
            row.addProperty("goods_attr", attrLabels(values));
            row.addProperty("goods_price", CartApi.money(unitPrice(goods, values, false)));
            row.addProperty("integral", "1".equals(State.str(goods, "is_integral")) ? State.str(goods, "integral") : "0");
            row.addProperty("selected", "1");
            row.addProperty("add_time", State.now());
            r.state.add("cart", "rec_id", row);
        }
        row.addProperty("goods_number", String.valueOf(total));
        return Reply.ok("已加入购物车", null);
    }

    /** The team with its status brought up to date: an open team past its end_time fails ("2"). */
    static JsonObject refresh(JsonObject team) {
        if ("0".equals(State.str(team, "status")) && State.now() >= team.get("end_time").getAsLong()) team.addProperty("status", "2");
        return team;
    }

    /** The open team with this sign; a Reply 400 when there is none or it has ended. */
    public static JsonObject openTeam(State state, String teamSign) {
        JsonObject team = state.find("teams", "team_sign", teamSign);
        if (team == null) throw new Reply(400, "拼团不存在");
        if (!"0".equals(State.str(refresh(team), "status"))) throw new Reply(400, "该团已结束");
        return team;
    }

    static List<JsonObject> openTeams(State state, String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : state.where("teams", "goods_id", goodsId)) if ("0".equals(State.str(refresh(t), "status"))) out.add(t);
        return out;
    }

    /** Starts a team of the goods with the user as its first member. */
    public static JsonObject startTeam(State state, JsonObject goods, String userId, String orderId, String spec, String goodsAttr) {
        long max = 1000;
        for (JsonElement t : state.table("teams")) max = Math.max(max, Long.parseLong(State.str(t.getAsJsonObject(), "team_sign").substring(1)));
        JsonObject team = State.pick(goods, "goods_id", "team_price");
        team.addProperty("team_sign", "T" + (max + 1));
        team.addProperty("goods_attr_id", spec);
        team.addProperty("goods_attr", goodsAttr);
        team.addProperty("team_num", goods.get("team_num").getAsInt());
        team.add("members", new JsonArray());
        team.addProperty("add_time", State.now());
        team.addProperty("end_time", State.now() + goods.get("team_hours").getAsLong() * 3600);
        team.addProperty("status", "0");
        state.table("teams").add(team);
        return joinTeam(state, team, userId, orderId);
    }

    /** Adds the user to the open team; it completes ("1") when full. */
    public static JsonObject joinTeam(State state, JsonObject team, String userId, String orderId) {
        JsonArray members = openTeam(state, State.str(team, "team_sign")).getAsJsonArray("members");
        for (JsonElement m : members) if (userId.equals(State.str(m.getAsJsonObject(), "user_id"))) throw new Reply(400, "您已在该团中");
        JsonObject member = new JsonObject();
        member.addProperty("user_id", userId);
        member.addProperty("order_id", orderId);
        member.addProperty("add_time", State.now());
        members.add(member);
        if (members.size() >= team.get("team_num").getAsInt()) team.addProperty("status", "1");
        return team;
    }

    static long syTime(JsonObject team) {
        return "0".equals(State.str(refresh(team), "status")) ? team.get("end_time").getAsLong() - State.now() : 0;
    }

    /** A team as the team rows read it (TeamListBean). */
    static JsonObject teamCard(State state, JsonObject team) {
        JsonArray members = team.getAsJsonArray("members");
        JsonObject starter = state.find("users", "user_id", State.str(members.get(0).getAsJsonObject(), "user_id"));
        JsonObject out = State.pick(team, "team_sign", "team_num");
        out.addProperty("team_sy", String.valueOf(team.get("team_num").getAsInt() - members.size()));
        out.addProperty("user_name", State.str(starter, "user_name"));
        out.addProperty("headimg", State.str(starter, "headimg"));
        out.addProperty("sy_time", syTime(team));
        return out;
    }

    private static Object teamList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : openTeams(r.state, State.str(goods(r.state, r.need("goods_id")), "goods_id"))) rows.add(teamCard(r.state, t));
        return r.page(rows, PAGE);
    }

    private static Object teamDetail(Req r) {
        JsonObject team = r.state.find("teams", "team_sign", r.need("team_sign"));
        if (team == null) throw new Reply(400, "拼团不存在");
        JsonObject goods = goods(r.state, State.str(team, "goods_id"));
        JsonObject g = State.pick(goods, "goods_id", "goods_thumb", "goods_name");
        g.addProperty("team_price", State.str(team, "team_price"));
        g.addProperty("save_price", CartApi.money(Double.parseDouble(State.str(goods, "shop_price")) - Double.parseDouble(State.str(team, "team_price"))));
        JsonObject out = State.pick(team, "goods_attr_id", "goods_attr", "team_num");
        out.add("goods", g);
        JsonArray members = team.getAsJsonArray("members"), list = new JsonArray();
        for (JsonElement m : members) {
            JsonObject member = new JsonObject();
            member.addProperty("headimg", State.str(r.state.find("users", "user_id", State.str(m.getAsJsonObject(), "user_id")), "headimg"));
            list.add(member);
        }
        out.add("teammem_list", list);
        out.addProperty("team_sh", team.get("team_num").getAsInt() - members.size());
        out.addProperty("teammen_num", String.valueOf(members.size()));
        out.addProperty("sy_time", syTime(team));
        return out;
    }

    static List<JsonObject> goodsComments(State state, String goodsId) {
        List<JsonObject> out = state.where("comments", "goods_id", goodsId);
        out.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        return out;
    }

    /** A comment as CommentBean reads it (add_time in milliseconds). */
    static JsonObject commentCard(State state, JsonObject comment) {
        JsonObject user = state.find("users", "user_id", State.str(comment, "user_id"));
        JsonObject out = State.pick(comment, "content", "comment_rank", "goods_attr", "imgs");
        out.addProperty("user_name", State.str(user, "user_name"));
        out.addProperty("headimg", State.str(user, "headimg"));
        out.addProperty("add_time", comment.get("add_time").getAsLong() * 1000);
        return out;
    }

    private static Object comments(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : goodsComments(r.state, State.str(goods(r.state, r.need("goods_id")), "goods_id"))) rows.add(commentCard(r.state, c));
        return r.page(rows, PAGE);
    }

    private static Object exchangeList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : StartApi.onSale(r.state))
            if (!State.str(g, "exchange_integral").isEmpty()) rows.add(State.pick(g, "goods_id", "goods_name", "goods_thumb", "exchange_integral"));
        return r.page(rows, PAGE);
    }

    private static Object cashList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : StartApi.onSale(r.state))
            if ("2".equals(State.str(g, "buy_type")) && "1".equals(State.str(g, "is_integral"))) rows.add(StartApi.card(g));
        return r.page(rows, PAGE);
    }

    private static Object exchangeDetail(Req r) {
        JsonObject goods = goods(r.state, r.need("goods_id"));
        if (State.str(goods, "exchange_integral").isEmpty()) throw new Reply(400, "该商品不可积分兑换");
        JsonObject out = detail(r, goods);
        out.addProperty("exchange_integral", State.str(goods, "exchange_integral"));
        return out;
    }

    private static Object flashSaleDetail(Req r) {
        JsonObject sale = r.state.find("flash_sales", "act_id", r.need("act_id"));
        if (sale == null) throw new Reply(400, "抢购活动不存在");
        JsonObject out = detail(r, goods(r.state, State.str(sale, "goods_id")));
        out.addProperty("act_name", State.str(sale, "act_name"));
        out.addProperty("cur_price", State.str(sale, "cur_price"));
        out.addProperty("sy_time", Math.max(0, r.state.started + sale.get("end_in").getAsLong() - State.now()));
        return out;
    }
}

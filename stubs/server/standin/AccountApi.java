/* Backend stand-in, account area: login, SMS codes, register, password reset, logout, profile, avatar, sign-in, kefu, messages. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class AccountApi {
    static final int SIGN_IN_POINTS = 5;

    static void register(StandInServer s) {
        s.on("user", "login", AccountApi::login);
        s.on("user", "sms", r -> sms(r, "reg"));
        s.on("user", "find_sms", r -> sms(r, "find"));
        s.on("user", "reg", AccountApi::reg);
        s.on("user", "reset_pwd", AccountApi::resetPwd);
        s.on("user", "logout", AccountApi::logout);
        s.on("user", "info", AccountApi::info);
        s.on("user", "sign_in", AccountApi::signIn);
        s.on("user", "kefu", r -> r.state.obj("kefu"));
        s.on("index", "upload", AccountApi::upload);
        s.on("index", "edit_info", AccountApi::edit);
        s.on("index", "message_list", AccountApi::messages);
        s.on("index", "message_click", AccountApi::messageClick);
    }

    /** Adds a message for the user; msg_type as NotifyListFragment routes it, order_type 1 group-buy, 2 online, 3 offline. */
    public static JsonObject notify(State state, String userId, int msgType, String oid, String orderType, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", userId);
        m.addProperty("msg_type", msgType);
        m.addProperty("oid", oid);
        m.addProperty("order_type", orderType);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("read", "0");
        m.addProperty("add_time", State.now());
        return state.add("messages", "id", m);
    }

    /** Adds a ledger row (kind "money" | "points", type the adapters' icon code, amount signed e.g. "+5"). */
    public static JsonObject ledger(State state, String userId, String kind, int type, String amount, String desc) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("kind", kind);
        row.addProperty("type", type);
        row.addProperty("amount", amount);
        row.addProperty("desc", desc);
        row.addProperty("add_time", State.now());
        state.table("ledger").add(row);
        return row;
    }

    private static Object login(Req r) {
        JsonObject user = r.state.find("users", "mobile_phone", r.need("username"));
        if (user == null || !State.str(user, "password").equals(r.need("password"))) throw new Reply(400, "手机号或密码错误");
        JsonObject out = new JsonObject();
        out.addProperty("session_id", r.state.login(user, r.str("client_key")));
        return Reply.ok("登录成功", out);
    }

    private static Object sms(Req r, String purpose) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Reply(400, "手机号格式不正确");
        boolean registered = r.state.find("users", "mobile_phone", mobile) != null;
        if (purpose.equals("reg") && registered) throw new Reply(400, "该手机号已注册");
        if (purpose.equals("find") && !registered) throw new Reply(400, "该手机号未注册");
        r.state.sendSms(mobile, purpose);
        List<JsonObject> sent = r.state.where("sms", "mobile", mobile);
        JsonObject sms = sent.get(sent.size() - 1);
        sms.addProperty("smstoken", UUID.randomUUID().toString().replace("-", ""));
        return Reply.ok("验证码已发送", State.pick(sms, "smstoken"));
    }

    /** Uses up the last unused code of the purpose sent to the mobile (and, for register, under the token); a Reply if it does not match. */
    private static void useCode(Req r, String mobile, String purpose, String token) {
        List<JsonObject> sent = r.state.where("sms", "mobile", mobile);
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject sms = sent.get(i);
            if (!purpose.equals(State.str(sms, "purpose")) || sms.has("used") || (token != null && !token.equals(State.str(sms, "smstoken")))) continue;
            if (!State.str(sms, "code").equals(r.need("code"))) break;
            sms.addProperty("used", "1");
            return;
        }
        throw new Reply(400, "验证码错误");
    }

    private static String newPassword(Req r) {
        String password = r.need("password");
        if (!password.equals(r.str("password2"))) throw new Reply(400, "两次输入的密码不一致");
        return password;
    }

    private static Object reg(Req r) {
        String mobile = r.need("mobile");
        String password = newPassword(r);
        if (r.state.find("users", "mobile_phone", mobile) != null) throw new Reply(400, "该手机号已注册");
        JsonObject parent = r.state.find("users", "mobile_phone", r.need("tuijianma"));
        if (parent == null) throw new Reply(400, "推荐码不存在");
        useCode(r, mobile, "reg", r.need("smstoken"));
        JsonObject user = new JsonObject();
        user.addProperty("user_name", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("mobile_phone", mobile);
        user.addProperty("password", password);
        for (String key : new String[]{"birthday", "real_name", "headimg", "card", "last_sign_in"}) user.addProperty(key, "");
        user.addProperty("sex", "0");
        user.addProperty("user_money", "0.00");
        user.addProperty("frozen_money", "0.00");
        user.addProperty("pay_points", 0);
        user.addProperty("is_member", "0");
        user.addProperty("parent_id", State.str(parent, "user_id"));
        user.addProperty("is_supplier", -2);
        user.addProperty("show_after_service", "1");
        user.addProperty("is_set", 1);
        user.addProperty("add_time", State.now());
        r.state.add("users", "user_id", user);
        notify(r.state, State.str(user, "user_id"), 1, "", "", "欢迎", "欢迎来到商城");
        notify(r.state, State.str(parent, "user_id"), 8, State.str(user, "user_id"), "", "新成员加入", State.str(user, "user_name") + "通过您的推荐码注册");
        return Reply.ok("注册成功", null);
    }

    private static Object resetPwd(Req r) {
        JsonObject user = r.state.find("users", "mobile_phone", r.need("username"));
        if (user == null) throw new Reply(400, "该手机号未注册");
        String password = newPassword(r);
        useCode(r, State.str(user, "mobile_phone"), "find", null);
        user.addProperty("password", password);
        return Reply.ok("重置密码成功", null);
    }

    private static Object logout(Req r) {
        r.state.logout(r.str("session_id"));
        return Reply.ok("退出登录成功", null);
    }

    private static Object info(Req r) {
        JsonObject out = State.pick(r.needUser(), "user_id", "user_name", "sex", "birthday", "mobile_phone", "real_name", "user_money",
                "frozen_money", "pay_points", "headimg", "is_member", "parent_id", "is_supplier", "card", "show_after_service", "is_set");
        out.addProperty("sign_in", "1");
        return out;
    }

    private static Object signIn(Req r) {
        JsonObject user = r.needUser();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(State.str(user, "last_sign_in"))) throw new Reply(400, "今天已经签到过了");
        user.addProperty("last_sign_in", today);
        user.addProperty("pay_points", user.get("pay_points").getAsInt() + SIGN_IN_POINTS);
        ledger(r.state, State.str(user, "user_id"), "points", 2, "+" + SIGN_IN_POINTS, "每日签到");
        return Reply.ok("签到成功，获得" + SIGN_IN_POINTS + "积分", null);
    }

    /** Keeps an uploaded picture (multipart imgFile) and answers its path. */
    static Object upload(Req r) {
        r.needUser();
        Req.Upload file = r.files.get("imgFile");
        if (file == null || file.data.length == 0) throw new Reply(400, "请选择图片");
        JsonObject out = new JsonObject();
        out.addProperty("url", r.state.saveFile(file));
        return out;
    }

    private static Object edit(Req r) {
        JsonObject user = r.needUser();
        user.addProperty("user_name", r.need("user_name"));
        for (String key : new String[]{"sex", "birthday", "real_name", "card"}) user.addProperty(key, r.str(key));
        if (!r.str("headimg").isEmpty()) user.addProperty("headimg", r.str("headimg"));
        return Reply.ok("保存成功", null);
    }

    private static Object messages(Req r) {
        List<JsonObject> mine = r.state.where("messages", "user_id", State.str(r.needUser(), "user_id"));
        mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("add_time").getAsLong()).thenComparingLong(m -> m.get("id").getAsLong()).reversed());
        JsonArray rows = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (JsonObject m : mine) {
            JsonObject row = State.pick(m, "id", "msg_type", "oid", "read", "order_type", "title", "content");
            row.addProperty("add_time", format.format(new Date(m.get("add_time").getAsLong() * 1000)));
            rows.add(row);
        }
        return r.page(rows, 10);
    }

    private static Object messageClick(Req r) {
        JsonObject user = r.needUser();
        JsonObject m = r.state.find("messages", "id", r.need("id"));
        if (m == null || !State.str(m, "user_id").equals(State.str(user, "user_id"))) throw new Reply(404, "消息不存在");
        m.addProperty("read", "1");
        return null;
    }
}

/*
 * Backend stand-in for the app's PHP server (not to be had): /app/app.php dispatches on op and act to the
 * handlers the area classes register; every other GET path answers an uploaded file or one placeholder PNG.
 * Run alone from the project root after mvn test-compile (port default 8765, the app's base_http):
 * java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar standin.StandInServer [port]
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer {
    /** Answers one call: returns its content (any JSON-able object) or a Reply, or throws a Reply to fail. */
    public interface Handler {
        Object handle(Req req);
    }

    public final State state = State.load();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    private static byte[] placeholder;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        StartApi.register(this);
        ShopApi.register(this);
        AccountApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this);
        BrowseApi.register(this);
        WalletApi.register(this);
        OrderApi.register(this);
        // area classes: AccountApi, BrowseApi, GoodsApi, CartApi, OrderApi, ShopApi, WalletApi register here
    }

    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("[stand-in] listening on http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String op, String act, Handler handler) {
        handlers.put(op + "/" + act, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.equals("app/app.php")) {
                send(ex, "application/json; charset=utf-8", call(ex).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file = state.files.get(path);
                send(ex, file == null ? "image/png" : URLConnection.guessContentTypeFromName(path), file == null ? placeholder() : file);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private String call(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        Req req = new Req(state, String.valueOf(query.get("op")), String.valueOf(query.get("act")));
        req.params.putAll(query);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/form-data") && boundary.find()) parseMultipart(body, boundary.group(1), req);
        else parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        Handler handler = handlers.get(req.op + "/" + req.act);
        Reply reply;
        try {
            if (handler == null) throw new Reply(404, "未知接口 op=" + req.op + " act=" + req.act);
            Object result;
            synchronized (state) {
                result = handler.handle(req);
            }
            reply = result instanceof Reply ? (Reply) result : Reply.ok("success", result);
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "服务器错误: " + e);
        }
        System.out.println("[stand-in] " + req.op + "/" + req.act + " -> " + reply.code + " " + reply.getMessage());
        JsonObject out = new JsonObject();
        out.addProperty("code", reply.code);
        out.addProperty("message", reply.getMessage());
        if (reply.content != null) out.add("content", reply.content);
        return out.toString();
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        if (start >= 0) start += delimiter.length - 2;
        while (start >= 0 && start + 1 < body.length && !(body[start] == '-' && body[start + 1] == '-')) {
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) return;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + blank.length, next);
            String name = header(headers, "(?:^|[;\\s])name=\"([^\"]*)\""), filename = header(headers, "filename=\"([^\"]*)\"");
            if (filename != null) req.files.put(name, new Req.Upload(filename, header(headers, "(?i)Content-Type:\\s*([^\\r\\n;]+)"), data));
            else if (name != null) req.params.put(name, new String(data, StandardCharsets.UTF_8));
            start = next + delimiter.length;
        }
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One small solid-colour PNG for every image path the stand-in has no upload for. */
    private static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, new Color(0xDD, 0xDD, 0xDD).getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}

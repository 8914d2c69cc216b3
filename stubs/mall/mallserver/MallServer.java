/*
 * Replacement of the app's mall back end (Urls.BASE_URL), for runs and tests here: the real server
 * can't be had. A small HTTP server on 127.0.0.1 that answers the app's calls from an in-memory
 * Store seeded from stubs/mall/seed.json, in the app's BaseBean form {"code","message","data"}.
 * It also serves the pictures that the data names, as solid-colour PNGs.
 */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class MallServer {

    /** Answers one endpoint: returns the data part, or throws ApiException for a failure answer. */
    public interface Handler {
        Object handle(Request request) throws ApiException;
    }

    /** A failure answer: code != 0 with a message, which the app shows. */
    public static class ApiException extends Exception {
        final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Code of a bad or missing value. */
    public static final int CODE_BAD_REQUEST = 1;
    /** Code of a call that needs a signed-in user and has no valid token. */
    public static final int CODE_NOT_LOGGED_IN = 401;
    /** The header that carries the login token (as NetUtils sends it). */
    public static final String TOKEN_HEADER = "token";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    HttpServer http;
    String baseUrl;

    public MallServer() {
        store = new Store();
        HomeApi.register(this);
        AccountApi.register(this);
        CatalogueApi.register(this);
        GoodsApi.register(this);
        NoticeApi.register(this);
        MineApi.register(this);
        ServiceApi.register(this);
        MerchantApi.register(this);
        DecorationApi.register(this);
        MarketingApi.register(this);
        OrderApi.register(this);
    }

    public Store store() {
        return store;
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1 at port (0 takes a free one) and answers the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** http://127.0.0.1:port/ while started. */
    public String baseUrl() {
        return baseUrl;
    }

    void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                byte[] png = image(path.substring("/img/".length()));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                send(exchange, 200, png);
                return;
            }
            if (path.startsWith("/download/")) {
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                send(exchange, 200, release(path.substring("/download/".length())));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(exchange);
            JsonObject answer = new JsonObject();
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                answer.addProperty("code", 0);
                answer.addProperty("message", "success");
                answer.add("data", absolute(GSON.toJsonTree(data)));
            } catch (ApiException e) {
                answer.addProperty("code", e.code);
                answer.addProperty("message", e.getMessage());
                answer.add("data", null);
            }
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> "
                    + answer.get("code") + " " + answer.get("message").getAsString());
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            send(exchange, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void log(String line) {
        System.out.println("[mall] " + line);
    }

    /** Paths of files are stored relative ("img/x.png"); answers name them on this server. */
    JsonElement absolute(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().matches("(img|download)/[^/]+")) {
            return new JsonPrimitive(baseUrl + element.getAsString());
        }
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(absolute(item));
            }
            return array;
        }
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.add(entry.getKey(), absolute(entry.getValue()));
            }
            return object;
        }
        return element;
    }

    /** Keeps an uploaded picture under img/name and answers that path. */
    synchronized String keepImage(String name, byte[] picture) {
        images.put(name, picture);
        return "img/" + name;
    }

    /** A 64x64 PNG in one colour that follows from the name, so different pictures differ. */
    synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            float hue = (name.hashCode() & 0xffff) / 65536f;
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(hue, 0.5f, 0.85f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    picture.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    /**
     * The file of the release that appVersion names: a zip of its version and notes (no real
     * package can be built here, so the app's signature check declines to install it).
     */
    byte[] release(String name) throws IOException {
        JsonObject version = store.object("appVersion");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write((name + " " + version.get("versionInt") + " " + version.get("title2").getAsString())
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** One call: its query and form values, its uploaded files or JSON body, and the token header. */
    public class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final String token;
        JsonElement json;

        Request(HttpExchange exchange) throws IOException {
            token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length());
                parseMultipart(readAll(exchange.getRequestBody()), boundary);
            } else if (type != null && type.startsWith("application/json")) {
                json = new JsonParser().parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            }
        }

        /** The JSON object of the body; refused when the body is none. */
        public JsonObject json() throws ApiException {
            if (json == null || !json.isJsonObject()) {
                throw new ApiException(CODE_BAD_REQUEST, "请求内容不是JSON对象");
            }
            return json.getAsJsonObject();
        }

        /** Text parts become values, parts with a file name become files. */
        void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                String headers = headersEnd < 0 ? "" : part.substring(0, headersEnd);
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
                if (!name.find() || !part.endsWith("\r\n")) {
                    continue;
                }
                byte[] content = part.substring(headersEnd + 4, part.length() - 2)
                        .getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    files.put(name.group(1), content);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        void parse(String encoded) throws UnsupportedEncodingException {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }

        /** The value, or null when it is missing or empty. */
        public String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** The uploaded file of a multipart part; refused when missing or empty. */
        public byte[] file(String name) throws ApiException {
            byte[] file = files.get(name);
            if (file == null || file.length == 0) {
                throw new ApiException(CODE_BAD_REQUEST, "缺少文件 " + name);
            }
            return file;
        }

        /** An uploaded picture (see file); refused when it is no picture. */
        public byte[] picture(String name) throws ApiException {
            byte[] picture = file(name);
            try {
                if (ImageIO.read(new ByteArrayInputStream(picture)) == null) {
                    throw new ApiException(CODE_BAD_REQUEST, "上传的不是图片");
                }
            } catch (IOException e) {
                throw new ApiException(CODE_BAD_REQUEST, "上传的不是图片");
            }
            return picture;
        }

        public String required(String name) throws ApiException {
            String value = param(name);
            if (value == null) {
                throw new ApiException(CODE_BAD_REQUEST, "缺少参数 " + name);
            }
            return value;
        }

        /** An integer value, or fallback when missing; a value that is no integer is refused. */
        public int intParam(String name, int fallback) throws ApiException {
            String value = param(name);
            if (value == null) {
                return fallback;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(CODE_BAD_REQUEST, "参数 " + name + " 不是整数");
            }
        }

        /** The signed-in account of the token header. */
        public JsonObject user() throws ApiException {
            JsonObject account = store.accountOfToken(token);
            if (account == null) {
                throw new ApiException(CODE_NOT_LOGGED_IN, "请先登录");
            }
            return account;
        }

        /** The page of items that pageNo and pageSize (default 1 and 10) ask for. */
        public <T> List<T> page(List<T> items) throws ApiException {
            int pageNo = intParam("pageNo", 1);
            int pageSize = intParam("pageSize", 10);
            if (pageNo < 1 || pageSize < 1) {
                throw new ApiException(CODE_BAD_REQUEST, "页码或每页条数有误");
            }
            long from = (long) (pageNo - 1) * pageSize;
            if (from >= items.size()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + pageSize)));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts standalone: java mallserver.MallServer [port] */
    public static void main(String[] args) throws IOException {
        MallServer server = new MallServer();
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Mall server replacement at " + url);
    }
}

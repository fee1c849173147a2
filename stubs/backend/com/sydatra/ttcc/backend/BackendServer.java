// Stand-in for the app's backend (not the real server), used by tests and the start command.
// A loopback HTTP server that answers the paths under /tanpu/ of the app's Retrofit interfaces
// from its State, in the app's envelope {"status", "msg", "data"}; it also stands in for the SMS
// gateway (prints each code) and for Qiniu's upload host and download domain (form uploads under
// "/", files served under /file/<bucket>/<key>).
package com.sydatra.ttcc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    private static final String ROOT = "/tanpu/";

    /** Answers with the data of a status 200 envelope, or throws a Refusal. */
    public interface Handler {
        Object handle(Params params);
    }

    /** A non-200 envelope (HTTP 200), e.g. 402 token expired or 405 needs VIP. */
    public static class Refusal extends RuntimeException {
        public final int status;
        public final Object data;

        public Refusal(int status, String msg) {
            this(status, msg, null);
        }

        public Refusal(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    /** Body fields (JSON or form) and query parameters of one request, as text. */
    public static class Params {
        public final Map<String, String> values = new HashMap<>();

        public String get(String name) {
            return values.get(name);
        }

        /** Refuses with status 400 when one of the names is missing or empty. */
        public void need(String... names) {
            for (String name : names) {
                String value = values.get(name);
                if (value == null || value.isEmpty()) {
                    throw new Refusal(400, "缺少参数" + name);
                }
            }
        }
    }

    private static final String FILES = "/file/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The Qiniu keys the app signs its upload tokens with (settings qiniu.access.key/secret.key). */
    public final String qiniuAccessKey = "stand-in";
    public final String qiniuSecretKey = UUID.randomUUID().toString();

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private State state = new State();
    private File filesDir;
    private HttpServer server;

    public BackendServer() {
        route("globalConfig/get", this::globalConfig);
        new UserHandlers(this);
        new OtherUserHandlers(this);
        new MoneyHandlers(this);
        new HomeHandlers(this);
        new ChatHandlers(this);
        new DynamicHandlers(this);
        new MineHandlers(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public State state() {
        return state;
    }

    /** Replaces the whole state (a fresh server, or one read back from its JSON). */
    public void setState(State state) {
        synchronized (this) {
            this.state = state;
        }
    }

    /** Where uploaded files are kept, as filesDir/<bucket>/<key>; a new temporary folder by default. */
    public BackendServer files(File dir) {
        filesDir = dir;
        return this;
    }

    /** Starts on a free loopback port. */
    public BackendServer start() throws IOException {
        return start(0);
    }

    /** Starts on this loopback port if it is free, else on a free one. */
    public BackendServer start(int port) throws IOException {
        if (filesDir == null) {
            filesDir = Files.createTempDirectory("backend-files").toFile();
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port */
    private String origin() {
        InetSocketAddress address = server.getAddress();
        String host = address.getAddress().getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + address.getPort();
    }

    /** The app's base URL pointed at this server: http://127.0.0.1:port/tanpu/ */
    public String baseUrl() {
        return origin() + ROOT;
    }

    /** Qiniu's upload host for the app (setting qiniu.up.host): host:port, plain http. */
    public String uploadHost() {
        return origin().substring("http://".length());
    }

    /** Qiniu's download domain for the app (setting qiniu.domain): a file is domain + bucket + "/" + key. */
    public String downloadDomain() {
        return origin() + FILES;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- shared rules of every part's handlers ----

    /**
     * The calling user: the one whose login token the request carries (field or query "token"),
     * which must also be the "userId" it names, if it names one. Refuses with status 402, on which
     * the app drops its stored login and opens the login screen, when the token is missing or is
     * not a current login's.
     */
    public State.User caller(Params p) {
        String token = p.get("token");
        if (token != null && !token.isEmpty()) {
            for (State.User user : state.users.values()) {
                if (token.equals(user.token)) {
                    String userId = p.get("userId");
                    if (userId == null || userId.isEmpty() || userId.equals(user.id)) {
                        return user;
                    }
                }
            }
        }
        throw new Refusal(402, "token失效，请重新登录");
    }

    /** Sends a new 6-digit SMS code to the phone (as the request names it) and prints it. */
    public String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        state.smsCodes.put(phone, code);
        state.lastSmsCode = code;
        System.out.println("SMS to " + (isPlainPhone(phone) ? phone : "(RSA-encrypted phone)") + ": " + code);
        return code;
    }

    /**
     * Uses up an SMS code sent to this plain phone. A code sent to a phone that came encrypted may
     * be anyone's (this server has no private key to read it): any such code is taken for it.
     */
    public boolean useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, String> sent : state.smsCodes.entrySet()) {
            if (code.equals(sent.getValue()) && (sent.getKey().equals(phone) || !isPlainPhone(sent.getKey()))) {
                state.smsCodes.remove(sent.getKey());
                return true;
            }
        }
        return false;
    }

    /** 11 digits; anything else is the app's RSA-encrypted form. */
    public static boolean isPlainPhone(String phone) {
        return phone != null && phone.matches("\\d{11}");
    }

    // ---- endpoints ----

    /** StartActivity.requestGlobalConfig: id (app version), sysNum, type, mobile. */
    private Object globalConfig(Params p) {
        p.need("id", "sysNum", "type");
        return state.config;
    }

    // ---- plumbing ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith(FILES)) {
                download(exchange, path.substring(FILES.length()));
                return;
            }
            if (path.equals("/") && "POST".equals(exchange.getRequestMethod())) {
                upload(exchange);
                return;
            }
            Handler handler = path.startsWith(ROOT) ? routes.get(path.substring(ROOT.length())) : null;
            if (handler == null) {
                send(exchange, 404, envelope(404, "no such path " + path, null));
                return;
            }
            Params params = params(exchange);
            String answer;
            try {
                synchronized (this) {
                    answer = envelope(200, "成功", handler.handle(params));
                }
            } catch (Refusal refusal) {
                answer = envelope(refusal.status, refusal.getMessage(), refusal.data);
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, envelope(500, e.toString(), null));
        } finally {
            exchange.close();
        }
    }

    private Params params(HttpExchange exchange) throws IOException {
        Params params = new Params();
        putForm(params, exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            putForm(params, body);
        } else if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : json.entrySet()) {
                JsonElement value = field.getValue();
                if (!value.isJsonNull()) {
                    params.values.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        return params;
    }

    private static void putForm(Params params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private String envelope(int status, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return gson.toJson(envelope);
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- Qiniu ----

    /**
     * A form upload as the Qiniu SDK sends it (multipart: token, key, crc32, file): checks the
     * token against the keys (signature, bucket, deadline) and the CRC, keeps the bytes as
     * filesDir/<bucket>/<key> and answers {key, hash} with Qiniu's etag as the hash.
     */
    private void upload(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = multipart(exchange);
        String token = text(parts.get("token"));
        byte[] data = parts.get("file");
        String bucket = bucketOf(token);
        if (bucket == null || data == null) {
            sendQiniu(exchange, 401, "{\"error\":\"bad token\"}");
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(data);
        if (parts.containsKey("crc32") && !text(parts.get("crc32")).equals(String.valueOf(crc.getValue()))) {
            sendQiniu(exchange, 406, "{\"error\":\"crc32 not match\"}");
            return;
        }
        String hash = etag(data);
        String key = parts.containsKey("key") ? text(parts.get("key")) : hash;
        File file = new File(filesDir, bucket + "/" + key);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("key", key);
        answer.put("hash", hash);
        sendQiniu(exchange, 200, gson.toJson(answer));
    }

    /** The bucket the token lets one upload to, or null when it is not signed with the keys or has expired. */
    private String bucketOf(String token) {
        String[] pieces = token == null ? new String[0] : token.split(":");
        if (pieces.length != 3 || !pieces[0].equals(qiniuAccessKey)) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(qiniuSecretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(pieces[2].getBytes(StandardCharsets.UTF_8)));
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(pieces[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!sign.equals(pieces[1]) || policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                return null;
            }
            return policy.get("scope").getAsString().split(":")[0];
        } catch (Exception e) {
            return null;
        }
    }

    /** Qiniu's etag: 0x16 + SHA-1 of the data up to 4 MB, else 0x96 + SHA-1 of the 4 MB blocks' SHA-1s. */
    private static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            byte[] digest;
            byte prefix;
            if (data.length <= block) {
                prefix = 0x16;
                digest = MessageDigest.getInstance("SHA-1").digest(data);
            } else {
                prefix = (byte) 0x96;
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int at = 0; at < data.length; at += block) {
                    MessageDigest one = MessageDigest.getInstance("SHA-1");
                    one.update(data, at, Math.min(block, data.length - at));
                    all.update(one.digest());
                }
                digest = all.digest();
            }
            byte[] tagged = new byte[digest.length + 1];
            tagged[0] = prefix;
            System.arraycopy(digest, 0, tagged, 1, digest.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An uploaded file, at the download domain: /file/<bucket>/<key>. */
    private void download(HttpExchange exchange, String bucketAndKey) throws IOException {
        File file = new File(filesDir, bucketAndKey);
        if (bucketAndKey.contains("..") || !file.isFile()) {
            sendQiniu(exchange, 404, "{\"error\":\"no such file\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] boundary = ("--" + type.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersAt = start + boundary.length + 2;
            int end = indexOf(body, boundary, headersAt);
            int blank = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersAt);
            if (end < 0 || blank < 0 || blank > end) {
                break;
            }
            String headers = new String(body, headersAt, blank - headersAt, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                String partName = headers.substring(name + 6, headers.indexOf('"', name + 6));
                byte[] value = new byte[end - 2 - (blank + 4)];
                System.arraycopy(body, blank + 4, value, 0, value.length);
                parts.put(partName, value);
            }
            start = end;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** A Qiniu answer: JSON with the request id header its SDK looks for. */
    private static void sendQiniu(HttpExchange exchange, int code, String json) throws IOException {
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(exchange, code, json);
    }
}

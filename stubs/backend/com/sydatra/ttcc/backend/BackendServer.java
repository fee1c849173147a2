// Stand-in for the app's backend (not the real server), used by tests and the start command.
// A loopback HTTP server that answers the paths under /tanpu/ of the app's Retrofit interfaces
// from its in-memory State, in the app's envelope {"status", "msg", "data"}.
package com.sydatra.ttcc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final State state = new State();
    private HttpServer server;

    public BackendServer() {
        route("globalConfig/get", this::globalConfig);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public State state() {
        return state;
    }

    /** Starts on a free loopback port. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /** The app's base URL pointed at this server: http://127.0.0.1:port/tanpu/ */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        String host = address.getAddress().getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + address.getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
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
            Handler handler = path.startsWith(ROOT) ? routes.get(path.substring(ROOT.length())) : null;
            if (handler == null) {
                send(exchange, 404, envelope(404, "no such path " + path, null));
                return;
            }
            Params params = params(exchange);
            String answer;
            try {
                synchronized (state) {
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
}

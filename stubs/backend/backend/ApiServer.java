package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's API server: takes the JSON POSTs of zhl.common.request and answers
 * {"code":0,"msg":"...","data":...}, one handler per op_path, working on the data of data.json and its own state.
 * It also serves the pictures under images/ that the data names by path (a plain placeholder each).
 * Nothing is paid for: a purview exists only once a test grants it.
 */
public class ApiServer {
    public interface Op {
        Object run(JsonObject params);
    }

    /** Thrown by an Op for an error answer. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final JsonObject data;
    private final Map<String, Op> ops = new HashMap<>();
    private final Set<String> purviews = new HashSet<>();
    private HttpServer http;

    public ApiServer() throws IOException {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        AiOps.install(this);
        CoachingOps.install(this);
        HomeOps.install(this);
        MathOps.install(this);
        DubOps.install(this);
        ReaderOps.install(this);
    }

    public void on(String opPath, Op op) {
        ops.put(opPath, op);
    }

    public void grant(String purview) {
        purviews.add(purview);
    }

    public boolean has(String purview) {
        return purviews.contains(purview);
    }

    /** Starts on 127.0.0.1 at a free port and returns the API URL. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::answer);
        http.createContext("/images/", this::image);
        http.start();
        return address("/api");
    }

    /** The address of a path that this server serves; an empty path stays empty. */
    public String address(String path) {
        return path.isEmpty() ? path : "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    private void image(HttpExchange exchange) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(exchange.getRequestURI().getPath());
             OutputStream out = exchange.getResponseBody()) {
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, 0);
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject out = new JsonObject();
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject params = JsonParser.parseReader(in).getAsJsonObject();
            Op op = ops.get(params.has("op_path") ? params.get("op_path").getAsString() : null);
            if (op == null) {
                throw new Fail(1, "unknown op_path " + params.get("op_path"));
            }
            out.add("data", new Gson().toJsonTree(op.run(params)));
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
        } catch (Fail e) {
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream responseBody = exchange.getResponseBody()) {
            responseBody.write(body);
        }
    }

    /** The rows whose value of each key equals the param of that name, where the params hold it. */
    public static List<JsonObject> filter(JsonArray rows, JsonObject params, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : rows) {
            boolean keep = true;
            for (String key : keys) {
                keep &= !params.has(key) || params.get(key).equals(row.getAsJsonObject().get(key));
            }
            if (keep) {
                out.add(row.getAsJsonObject());
            }
        }
        return out;
    }

    /** Page page_no (from 1) of page_size rows. */
    public static List<JsonObject> page(List<JsonObject> rows, JsonObject params) {
        int size = params.get("page_size").getAsInt();
        int from = Math.min(rows.size(), (params.get("page_no").getAsInt() - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    public static JsonObject find(Iterable<? extends JsonElement> rows, String key, JsonElement value) {
        for (JsonElement row : rows) {
            if (value.equals(row.getAsJsonObject().get(key))) {
                return row.getAsJsonObject();
            }
        }
        throw new Fail(1, "no " + key + " " + value);
    }
}

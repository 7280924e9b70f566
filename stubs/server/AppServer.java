// Stand-in for the app's server: the edu-video, syhd user/fund, pay gateway and sdk login hosts that
// ServerApi names, and the legacy VideoRemoteSource paths (/legacy/<Name>). ApiClient sends every
// request here when the system property api.server names this server; the paths stay as the app
// writes them. The lessons and users come from data.json beside this file and live in memory; the
// pictures they name answer as placeholder PNGs.
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    private static final Pattern XML_FIELD = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[)?([^<\\]]*)(?:\\]\\]>)?</\\1>");

    private final HttpServer http;
    private final Api api;

    private AppServer(HttpServer http) {
        this.http = http;
        this.api = new Api(url(), loadData(url()));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server on the port (0 = a free one) of 127.0.0.1. */
    public static AppServer start(int port) {
        try {
            return new AppServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /**
     * For tests only: marks the order with this trade number paid (as a payment notice would) and
     * gives what it bought: VIP days, the video, or Y-coins. No HTTP path reaches this.
     */
    public boolean markPaid(String orderId) {
        return api.markPaid(orderId);
    }

    public static void main(String[] args) {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[server] listening on " + server.url() + " (run the app with -Dapi.server=" + server.url() + ")");
    }

    private static JsonObject loadData(String url) {
        try {
            String text;
            InputStream in = AppServer.class.getResourceAsStream("data.json");
            if (in != null) {
                try (InputStream s = in) {
                    text = new String(readAll(s), StandardCharsets.UTF_8);
                }
            } else {
                File f = new File(System.getProperty("user.dir"), "stubs/server/data.json");
                text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            return JsonParser.parseString(text.replace("{server}", url)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        // From the raw target: a path that starts with "//" (as one pay call writes it) is no authority.
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        try {
            Api.Req req = new Api.Req(path);
            parseForm(q < 0 ? null : target.substring(q + 1), req.params);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(body, req.params);
            } else if (body.startsWith("{") || body.startsWith("[")) {
                req.json = JsonParser.parseString(body);
                if (req.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) req.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (body.startsWith("<")) {
                Matcher m = XML_FIELD.matcher(body);
                while (m.find()) req.params.putIfAbsent(m.group(1), m.group(2));
            }
            byte[] picture = api.picture(req);
            if (picture != null) {
                System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> 200");
                send(ex, 200, "image/png", picture);
                return;
            }
            answer = api.dispatch(req);
            if (answer == null) {
                status = 404;
                answer = Api.fail(404, "接口不存在");
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            status = 400;
            answer = Api.fail(400, "参数错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = Api.fail(500, "服务器错误");
        }
        System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + status);
        boolean text = answer.isJsonPrimitive();
        String reply = text ? answer.getAsString() : new GsonBuilder().disableHtmlEscaping().create().toJson(answer);
        send(ex, status, text ? "text/plain;charset=UTF-8" : "application/json;charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            // The headers that GET would send, its length included, and no body.
            ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement server (stand-in for the real feeds and the live-scores API, which can't be had
 * here). One HTTP server on 127.0.0.1 that answers every request from the data folder. The app
 * reaches it as an HTTP proxy (http.proxyHost/http.proxyPort, so its http:// URLs keep their hosts)
 * and as the live-scores API's base URL. It prints one line per request it answers.
 */
public class StubServer {

    /** One request as the routes see it. */
    public static class Request {
        public String method, host, path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** One answer: status, content type and body. */
    public static class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response text(int status, String contentType, String body) {
            return new Response(status, contentType + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A group of answers; returns null for a request that is not its own. */
    public interface Routes {
        Response handle(Request request) throws IOException;
    }

    private final HttpServer server;
    private final List<Routes> routes;
    private final PrintStream log;

    public StubServer(File dataDir, int port, PrintStream log) throws IOException {
        this.log = log;
        this.routes = List.of(new LiveScoresRoutes(dataDir), new FeedRoutes(dataDir), new StreamRoutes(dataDir));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points this JVM's HTTP clients and the app's settings at this server. */
    public void pointAppHere(File dataDir) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("livecricscore.api.baseUrl", "http://127.0.0.1:" + port() + "/");
        System.setProperty("firebase.data", new File(dataDir, "firebase.json").getAbsolutePath());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        URI uri = exchange.getRequestURI();
        request.method = exchange.getRequestMethod();
        request.path = uri.getPath();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        String host = uri.getHost() != null ? uri.getHost() : request.header("host");
        request.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                request.query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        Response response = null;
        try {
            for (Routes r : routes) {
                response = r.handle(request);
                if (response != null) break;
            }
        } catch (Exception e) {
            response = Response.text(500, "text/plain", "error: " + e);
        }
        if (response == null) response = Response.text(404, "text/plain", "not found");
        log.println("[stub-server] " + request.method + " " + request.host + request.path
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) + " -> " + response.status);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }
}

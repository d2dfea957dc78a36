/* Stands in for the app's remote servers (remote ad config, app version, attribution, xpromo),
 * whose URLs the string resources point at http://127.0.0.1:8765/: a small HTTP server on this
 * machine that answers each path it was given with its JSON (404 otherwise) and records the
 * requests. Started by a test or the start command; never part of the app's own flow. */
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalServer {
    public static final int PORT = 8765;

    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** "METHOD /path" of every request, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            String body = answers.get(path);
            byte[] bytes = (body != null ? body : "").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? bytes.length : -1);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public static LocalServer start() throws IOException {
        return new LocalServer();
    }

    /** Answers GET and POST on path (e.g. "/config") with json. */
    public LocalServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    public void stop() {
        server.stop(0);
    }
}

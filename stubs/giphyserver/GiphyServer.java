package giphyserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Giphy API (no outside address is called): a small HTTP server on this machine
 * that answers the sticker search (v1/stickers/search, by a word of the title) and the trending
 * list (v1/stickers/trending) from the stickers it holds, a page at a time (offset, limit). A
 * request without an api_key is refused with 401. The client finds it through the giphy.api.url
 * setting (a system property).
 */
public final class GiphyServer {
    /** The stickers it holds: 25 each of cats, dogs and party hats. */
    private static final String[] KINDS = {"cat", "dog", "party"};
    private static final int EACH = 25;

    private final HttpServer server;

    private GiphyServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the loopback address at the port (0: any free one). */
    public static GiphyServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GiphyServer giphy = new GiphyServer(server);
        server.createContext("/v1/stickers/", giphy::handle);
        server.start();
        return giphy;
    }

    /** The base address that the client's setting takes, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String key = query.get("api_key");
        if (key == null || key.isEmpty()) {
            answer(exchange, 401, Map.of("meta", Map.of("status", 401, "msg", "missing api_key")));
            return;
        }
        boolean search = path.endsWith("/search");
        if (!search && !path.endsWith("/trending")) {
            answer(exchange, 404, Map.of("meta", Map.of("status", 404, "msg", "not found")));
            return;
        }
        // The search matches the stickers whose kind is the query's word; trending lists them all.
        String word = search ? query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT) : null;
        List<String> titles = new ArrayList<>();
        for (String kind : KINDS) {
            for (int i = 1; i <= EACH; i++) {
                if (word == null || kind.equals(word)) {
                    titles.add(kind + "-" + i);
                }
            }
        }
        int offset = Math.max(0, Integer.parseInt(query.getOrDefault("offset", "0")));
        int limit = Math.max(0, Integer.parseInt(query.getOrDefault("limit", "25")));
        List<Object> data = new ArrayList<>();
        for (int i = offset; i < Math.min(titles.size(), offset + limit); i++) {
            String id = titles.get(i);
            Map<String, Object> images = new LinkedHashMap<>();
            images.put("original", Map.of("url", url() + "media/" + id + ".gif"));
            images.put("preview_gif", Map.of("url", url() + "media/" + id + "-preview.gif"));
            data.add(Map.of("id", id, "title", id.replace('-', ' '), "images", images));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        body.put("pagination", Map.of("total_count", titles.size(), "count", data.size(), "offset", offset));
        answer(exchange, 200, body);
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

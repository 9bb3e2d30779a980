// Stand-in for the app's video API and its store page (no such server exists here): a JDK
// HttpServer answering from stubs/server/videos.json. /videos filters by token, App, Category
// ("0" or none: all) and search text (in title or tag); /files/ serves a small file at each
// video's link; /store serves a page whose markup VersionCheckTask's selector reads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VideoServer {
    public final HttpServer http;
    public final JsonObject data;

    public VideoServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/videos.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/videos", exchange -> send(exchange, "application/json", videos(query(exchange))));
        http.createContext("/files/", exchange -> send(exchange, "video/mp4", "stand-in video " + exchange.getRequestURI().getPath()));
        http.createContext("/store", exchange -> send(exchange, "text/html", "<html><body><div><div class=\"hAyfc\"></div><div class=\"hAyfc\"></div><div class=\"hAyfc\"></div>"
                + "<div class=\"hAyfc\"><span>Current Version</span><span><div><span>" + data.get("version").getAsString() + "</span></div></span></div></div></body></html>"));
        http.start();
    }

    /** The address the app's AppConfig.apiUrl takes. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private String videos(Map<String, String> query) {
        JsonArray found = new JsonArray();
        String category = query.get("Category");
        String search = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        if (data.get("token").getAsString().equals(query.get("token"))) {
            for (JsonElement element : data.getAsJsonArray("videos")) {
                JsonObject video = element.getAsJsonObject().deepCopy();
                if (video.get("App").getAsString().equals(query.get("App"))
                        && (category == null || category.equals("0") || category.equals(video.get("Category").getAsString()))
                        && (video.get("video_Title").getAsString() + " " + video.get("Tag").getAsString()).toLowerCase(Locale.ROOT).contains(search)) {
                    video.addProperty("VideoUrl", url() + video.get("VideoUrl").getAsString());
                    video.addProperty("ThumbUrl", url() + video.get("ThumbUrl").getAsString());
                    found.add(video);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", found.size() == 0 ? 0 : 1);
        if (found.size() > 0) {
            answer.add("VideoData", found);
        }
        return answer.toString();
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Stand-in for the cricket data feeds the app reads over plain HTTP: the news RSS feed, the
 * article page behind each story's link, images (http://cricket-feed.example/images/FILE), the
 * schedule-detail feed and the rating feed (on both cricket-feed.example and cricket-data.example).
 * Every answer is built from the data folder: news/feed.json, images/, schedule/series.json and
 * ratings/GENDER/TYPE.json. Unknown paths on these hosts answer 404 (the server's default).
 */
public class FeedRoutes implements StubServer.Routes {
    private static final String RSS_HOST = "www.espncricinfo.com";
    private static final String RSS_PATH = "/rss/content/story/feeds/0.xml";
    private final File dataDir;

    public FeedRoutes(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public StubServer.Response handle(StubServer.Request request) throws IOException {
        if (request.host.equals(RSS_HOST) && request.path.equals(RSS_PATH)) {
            return rss();
        }
        JsonObject article = article(request.host, request.path);
        if (article != null) {
            return article.has("paragraphs") ? articlePage(article) : notFound();
        }
        if (!request.host.equals("cricket-feed.example") && !request.host.equals("cricket-data.example")) {
            return null;
        }
        if (request.path.startsWith("/images/")) {
            return image(request.path.substring("/images/".length()));
        }
        if (request.path.equals("/cricbuzz-api/schedule-detail/")) {
            return schedule();
        }
        if (request.path.equals("/cricbuzz-api/rating/index.php")) {
            return ratings(request.query.get("type"), request.query.get("gender"));
        }
        return null;
    }

    /** RSS 2.0: the channel's title, link and description, then one item per story. */
    private StubServer.Response rss() throws IOException {
        JsonObject feed = read("news/feed.json").getAsJsonObject();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>\n");
        for (String key : new String[]{"title", "link", "description"}) {
            element(xml, key, feed);
        }
        for (JsonElement e : feed.getAsJsonArray("items")) {
            xml.append("<item>");
            for (String key : new String[]{"title", "description", "link", "guid", "pubDate", "coverImages"}) {
                element(xml, key, e.getAsJsonObject());
            }
            xml.append("</item>\n");
        }
        return StubServer.Response.text(200, "application/rss+xml", xml.append("</channel></rss>\n").toString());
    }

    /** The story whose link has this host and path, or null. */
    private JsonObject article(String host, String path) throws IOException {
        if (!new File(dataDir, "news/feed.json").isFile()) {
            return null;
        }
        for (JsonElement e : read("news/feed.json").getAsJsonObject().getAsJsonArray("items")) {
            URI link = URI.create(e.getAsJsonObject().get("link").getAsString());
            if (host.equals(link.getHost()) && path.equals(link.getPath())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An HTML page with the story's title as heading and one <p> per paragraph. */
    private StubServer.Response articlePage(JsonObject item) {
        String title = escape(item.get("title").getAsString());
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><title>" + title + "</title></head><body>\n<h1>" + title + "</h1>\n");
        for (JsonElement p : item.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(escape(p.getAsString())).append("</p>\n");
        }
        return StubServer.Response.text(200, "text/html", html.append("</body></html>\n").toString());
    }

    private StubServer.Response image(String name) throws IOException {
        File file = new File(dataDir, "images/" + name);
        if (!name.matches("[A-Za-z0-9_.-]+") || !file.isFile()) {
            return notFound();
        }
        return new StubServer.Response(200, "image/png", Files.readAllBytes(file.toPath()));
    }

    /**
     * {"schedules": {"series": "A|B", "matches": {"A": [match, ...], "B": [...]}}}, series in file
     * order; "[]" when the file lists no series.
     */
    private StubServer.Response schedule() throws IOException {
        JsonArray series = read("schedule/series.json").getAsJsonObject().getAsJsonArray("series");
        if (series.size() == 0) {
            return StubServer.Response.text(200, "application/json", "[]");
        }
        StringBuilder names = new StringBuilder();
        JsonObject matches = new JsonObject();
        for (JsonElement e : series) {
            String name = e.getAsJsonObject().get("name").getAsString();
            names.append(names.length() == 0 ? "" : "|").append(name);
            matches.add(name, e.getAsJsonObject().get("matches"));
        }
        JsonObject schedules = new JsonObject();
        schedules.addProperty("series", names.toString());
        schedules.add("matches", matches);
        JsonObject answer = new JsonObject();
        answer.add("schedules", schedules);
        return json(answer);
    }

    /**
     * {"ratings": {"type", "gender", "detail": {FORMAT: [entry, ...]}}} from ratings/GENDER/TYPE.json.
     * Player entries get their name, country and picture moved into "profile"; team entries
     * (type "teams") are passed as they are.
     */
    private StubServer.Response ratings(String type, String gender) throws IOException {
        if (type == null || gender == null || !type.matches("[a-z-]+") || !gender.matches("[a-z]+")
                || !new File(dataDir, "ratings/" + gender + "/" + type + ".json").isFile()) {
            return notFound();
        }
        JsonObject detail = read("ratings/" + gender + "/" + type + ".json").getAsJsonObject();
        if (!type.equals("teams")) {
            for (Map.Entry<String, JsonElement> format : detail.entrySet()) {
                for (JsonElement e : format.getValue().getAsJsonArray()) {
                    JsonObject entry = e.getAsJsonObject();
                    JsonObject profile = new JsonObject();
                    for (String key : new String[]{"name", "country", "picture"}) {
                        profile.add(key, entry.remove(key));
                    }
                    entry.add("profile", profile);
                }
            }
        }
        JsonObject ratings = new JsonObject();
        ratings.addProperty("type", type);
        ratings.addProperty("gender", gender);
        ratings.add("detail", detail);
        JsonObject answer = new JsonObject();
        answer.add("ratings", ratings);
        return json(answer);
    }

    private JsonElement read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dataDir, name).toPath(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private static void element(StringBuilder xml, String key, JsonObject from) {
        if (from.has(key)) {
            xml.append('<').append(key).append('>').append(escape(from.get(key).getAsString())).append("</").append(key).append('>');
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static StubServer.Response json(JsonObject answer) {
        return StubServer.Response.text(200, "application/json", new GsonBuilder().disableHtmlEscaping().create().toJson(answer));
    }

    private static StubServer.Response notFound() {
        return StubServer.Response.text(404, "text/plain", "not found");
    }
}

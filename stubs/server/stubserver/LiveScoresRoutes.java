package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the live-scores API (api.MatchesApi): answers its five calls from
 * dataDir/livescores (series.json, matches/MATCHID.json) and serves the team and series logos
 * under /logos/. It claims only requests to 127.0.0.1/localhost (the API base URL in tests) or to
 * the API's own host. Every call needs a non-empty x-rapidapi-key header (else 401); unknown
 * series or match ids give 404, ids that are not numbers 400.
 */
public class LiveScoresRoutes implements StubServer.Routes {
    static final String API_HOST = "dev132-cricket-live-scores-v1.p.rapidapi.com";
    private static final Set<String> CALLS = Set.of("/matches.php", "/seriesstandings.php", "/match.php", "/scorecards.php", "/comments.php");

    private final File dir;

    public LiveScoresRoutes(File dataDir) {
        this.dir = new File(dataDir, "livescores");
    }

    @Override
    public StubServer.Response handle(StubServer.Request r) throws IOException {
        if (!Set.of("127.0.0.1", "localhost", API_HOST).contains(r.host)) return null;
        if (r.path.startsWith("/logos/")) {
            File f = new File(dir, "logos/" + new File(r.path).getName());
            return f.isFile() ? new StubServer.Response(200, "image/png", Files.readAllBytes(f.toPath())) : null;
        }
        if (!CALLS.contains(r.path)) return null;
        String key = r.header("x-rapidapi-key");
        if (key == null || key.isEmpty()) return error(401, "missing x-rapidapi-key header");
        String base = "http://" + (r.header("host") != null ? r.header("host") : r.host) + "/";
        try {
            if (r.path.equals("/matches.php")) return matches(r, base);
            JsonObject series = series(number(r, "seriesid"));
            if (series == null) return error(404, "unknown series " + r.query.get("seriesid"));
            if (r.path.equals("/seriesstandings.php")) return standings(series, base);
            JsonObject file = matchFile(number(r, "matchid"));
            if (file == null || file.getAsJsonObject("match").get("seriesId").getAsInt() != series.get("id").getAsInt()) {
                return error(404, "unknown match " + r.query.get("matchid") + " in series " + r.query.get("seriesid"));
            }
            JsonObject out = new JsonObject();
            if (r.path.equals("/match.php")) {
                out.add("match", apiMatch(file.getAsJsonObject("match"), base));
            } else if (r.path.equals("/scorecards.php")) {
                JsonObject card = new JsonObject();
                card.add("innings", file.get("scorecard"));
                out.add("fullScorecard", card);
            } else {
                JsonObject commentary = new JsonObject();
                commentary.add("innings", file.get("commentary"));
                out.add("commentary", commentary);
            }
            return ok(out);
        } catch (NumberFormatException e) {
            return error(400, "bad number: " + e.getMessage());
        }
    }

    /** Completed, live and upcoming matches by start time; the oldest completed and the latest upcoming beyond the limits are left out. */
    private StubServer.Response matches(StubServer.Request r, String base) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        File[] files = new File(dir, "matches").listFiles((d, n) -> n.endsWith(".json"));
        for (File f : files == null ? new File[0] : files) all.add(read(f).getAsJsonObject().getAsJsonObject("match"));
        all.sort(Comparator.comparing(m -> m.get("startDateTime").getAsString()));
        List<JsonObject> completed = new ArrayList<>(), live = new ArrayList<>(), upcoming = new ArrayList<>();
        for (JsonObject m : all) {
            String status = m.get("status").getAsString();
            (status.equals("COMPLETED") ? completed : status.equals("UPCOMING") ? upcoming : live).add(m);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("completedMatchCount", completed.size());
        meta.addProperty("inProgressMatchCount", live.size());
        meta.addProperty("upcomingMatchCount", upcoming.size());
        int c = limit(r, "completedlimit", completed.size()), l = limit(r, "inprogresslimit", live.size()), u = limit(r, "upcomingLimit", upcoming.size());
        List<JsonObject> chosen = new ArrayList<>(completed.subList(completed.size() - c, completed.size()));
        chosen.addAll(live.subList(0, l));
        chosen.addAll(upcoming.subList(0, u));
        chosen.sort(Comparator.comparing(m -> m.get("startDateTime").getAsString()));
        JsonArray matches = new JsonArray();
        for (JsonObject m : chosen) matches.add(apiMatch(m, base));
        JsonObject matchList = new JsonObject();
        matchList.add("matches", matches);
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        out.add("matchList", matchList);
        return ok(out);
    }

    /** The series' teams with their standings, by points and then net run rate, positions numbered from 1. */
    private StubServer.Response standings(JsonObject series, String base) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : series.getAsJsonArray("standings")) {
            JsonObject row = team(series, e.getAsJsonObject().get("teamId").getAsInt(), base);
            for (String k : e.getAsJsonObject().keySet()) if (!k.equals("teamId")) row.add(k, e.getAsJsonObject().get(k));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject t) -> -t.get("points").getAsDouble())
                .thenComparingDouble(t -> -t.get("netRunRate").getAsDouble()));
        JsonArray teams = new JsonArray();
        for (JsonObject t : rows) {
            t.addProperty("position", teams.size() + 1);
            teams.add(t);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("seriesId", series.get("id").getAsInt());
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        out.add("teams", teams);
        return ok(out);
    }

    /** A match as the API gives it: series and teams filled in from series.json, logo paths made absolute. */
    private JsonObject apiMatch(JsonObject m, String base) throws IOException {
        JsonObject out = m.deepCopy();
        JsonObject series = series(m.get("seriesId").getAsInt());
        JsonObject s = new JsonObject();
        s.add("id", series.get("id"));
        s.add("name", series.get("name"));
        s.addProperty("shieldImageUrl", base + series.get("shieldImageUrl").getAsString());
        out.add("series", s);
        out.add("homeTeam", team(series, out.remove("homeTeamId").getAsInt(), base));
        out.add("awayTeam", team(series, out.remove("awayTeamId").getAsInt(), base));
        out.remove("seriesId");
        return out;
    }

    private JsonObject team(JsonObject series, int id, String base) {
        for (JsonElement e : series.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (t.get("id").getAsInt() == id) {
                t.addProperty("logoUrl", base + t.get("logoUrl").getAsString());
                return t;
            }
        }
        throw new IllegalStateException("team " + id + " is not in series " + series.get("id"));
    }

    private JsonObject series(int id) throws IOException {
        for (JsonElement e : read(new File(dir, "series.json")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject matchFile(int id) throws IOException {
        File f = new File(dir, "matches/" + id + ".json");
        return f.isFile() ? read(f).getAsJsonObject() : null;
    }

    private static int number(StubServer.Request r, String name) {
        return Integer.parseInt(String.valueOf(r.query.get(name)));
    }

    private static int limit(StubServer.Request r, String name, int size) {
        return r.query.containsKey(name) ? Math.max(0, Math.min(size, number(r, name))) : size;
    }

    private static JsonElement read(File f) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private static StubServer.Response ok(JsonObject body) {
        body.addProperty("status", 200);
        return StubServer.Response.text(200, "application/json", body.toString());
    }

    private static StubServer.Response error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return StubServer.Response.text(status, "application/json", body.toString());
    }
}

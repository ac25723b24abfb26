package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the live stream hosts: http://streams.example/live/NAME answers the file NAME of
 * the data folder's streams/ (an .m3u8 file as an HLS playlist, any other file as text/html or
 * plain text by its extension); an unknown name answers 404.
 */
public class StreamRoutes implements StubServer.Routes {
    static final String HOST = "streams.example";
    private final File streamsDir;

    public StreamRoutes(File dataDir) {
        this.streamsDir = new File(dataDir, "streams");
    }

    @Override
    public StubServer.Response handle(StubServer.Request request) throws IOException {
        if (!HOST.equals(request.host)) {
            return null;
        }
        String name = request.path.startsWith("/live/") ? request.path.substring("/live/".length()) : "";
        File file = new File(streamsDir, name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !file.isFile()) {
            return StubServer.Response.text(404, "text/plain", "no such stream: " + request.path);
        }
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        return new StubServer.Response(200, type, Files.readAllBytes(file.toPath()));
    }
}

package apphost;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start command's host (run.sh): starts the replacement server on the data folder, points the
 * app at it, and runs the app under Robolectric as Android would (see AppSession).
 * Arguments: [--data DIR] [--png FILE] [--activity CLASS [--extra KEY=VALUE ...]] [STEP ...]
 */
public class AppHost {
    static final String SEP = "\u0001";

    public static void main(String[] args) throws Exception {
        File data = new File("stubs/data");
        String png = "", activity = "";
        List<String> extras = new ArrayList<>(), steps = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--data": data = new File(args[++i]); break;
                case "--png": png = new File(args[++i]).getAbsolutePath(); break;
                case "--activity": activity = args[++i]; break;
                case "--extra": extras.add(args[++i]); break;
                default: steps.add(args[i]);
            }
        }
        StubServer server = new StubServer(data, 0, System.out);
        server.pointAppHere(data);
        System.setProperty("apphost.png", png);
        System.setProperty("apphost.activity", activity);
        System.setProperty("apphost.extras", String.join(SEP, extras));
        System.setProperty("apphost.steps", String.join(SEP, steps));
        boolean nativeGraphics = !png.isEmpty() && System.getProperty("os.arch").matches("amd64|x86_64");
        if (!png.isEmpty() && !nativeGraphics) {
            System.out.println("[app] no screenshot: Robolectric cannot draw on " + System.getProperty("os.arch"));
        }
        Result result = JUnitCore.runClasses(nativeGraphics ? AppSession.Drawing.class : AppSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println("[app] failed: " + f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

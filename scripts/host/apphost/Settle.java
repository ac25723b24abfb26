package apphost;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the app's work settle under Robolectric: runs the main looper's due tasks while HTTP
 * calls, AsyncTasks and image loads finish on their own threads, until nothing new arrives.
 */
public final class Settle {
    private Settle() {
    }

    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 12 && System.currentTimeMillis() < end) {
            boolean idleBefore = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idleBefore ? quiet + 1 : 0;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets the given seconds of app time pass (delayed posts run), then settles. */
    public static void waitSeconds(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            settle();
        }
    }
}

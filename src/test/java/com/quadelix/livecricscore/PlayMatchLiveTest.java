/*
 * Taps a stream button on PlayMatchLive and follows the resulting intent into PlayerActivity.
 * openPlayer checks that the intent appears only after about two seconds of main-looper time and
 * carries the expected link as its "url" extra. It then builds the player and waits a second for
 * it to read the link. An .m3u8 link hides the spinner, while an .html link toasts "Can't play"
 * and leaves the spinner showing, and a stopped player loads again on restart.
 */
package com.quadelix.livecricscore;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apphost.Settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A stream button opens the player with the AppData link; the player reads the playlist. */
public class PlayMatchLiveTest extends StubServerTestBase {

    @Test
    public void streamButtonOpensPlayerWhichHidesSpinnerOnceThePlaylistIsRead() {
        PlayerActivity player = openPlayer(R.id.ptvsportsBtn, "http://streams.example/live/ptvsports.m3u8").get();
        assertEquals(View.GONE, player.findViewById(R.id.progressBar11).getVisibility());
    }

    @Test
    public void linkThatIsNotAPlaylistToastsCantPlay() {
        PlayerActivity player = openPlayer(R.id.tenSportsBtn, "http://streams.example/live/tensports.html").get();
        assertEquals("Can't play", ShadowToast.getTextOfLatestToast());
        // The spinner stays visible when the link is not a playlist.
        assertEquals(View.VISIBLE, player.findViewById(R.id.progressBar11).getVisibility());
    }

    @Test
    public void playerLeftAndReturnedToLoadsTheStreamAgain() {
        ActivityController<PlayerActivity> player = openPlayer(R.id.tenSportsBtn, "http://streams.example/live/tensports.html");
        // Pause and stop, then restart and resume, as Android does when the user leaves and comes
        // back.
        player.pause().stop();
        // Cleared so that the toast checked after returning must come from the reload.
        ShadowToast.reset();
        player.restart().resume();
        Settle.waitSeconds(1);
        assertEquals("Can't play", ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<PlayerActivity> openPlayer(int button, String link) {
        PlayMatchLive live = Robolectric.buildActivity(PlayMatchLive.class).setup().get();
        Settle.settle();
        live.findViewById(button).performClick();
        // Nothing has started after 1900 ms but has after 100 ms more, which pins the delay
        // between 1.9 and 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(live).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("url"));
        // Built from the captured intent, so the player gets the same url extra.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        Settle.waitSeconds(1);
        return player;
    }
}

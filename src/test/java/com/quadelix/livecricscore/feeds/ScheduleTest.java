/*
 * Checks the main screen's Series tab against the stub server. The first test opens series from
 * the list and reads a match row's teams, venue, times, date and flag images. The other two tests
 * serve a schedule with no series, once while the tab is shown and once after it was left.
 * openSeries clicks a row, follows to the series detail screen and checks that its header repeats
 * the row's name. The empty-schedule tests build their own data folder in a JUnit temporary folder
 * and stop their own server in finally, so it is shut down however the assertions end.
 */
package com.quadelix.livecricscore.feeds;

import android.view.View;

import com.quadelix.livecricscore.MainActivity;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.ScheduleSeriesDetail;
import com.quadelix.livecricscore.StubServerTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import apphost.Settle;
import stubserver.StubServer;

import static com.quadelix.livecricscore.feeds.NewsFeedTest.follow;
import static com.quadelix.livecricscore.feeds.NewsFeedTest.holdAsyncTasks;
import static com.quadelix.livecricscore.feeds.NewsFeedTest.row;
import static com.quadelix.livecricscore.feeds.NewsFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Series tab lists the schedule feed by series; a series lists its matches. */
public class ScheduleTest extends StubServerTestBase {
    /**
     * Gives each test a fresh folder, removed after the test, to hold the empty schedule data.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the resource id a view's background was created from. Flag images are set as
     * backgrounds, so comparing ids tells which flag was chosen. It is package-private so
     * RankingTest can reuse it.
     */
    static int flag(View row, int id) {
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Checks the row's title before clicking, so a wrong position fails here and not later inside
     * the detail screen.
     */
    private ScheduleSeriesDetail openSeries(MainActivity main, int position, String name) {
        View row = row(main, position);
        assertEquals(name, text(row, R.id.seriesText));
        row.performClick();
        ScheduleSeriesDetail detail = follow(main, ScheduleSeriesDetail.class);
        assertEquals(name, text(detail.getWindow().getDecorView(), R.id.cate_name));
        return detail;
    }

    @Test
    public void seriesListOpensMatchesWithFlagsTimeAndDate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        main.scheduleClick(null);
        Settle.settle();

        ScheduleSeriesDetail detail = openSeries(main, 0, "India tour of Australia 2024");
        View match = row(detail, 0);
        assertEquals("Australia", text(match, R.id.countryone));
        assertEquals("India", text(match, R.id.countrytwo));
        assertEquals("Perth Stadium, Perth", text(match, R.id.matchSeries));
        // The start time is shown twice, the second part marked Local; here the two are eight
        // hours apart.
        assertEquals("02:20 AM,(Local: 10:20 AM)", text(match, R.id.matchDetail));
        assertEquals("Fri, Nov 22", text(match, R.id.messageText));
        assertEquals(R.drawable.australia, flag(match, R.id.team1Image));
        assertEquals(R.drawable.india, flag(match, R.id.team2Image));
        // A scheduled match row hides its score and its match-type views.
        assertEquals(View.GONE, match.findViewById(R.id.team1score).getVisibility());
        assertEquals(View.GONE, match.findViewById(R.id.match_typelayout).getVisibility());

        // first keyword hit wins: "Papua New Guinea" takes the "new" flag, no keyword gives the ball
        detail = openSeries(main, 2, "T20 World Cup Qualifier");
        match = row(detail, 0);
        // The first keyword hit wins: "Papua New Guinea" takes the "new" flag, and a team matching
        // no keyword gets the ball image.
        assertEquals(R.drawable.newzealand, flag(match, R.id.team1Image));
        assertEquals(R.drawable.ball, flag(match, R.id.team2Image));
    }

    /** A data folder whose schedule has no series. */
    private File emptySchedule() throws Exception {
        // newFolder fails if "data" already exists in this test's folder, so each test calls this
        // once.
        File data = tmp.newFolder("data");
        new File(data, "schedule").mkdirs();
        // The schedule is read from schedule/series.json under the data folder, and an empty
        // series array is the case under test.
        Files.writeString(new File(data, "schedule/series.json").toPath(), "{\"series\": []}");
        return data;
    }

    @Test
    public void emptyScheduleToastsServerDown() throws Exception {
        File data = emptySchedule();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        // Port 0 lets the server pick a free port, and its request lines go to System.out.
        StubServer empty = new StubServer(data, 0, System.out);
        try {
            // pointAppHere moves the app off the shared DATA server onto this one. The activity's
            // first loads already ran, so only the load started by scheduleClick reaches the empty
            // schedule.
            empty.pointAppHere(DATA);
            main.scheduleClick(null);
            Settle.settle();
            assertEquals("Server is down or inaccessible!", ShadowToast.getTextOfLatestToast());
        } finally {
            empty.stop();
        }
    }

    /** An empty schedule arriving after the Series tab was left (e.g. on rotation) shows no toast and does not crash. */
    @Test
    public void emptyScheduleAfterSeriesWasLeftShowsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        StubServer empty = new StubServer(emptySchedule(), 0, System.out);
        try {
            // This test points the app at its server through the http.proxyPort system property.
            System.setProperty("http.proxyPort", String.valueOf(empty.port()));
            // holdAsyncTasks keeps the schedule load from finishing until release is counted down,
            // so the tab can be left while the load is still pending.
            CountDownLatch release = holdAsyncTasks();
            main.scheduleClick(null);
            Settle.settle();
            // Switches to Home while the load is held, so the reply arrives for a Series tab that
            // is no longer shown.
            main.homeClick(null);
            Settle.settle();
            release.countDown();
            Settle.settle();
            // No toast appears at all, not even the server-down one.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            empty.stop();
        }
    }
}

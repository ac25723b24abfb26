package com.quadelix.livecricscore.feeds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.MainActivity;
import com.quadelix.livecricscore.NewsDetail;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.StubServerTestBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import apphost.Settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News cards, news list and article pages from the RSS feed; the feed parsing. */
public class NewsFeedTest extends StubServerTestBase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays out the list and returns the row shown at the position. */
    static View row(Activity activity, int position) {
        Settle.waitSeconds(0.1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity the last tap asked for, as Android would, and lets it load. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        Settle.settle();
        return next;
    }

    /** The article's text once NewsDetail's worker thread has put it on the screen, or "" after ten seconds. */
    static String articleText(NewsDetail detail) {
        long deadline = System.currentTimeMillis() + 10000;
        while (text(detail.getWindow().getDecorView(), R.id.descriptionText).isEmpty() && System.currentTimeMillis() < deadline) {
            Settle.settle();
        }
        return text(detail.getWindow().getDecorView(), R.id.descriptionText);
    }

    @Test
    public void homeCardsAndNewsListOpenArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        assertEquals("Hosts seal series with a day to spare", text(main.getWindow().getDecorView(), R.id.news1title));
        assertEquals("Young opener named in ODI squad", text(main.getWindow().getDecorView(), R.id.news2title));

        main.findViewById(R.id.news2).performClick();
        NewsDetail detail = follow(main, NewsDetail.class);
        assertEquals("Young opener named in ODI squad", text(detail.getWindow().getDecorView(), R.id.titleText));
        // three paragraphs on the page, the last one is dropped
        assertEquals("The twenty-one-year-old scored more than nine hundred runs in the one-day competition.\n"
                + "He replaces a senior batter who is resting a hamstring strain.\n", articleText(detail));

        main.newsClick(null);
        Settle.settle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        View last = row(main, 3);
        assertEquals("Board statement withdrawn", text(last, R.id.titleText));
        last.performClick();
        detail = follow(main, NewsDetail.class);
        assertTrue(articleText(detail).startsWith("Error : HTTP error fetching URL"));
    }

    /** Holds back the app's AsyncTasks, which run one after another, until the latch is counted down: a slow network. */
    static CountDownLatch holdAsyncTasks() {
        CountDownLatch release = new CountDownLatch(1);
        AsyncTask.execute(() -> {
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return release;
    }

    /** News opened while Home still loads the feed: both fetch it, the left Home fills nothing and each item is listed once. */
    @Test
    public void newsOpenedWhileHomeStillLoadsTheFeedListsEachItemOnce() {
        CountDownLatch release = holdAsyncTasks();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.newsClick(null);
        Settle.settle();
        release.countDown();
        Settle.settle();
        assertEquals(4, Globals.newsList.size());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The feed failing after News and Home were left: no crash, and News's loading dialog closes. */
    @Test
    public void feedFailingAfterTheTabsWereLeftClosesTheLoadingDialog() throws Exception {
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            CountDownLatch release = holdAsyncTasks();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.newsClick(null);
            Settle.settle();
            Dialog loading = ShadowDialog.getLatestDialog();
            main.homeClick(null);
            Settle.settle();
            System.setProperty("http.proxyPort", String.valueOf(closedPort));
            release.countDown();
            Settle.settle();
            assertFalse(loading.isShowing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void feedParsingSkipsChannelTagsDropsUnfinishedItemAndCaches() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        feed.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("0.xml")) {
                requests.incrementAndGet();
            }
            byte[] body = ("<rss><channel><title>Channel</title><description>About</description>"
                    + "<item><title>First</title><description>One</description><link>http://x/1</link></item>"
                    + "<item><title>Cut off</title><descr").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        feed.start();
        try {
            System.setProperty("http.proxyPort", String.valueOf(feed.getAddress().getPort()));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Settle.settle();
            // HomeFragment parsed the feed: channel tags skipped, the unfinished item not stored
            assertEquals(1, Globals.newsList.size());
            assertEquals("First", Globals.newsList.get(0).getTitle());
            assertEquals("One", Globals.newsList.get(0).getDescription());
            assertEquals(1, requests.get());

            // NewsFragment reuses the stored list without fetching
            main.newsClick(null);
            Settle.settle();
            assertEquals(1, requests.get());
            assertEquals("First", text(row(main, 0), R.id.titleText));

            // with the list empty it fetches and parses the feed itself, by the same rules
            Globals.newsList.clear();
            main.newsClick(null);
            Settle.settle();
            assertEquals(2, requests.get());
            assertEquals(1, Globals.newsList.size());
            assertEquals("First", text(row(main, 0), R.id.titleText));
        } finally {
            feed.stop(0);
        }
    }
}

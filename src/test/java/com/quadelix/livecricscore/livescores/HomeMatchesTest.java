/*
 * Exercises the main screen's Home tab against the live-scores data: the match cards, their order
 * and scroll position, the standings table, and what a tap on a live or an upcoming card does.
 * Most tests start the activity with startHome. row builds and binds a holder from the adapter, so
 * card text can be read even for cards off screen. shown takes the holder attached to the list, so
 * a click reaches the real listeners. Some tests change the default time zone or the
 * livecricscore.api.baseUrl system property to cover time conversion, an unreachable server and an
 * error reply.
 */
package com.quadelix.livecricscore.livescores;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.MainActivity;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.StubServerTestBase;
import com.quadelix.livecricscore.new_activities.MatchDetailWithPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import apphost.Settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home's match cards and standings table from the live-scores API. */
public class HomeMatchesTest extends StubServerTestBase {

    @Test
    public void matchCardsShowTheMatchesAndATapOpensTheMatch() {
        MainActivity home = startHome();
        View first = card(home, 0);
        // The card's texts in the order of the ids listed; a completed card shows its status label
        // and the result line.
        assertEquals(Arrays.asList("COMPLETED", "Harbour Oval, Port Elin", "4th Match", "Premier T20 League 2019",
                        "CK", "189/4 / 20", "VT", "158/9 / 20", "CK won by 31 runs", "03-Nov,2:00 PM"),
                texts(first, R.id.statusUpcomOrComplete, R.id.matchVenue, R.id.nameOfMatchTxt, R.id.seriesName, R.id.nameOfTeam1,
                        R.id.scoreOfFirstTeam, R.id.nameOfTeam2, R.id.scoreOfSecondTeam, R.id.summaryOfMatch, R.id.timeAndDateTxt));
        assertEquals(View.GONE, first.findViewById(R.id.liveMatchLogo).getVisibility());

        // Position 5 is the live card, between the five completed cards and the five upcoming
        // ones. shown is used because the click needs the view attached to the list.
        View live = shown(home, 5);
        assertEquals(View.VISIBLE, live.findViewById(R.id.liveMatchLogo).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.statusUpcomOrComplete).getVisibility());
        live.performClick();
        // getNextStartedActivity returns the intent the tap started, without launching it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchDetailWithPager.class.getName(), started.getComponent().getClassName());
        assertEquals("2181", started.getStringExtra("SeriesId"));
        assertEquals("38105", started.getStringExtra("MatchId"));
        // The tap also writes the series and match ids, the match name and the status into
        // Globals.
        assertEquals(Arrays.asList("2181", "38105", "NH vs VT", "LIVE"),
                Arrays.asList(Globals.CurrentSeriesID, Globals.CurrentMatchID, Globals.CurrentMatchName, Globals.CurrentMatchStatus));
    }

    @Test
    public void startTimeGivenInUtcShowsInTheDeviceTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // In the default zone the first card shows 2:00 PM, so a zone five hours ahead shows 7:00
        // PM. The old zone is restored in finally so other tests are not shifted.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        try {
            assertEquals("03-Nov,7:00 PM", texts(card(startHome(), 0), R.id.timeAndDateTxt).get(0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void standingsTableShowsTheSeriesTeams() {
        MainActivity home = startHome();
        RecyclerView table = home.findViewById(R.id.teamsStandingList);
        // The standings table has four teams.
        assertEquals(4, table.getAdapter().getItemCount());
        // Columns are points, played, won, lost, drawn, tied and net run rate.
        assertEquals(Arrays.asList("Northern Hawks", "6", "4", "3", "1", "0", "0", "1.235"),
                texts(row(table, 0), R.id.teamNameTxt, R.id.teamPointsTxt, R.id.playedMatchedTxt, R.id.winMatchesTxt,
                        R.id.loseMatchesTxt, R.id.drawMatchesTxt, R.id.tieMatchesTxt, R.id.runRateTxt));
    }

    @Test
    public void cardsGoCompletedNewestFirstThenLiveThenUpcomingScrolledToLive() {
        MainActivity home = startHome();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(home).getAdapter().getItemCount(); i++) {
            names.add(((TextView) card(home, i).findViewById(R.id.nameOfMatchTxt)).getText().toString());
        }
        // Five of six completed (oldest left out), the live one, five of six upcoming (latest left out).
        assertEquals(Arrays.asList("4th Match", "2nd ODI", "3rd Match", "2nd Match", "1st Match", "5th Match",
                "3rd ODI", "6th Match", "4th ODI", "7th Match", "5th ODI"), names);
        // The layout manager is scrolled so the live card at position 5 is the first one visible.
        assertEquals(5, ((LinearLayoutManager) list(home).getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void netRunRateShowsRoundedToThreePlacesAndZeroAsIs() {
        RecyclerView table = startHome().findViewById(R.id.teamsStandingList);
        List<String> rates = new ArrayList<>();
        for (int i = 0; i < 4; i++) rates.add(texts(row(table, i), R.id.runRateTxt).get(0));
        // The net run rates shown are "1.235", "-0.12", "0.0" and "-1.088".
        assertEquals(Arrays.asList("1.235", "-0.12", "0.0", "-1.088"), rates);
    }

    @Test
    public void tappingAnUpcomingCardOnlyAsksToWait() {
        MainActivity home = startHome();
        // Position 6, just after the live card, is the first upcoming card.
        View upcoming = shown(home, 6);
        assertEquals("UPCOMING", texts(upcoming, R.id.statusUpcomOrComplete).get(0));
        upcoming.performClick();
        assertEquals("Please wait for match to be started", ShadowToast.getTextOfLatestToast());
        // No activity starts for an upcoming card.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void unreachableServerToastsInternetConnectionError() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so a
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The base-URL property must be set before startHome, so the activity's first load already
        // goes to the closed port.
        System.setProperty("livecricscore.api.baseUrl", "http://127.0.0.1:" + closedPort + "/");
        MainActivity home = startHome();
        assertEquals("Internet connection error", ShadowToast.getTextOfLatestToast());
        // No card views are laid out.
        assertEquals(0, list(home).getChildCount());
    }

    /** A non-success reply (here a 404 from a wrong path) leaves the cards empty without a crash. */
    @Test
    public void errorStatusLeavesNoCards() {
        // Keeps the stub server's port but adds an /unknown/ path prefix, which the server answers
        // with a non-success status.
        System.setProperty("livecricscore.api.baseUrl", "http://127.0.0.1:" + server.port() + "/unknown/");
        // The list never receives an adapter.
        assertNull(list(startHome()).getAdapter());
    }

    /**
     * Settle lets the activity's first loads finish before the tests read the list.
     */
    private static MainActivity startHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        return activity;
    }

    private static RecyclerView list(MainActivity home) {
        return home.findViewById(R.id.recyclerView);
    }

    /** The card on screen at the given position. */
    private static View shown(MainActivity home, int position) {
        // Returns only cards that have an attached holder; an off-screen position gives null and
        // then a NullPointerException.
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View card(MainActivity home, int position) {
        return row(list(home), position);
    }

    /** A row as the list's adapter builds and binds it, whether or not it is on screen. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Binding into a fresh holder leaves the list's own views untouched. The adapter's view
        // type for the position picks the layout to inflate.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Each id must name a TextView in the row, or the cast throws; the results keep the order of
     * the ids.
     */
    private static List<String> texts(View row, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(((TextView) row.findViewById(id)).getText().toString());
        return out;
    }
}

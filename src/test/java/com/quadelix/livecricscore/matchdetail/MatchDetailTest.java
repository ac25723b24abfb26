/*
 * Tests the match detail screens, the four-tab pager MatchDetailWithPager and the single-screen
 * NewMatchDetailActivity, against sample matches served by stub servers. A pager screen is reached
 * either by tapping Home's live card or through controller. controller writes the Globals a card
 * tap writes and starts the pager with SeriesId and MatchId extras. tab selects a pager tab and
 * returns its fragment's view. Tests that change a reply copy the sample series and one match into
 * a temporary folder and serve that copy from their own StubServer, whose request lines go to
 * requests. They edit or rewrite the match file between refreshes, which they trigger by idling
 * the main looper forward. stopOwnServer stops that server after each test.
 */
package com.quadelix.livecricscore.matchdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.MainActivity;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.StubServerTestBase;
import com.quadelix.livecricscore.new_activities.MatchDetailWithPager;
import com.quadelix.livecricscore.new_activities.NewMatchDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import apphost.Settle;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The match screens against the replacement server's sample match 38105 (live) and 38103 (completed). */
public class MatchDetailTest extends StubServerTestBase {
    /**
     * The recent-balls line the live tab shows for match 38105: balls separated by spaces, overs
     * by bars, four overs in all.
     */
    private static final String RECENT = "0 W1 0 0 4 | 0 0 1 6 6 1 | 0 0 1 0 1 0 | 4 2 6 ";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /** The request lines of this test's own server, if it started one. */
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();
    /**
     * Null unless serve ran, which is why the stop after each test checks for null.
     */
    private StubServer own;

    @After
    public void stopOwnServer() {
        if (own != null) own.stop();
    }

    @Test
    public void summaryTabShowsTheMatchTappedOnHome() {
        MatchDetailWithPager screen = openLiveFromHome();
        assertEquals("NH vs VT", ((TextView) screen.findViewById(R.id.headerText)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Summary", "Live", "Scorecard", "Commentary"), titles);
        // page reads the fragment's view without selecting its tab; the summary page is the one
        // shown first.
        View summary = page(screen, 0);
        assertEquals(Arrays.asList("Premier T20 League 2019", "NH", "166/7 (20 )", "VT", "108/4 (14.3 )", "VT need 59 runs from 33 balls"),
                texts(summary, R.id.seriesName, R.id.homeTeamNameTxt, R.id.homeTeamScoreTxt, R.id.awayTeamNameTxt, R.id.awayTeamScoreTxt, R.id.matchSummaryTxt));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.liveMatchLogo).getVisibility());
    }

    /** Rules: the bowler with an unfinished over (not the last listed), only not-out batsmen, the latest four overs. */
    @Test
    public void liveTabShowsCurrentBowlerBatsmenRatesRecentBallsAndRefreshesWhileLive() {
        MatchDetailWithPager screen = openLiveFromHome();
        // tab selects the Live tab and lets its load settle before the view is returned.
        View live = tab(screen, 1);
        // Economy is 26 runs over 2.3 overs (15 balls), 26*6/15 = 10.40. CR is 108 runs from 14.3
        // overs (87 balls), about 7.45. RR is 59 needed from 33 balls, 59*6/33 = 10.73.
        assertEquals(Arrays.asList("Zak Dale", "2.3", "0", "26", "1", "10.40", "CR: 7.45", "RR: 10.73", RECENT),
                texts(live, R.id.bowlerName, R.id.numerbOfOversTxt, R.id.numberOfMadienTxt, R.id.runConcideTxt, R.id.wicketsTakenTxt,
                        R.id.economyTxt, R.id.currentRunRateTxt, R.id.requiredRunRateTxt, R.id.recentScoretxt));
        RecyclerView batsmen = live.findViewById(R.id.batsmanList);
        assertEquals(2, batsmen.getAdapter().getItemCount());
        // Two not-out batsmen are listed; the strike rate of 41 runs from 29 balls is 41*100/29 =
        // 141.38.
        assertEquals(Arrays.asList("Ivo Cole", "41", "29", "3", "3", "141.38"), batsmanRow(row(batsmen, 0)));
        assertEquals("Ben Shaw", batsmanRow(row(batsmen, 1)).get(0));

        ((TextView) live.findViewById(R.id.awayTeamScoreTxt)).setText("");
        ((TextView) live.findViewById(R.id.recentScoretxt)).setText("");
        // Moving the main looper 9 s forward lets the live screen's timed refresh fire, and Settle
        // then lets its requests finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Settle.settle();
        assertEquals(Arrays.asList("108/4 (14.3 )", RECENT), texts(live, R.id.awayTeamScoreTxt, R.id.recentScoretxt));
    }

    /** A match reply without a status still shows its summary and series, and the screen can resume. */
    @Test
    public void liveTabShowsAMatchWithoutStatus() throws IOException {
        File match = servedCopy("38105");
        // Drops the status field from the served match before the screen opens.
        edit(match, m -> m.getAsJsonObject("match").remove("status"));
        ActivityController<MatchDetailWithPager> screen = controller("38105", "LIVE");
        View live = tab(screen.get(), 1);
        // pause then resume runs the screen's lifecycle again with a match that has no status; the
        // test only reaches the assertion if nothing threw.
        screen.pause().resume();
        assertEquals(Arrays.asList("VT need 59 runs from 33 balls", "Premier T20 League 2019"), texts(live, R.id.matchSummaryTxt, R.id.seriesName));
    }

    /** A commentary request that fails once (here an unreadable reply) does not end the live tab's refresh. */
    @Test
    public void liveTabKeepsRefreshingAfterOneFailedRequest() throws IOException {
        File match = servedCopy("38105");
        // Keeps the good bytes so the file can be restored after the failing load.
        byte[] good = Files.readAllBytes(match.toPath());
        // A string where the commentary is expected makes that part of the reply fail to load.
        edit(match, m -> m.addProperty("commentary", "unavailable"));
        View live = tab(open("38105", "LIVE"), 1);
        // The recent balls come from the commentary, so they stay empty after the failed load.
        assertEquals("", texts(live, R.id.recentScoretxt).get(0));
        // Restoring the file lets the next timed refresh succeed.
        Files.write(match.toPath(), good);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Settle.settle();
        assertEquals(RECENT, texts(live, R.id.recentScoretxt).get(0));
    }

    /** Rules: batsmen who batted are listed, dismissed ones also fall as wickets, the rest are yet to bat. */
    @Test
    public void scorecardTabShowsOneCardPerInnings() {
        // Tab 2 is the Scorecard.
        View page = tab(openLiveFromHome(), 2);
        RecyclerView cards = page.findViewById(R.id.inningsScoreCardList);
        // Card 0 is Valley Tigers' chase and card 1 is Northern Hawks' innings.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
        View card = row(cards, 0);
        // The extras total of 3 is all wides. CRR is 108 from 14.3 overs, 7.45. The five who have
        // not batted follow the Yet to bat tag.
        assertEquals(Arrays.asList("Valley Tigers", "108-4(14.3)", "(b 0,lb 0,w 3,nb 0", "3", "108-4(14.3)  CRR 7.45", "Yet to bat",
                        "Dev Irwin, Ben Reed, Vic Vance, Dev Grant, Finn Thorne"),
                texts(card, R.id.teamNameTxt, R.id.teamScoreTxt, R.id.extrasDetailTxt, R.id.totalExtrasTxt, R.id.totalScoreTxt,
                        R.id.nextBatsmanTag, R.id.nextBatsmanTxt));
        RecyclerView batting = card.findViewById(R.id.batsmanScoreList);
        // Six batsmen batted: the four dismissed and the two not out.
        assertEquals(6, batting.getAdapter().getItemCount());
        View first = row(batting, 0);
        // 15 runs off 10 balls give a strike rate of 150.00.
        assertEquals(Arrays.asList("Sol Orton", "lbw b Dale", "15", "10", "1", "1", "150.00"), texts(first, R.id.batsmanName,
                R.id.batsmanStatus, R.id.batsmanRunTxt, R.id.batsmanBallsFacedTxt, R.id.batsmanForusTxt, R.id.batsmanSixesTxt, R.id.batsmanEconomyTxt));
        RecyclerView bowling = card.findViewById(R.id.bowlersList);
        // Five bowlers are listed, and Zak Dale is second.
        assertEquals(5, bowling.getAdapter().getItemCount());
        // Bowling columns O, M, R, W, ECO sit in the batting row's R, B, 4s, 6s, SR views.
        assertEquals(Arrays.asList("Zak Dale", "2.3", "0", "26", "1", "10.40"), batsmanRow(row(bowling, 1)));
        // Bowling rows hide the dismissal view that batting rows use.
        assertEquals(View.GONE, row(bowling, 1).findViewById(R.id.batsmanStatus).getVisibility());
        RecyclerView wickets = card.findViewById(R.id.fallOfWicketsList);
        List<String> fallen = new ArrayList<>();
        // Collects the name, score and over of each fall of wicket, in list order.
        for (int i = 0; i < wickets.getAdapter().getItemCount(); i++) {
            fallen.addAll(texts(row(wickets, i), R.id.nameOfBatsManTxt, R.id.scoreTxt, R.id.fallOfWicketOver));
        }
        // For example, the second wicket fell at 63-2 in over 9.2, and the third at the next ball.
        assertEquals(Arrays.asList("Sol Orton", "28-1", "3.5", "Hugo Pike", "63-2", "9.2", "Finn Nash", "63-3", "9.3",
                "Theo Rook", "75-4", "11.2"), fallen);
        assertEquals(Arrays.asList("Northern Hawks", "166-7(20)"), texts(row(cards, 1), R.id.teamNameTxt, R.id.teamScoreTxt));
    }

    /** Rules: end-of-over lines only under full overs, chips by runs (W for a wicket), innings labels from the short names. */
    @Test
    public void commentaryTabShowsOversChipsAndTheInningsChosenInTheSpinner() {
        // Tab 3 is the Commentary.
        View page = tab(openLiveFromHome(), 3);
        Spinner innings = page.findViewById(R.id.inningsListSpinner);
        // Each innings label is the team's short name plus "Inns", with the latest innings first.
        assertEquals(Arrays.asList("VT Inns", "NH Inns"), Arrays.asList(innings.getAdapter().getItem(0), innings.getAdapter().getItem(1)));
        RecyclerView overs = page.findViewById(R.id.commentaryList);
        // Six over groups are listed. The first is the unfinished 15th over (balls 14.1 to 14.3),
        // so its end-of-over line is hidden.
        assertEquals(6, overs.getAdapter().getItemCount());
        assertEquals(View.GONE, row(overs, 0).findViewById(R.id.overSummaryTxt).getVisibility());
        // Over 14 gave 2 runs and no wicket, ending at 96/4.
        assertEquals("END OF OVER: 14 | 2 Runs 0 Wkt |  96/4", texts(row(overs, 1), R.id.overSummaryTxt).get(0));
        RecyclerView balls = row(overs, 0).findViewById(R.id.ballsCommentsList);
        // Balls within an over run newest first: 14.3, then 14.2, then 14.1.
        assertEquals(Arrays.asList("14.3", "6", "Dale to Shaw, SIX, slog-swept into the stands"), ball(balls, 0));
        // The chip for a six uses six_background, a four uses four_background, 2 runs a green
        // circle, and a wicket a red circle with W.
        assertEquals(R.drawable.six_background, chipBackground(balls, 0));
        assertEquals(Arrays.asList("14.2", "2"), ball(balls, 1).subList(0, 2));
        assertEquals(R.drawable.background_circle_green, chipBackground(balls, 1));
        assertEquals(Arrays.asList("14.1", "4"), ball(balls, 2).subList(0, 2));
        assertEquals(R.drawable.four_background, chipBackground(balls, 2));
        RecyclerView wicketOver = row(overs, 3).findViewById(R.id.ballsCommentsList);
        assertEquals(Arrays.asList("11.2", "W"), ball(wicketOver, 4).subList(0, 2));
        assertEquals(R.drawable.background_circle_red, chipBackground(wicketOver, 4));

        // Choosing the second spinner item switches the list to NH's innings.
        innings.setSelection(1);
        Settle.settle();
        // The live match's commentary is fetched again after 6 s; the chosen innings stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // This class's settle also runs the layout frame, so the rebuilt rows have holders.
        settle();
        assertEquals(6, overs.getAdapter().getItemCount());
        RecyclerView breakBalls = row(overs, 0).findViewById(R.id.ballsCommentsList);
        // An innings-break entry has no ball number and hides its run chip.
        assertEquals(Arrays.asList("", "Innings break: Northern Hawks set Valley Tigers a target of 167."),
                texts(row(breakBalls, 0), R.id.ball_numer_txt, R.id.commentTxt));
        assertEquals(View.GONE, row(breakBalls, 0).findViewById(R.id.currentBallStatusTxt).getVisibility());
        // Over 19 of NH's innings gave 5 runs and no wicket, ending at 155/7.
        assertEquals("END OF OVER: 19 | 5 Runs 0 Wkt |  155/7", texts(row(overs, 2), R.id.overSummaryTxt).get(0));
    }

    /** The pager makes the commentary page again when it comes back; it lists its overs again. */
    @Test
    public void commentaryTabShownAgainListsItsOvers() {
        MatchDetailWithPager screen = openLiveFromHome();
        // Going to tab 3, away to tab 0 and back again makes the pager build the commentary page
        // anew.
        tab(screen, 3);
        tab(screen, 0);
        View page = tab(screen, 3);
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.commentaryList)).getAdapter().getItemCount());
        // The rebuilt page's spinner is on the first innings.
        assertEquals("VT Inns", ((Spinner) page.findViewById(R.id.inningsListSpinner)).getSelectedItem());
    }

    /** A refresh answered without a body (here 404) leaves the list as it was when another innings is chosen. */
    @Test
    public void commentaryKeepsItsListWhenARefreshHasNoBody() throws IOException {
        File match = servedCopy("38105");
        View page = tab(open("38105", "LIVE"), 3);
        // With the match file deleted, the server answers the next refresh with 404.
        Files.delete(match.toPath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        settle();
        ((Spinner) page.findViewById(R.id.inningsListSpinner)).setSelection(1);
        settle();
        // The six overs loaded earlier are still listed after the innings change.
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.commentaryList)).getAdapter().getItemCount());
    }

    /** A first commentary fetch that fails hides the progress bar, and the live match's commentary is fetched again. */
    @Test
    public void commentaryFetchedAgainAfterAFailedFirstLoad() throws IOException {
        File match = servedCopy("38105");
        byte[] good = Files.readAllBytes(match.toPath());
        edit(match, m -> m.addProperty("commentary", "unavailable"));
        View page = tab(open("38105", "LIVE"), 3);
        // The progress bar is hidden even though the first load failed.
        assertEquals(View.GONE, page.findViewById(R.id.progressBarView).getVisibility());
        Files.write(match.toPath(), good);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        settle();
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.commentaryList)).getAdapter().getItemCount());
    }

    /** Once a live match screen is left, its commentary asks for nothing more, even while another one shows. */
    @Test
    public void leftScreensCommentaryStopsWhenAnotherScreenOpens() throws IOException {
        // Serves the shared DATA folder from this test's own server, so its request lines are
        // recorded.
        serve(DATA);
        ActivityController<MatchDetailWithPager> left = controller("38105", "LIVE");
        tab(left.get(), 3);
        // The first screen is taken through pause, stop and destroy before the second opens.
        left.pause().stop().destroy();
        tab(open("38105", "LIVE"), 3);
        // Clears the requests logged so far, so only the seven-second window is counted.
        requests.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Settle.settle();
        // split with limit -1 keeps trailing empty parts, so the piece count minus one is the
        // number of /comments.php occurrences. Exactly one arrives in the window.
        assertEquals(1, requests.toString().split("/comments.php", -1).length - 1);
    }

    @Test
    public void singleScreenDetailRunsFromItsIntent() {
        // The single screen is started from these extras alone; no Globals are set here.
        Intent intent = new Intent().putExtra("SeriesId", "2181").putExtra("MatchId", "38105");
        NewMatchDetailActivity screen = Robolectric.buildActivity(NewMatchDetailActivity.class, intent).setup().get();
        settle();
        // android.R.id.content is the root of the activity's content, so the views are looked up
        // across the whole layout.
        View root = screen.findViewById(android.R.id.content);
        assertEquals(Arrays.asList("Premier T20 League 2019", "NH", "166/7 (20 )", "VT", "108/4 (14.3 )", "Zak Dale", "CR: 7.45", "RR: 10.73", RECENT),
                texts(root, R.id.seriesName, R.id.homeTeamNameTxt, R.id.homeTeamScoreTxt, R.id.awayTeamNameTxt, R.id.awayTeamScoreTxt,
                        R.id.bowlerName, R.id.currentRunRateTxt, R.id.requiredRunRateTxt, R.id.recentScoretxt));
        RecyclerView batsmen = screen.findViewById(R.id.batsmanList);
        assertEquals("Ivo Cole", batsmanRow(row(batsmen, 0)).get(0));
        assertEquals("Ben Shaw", batsmanRow(row(batsmen, 1)).get(0));
    }

    /** An error status (unknown match) or a match without commentary (38104) leaves views empty. */
    @Test
    public void singleScreenDetailOfAnUnknownMatchOrOneWithoutCommentaryShowsWhatItHas() {
        // 99999 is not in the data, so the views keep empty text.
        View unknown = singleScreen("99999").findViewById(android.R.id.content);
        assertEquals(Arrays.asList("", "", ""), texts(unknown, R.id.seriesName, R.id.matchSummaryTxt, R.id.recentScoretxt));
        View noCommentary = singleScreen("38104").findViewById(android.R.id.content);
        // 38104 has a summary but no recent balls.
        assertEquals(Arrays.asList("CK won by 31 runs", ""), texts(noCommentary, R.id.matchSummaryTxt, R.id.recentScoretxt));
    }

    @Test
    public void singleScreenDetailShowsAMatchWithoutStatus() throws IOException {
        edit(servedCopy("38105"), m -> m.getAsJsonObject("match").remove("status"));
        assertEquals("VT need 59 runs from 33 balls", texts(singleScreen("38105").findViewById(android.R.id.content), R.id.matchSummaryTxt).get(0));
    }

    @Test
    public void singleScreenDetailClosedBeforeTheAnswerArrivesLoadsNothing() {
        Intent intent = new Intent().putExtra("SeriesId", "2181").putExtra("MatchId", "38105");
        // create then destroy run before any settling, so the reply arrives after the screen is
        // gone and its series name must stay empty.
        NewMatchDetailActivity screen = Robolectric.buildActivity(NewMatchDetailActivity.class, intent).create().destroy().get();
        settle();
        assertEquals("", texts(screen.findViewById(android.R.id.content), R.id.seriesName).get(0));
    }

    private static NewMatchDetailActivity singleScreen(String matchId) {
        Intent intent = new Intent().putExtra("SeriesId", "2181").putExtra("MatchId", matchId);
        NewMatchDetailActivity screen = Robolectric.buildActivity(NewMatchDetailActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    /** Rules for a finished match: no live logo, the loser greyed, the last listed bowler, no required rate. */
    @Test
    public void completedMatchGreysTheLoserAndFallsBackToTheLastBowler() {
        MatchDetailWithPager screen = open("38103", "COMPLETED");
        View summary = page(screen, 0);
        assertEquals(View.GONE, summary.findViewById(R.id.liveMatchLogo).getVisibility());
        // The winner's score stays #3C1742, while the loser's score and name are greyed to
        // #DADADC.
        assertEquals(Color.parseColor("#3C1742"), ((TextView) summary.findViewById(R.id.homeTeamScoreTxt)).getCurrentTextColor());
        assertEquals(Color.parseColor("#DADADC"), ((TextView) summary.findViewById(R.id.awayTeamScoreTxt)).getCurrentTextColor());
        assertEquals(Color.parseColor("#DADADC"), ((TextView) summary.findViewById(R.id.awayTeamNameTxt)).getCurrentTextColor());
        View live = tab(screen, 1);
        // The completed match shows a full 4.0 overs for the last bowler and an empty required
        // rate.
        assertEquals(Arrays.asList("Vic Moss", "4.0", "38", "NH won by 11 runs", ""),
                texts(live, R.id.bowlerName, R.id.numerbOfOversTxt, R.id.runConcideTxt, R.id.matchSummaryTxt, R.id.requiredRunRateTxt));
        RecyclerView batsmen = live.findViewById(R.id.batsmanList);
        assertEquals(Arrays.asList("Gus Wynn", "Vic Frost"),
                Arrays.asList(batsmanRow(row(batsmen, 0)).get(0), batsmanRow(row(batsmen, 1)).get(0)));
    }

    @Test
    public void unknownMatchShowsNothingAndDoesNotCrash() {
        MatchDetailWithPager screen = open("99999", "LIVE");
        assertEquals(Arrays.asList("", "", ""), texts(page(screen, 0), R.id.seriesName, R.id.homeTeamScoreTxt, R.id.matchSummaryTxt));
        assertEquals(Arrays.asList("", "", ""), texts(tab(screen, 1), R.id.bowlerName, R.id.currentRunRateTxt, R.id.recentScoretxt));
        // The scorecard list is never given an adapter.
        assertNull(((RecyclerView) tab(screen, 2).findViewById(R.id.inningsScoreCardList)).getAdapter());
        View commentary = tab(screen, 3);
        assertNull(((RecyclerView) commentary.findViewById(R.id.commentaryList)).getAdapter());
        assertEquals(View.GONE, commentary.findViewById(R.id.progressBarView).getVisibility());
        // Idling 9 s runs the timed refreshes for the unknown match, and the screen is still not
        // finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Settle.settle();
        assertFalse(screen.isFinishing());
    }

    /** 38104 is a completed match whose data holds no scorecard and no commentary. */
    @Test
    public void completedMatchWithoutScorecardOrCommentaryShowsEmptyTabs() {
        MatchDetailWithPager screen = open("38104", "COMPLETED");
        assertEquals("CK won by 31 runs", texts(page(screen, 0), R.id.matchSummaryTxt).get(0));
        assertNull(((RecyclerView) tab(screen, 2).findViewById(R.id.inningsScoreCardList)).getAdapter());
        assertNull(((RecyclerView) tab(screen, 3).findViewById(R.id.commentaryList)).getAdapter());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void commentaryWithNoInningsYetShowsAnEmptyTab() throws IOException {
        File match = servedCopy("38104");
        // An empty commentary array means no innings exist yet.
        edit(match, m -> m.add("commentary", new JsonArray()));
        View page = tab(open("38104", "COMPLETED"), 3);
        assertNull(((RecyclerView) page.findViewById(R.id.commentaryList)).getAdapter());
        assertEquals(View.GONE, page.findViewById(R.id.progressBarView).getVisibility());
    }

    /** Taps the live card on Home and starts the screen the tap asked for. */
    private static MatchDetailWithPager openLiveFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        RecyclerView cards = home.findViewById(R.id.recyclerView);
        // Position 5 is the live card; the click goes to its mainLayout view.
        cards.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.mainLayout).performClick();
        // Takes the intent the tap started and launches it through start.
        return start(shadowOf(home).getNextStartedActivity()).get();
    }

    /** Opens a match of series 2181 with the Globals a card tap writes. */
    private static MatchDetailWithPager open(String matchId, String status) {
        return controller(matchId, status).get();
    }

    private static ActivityController<MatchDetailWithPager> controller(String matchId, String status) {
        // These Globals are written before the activity is built, as a card tap sets them before
        // the screen starts.
        Globals.CurrentSeriesID = "2181";
        Globals.CurrentMatchID = matchId;
        Globals.CurrentMatchName = "NH vs DF";
        Globals.CurrentMatchStatus = status;
        return start(new Intent().putExtra("SeriesId", "2181").putExtra("MatchId", matchId));
    }

    private static ActivityController<MatchDetailWithPager> start(Intent intent) {
        // setClassName gives the intent its component, and setup() takes the screen through
        // create, start and resume.
        intent.setClassName("com.quadelix.livecricscore", MatchDetailWithPager.class.getName());
        ActivityController<MatchDetailWithPager> screen = Robolectric.buildActivity(MatchDetailWithPager.class, intent).setup();
        settle();
        return screen;
    }

    /** Points the app at a server of this test's own on the data folder; its request lines go to requests. */
    private void serve(File data) throws IOException {
        // Port 0 picks a free port; the auto-flushing PrintStream writes each request line into
        // requests as it arrives.
        own = new StubServer(data, 0, new PrintStream(requests, true));
        // pointAppHere moves the app off the shared DATA server onto this one.
        own.pointAppHere(DATA);
    }

    /** Serves a copy of the sample series and of one match, and returns the copy's match file. */
    private File servedCopy(String matchId) throws IOException {
        // newFolder fails if "data" already exists, so servedCopy runs at most once per test.
        File data = tmp.newFolder("data");
        new File(data, "livescores/matches").mkdirs();
        // Only series.json and the one match file are copied, so this server has no other matches.
        Files.copy(new File(DATA, "livescores/series.json").toPath(), new File(data, "livescores/series.json").toPath());
        File match = new File(data, "livescores/matches/" + matchId + ".json");
        Files.copy(new File(DATA, "livescores/matches/" + matchId + ".json").toPath(), match.toPath());
        serve(data);
        return match;
    }

    private static void edit(File match, Consumer<JsonObject> change) throws IOException {
        // The whole file must parse as one JSON object; it is read as UTF-8 text.
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(match.toPath()), "UTF-8")).getAsJsonObject();
        change.accept(json);
        // Writes the changed object back over the same file, in compact form.
        Files.write(match.toPath(), json.toString().getBytes("UTF-8"));
    }

    /** Settles, then runs the frame that lays the new rows out. */
    private static void settle() {
        Settle.settle();
        // A 50 ms idle runs the pending layout frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View tab(MatchDetailWithPager screen, int position) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Selecting the tab makes the pager show its page; settle lets that page load and lay out
        // before its view is read.
        settle();
        return page(screen, position);
    }

    private static View page(MatchDetailWithPager screen, int position) {
        // Reads the activity's fragmentList directly, with list positions matching tab positions.
        return screen.fragmentList.get(position).getView();
    }

    private static View row(RecyclerView list, int position) {
        // Needs an attached holder; a position not laid out gives null and then a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns name, runs, balls, fours, sixes and strike rate; bowling rows fill the same views
     * with their own columns.
     */
    private static List<String> batsmanRow(View row) {
        return texts(row, R.id.batsmanName, R.id.batsmanRunTxt, R.id.batsmanBallsFacedTxt, R.id.batsmanForusTxt, R.id.batsmanSixesTxt,
                R.id.batsmanEconomyTxt);
    }

    private static List<String> ball(RecyclerView balls, int position) {
        // Returns the ball number, the chip text and the comment.
        return texts(row(balls, position), R.id.ball_numer_txt, R.id.currentBallStatusTxt, R.id.commentTxt);
    }

    private static int chipBackground(RecyclerView balls, int position) {
        // Returns the resource id the chip's background was created from.
        return shadowOf(row(balls, position).findViewById(R.id.currentBallStatusTxt).getBackground()).getCreatedFromResId();
    }

    private static List<String> texts(View root, int... ids) {
        List<String> out = new ArrayList<>();
        // Each id must name a TextView under root, or the cast throws; the results keep the order
        // of the ids.
        for (int id : ids) out.add(((TextView) root.findViewById(id)).getText().toString());
        return out;
    }
}

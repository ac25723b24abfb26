/*
 * Drives the main screen's Ranking tab under Robolectric against the base class's stub server. It
 * expands and collapses the tab's sections and opens the player and team ranking screens inside
 * them. Each test first runs startRankingTab, which builds the main activity, switches it to the
 * Ranking tab and keeps it in main. open then clicks a row on that activity and returns the screen
 * the click started. The assertions read that screen's tab titles, the sizes of the shared Globals
 * lists its load fills, and the text of the first row on the pager's shown page.
 */
package com.quadelix.livecricscore.feeds;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.MainActivity;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.RankingActivities.MenRanking;
import com.quadelix.livecricscore.RankingActivities.MenTeamRanking;
import com.quadelix.livecricscore.RankingActivities.WomenRanking;
import com.quadelix.livecricscore.RankingActivities.WomenTeamRanking;
import com.quadelix.livecricscore.StubServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import apphost.Settle;

import static com.quadelix.livecricscore.feeds.NewsFeedTest.follow;
import static com.quadelix.livecricscore.feeds.NewsFeedTest.text;
import static com.quadelix.livecricscore.feeds.ScheduleTest.flag;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Ranking tab's sections open player and team rankings by format, top ten each. */
public class RankingTest extends StubServerTestBase {
    /**
     * Set by startRankingTab, and read by open and by every test, so startRankingTab has to run
     * first in each test.
     */
    private MainActivity main;

    /**
     * Clicks a row of the Ranking tab and uses follow to return the activity of the expected class
     * that the click started. The tests expand the section holding the row before calling this.
     */
    private Activity open(int rowId, Class<? extends Activity> screen) {
        main.findViewById(rowId).performClick();
        return follow(main, screen);
    }

    /**
     * Joins the titles with commas and no spaces, skipping the separator only before index 0. For
     * example, tabs TEST, ODI and T20 give "TEST,ODI,T20".
     */
    private static String tabs(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    /** The first row of the list on the pager's shown page. */
    private static View firstRow(Activity screen) {
        // If the list has no view holder at position 0 yet, findViewHolderForAdapterPosition
        // returns null and the last line throws, so a short Settle wait comes before the lookup.
        Settle.waitSeconds(0.1);
        ViewGroup pager = screen.findViewById(R.id.viewpager);
        // The pager's child 0 is taken as the page on screen, and that page must hold a view with
        // id recyclerView.
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private void startRankingTab() {
        // setup() takes the activity through create, start and resume, and Settle then lets its
        // first loads finish before the tab is switched.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        // The tab's click handler is called directly with a null view, as no button is clicked.
        main.rankingClick(null);
        Settle.settle();
    }

    @Test
    public void sectionsToggleAndPlayerRankingsShowTopTenPerFormat() {
        startRankingTab();
        // rank1detail is the women section's body, and it starts collapsed.
        View women = main.findViewById(R.id.rank1detail);
        assertEquals(View.GONE, women.getVisibility());
        // Each click on rank1Text toggles the section and swaps the arrow image: dropup when open,
        // dropdown when closed. getCreatedFromResId shows which resource the ImageView's drawable
        // came from.
        main.findViewById(R.id.rank1Text).performClick();
        assertEquals(View.VISIBLE, women.getVisibility());
        assertEquals(R.mipmap.dropup, shadowOf(((ImageView) main.findViewById(R.id.rank1drop)).getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.rank1Text).performClick();
        assertEquals(View.GONE, women.getVisibility());
        assertEquals(R.mipmap.dropdown, shadowOf(((ImageView) main.findViewById(R.id.rank1drop)).getDrawable()).getCreatedFromResId());
        // The teams section under rank2Text opens on its own, whatever state the women section is
        // in.
        main.findViewById(R.id.rank2Text).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rank2detail).getVisibility());

        Activity men = open(R.id.menbattinglayout, MenRanking.class);
        assertEquals("TEST,ODI,T20", tabs(men));
        // the feed holds 12 TEST, 11 ODI and 11 T20 batters; the top ten of each are kept
        assertEquals(10, Globals.testRankings.size());
        assertEquals(10, Globals.womenOdiRankings.size());
        assertEquals(10, Globals.womenT20Rankings.size());
        // The top row shows the rank, name, points and country of the first batter in the TEST
        // list.
        View top = firstRow(men);
        assertEquals("1", text(top, R.id.positionText));
        assertEquals("Arjun Kapoor", text(top, R.id.nameText));
        assertEquals("912", text(top, R.id.points));
        assertEquals("India", text(top, R.id.country));

        // Reopens the women section, which the second click above closed, before its bowling row
        // is opened.
        main.findViewById(R.id.rank1Text).performClick();
        Activity women2 = open(R.id.womenbowlinglayout, WomenRanking.class);
        // The women screen has only ODI and T20 tabs, with no TEST tab.
        assertEquals("ODI,T20", tabs(women2));
        assertEquals(10, Globals.womenOdiRankings.size());
        // The T20 list here holds 6 entries, so the ten-entry cap does not pad a shorter list.
        assertEquals(6, Globals.womenT20Rankings.size());
        assertEquals("Ellyse Lewis", text(firstRow(women2), R.id.nameText));
    }

    @Test
    public void teamRankingsShowPointsRatingsAndFlags() {
        startRankingTab();
        // Expands the teams section, where the men's teams row sits.
        main.findViewById(R.id.rank2Text).performClick();
        Activity men = open(R.id.menteamslayout, MenTeamRanking.class);
        assertEquals("TEST,ODI,T20", tabs(men));
        assertEquals(10, Globals.testTeamRankings.size());
        assertEquals(10, Globals.odiTeamRankings.size());
        View top = firstRow(men);
        assertEquals("Australia", text(top, R.id.nameText));
        // Team rows show the rating and the points in separate views.
        assertEquals("124", text(top, R.id.ratings));
        assertEquals("4960", text(top, R.id.points));
        // flag reads the image view's background resource, not its drawable, so the flag chosen
        // for Australia is checked by resource id.
        assertEquals(R.drawable.australia, flag(top, R.id.profile_image));

        // Expands the women section, which holds the women's teams row.
        main.findViewById(R.id.rank1Text).performClick();
        Activity women = open(R.id.womenteamslayout, WomenTeamRanking.class);
        assertEquals("ODI,T20", tabs(women));
        // After the women team screen loads, the TEST team list is empty, matching the missing
        // TEST tab.
        assertEquals(0, Globals.testTeamRankings.size());
        assertEquals(10, Globals.t20TeamRankings.size());
        assertEquals("Australia", text(firstRow(women), R.id.nameText));
    }
}

/*
 * Checks the home screen against Firebase data. Each test starts MainActivity through startHome
 * and then reads either the two ranked lists, by binding every adapter row, or the visibility of
 * the sections. useAppData writes a temporary JSON file holding AppData switches and Firestore
 * documents and points the firebase.data property at it, so it must run before startHome.
 * Globals.isLiveActive is shared state: the live switch overwrites it, and the base class resets
 * it before each test.
 */
package com.quadelix.livecricscore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apphost.Settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's top lists from Firestore and its switches from the Realtime Database. */
public class HomeFirebaseTest extends StubServerTestBase {

    @Test
    public void topListsShowRankedDocumentsWithShortNames() {
        MainActivity home = startHome();
        // Ordered by Rank; the document without Rank is left out; "Ab Cd Ef" shows as "A. Cd".
        assertEquals(Arrays.asList("D. Hart 604", "R. Verma 548", "K. Aziz 512", "Tomlinson 455"),
                rows(home, R.id.topscorer_recycler));
        // Bowler rows use the same name-space-score form as the scorer rows and the same Rank
        // order.
        assertEquals(Arrays.asList("L. Carver 21", "S. Noor 17", "A. Rao 14"), rows(home, R.id.topbowler_recycler));
    }

    @Test
    public void liveActiveShowsWatchLiveWhichOpensPlayMatchLive() {
        MainActivity home = startHome();
        // The base class set the flag to false before this test, so true here comes from the
        // default sample data.
        assertTrue(Globals.isLiveActive);
        // With the default data, all four views are shown: both top lists, the standings layout
        // and the Watch Live button.
        for (int id : new int[]{R.id.topscorer, R.id.topbowler, R.id.wctslayout, R.id.watchLiveBtn}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        home.findViewById(R.id.watchLiveBtn).performClick();
        // Robolectric records the started intent instead of launching it, so the test checks only
        // the target class.
        assertEquals(PlayMatchLive.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachFalseSwitchHidesOnlyItsSections() throws IOException {
        // Set to true first, so the false read after startHome proves the AppData value overwrote
        // it.
        Globals.isLiveActive = true;
        // An empty Firestore object, because only the switches matter here.
        useAppData("\"toprank\": false, \"team_standing\": true, \"isLiveActive\": false", "{}");
        MainActivity home = startHome();
        assertFalse(Globals.isLiveActive);
        assertEquals(View.GONE, home.findViewById(R.id.topscorer).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.topbowler).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.wctslayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.watchLiveBtn).getVisibility());

        // The second file flips both section switches, and a fresh activity reads it.
        useAppData("\"toprank\": true, \"team_standing\": false, \"isLiveActive\": true", "{}");
        home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.topscorer).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.wctslayout).getVisibility());
    }

    private static MainActivity startHome() {
        // The settle call comes after setup and before any view is read, because every caller
        // reads views filled from Firebase.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        return activity;
    }

    @Test
    public void oneWordNameWithATrailingSpaceShowsAsGiven() throws IOException {
        // A one-word name is not shortened to an initial: "Tomlinson " keeps its trailing space,
        // and the space rows adds gives two spaces before 455.
        useAppData("\"toprank\": true, \"team_standing\": true, \"isLiveActive\": false", "{\"TopScorer\": {\"a\": {\"Name\": \"Tomlinson \", \"Score\": \"455\", \"Rank\": 1}}}");
        assertEquals(Arrays.asList("Tomlinson  455"), rows(startHome(), R.id.topscorer_recycler));
    }

    private static void useAppData(String appData, String firestore) throws IOException {
        File file = File.createTempFile("firebase", ".json");
        // The file is deleted only when the JVM exits; a later call just points the property at a
        // new file.
        file.deleteOnExit();
        // appData is spliced in as bare comma-separated members, giving for example {"database":
        // {"AppData": {"toprank": false, ...}}, "firestore": {}}, so it must carry no braces of
        // its own.
        Files.write(file.toPath(), ("{\"database\": {\"AppData\": {" + appData + "}}, \"firestore\": " + firestore + "}").getBytes("UTF-8"));
        System.setProperty("firebase.data", file.getAbsolutePath());
    }

    /** Binds every row of the list through its adapter: "name score". */
    @SuppressWarnings("unchecked")
    private static List<String> rows(MainActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // The null check makes a list with no adapter yield an empty result instead of throwing.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder for each row, with view type 0, needs no layout pass; binding fills
            // it the way scrolling would.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            // Joins the two texts with one space, so "D. Hart" and "604" become "D. Hart 604".
            rows.add(((TextView) holder.itemView.findViewById(R.id.playername)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.scoreText)).getText());
        }
        return rows;
    }
}

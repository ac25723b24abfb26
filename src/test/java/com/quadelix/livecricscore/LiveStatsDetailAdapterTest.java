/*
 * Feeds LiveStatsDetail_Adapter hand-built StatsDetailModel rows and reads the bound row views as
 * one bar-joined string. The title supplies the match label after its dash, the teams field holds
 * two "name score" halves split by a bar, and the status decides the live label. bind makes a
 * fresh holder for each position. The second test instead rebinds one holder, as recycling does,
 * to check that visibility is reset.
 */
package com.quadelix.livecricscore;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quadelix.livecricscore.Adapters.LiveStatsDetail_Adapter;
import com.quadelix.livecricscore.Models.StatsDetailModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A match row's teams, scores, match type and message are parsed from its text fields. */
public class LiveStatsDetailAdapterTest extends StubServerTestBase {

    @Test
    public void rowsSplitTeamsAndScoresLabelTheTypeAndOpenLiveWhenActive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Applies the app theme before any row is inflated from this activity.
        activity.setTheme(R.style.AppTheme);
        ArrayList<StatsDetailModel> rows = new ArrayList<>();
        // Only the first row has Live status; the other two use other statuses.
        rows.add(row("Pakistan v India - 2nd ODI", "PAK 245/6|IND 120/3 (25 ov)", "India need 126 runs", "Live"));
        rows.add(row("England v Australia - 1st Match", "ENG 310/7|AUS 12/0", "Stumps - Day 1", "Stumps"));
        rows.add(row("Sri Lanka v Bangladesh - 3rd Match", "SL 180/4|BAN", "", "Starts at 14:00"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LiveStatsDetail_Adapter adapter = new LiveStatsDetail_Adapter(activity, rows);

        View odi = bind(adapter, list, 0);
        // "PAK 245/6|IND 120/3 (25 ov)" splits at the bar and then at the first space, so the name
        // keeps its space ("PAK ") and the rest ("120/3 (25 ov)") is the score; the text after the
        // title's dash keeps its leading space.
        assertEquals("PAK |245/6|IND |120/3 (25 ov)| 2nd ODI|ODI|India need 126 runs", describe(odi));
        // Live status shows the live label.
        assertEquals(View.VISIBLE, odi.findViewById(R.id.liveText).getVisibility());
        // A "1st Match" whose message reads "Stumps - Day 1" is labelled TEST.
        assertEquals("ENG |310/7|AUS |12/0| 1st Match|TEST|Stumps - Day 1", describe(bind(adapter, list, 1)));
        // A half with no space, "BAN", gives the whole text as the name and an empty score; "3rd
        // Match" here is labelled T20.
        assertEquals("SL |180/4|BAN|| 3rd Match|T20|Starts at 14:00", describe(bind(adapter, list, 2)));

        // Turned on just before the tap; the base class resets it to false before the next test.
        Globals.isLiveActive = true;
        odi.performClick();
        assertEquals(PlayMatchLive.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowReboundFromALiveMatchToAnotherHidesTheLiveLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<StatsDetailModel> rows = new ArrayList<>();
        rows.add(row("Pakistan v India - 2nd ODI", "PAK 245/6|IND 120/3", "India need 126 runs", "Live"));
        rows.add(row("England v Australia - 1st ODI", "ENG 310/7|AUS 280", "England won by 30 runs", "Finished"));
        LiveStatsDetail_Adapter adapter = new LiveStatsDetail_Adapter(activity, rows);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LiveStatsDetail_Adapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding Live row 0 and then Finished row 1 into one holder must leave the label hidden,
        // so binding has to reset visibility, not only set it.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.liveText).getVisibility());
    }

    private static StatsDetailModel row(String title, String teams, String message, String status) {
        StatsDetailModel model = new StatsDetailModel();
        model.setTitle(title);
        // The category is the same for every row and appears in none of the asserted texts.
        model.setCategory("Series");
        model.setTeams(teams);
        model.setMessage(message);
        model.setStatus(status);
        return model;
    }

    /**
     * A fresh holder for each call, so each assertion sees exactly one bind.
     */
    private static View bind(LiveStatsDetail_Adapter adapter, RecyclerView list, int position) {
        LiveStatsDetail_Adapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String describe(View v) {
        // Empty fields stay as empty text between bars, as in "BAN||".
        return text(v, R.id.countryone) + "|" + text(v, R.id.team1score) + "|" + text(v, R.id.countrytwo) + "|"
                + text(v, R.id.team2score) + "|" + text(v, R.id.matchDetail) + "|" + text(v, R.id.match_type) + "|"
                + text(v, R.id.messageText);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

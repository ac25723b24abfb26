/*
 * Drives MainActivity's bottom tabs through its click handlers, passing null as the view. It
 * checks which fragment fills the frame, the header text, and each tab's colour and icon. The
 * second test checks the shared Globals.adCount: each tab tap counts up, and the fifth resets it
 * to 0 and shows an interstitial dialog. The helpers read text views, the fragment shown, the
 * resource id a drawable was made from, and colours from resources.
 */
package com.quadelix.livecricscore;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadelix.livecricscore.Fragments.HomeFragment;
import com.quadelix.livecricscore.Fragments.NewsFragment;
import com.quadelix.livecricscore.Fragments.RankingFragment;
import com.quadelix.livecricscore.Fragments.ShceduleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import apphost.Settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends StubServerTestBase {

    private MainActivity activity;

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
    }

    private int image(int id) {
        // Compares resource ids, not bitmaps, using the id Robolectric's shadow records when a
        // drawable is created.
        return shadowOf(activity.<ImageView>findViewById(id).getDrawable()).getCreatedFromResId();
    }

    private int color(int id) {
        // Returns the resolved colour value, which is the form getCurrentTextColor returns.
        return activity.getResources().getColor(id);
    }

    @Test
    public void tabsSwapFragmentHeaderAndColours() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settles after each tap before reading the frame, because fragment transactions commit
        // after the handler returns.
        Settle.settle();
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(color(R.color.colorPrimary), text(R.id.hometext).getCurrentTextColor());

        // The handlers take a View, but these tests pass null, so the handlers must not read it.
        activity.scheduleClick(null);
        Settle.settle();
        assertTrue(shown() instanceof ShceduleFragment);
        assertEquals("Series", text(R.id.headerText).getText().toString());
        assertEquals(color(R.color.colorPrimary), text(R.id.livetext).getCurrentTextColor());
        // Only the newly selected tab takes colorPrimary; the one left goes back to black with its
        // outline icon.
        assertEquals(color(R.color.black), text(R.id.hometext).getCurrentTextColor());
        assertEquals(R.mipmap.timetable_selector, image(R.id.liveimage));
        assertEquals(R.mipmap.ic_outline_home_24px, image(R.id.homeimage));

        activity.newsClick(null);
        Settle.settle();
        assertTrue(shown() instanceof NewsFragment);
        assertEquals("News", text(R.id.headerText).getText().toString());
        assertEquals(color(R.color.colorPrimary), text(R.id.moviestext).getCurrentTextColor());

        activity.rankingClick(null);
        Settle.settle();
        assertTrue(shown() instanceof RankingFragment);
        assertEquals("Ranking", text(R.id.headerText).getText().toString());
        assertEquals(color(R.color.colorPrimary), text(R.id.seriestext).getCurrentTextColor());
        // Ranking replaces News as the coloured tab, and News turns black again.
        assertEquals(color(R.color.black), text(R.id.moviestext).getCurrentTextColor());

        activity.homeClick(null);
        Settle.settle();
        assertTrue(shown() instanceof HomeFragment);
        // Home restores the header text that the other tabs replaced.
        assertEquals("CricGift", text(R.id.headerText).getText().toString());
    }

    @Test
    public void fifthCountedTapShowsInterstitialAndRestarts() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The counter starts at 0 from the base class reset; taps 1 to 4 count up with no dialog.
        for (int i = 1; i <= 4; i++) {
            activity.homeClick(null);
            assertEquals(i, Globals.adCount);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The fifth tap wraps the counter to 0 and brings up the interstitial dialog.
        activity.homeClick(null);
        assertEquals(0, Globals.adCount);
        assertEquals("StartApp interstitial (stand-in)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

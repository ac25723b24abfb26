/*
 * Hosts a screen with four tabs. Each tab click swaps the fragment in one container, highlights
 * that tab's icon and label, resets the other three tabs, and advances the interstitial counter in
 * Globals. The base class sets up the interstitial before the layout is inflated, and the home
 * fragment is the first one shown.
 */
package com.quadelix.livecricscore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.quadelix.livecricscore.Fragments.HomeFragment;
import com.quadelix.livecricscore.Fragments.NewsFragment;
import com.quadelix.livecricscore.Fragments.RankingFragment;
import com.quadelix.livecricscore.Fragments.ShceduleFragment;

public class MainActivity extends BaseActivity {
    /**
     * Each tab pairs an icon with a label. The news tab uses the moviesimage and moviestext views,
     * the ranking tab uses seriesimage and seriestext, and the schedule tab uses liveimage and
     * livetext.
     */
    private ImageView homeImage, scheduleImage, newsImage, rankImage;
    private TextView homeText, scheduleText, newsText, rankText, headerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        homeImage = (ImageView) findViewById(R.id.homeimage);
        homeText = (TextView) findViewById(R.id.hometext);
        scheduleImage = (ImageView) findViewById(R.id.liveimage);
        scheduleText = (TextView) findViewById(R.id.livetext);
        newsImage = (ImageView) findViewById(R.id.moviesimage);
        newsText = (TextView) findViewById(R.id.moviestext);
        rankImage = (ImageView) findViewById(R.id.seriesimage);
        rankText = (TextView) findViewById(R.id.seriestext);
        headerText = (TextView) findViewById(R.id.headerText);


        RelativeLayout startAppBanner = (RelativeLayout) findViewById(R.id.startApp_banner);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdManager adManager = new AdManager();
        adManager.bannerAdmob(adView, startAppBanner);

        // Only the home tab is highlighted here. No unselect call runs at startup, so the other
        // three tabs keep whatever look the layout gives them.
        setDefaultFragment(new HomeFragment());
        selectHome();
    }

    /**
     * Clicking a tab, even the one already shown, replaces the fragment with a new instance and
     * counts toward the interstitial.
     */
    public void homeClick(View view) {
        headerText.setText("CricGift");
        replaceFragment(new HomeFragment());
        selectHome();
        unselectRanking();
        unselectSchedule();
        unselectNews();

        // The counter is shared with other screens. With totalCount 3, this branch shows an ad
        // when adCount is 4, which is the fifth counted event since the last reset, whichever
        // screens those events came from.
        if (Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount = 0;
        } else
            Globals.adCount++;
    }

    public void scheduleClick(View view) {
        headerText.setText("Series");
        replaceFragment(new ShceduleFragment());
        selectSchedule();
        unselectNews();
        unselectRanking();
        unselecttHome();

        if (Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount = 0;
        } else
            Globals.adCount++;

    }

    public void rankingClick(View view) {
        headerText.setText("Ranking");
        replaceFragment(new RankingFragment());
        selectRanking();
        unselecttHome();
        unselectNews();
        unselectSchedule();

        if (Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount = 0;
        } else
            Globals.adCount++;

    }

    public void newsClick(View view) {
        headerText.setText("News");
        replaceFragment(new NewsFragment());
        selectNews();
        unselectSchedule();
        unselecttHome();
        unselectRanking();

        if (Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount = 0;
        } else
            Globals.adCount++;
    }

    /**
     * Each select and unselect pair swaps a tab's icon and sets its label to the primary colour or
     * to black. A tab change makes one select call and three unselect calls, so exactly one tab
     * stays highlighted.
     */
    private void selectHome() {
        homeImage.setImageResource(R.mipmap.home_selector);
        homeText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void unselecttHome() {
        homeImage.setImageResource(R.mipmap.ic_outline_home_24px);
        homeText.setTextColor(getResources().getColor(R.color.black));
    }

    private void selectSchedule() {
        scheduleImage.setImageResource(R.mipmap.timetable_selector);
        scheduleText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void unselectSchedule() {
        scheduleImage.setImageResource(R.mipmap.timetable);
        scheduleText.setTextColor(getResources().getColor(R.color.black));
    }

    private void selectNews() {
        newsImage.setImageResource(R.mipmap.ic_news_selector);
        newsText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void unselectNews() {
        newsImage.setImageResource(R.mipmap.ic_news);
        newsText.setTextColor(getResources().getColor(R.color.black));
    }

    private void selectRanking() {
        rankImage.setImageResource(R.mipmap.rank_selector);
        rankText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void unselectRanking() {
        rankImage.setImageResource(R.mipmap.ic_outline_trending_up_24px);
        rankText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * replace removes any fragment the container holds and then adds the new one. commit schedules
     * the change instead of running it at once, so the new fragment is not yet attached when this
     * method returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.dynamic_fragment_frame_layout, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Simply delegates, so the first fragment is committed the same way as any tab change.
     */
    private void setDefaultFragment(Fragment fragment) {
        replaceFragment(fragment);
    }

}

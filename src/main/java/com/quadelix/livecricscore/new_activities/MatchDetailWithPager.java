/*
 * Shows one match on four tabs under a header. onCreate counts the visit toward a shared
 * interstitial, fills the header from a static field, loads the banner with its fallback, and
 * builds the pager last. The fragment and title lists are filled through the adapter's addFrag
 * before the adapter is set, and TabLayout takes its tab titles from getPageTitle.
 */
package com.quadelix.livecricscore.new_activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.quadelix.livecricscore.AdManager;
import com.quadelix.livecricscore.BaseActivity;
import com.quadelix.livecricscore.Fragments.NewCommentaryFragment;
import com.quadelix.livecricscore.Fragments.NewLiveMatchFragment;
import com.quadelix.livecricscore.Fragments.NewMatchSummaryFragment;
import com.quadelix.livecricscore.Fragments.NewScoreCardFragment;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Match detail opened from a Home match card. The fragments read the match from the Globals ids
 * the card wrote; the header shows Globals.CurrentMatchName.
 */
public class MatchDetailWithPager extends BaseActivity {
    /**
     * Both lists are filled only by addFrag, and index i in each belongs to the same tab.
     */
    public List<Fragment> fragmentList;
    public List<String> stringList;
    ViewPagerAdapter viewPagerAdapter;
    TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they would return
        // null.
        setContentView(R.layout.activity_match_detail_with_pager);
        // Opening this screen counts toward the shared interstitial, as the other screens do.
        if (Globals.adCount > Globals.totalCount) {
            // Trace with totalCount 3 and a count starting at 0: the first four opens raise it to
            // 4, and the fifth open shows the ad and resets it. So an ad comes every totalCount +
            // 2 opens.
            showInterstitial();
            Globals.adCount = 0;
        } else {
            Globals.adCount = Globals.adCount + 1;
        }
        TextView headerText = (TextView) findViewById(R.id.headerText);
        headerText.setText(Globals.CurrentMatchName);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
        RelativeLayout startapp_banner = (RelativeLayout) findViewById(R.id.startApp_banner);
        AdView admonAdView = (AdView) findViewById(R.id.adView);
        AdManager admobad = new AdManager();
        // The listener is set before loading. On failure the AdMob view is hidden and a StartApp
        // banner replaces the contents of startapp_banner.
        admobad.bannerAdmob(admonAdView, startapp_banner);

        // Runs last, because it needs the tabLayout and viewPager found above.
        setFragmentList();
    }

    /**
     * The public method with a single View parameter is the shape that a layout's android:onClick
     * handler needs.
     */
    public void backClick(View view) {
        finish();
    }

    /**
     * Tab order and titles follow the order of the addFrag calls.
     */
    private void setFragmentList() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(new NewMatchSummaryFragment(), "Summary");
        viewPagerAdapter.addFrag(new NewLiveMatchFragment(), "Live");
        viewPagerAdapter.addFrag(new NewScoreCardFragment(), "Scorecard");
        viewPagerAdapter.addFrag(new NewCommentaryFragment(), "Commentary");
        // The adapter is set only after all four addFrag calls, so getCount already sees four
        // pages. setupWithViewPager then builds the tabs from the adapter's titles.
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the outer activity's list, so this inner adapter works only with its enclosing
            // activity instance.
            return fragmentList.size();
        }

        /**
         * Keeps fragmentList and stringList index-aligned, so the title at position i belongs to
         * the fragment at position i.
         */
        public void addFrag(Fragment fragment, String title) {
            fragmentList.add(fragment);
            stringList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for the position
            // yet, so the instances built in setFragmentList are handed out in list order.
            return fragmentList.get(position);
        }
    }
}

/*
 * Shows men's player rankings for one skill in TEST, ODI and T20 tabs. onCreate advances the
 * shared interstitial counter, loads the banner, shows a loading dialog, picks the feed URL from
 * the "type" extra and starts getWomenRanking. That task refills the Globals ranking lists with at
 * most ten entries per format. Only afterwards does it call setFragmentList, which builds the
 * tabs, so the pager exists only when parsing succeeded. ViewPagerAdapter reads the activity's
 * fragmentList and stringList, which addFrag keeps index-aligned.
 */
package com.quadelix.livecricscore.RankingActivities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.quadelix.livecricscore.AdManager;
import com.quadelix.livecricscore.BaseActivity;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.Models.WomenRankingModel;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.RankingFragments.OdiRanking;
import com.quadelix.livecricscore.RankingFragments.T20Ranking;
import com.quadelix.livecricscore.RankingFragments.TestFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenRanking extends BaseActivity {
    /**
     * fragmentList and stringList are filled together by addFrag, so index i holds a page and its
     * tab title.
     */
    public List<Fragment> fragmentList;
    public List<String> stringList;
    ViewPagerAdapter viewPagerAdapter;
    TabLayout tabLayout;
    private ViewPager viewPager;
    private AlertDialog connectingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.men_ranking);
        // With totalCount 2 and adCount starting at 0, opens one to three raise the count to 3,
        // and the fourth shows the interstitial and resets it to 0.
        if (Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount = 0;
        } else {
            Globals.adCount = Globals.adCount + 1;
        }
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
        RelativeLayout startapp_banner = (RelativeLayout) findViewById(R.id.startApp_banner);
        AdView admonAdView = (AdView) findViewById(R.id.adView);
        AdManager admobad = new AdManager();
        admobad.bannerAdmob(admonAdView, startapp_banner);

        // The dialog must exist before the task starts, because only its onPostExecute cancels it.
        loadingDialog();
        String url;
        String type = getIntent().getStringExtra("type");
        // Matching ignores case; any value other than batting or bowling, such as "allround",
        // selects the all-rounder feed.
        if (type.equalsIgnoreCase("batting")) {
            url = "http://cricket-feed.example/cricbuzz-api/rating/index.php?type=batting&gender=men";
        } else if (type.equalsIgnoreCase("bowling")) {
            url = "http://cricket-feed.example/cricbuzz-api/rating/index.php?type=bowling&gender=men";
        } else {
            url = "http://cricket-feed.example/cricbuzz-api/rating/index.php?type=all-rounder&gender=men";
        }
        new getWomenRanking().execute(url);
    }

    /**
     * Closes the activity and returns to the screen that started it.
     */
    public void backClick(View view) {
        finish();
    }

    /**
     * Builds the pager only after the ranking lists are filled; addFrag order fixes the tabs as
     * TEST=0, ODI=1 and T20=2.
     */
    private void setFragmentList() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        TestFragment testFragment = new TestFragment();
        viewPagerAdapter.addFrag(testFragment, "TEST");
        OdiRanking odiRanking = new OdiRanking();
        viewPagerAdapter.addFrag(odiRanking, "ODI");
        T20Ranking t20Ranking = new T20Ranking();
        viewPagerAdapter.addFrag(t20Ranking, "T20");
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Page swipes move the tab indicator, and the listener below makes tab taps move the
        // pager, keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public class getWomenRanking extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String resp = Globals.gethttprequest(strings[0]);
            return resp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // A null, empty or "[]" body closes the dialog, shows a toast and builds no tabs.
            if (s == null || s.isEmpty() || s.equalsIgnoreCase("[]")) {
                if (connectingDialog != null) {
                    connectingDialog.cancel();
                }
                Toast.makeText(MenRanking.this, "Server is down or inaccessible!", Toast.LENGTH_LONG).show();
                return;
            }

            try {
                // The lists are shared through Globals, so they are cleared first to stop a repeat
                // load from appending to the previous results.
                Globals.womenT20Rankings.clear();
                Globals.womenOdiRankings.clear();
                Globals.testRankings.clear();

                JSONObject jsonObject = new JSONObject(s);
                JSONObject object = jsonObject.getJSONObject("ratings");
                String[] category = {"TEST", "ODI", "T20"};
                JSONObject detailObject = object.getJSONObject("detail");
                for (int i = 0; i < category.length; i++) {
                    String key = category[i];

                    // getJSONArray throws if a format key is missing, which sends the whole parse
                    // to the catch block.
                    JSONArray detailArray = detailObject.getJSONArray(key.trim());
                    for (int j = 0; j < detailArray.length(); j++) {
                        JSONObject details = detailArray.getJSONObject(j);
                        WomenRankingModel womenRankingModel = new WomenRankingModel();
                        womenRankingModel.setPosition(details.getString("position"));
                        womenRankingModel.setRating(details.getString("rating"));
                        JSONObject profile = details.getJSONObject("profile");
                        womenRankingModel.setName(profile.getString("name"));
                        womenRankingModel.setCountry(profile.getString("country"));
                        womenRankingModel.setPicture(profile.getString("picture"));
                        // keep only the top ten of each format
                        if(key.equalsIgnoreCase("ODI")){
                            if(Globals.womenOdiRankings.size()<10) {
                                Globals.womenOdiRankings.add(womenRankingModel);
                            }
                        }else if(key.equalsIgnoreCase("TEST")){
                            if(Globals.testRankings.size()<10) {
                                Globals.testRankings.add(womenRankingModel);

                            }
                        }else{
                            if(Globals.womenT20Rankings.size()<10) {
                                Globals.womenT20Rankings.add(womenRankingModel);
                            }
                        }
                    }
                }

                // Reached only when all three formats parsed, so the tabs never appear after an
                // error.
                setFragmentList();
                if (connectingDialog != null) {
                    connectingDialog.cancel();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (connectingDialog != null) {
                    connectingDialog.cancel();
                }
                Toast.makeText(MenRanking.this, "Server is down or inaccessible!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Serves pages and titles straight from the activity's lists, so getCount grows with each
     * addFrag call.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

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
            return fragmentList.get(position);
        }
    }

    /**
     * If building the dialog throws, the error is printed and connectingDialog may stay null,
     * which the cancel calls guard against.
     */
    private void loadingDialog() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            dialogBuilder.setView(inflater.inflate(R.layout.loadingdialog, null));
            connectingDialog = dialogBuilder.create();
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);//<--transparent background
            connectingDialog.getWindow().setBackgroundDrawable(colorDrawable);
            // Non-cancelable so the user cannot dismiss it before the request finishes.
            connectingDialog.setCancelable(false);
            connectingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

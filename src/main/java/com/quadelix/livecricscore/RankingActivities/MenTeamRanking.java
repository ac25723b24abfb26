/*
 * Shows men's team rankings in three swipeable tabs (TEST, ODI and T20) after fetching them from a
 * ranking web service. onCreate advances the shared interstitial counter, sets up the banner ad,
 * shows a blocking loading dialog and starts the getWomenRanking task with the men's team query.
 * When the response reaches the UI thread, the task refills the shared Globals team lists with at
 * most ten entries per format. Only after that does it build the pager and tabs through
 * setFragmentList. A null, empty, [] or malformed response closes the dialog and shows a toast
 * instead, and the screen gets no tabs.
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.quadelix.livecricscore.AdManager;
import com.quadelix.livecricscore.BaseActivity;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.Models.TeamRankingModel;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.RankingFragments.OdiTeamRanking;
import com.quadelix.livecricscore.RankingFragments.T20TeamRanking;
import com.quadelix.livecricscore.RankingFragments.TestTeamRanking;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenTeamRanking extends BaseActivity {

    /**
     * These are parallel lists owned by the activity and filled only through
     * ViewPagerAdapter.addFrag, so index i of fragmentList is the page whose tab title is index i
     * of stringList. onCreate creates them before the adapter can read them.
     */
    public List<Fragment> fragmentList;
    public List<String> stringList;
    TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    private AlertDialog connectingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.men_team_ranking);
        // Globals.adCount is one static counter shared with the other ranking screens, and the
        // interstitial appears only once it exceeds Globals.totalCount. With a totalCount of 3,
        // the first four openings raise it to 4, and the fifth opening shows the ad and resets the
        // counter to 0.
        if(Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount=0;
        }else
            Globals.adCount++;
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        fragmentList=new ArrayList<>();
        stringList= new ArrayList<>();

        RelativeLayout startApp=findViewById(R.id.startApp_banner);
        AdView mAdView=findViewById(R.id.adView);
        // Banner setup goes to AdManager, which receives both the AdView and the startApp_banner
        // container.
        new AdManager().bannerAdmob(mAdView,startApp);

        // The dialog is shown before the request starts so that it covers the whole wait, and each
        // branch of onPostExecute cancels it.
        loadingDialog();
        String url="http://cricket-data.example/cricbuzz-api/rating/index.php?type=teams&gender=men";
        // execute runs doInBackground off the main thread and then hands the body to onPostExecute
        // on the UI thread.
        new getWomenRanking().execute(url);
    }

    /**
     * The View parameter gives this method the signature that an XML onClick handler needs.
     */
    public void backClick(View v){
        finish();
    }

    /**
     * This is called only after parsing succeeds, so the fragments are created once the Globals
     * lists hold fresh data. The order of the addFrag calls sets the tab order: TEST at position
     * 0, ODI at 1 and T20 at 2.
     */
    private void setFragmentList() {

        viewPagerAdapter= new ViewPagerAdapter(getSupportFragmentManager());

        TestTeamRanking testRanking= new TestTeamRanking();
        viewPagerAdapter.addFrag(testRanking,"TEST");

        OdiTeamRanking odiRanking= new OdiTeamRanking();
        viewPagerAdapter.addFrag(odiRanking,"ODI");

        T20TeamRanking t20Ranking= new T20TeamRanking();
        viewPagerAdapter.addFrag(t20Ranking,"T20");

        viewPager.setAdapter(viewPagerAdapter);

        // setupWithViewPager builds one tab per adapter page, titled from getPageTitle, so it must
        // come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Swipes move the tab indicator, and tab taps move the pager, so both stay on the same
        // position.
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

    /**
     * Builds a non-cancelable dialog from the loadingdialog layout over a transparent window, so
     * only that layout shows and the back key cannot dismiss it. Any exception is only printed,
     * which can leave connectingDialog null, so each later cancel checks for null first.
     */
    private void loadingDialog() {
        try {
            AlertDialog.Builder d = new AlertDialog.Builder(this);
            d.setView(getLayoutInflater().inflate(R.layout.loadingdialog, null));
            connectingDialog = d.create();
            connectingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            connectingDialog.setCancelable(false);
            connectingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter keeps no storage of its own. getCount, getItem and getPageTitle all read the
     * activity's lists by the same indexes that addFrag appends to.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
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

    public class getWomenRanking extends AsyncTask<String,String,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            // Only the first URL argument is used, and the raw body returned by
            // Globals.gethttprequest goes unchanged to onPostExecute.
            String result = Globals.gethttprequest(params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null body, an empty body or a literal [] (compared ignoring case) counts as no
            // data and takes the toast branch.
            if (s != null && !s.isEmpty() && !s.equalsIgnoreCase("[]")) {
                try {

                    // Clearing before parsing stops a reload from piling onto old entries. A later
                    // JSONException leaves these lists empty or partly filled.
                    Globals.testTeamRankings.clear();
                    Globals.odiTeamRankings.clear();
                    Globals.t20TeamRankings.clear();
                    // The expected shape is an object whose ratings.detail holds one array per
                    // format key. A missing level or key throws JSONException.
                    JSONObject object=new JSONObject(s);
                    JSONObject object1=object.getJSONObject("ratings");

                    String[] types= new String[]{"TEST","ODI","T20"};
                    JSONObject detail=object1.getJSONObject("detail");

                    for(int i=0;i<types.length;i++){
                        String type=types[i].trim();
                        JSONArray array= detail.getJSONArray(type);
                        for(int j=0;j<array.length();j++){
                            JSONObject object2=array.getJSONObject(j);

                            TeamRankingModel model= new TeamRankingModel();
                            // optString yields an empty string for a missing position, rating or
                            // name. getString on point throws instead, so one entry without point
                            // aborts the whole parse.
                            model.setPosition(object2.optString("position"));
                            model.setRating(object2.optString("rating"));
                            model.setName(object2.optString("name"));
                            model.setPoints(object2.getString("point"));

                            // only the top ten of each format are kept
                            if(type.equalsIgnoreCase("ODI"))
                            {
                                // Entries are kept in array order until the list holds ten. With
                                // 12 ODI entries, indexes 0 to 9 are added and 10 and 11 are
                                // dropped.
                                if(Globals.odiTeamRankings.size()<10)
                                Globals.odiTeamRankings.add(model);
                            }
                            else if(type.equalsIgnoreCase("TEST")) {
                                if(Globals.testTeamRankings.size()<10)
                                Globals.testTeamRankings.add(model);
                            }
                            else
                            {
                                // The else branch receives every format other than ODI and TEST,
                                // which, given the fixed types array, is only T20.
                                if(Globals.t20TeamRankings.size()<10)
                                Globals.t20TeamRankings.add(model);
                            }
                        }
                    }

                    setFragmentList();
                    if (connectingDialog != null)
                        connectingDialog.cancel();


                } catch (JSONException e) {
                    // On malformed JSON the dialog closes with the same message and no tabs.
                    e.printStackTrace();
                    if (connectingDialog != null)
                        connectingDialog.cancel();
                    Toast.makeText(MenTeamRanking.this, "Server is down or inaccessible!", Toast.LENGTH_LONG).show();


                }
            }
            else
            {
                // In this no-data path the pager never gets an adapter, so the screen stays empty
                // apart from the toast.
                if(connectingDialog!=null)
                    connectingDialog.cancel();

                Toast.makeText(MenTeamRanking.this, "Server is down or inaccessible!", Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Shows women's team rankings in two swipeable tabs, ODI and T20, fetched from the same ranking
 * service with the women's team query. It follows the same sequence as the other ranking screens:
 * interstitial counter, banner, blocking dialog and a background fetch through getWomenRanking.
 * Parsing then happens on the UI thread, and setFragmentList builds the tabs only after it
 * succeeds. Parsed entries go into the same Globals team lists that the men's team screen fills,
 * so those lists hold whichever screen loaded last. A null, empty, [] or malformed response closes
 * the dialog and shows a toast without tabs.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WomenTeamRanking extends BaseActivity {

    /**
     * These are parallel page and title lists that only addFrag appends to, each title sharing its
     * fragment's index. onCreate creates them first so the adapter never sees null.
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
        // Globals.adCount is shared with every ranking screen. It rises on each opening until it
        // exceeds Globals.totalCount, and then the next opening shows the interstitial and resets
        // it to 0.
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
        new AdManager().bannerAdmob(mAdView,startApp);

        // The loading dialog is shown before the fetch so it covers the whole request, and every
        // outcome in onPostExecute cancels it.
        loadingDialog();
        String url="http://cricket-data.example/cricbuzz-api/rating/index.php?type=teams&gender=women";
        // execute sends the women's team URL to doInBackground on a background thread, and the
        // result returns on the UI thread.
        new getWomenRanking().execute(url);
    }

    /**
     * The View parameter gives this method the signature that an XML onClick handler needs.
     */
    public void backClick(View v){
        finish();
    }

    /**
     * This is called only after a successful parse. The ODI page is added first and becomes
     * position 0, and the T20 page becomes position 1.
     */
    private void setFragmentList() {

        viewPagerAdapter= new ViewPagerAdapter(getSupportFragmentManager());

        OdiTeamRanking odiRanking= new OdiTeamRanking();
        viewPagerAdapter.addFrag(odiRanking,"ODI");

        T20TeamRanking t20Ranking= new T20TeamRanking();
        viewPagerAdapter.addFrag(t20Ranking,"T20");

        viewPager.setAdapter(viewPagerAdapter);

        // setupWithViewPager reads the pages and titles from the adapter, so it has to follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Page swipes update the tab indicator, and tab selection changes the page, keeping both
        // in step.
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
     * The dialog is non-cancelable and drawn over a transparent window. A failure while building
     * it is only printed and may leave connectingDialog null, which is why every cancel checks for
     * null.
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
     * The adapter reads the activity's lists directly, so its count, pages and titles always match
     * what addFrag appended.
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
            // Only the first URL argument is fetched, and the body is returned unchanged for
            // onPostExecute to validate.
            String result = Globals.gethttprequest(params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null body, an empty body or a literal [] ignoring case skips parsing and goes to
            // the toast.
            if (s != null && !s.isEmpty() && !s.equalsIgnoreCase("[]")) {
                try {
                    // All three shared team lists are cleared, including testTeamRankings. This
                    // screen never refills that list, so after a women's load it stays empty.
                    Globals.testTeamRankings.clear();
                    Globals.odiTeamRankings.clear();
                    Globals.t20TeamRankings.clear();

                    // The parser expects ratings.detail with ODI and T20 arrays. A missing object
                    // or array throws JSONException.
                    JSONObject object=new JSONObject(s);
                    JSONObject object1=object.getJSONObject("ratings");

                    // Only ODI and T20 are read, so a TEST array in the response is never looked
                    // at.
                    String[] types= new String[]{"ODI","T20"};
                    JSONObject detail=object1.getJSONObject("detail");

                    for(int i=0;i<types.length;i++){
                        String type=types[i].trim();
                        JSONArray array= detail.getJSONArray(type);
                        for(int j=0;j<array.length();j++){
                            JSONObject object2=array.getJSONObject(j);

                            TeamRankingModel model= new TeamRankingModel();
                            // Missing position, rating or name become empty strings through
                            // optString. A missing point makes getString throw, which aborts the
                            // whole parse.
                            model.setPosition(object2.optString("position"));
                            model.setRating(object2.optString("rating"));
                            model.setName(object2.optString("name"));
                            model.setPoints(object2.getString("point"));

                            // only the top ten of each format are kept
                            if(type.equalsIgnoreCase("ODI"))
                            {
                                // Entries are taken in response order until ten are held. For
                                // example, a 12-entry ODI array keeps indexes 0 to 9.
                                if(Globals.odiTeamRankings.size()<10)
                                    Globals.odiTeamRankings.add(model);
                            }
                            else
                            {
                                // Every type other than ODI reaches this branch, which, given the
                                // two-element types array, means T20.
                                if(Globals.t20TeamRankings.size()<10)
                                    Globals.t20TeamRankings.add(model);
                            }
                        }
                    }

                    // Tabs are built only after both lists are filled, and then the dialog closes.
                    setFragmentList();
                    if (connectingDialog != null)
                        connectingDialog.cancel();
                } catch (JSONException e) {
                    // On malformed JSON the dialog closes with the same message and no tabs.
                    e.printStackTrace();
                    if (connectingDialog != null)
                        connectingDialog.cancel();
                    Toast.makeText(WomenTeamRanking.this, "Server is down or inaccessible!", Toast.LENGTH_LONG).show();

                }
            }
            else
            {
                // In this branch setFragmentList is never called, so the pager has no adapter and
                // no tabs appear.
                if(connectingDialog!=null)
                    connectingDialog.cancel();

                Toast.makeText(WomenTeamRanking.this, "Server is down or inaccessible!", Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Shows the series held in Globals.schduleStatsModel. The header shows its series name, and a
 * vertical RecyclerView shows its list through ScheduleSeriesDetailAdapter. Opening this screen
 * counts toward the shared interstitial counter.
 */
package com.quadelix.livecricscore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.quadelix.livecricscore.Adapters.ScheduleSeriesDetailAdapter;

public class ScheduleSeriesDetail extends BaseActivity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_series_detail);
        if (Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount = 0;
        } else
            Globals.adCount++;
        RelativeLayout startAppBanner = (RelativeLayout) findViewById(R.id.startApp_banner);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdManager adManager = new AdManager();
        adManager.bannerAdmob(adView, startAppBanner);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(ScheduleSeriesDetail.this);
        recyclerView.setLayoutManager(mLayoutManager2);

        TextView cte_name = (TextView) findViewById(R.id.cate_name);

        // Globals.schduleStatsModel must be set before this activity starts, because it is read
        // here without a null check.
        cte_name.setText(Globals.schduleStatsModel.getSeriesName());

        // The adapter gets whatever getArrayList returns, with this activity as its context.
        ScheduleSeriesDetailAdapter scheduleSeriesDetailAdapter = new ScheduleSeriesDetailAdapter(ScheduleSeriesDetail.this, Globals.schduleStatsModel.getArrayList());
        recyclerView.setAdapter(scheduleSeriesDetailAdapter);

    }

    public void backClick(View view) {
        finish();
    }
}

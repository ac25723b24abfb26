/*
 * Binds each series model to a row showing its name. A tap hands the model to the next screen
 * through a static field rather than through the intent, so the field is written before
 * startActivity.
 */
package com.quadelix.livecricscore.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.Models.SchduleStatsModel;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.ScheduleSeriesDetail;

import java.util.ArrayList;

/**
 * Lists one row per series. Tapping a row stores the series in Globals.schduleStatsModel and opens
 * ScheduleSeriesDetail, which reads it from there.
 */
public class SchedulSeries_Adapter extends RecyclerView.Adapter<SchedulSeries_Adapter.ViewHolder> {
    Activity mcontext;
    /**
     * The caller's list is held, not copied. Changing it later needs a notify call before the rows
     * reflect it.
     */
    ArrayList<SchduleStatsModel> datalist;

    public SchedulSeries_Adapter(Activity context, ArrayList<SchduleStatsModel> data) {
        datalist = data;
        mcontext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the parent's layout params apply and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_series_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.seriesText.setText(datalist.get(position).getSeriesName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This write must come before startActivity, or ScheduleSeriesDetail would read
                // the previously tapped series.
                Globals.schduleStatsModel = datalist.get(position);
                Intent intent = new Intent(mcontext, ScheduleSeriesDetail.class);
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView seriesText;
        public View layout;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            // The name view is looked up once per holder and reused each time the holder is bound.
            seriesText = v.findViewById(R.id.seriesText);
        }
    }
}

/*
 * Shows scheduled matches as rows with both team names, a flag for each team, the venue, the start
 * time and the date. Rows use the match_item layout, and the score views and the match type block
 * are hidden on every bind. Flags are chosen by setFlag, which tests lowercase substrings of the
 * team name against a fixed list of countries and falls back to a ball drawable. Each bind reads
 * one ScheduleMatchesModel from the list passed to the constructor.
 */
package com.quadelix.livecricscore.Adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadelix.livecricscore.Models.ScheduleMatchesModel;
import com.quadelix.livecricscore.R;

import java.util.ArrayList;

public class ScheduleSeriesDetailAdapter extends RecyclerView.Adapter<ScheduleSeriesDetailAdapter.ViewHolder> {
    Activity mcontext;
    ArrayList<ScheduleMatchesModel> datalist;

    public ScheduleSeriesDetailAdapter(Activity context, ArrayList<ScheduleMatchesModel> data) {
        datalist = data;
        mcontext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.countryone.setText(datalist.get(position).getTeam1());
        holder.countrytwo.setText(datalist.get(position).getTeam2());
        // The venue goes into the view named matchSeries; putting a TextView in the selected state
        // is what lets marquee ellipsizing scroll long text.
        holder.matchSeries.setText(datalist.get(position).getVenue());
        holder.matchSeries.setSelected(true);
        // These are hidden on each bind, because a recycled row keeps whatever visibility it last
        // had and nothing in this adapter shows them.
        holder.team1score.setVisibility(View.GONE);
        holder.team2score.setVisibility(View.GONE);
        setFlag(holder.team1Image, datalist.get(position).getTeam1());
        setFlag(holder.team2Image, datalist.get(position).getTeam2());
        holder.match_typelayout.setVisibility(View.GONE);
        // Multi-line times are flattened: the string is trimmed, then each newline becomes a
        // comma, so "10:00 AM\nGMT" shows as "10:00 AM,GMT". The contains test runs on the
        // untrimmed value.
        if (datalist.get(position).getTime().contains("\n")) {
            String time = datalist.get(position).getTime().trim().replace("\n", ",");
            holder.matchDetail.setText(time);
        } else {
            holder.matchDetail.setText(datalist.get(position).getTime().trim());
        }
        holder.messageText.setText(datalist.get(position).getDate());
        // The color is set on each bind, so a recycled row's message view always ends up with this
        // color.
        holder.messageText.setTextColor(mcontext.getResources().getColor(R.color.color1));


    }

    /**
     * Lowercases and trims the name, then tests the substrings in order, and the first hit wins.
     * For example "Sri Lanka" becomes "sri lanka", misses every earlier test and gets the
     * sirilanka drawable. A name that matches none, such as "Nepal", gets the ball drawable. The
     * drawable is set as the view's background, not its image, and countryname must be non-null.
     */
    private void setFlag(ImageView imageView, String countryname) {
        if (countryname.toLowerCase().trim().contains("pakistan")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.pakistan));
        } else if (countryname.toLowerCase().trim().contains("india")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.india));
        } else if (countryname.toLowerCase().trim().contains("aust")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.australia));
        } else if (countryname.toLowerCase().trim().contains("bang")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.bangladesh));
        } else if (countryname.toLowerCase().trim().contains("england")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.england));
        } else if (countryname.toLowerCase().trim().contains("ireland")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.irland));
        } else if (countryname.toLowerCase().trim().contains("new")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.newzealand));
        } else if (countryname.toLowerCase().trim().contains("sri")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.sirilanka));
        } else if (countryname.toLowerCase().trim().contains("indies")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.west_indies));
        } else if (countryname.toLowerCase().trim().contains("zimb")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.zimbabwe));
        } else if (countryname.toLowerCase().trim().contains("south")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.south_africa));
        } else if (countryname.toLowerCase().trim().contains("afgh")) {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.afsganistan));
        } else {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.ball));
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Caches every view of the match_item layout once per row, including the ones this adapter
     * only hides.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView matchDetail, matchSeries, match_type, countryone, countrytwo, team1score, team2score, messageText;
        public View layout;
        private ImageView team1Image, team2Image;
        private RelativeLayout match_typelayout;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            match_type = v.findViewById(R.id.match_type);
            matchDetail = v.findViewById(R.id.matchDetail);
            matchSeries = v.findViewById(R.id.matchSeries);
            countryone = v.findViewById(R.id.countryone);
            team1score = v.findViewById(R.id.team1score);
            countrytwo = v.findViewById(R.id.countrytwo);
            team2score = v.findViewById(R.id.team2score);
            messageText = v.findViewById(R.id.messageText);
            team1Image = v.findViewById(R.id.team1Image);
            team2Image = v.findViewById(R.id.team2Image);
            match_typelayout = v.findViewById(R.id.match_typelayout);
        }
    }
}

/*
 * Fills each row of the home screen match list from one match model: status, venue, match and
 * series names, both team logos and short names, scores, a summary and a local start time. Most
 * missing values are written as empty text or a cleared image, so a recycled row does not keep the
 * previous match. Tapping a row either shows a toast for upcoming matches or stores the match's
 * ids, name and status in the Globals fields and opens MatchDetailWithPager. The whole bind runs
 * inside a try, so any exception becomes a toast instead of escaping the adapter.
 */
package com.quadelix.livecricscore.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.new_activities.MatchDetailWithPager;
import com.quadelix.livecricscore.new_api_models.matches_list.CompleteMatchDetailModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class NewHomeMatchesAdapter extends RecyclerView.Adapter<NewHomeMatchesAdapter.MyViewHolder>{

    Context context;
    /**
     * Held as passed in. getItemCount and every bind read this list directly, so the caller must
     * notify the adapter after changing it.
     */
    List<CompleteMatchDetailModel> matches;

    public NewHomeMatchesAdapter(Context context, List<CompleteMatchDetailModel> matches) {
        this.context = context;
        this.matches = matches;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_single_match_home,parent,false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        try {
            // Status is matched exactly and case-sensitively. "COMPLETED" and "UPCOMING" are shown
            // as text, and every other value, null included, shows the live logo instead.
            if ("COMPLETED".equals(matches.get(position).getStatus())){
                holder.statusUpcomOrComplete.setVisibility(View.VISIBLE);
                holder.liveMatchLogo.setVisibility(View.GONE);
                holder.statusUpcomOrComplete.setText("COMPLETED");
            }else {
                if ("UPCOMING".equals(matches.get(position).getStatus())){
                    holder.statusUpcomOrComplete.setVisibility(View.VISIBLE);
                    holder.liveMatchLogo.setVisibility(View.GONE);
                    holder.statusUpcomOrComplete.setText("UPCOMING");
                }else {
                    holder.statusUpcomOrComplete.setVisibility(View.GONE);
                    holder.liveMatchLogo.setVisibility(View.VISIBLE);
                }
            }



            // The venue name is shown only when both the venue and its name are non-null and the
            // name is non-empty. In every other case "" is written, so the field never keeps an
            // earlier row's venue.
            if (matches.get(position).getVenue() != null){
                if (matches.get(position).getVenue().getName() != null && matches.get(position).getVenue().getName().length() > 0){
                    holder.matchVenue.setText(matches.get(position).getVenue().getName());
                }else {
                    holder.matchVenue.setText("");
                }
            }else {
                holder.matchVenue.setText("");
            }

            // The match name follows the same rule: null or empty gives "".
            if(matches.get(position).getName() != null && matches.get(position).getName().length() > 0){
                holder.nameOfMatchTxt.setText(matches.get(position).getName());
            }else {
                holder.nameOfMatchTxt.setText("");
            }

            // The series name, team logos and short names are cleared first, so a missing value
            // does not keep a recycled row's previous match.
            holder.seriesName.setText("");
            holder.nameOfTeam1.setText("");
            holder.nameOfTeam2.setText("");
            Glide.with(context).clear(holder.flagOfFirstCountry);
            Glide.with(context).clear(holder.flagOfSecondCountry);
            // The series name overwrites the blank written above only when both the series and its
            // name are present.
            if (matches.get(position).getSeries() != null && matches.get(position).getSeries().getName() != null){
                holder.seriesName.setText(matches.get(position).getSeries().getName());
            }

            // The logo loads only when the home team and its URL are non-null. Otherwise the image
            // stays empty because of the clear call above. Glide.with(context) ties the request to
            // the adapter's context.
            if (matches.get(position).getHomeTeam() != null){
                if (matches.get(position).getHomeTeam().getLogoUrl() != null){
                    Glide.with(context).load(matches.get(position).getHomeTeam().getLogoUrl()).into(holder.flagOfFirstCountry);
                }
            }

            // The short name has the same null checks. With no home team, the label keeps the
            // blank written above.
            if (matches.get(position).getHomeTeam() != null){
                if (matches.get(position).getHomeTeam().getShortName() != null){
                    holder.nameOfTeam1.setText(matches.get(position).getHomeTeam().getShortName());
                }
            }

            // The score text needs both the score and the overs; for example score "145" and overs
            // "18.2" give "145 / 18.2". If either is null, or the scores object itself is null,
            // the text is cleared.
            if (matches.get(position).getScores() != null){
                if (matches.get(position).getScores().getHomeScore() != null && matches.get(position).getScores().getHomeOvers() != null){
                    holder.scoreOfFirstTeam.setText(matches.get(position).getScores().getHomeScore() +" / "+ matches.get(position).getScores().getHomeOvers());
                }else {
                    holder.scoreOfFirstTeam.setText("");
                }
            }else {
                holder.scoreOfFirstTeam.setText("");
            }

            // The away logo follows the home logo rules but loads into the second flag.
            if (matches.get(position).getAwayTeam() != null){
                if (matches.get(position).getAwayTeam().getLogoUrl() != null){
                    Glide.with(context).load(matches.get(position).getAwayTeam().getLogoUrl()).into(holder.flagOfSecondCountry);
                }
            }

            if (matches.get(position).getAwayTeam() != null){
                if (matches.get(position).getAwayTeam().getShortName() != null){
                    holder.nameOfTeam2.setText(matches.get(position).getAwayTeam().getShortName());
                }
            }

            // The away score uses the same format and the same null rules as the home score.
            if (matches.get(position).getScores() != null){
                if (matches.get(position).getScores().getAwayScore() != null && matches.get(position).getScores().getAwayOvers() != null){
                    holder.scoreOfSecondTeam.setText(matches.get(position).getScores().getAwayScore()+" / "+matches.get(position).getScores().getAwayOvers());
                }else {
                    holder.scoreOfSecondTeam.setText("");
                }
            }else {
                holder.scoreOfSecondTeam.setText("");
            }

            // A null summary is written as "" so the row does not keep stale text.
            if (matches.get(position).getMatchSummaryText() != null){
                holder.summaryOfMatch.setText(matches.get(position).getMatchSummaryText());
            }else {
                holder.summaryOfMatch.setText("");
            }

            // Any exception from parsing or formatting the start time is caught here. Only the
            // date field is blanked; the rest of the row is unaffected.
            try {
                // The 'Z' is quoted, so it is matched as a literal character; the time is read
                // in UTC and shown in the device's time zone. The output is day, short month name
                // and 12-hour time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // newFormat keeps the device's default zone, and that is what converts the UTC
                // instant to local time. For example, 14:30 UTC on a device set to UTC prints the
                // time part as "2:30 PM".
                SimpleDateFormat newFormat = new SimpleDateFormat("dd-MMM,h:mm a");
                String outDate = newFormat.format(format.parse(matches.get(position).getStartDateTime()));
                System.out.println(outDate);
                holder.timeAndDateTxt.setText(outDate);
            }catch (Exception e){
                Log.d("adapter=","excep="+e);
                holder.timeAndDateTxt.setText("");
            }

            // A new listener is set on every bind, replacing the one left by earlier use of this
            // row. It reads the match at the position captured during this bind.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        try {
                            // An upcoming match never opens the detail screen and shows only a
                            // toast. Any other status, null included, goes on to the detail
                            // screen.
                            if ("UPCOMING".equals(matches.get(position).getStatus())){
                                Toast.makeText(context, "Please wait for match to be started", Toast.LENGTH_SHORT).show();
                            }else {
                                Intent i = new Intent(context, MatchDetailWithPager.class);
                                // The Globals fields are written before the activity starts so the
                                // detail screen can read the current match. The int cast drops any
                                // fractional part, so the id becomes a whole-number string. The
                                // series, home team and away team are dereferenced here; if any of
                                // them is null, the exception is caught below as a toast and no
                                // activity starts.
                                Globals.CurrentMatchID = ""+(int)matches.get(position).getId();
                                Globals.CurrentSeriesID = ""+matches.get(position).getSeries().getId();
                                Globals.CurrentMatchName = ""+matches.get(position).getHomeTeam().getShortName()+" vs "+matches.get(position).getAwayTeam().getShortName();
                                Globals.CurrentMatchStatus = matches.get(position).getStatus();
                                // The same two ids also travel as the string extras "SeriesId" and
                                // "MatchId".
                                i.putExtra("SeriesId", ""+matches.get(position).getSeries().getId());
                                i.putExtra("MatchId", ""+(int)matches.get(position).getId());

                                context.startActivity(i);
                            }



                        }catch (Exception e){
                            Toast.makeText(context, "exception 2  "+e, Toast.LENGTH_SHORT).show();
                        }

                }
            });


        }catch (Exception e){
            Toast.makeText(context, "excep 1"+e, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public int getItemCount() {
        // There is one row per match in the list passed to the constructor.
        return matches.size();
    }

    /**
     * Looks up every view in the row once per inflated layout; each bind then only writes text,
     * visibility, images and the click listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout mainLayout;
        RelativeLayout matchStatusLayout;
        TextView statusUpcomOrComplete;
        ImageView liveMatchLogo;
        TextView matchVenue;
        TextView seperatorTxt1;
        RelativeLayout flagsLayout;
        ImageView flagOfFirstCountry;
        TextView vsTxt;
        TextView nameOfTeam1;
        TextView nameOfTeam2;
        TextView nameOfMatchTxt;
        TextView seriesName;
        ImageView flagOfSecondCountry;
        TextView scoreOfFirstTeam;
        TextView scoreOfSecondTeam;
        TextView timeAndDateTxt;
        TextView summaryOfMatch;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            /*
            * mainLayout
            * matchStatusLayout
            * statusUpcomOrComplete
            * liveMatchLogo
            * matchVenue
            * seperatorTxt1
            * flagsLayout
            * flagOfFirstCountry
            * vsTxt
            * nameOfTeam1
            * nameOfTeam2
            * flagOfSecondCountry
            * scoreOfFirstTeam
            * scoreOfSecondTeam
            * timeAndDateTxt
            * summaryOfMatch
            * */

            mainLayout = (RelativeLayout)itemView.findViewById(R.id.mainLayout);
            matchStatusLayout = (RelativeLayout) itemView.findViewById(R.id.matchStatusLayout);
            statusUpcomOrComplete = (TextView) itemView.findViewById(R.id.statusUpcomOrComplete);
            liveMatchLogo = (ImageView) itemView.findViewById(R.id.liveMatchLogo);
            matchVenue = (TextView) itemView.findViewById(R.id.matchVenue);
            seperatorTxt1 = (TextView) itemView.findViewById(R.id.seperatorTxt1);
            flagsLayout = (RelativeLayout) itemView.findViewById(R.id.flagsLayout);
            flagOfFirstCountry = (ImageView) itemView.findViewById(R.id.flagOfFirstCountry);
            vsTxt = (TextView) itemView.findViewById(R.id.vsTxt);
            nameOfTeam1 = (TextView) itemView.findViewById(R.id.nameOfTeam1);
            nameOfTeam2 = (TextView) itemView.findViewById(R.id.nameOfTeam2);
            nameOfMatchTxt = (TextView) itemView.findViewById(R.id.nameOfMatchTxt);
            seriesName = (TextView) itemView.findViewById(R.id.seriesName);
            flagOfSecondCountry = (ImageView) itemView.findViewById(R.id.flagOfSecondCountry);
            scoreOfFirstTeam = (TextView) itemView.findViewById(R.id.scoreOfFirstTeam);
            scoreOfSecondTeam = (TextView) itemView.findViewById(R.id.scoreOfSecondTeam);
            timeAndDateTxt = (TextView) itemView.findViewById(R.id.timeAndDateTxt);
            summaryOfMatch = (TextView) itemView.findViewById(R.id.summaryOfMatch);
        }
    }
}

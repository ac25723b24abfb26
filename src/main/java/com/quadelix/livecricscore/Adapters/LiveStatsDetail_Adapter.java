/*
 * Builds one match card per StatsDetailModel for a live-scores list. onBindViewHolder splits the
 * model's title into the two team names and a detail text, chooses a match-type badge and team
 * flags by keyword, and splits the teams string into a name and a score for each side. It then
 * colours the message by status and attaches a click handler that opens PlayMatchLive only while
 * the shared Globals.isLiveActive flag is set. setFlag is the only helper, and the held Activity
 * supplies its drawables and colours and starts the new screen.
 */
package com.quadelix.livecricscore.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.Models.StatsDetailModel;
import com.quadelix.livecricscore.PlayMatchLive;
import com.quadelix.livecricscore.R;

import java.util.ArrayList;

public class LiveStatsDetail_Adapter extends RecyclerView.Adapter<LiveStatsDetail_Adapter.ViewHolder>{
    ArrayList<StatsDetailModel> datalist;
    /**
     * An Activity rather than a plain Context, because it is both the resource source and the
     * context used to start PlayMatchLive.
     */
    Activity mcontext;
     public LiveStatsDetail_Adapter(Activity mcontext, ArrayList<StatsDetailModel> datalist){
         this.datalist=datalist;
         this.mcontext=mcontext;
    }

    @Override
    public LiveStatsDetail_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.match_item, viewGroup , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveStatsDetail_Adapter.ViewHolder holder, final int position) {

         // Selecting the series text lets a marquee ellipsize scroll, if the layout sets one.
         holder.matchSeries.setSelected(true);
         //========Team names and match detail from title========//
        String[] strName1=datalist.get(position).getTitle().split(" v ");
        setFlag(holder.team1Image,strName1[0]);
         String[] strName2=strName1[1].split("-");
         setFlag(holder.team2Image,strName2[0]);
        holder.matchDetail.setText(strName2[1]);
        holder.matchSeries.setText(datalist.get(position).getCategory());
        //=======Match type=======//
        if(strName2[1].toLowerCase().contains("odi")){
            holder.match_type.setText("ODI");
            holder.match_typelayout.setBackground(mcontext.getResources().getDrawable(R.drawable.odi_background));
        }
        else if(strName2[1].toLowerCase().contains("test")|datalist.get(position).getMessage().toLowerCase().contains("stumps")){
            holder.match_type.setText("TEST");
            holder.match_typelayout.setBackground(mcontext.getResources().getDrawable(R.drawable.test_background));
        }
        else{
            holder.match_type.setText("T20");
            holder.match_typelayout.setBackground(mcontext.getResources().getDrawable(R.drawable.t20_background));
        }

        //=======Team names and scores======////
        String[] teamExpl=datalist.get(position).getTeams().split("\\|");

                // Every character before the first digit builds the name, and the rest of the
                // string from that digit on is the score. For example, "IND 250/6" gives the name
                // "IND " with its trailing space and the score "250/6". With no digit the whole
                // part becomes the name and the score stays empty. A name that itself contains a
                // digit is cut off at that digit.
                char[] teamOne=teamExpl[0].toCharArray();
                String team1ScoreTxt="";
                String team1NameTxt="";
                for (int j=0; j<teamOne.length; j++){
                    if(Character.isDigit(teamOne[j])){
                        team1ScoreTxt=teamExpl[0].substring(j);
                        break;
                    }
                    else {
                        if(team1NameTxt.isEmpty()) {
                            team1NameTxt = String.valueOf(teamOne[j]);
                        }
                        else
                            team1NameTxt= team1NameTxt + String.valueOf(teamOne[j]);
                    }}
        holder.team1score.setText(team1ScoreTxt);
        holder.countryone.setText(team1NameTxt);
                // The same name and score split is repeated for the second team.
                char[] teamTwo=teamExpl[1].toCharArray();
                String team2ScoreTxt="";
                String team2NameTxt="";
                for (int j=0; j<teamTwo.length; j++){
                    if(Character.isDigit(teamTwo[j])){
                        team2ScoreTxt=teamExpl[1].substring(j);
                        break;
                    }
                    else {
                        if(team2NameTxt.isEmpty()) {
                            team2NameTxt = String.valueOf(teamTwo[j]);
                        }
                        else
                            team2NameTxt= team2NameTxt + String.valueOf(teamTwo[j]);
                    }}
        holder.team2score.setText(team2ScoreTxt);
        holder.countrytwo.setText(team2NameTxt);
        // With an empty message the status is shown instead, in the plain colour. The live label is
        // shown only in the other branch.
        holder.liveText.setVisibility(View.GONE);
        if(datalist.get(position).getMessage().isEmpty()){
            holder.messageText.setText(datalist.get(position).getStatus());
            holder.messageText.setTextColor(mcontext.getResources().getColor(R.color.color1));
        }else{
            holder.messageText.setText(datalist.get(position).getMessage());
            // The status is lower-cased and then compared ignoring case, so "LIVE", "Live" and
            // "live" all take this branch.
            if(datalist.get(position).getStatus().toLowerCase().equalsIgnoreCase("live")){
                holder.messageText.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));
                holder.liveText.setVisibility(View.VISIBLE);
            }else if(datalist.get(position).getStatus().toLowerCase().equalsIgnoreCase("finished")){
                holder.messageText.setTextColor(mcontext.getResources().getColor(R.color.colorPrimary));
            }else {
                holder.messageText.setTextColor(mcontext.getResources().getColor(R.color.color1));
            }

        }
        // The listener ignores position, so every card opens the same screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the click happens, not when the row is bound, so a card
                // bound earlier follows the flag's current value.
                if(Globals.isLiveActive) {
                    Intent i = new Intent(mcontext, PlayMatchLive.class);
                    mcontext.startActivity(i);
                }
            }
        });

    }

    /**
     * Sets the image background to a flag by checking substrings of the lower-cased name in a
     * fixed order, and the first match wins. For example, "Sri Lanka" reaches the "sri" check, and
     * "West Indies" passes the "india" check because "indies" does not contain "india". Any name
     * containing "new" gets the New Zealand flag. A name matching none of the checks gets the ball
     * drawable.
     */
    private void setFlag(ImageView imageView, String name) {
        if(name.toLowerCase().trim().contains("pakistan")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.pakistan));
        }
        else if(name.toLowerCase().trim().contains("india")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.india));
        }
        else if(name.toLowerCase().trim().contains("aust")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.australia));
        }
        else if(name.toLowerCase().trim().contains("bang")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.bangladesh));
        }
        else if(name.toLowerCase().trim().contains("england")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.england));
        }
        else if(name.toLowerCase().trim().contains("ireland")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.irland));
        }
        else if(name.toLowerCase().trim().contains("new")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.newzealand));
        }
        else if(name.toLowerCase().trim().contains("sri")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.sirilanka));
        }
        else if(name.toLowerCase().trim().contains("indies")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.west_indies));
        }
        else if(name.toLowerCase().trim().contains("zimb")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.zimbabwe));
        }
        else if(name.toLowerCase().trim().contains("south")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.south_africa));
        }
        else if(name.toLowerCase().trim().contains("afgh")){
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.afsganistan));
        }
        else {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.ball));
        }
    }

    @Override
    public int getItemCount() {
        // The card count follows the held list, so the adapter must be notified after that list
        // changes.
        return datalist.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same view as itemView, kept in a public field.
         */
        public View layout;
        private TextView match_type;
        private TextView matchDetail;
        private TextView matchSeries;
        private TextView countryone,team1score,countrytwo,team2score; private TextView messageText;
        private ImageView team1Image,team2Image;
        private RelativeLayout match_typelayout;
        private TextView liveText;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            match_type=v.findViewById(R.id.match_type);
            matchDetail=v.findViewById(R.id.matchDetail);
            matchSeries =v.findViewById(R.id.matchSeries);
            countryone =v.findViewById(R.id.countryone);
            team1score =v.findViewById(R.id.team1score);
            countrytwo =v.findViewById(R.id.countrytwo);
            team2score =v.findViewById(R.id.team2score);
            messageText =v.findViewById(R.id.messageText);
            team1Image=v.findViewById(R.id.team1Image);
            team2Image=v.findViewById(R.id.team2Image);
            match_typelayout=v.findViewById(R.id.match_typelayout);
            liveText=v.findViewById(R.id.liveText);
        }
    }
}

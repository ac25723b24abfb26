/*
 * Shows team rankings, with each row giving a team's position, rating, name and points plus a flag
 * picked from the team name. Rows come from team_rank_item_new and their views are cached in
 * ViewHolder; every bind reads one TeamRankingModel from the list passed to the constructor. Flags
 * are local drawables chosen by lowercase substring tests, not loaded images.
 */
package com.quadelix.livecricscore.Adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadelix.livecricscore.Models.TeamRankingModel;
import com.quadelix.livecricscore.R;

import java.util.ArrayList;

public class TeamRankingsAdapter extends RecyclerView.Adapter<TeamRankingsAdapter.ViewHolder>{
    Activity mcontext;
    ArrayList<TeamRankingModel> datalist;
    public TeamRankingsAdapter(Activity context,ArrayList<TeamRankingModel> data){
        datalist=data;
        mcontext=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_rank_item_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.rankText.setText(datalist.get(position).getPosition());
        holder.ratingsText.setText(datalist.get(position).getRating());
        holder.nameText.setText(datalist.get(position).getName());
        holder.pointsText.setText(datalist.get(position).getPoints());
        // The flag comes from the team name: "New Zealand" lowercases to "new zealand", misses
        // every test before "new" and gets the newzealand drawable.
        setFlag(holder.profile_image,datalist.get(position).getName());
    }
    /**
     * Uses the same ordered table as ScheduleSeriesDetailAdapter. The name is lowercased and
     * trimmed, the substrings are tested top to bottom and the first hit wins, and anything
     * unmatched, such as "Scotland", falls back to the ball drawable. The drawable is set as the
     * background, so any image source on the ImageView is drawn over it.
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

    /**
     * The count follows the list's size directly, so the list passed in must be non-null.
     */
    @Override
    public int getItemCount() {
        return datalist.size();
    }
    /**
     * Finds the row's views once. Ids and fields pair as positionText to rank, points to points
     * and ratings to rating, so renaming ids in team_rank_item_new needs matching edits here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rankText,ratingsText, nameText,pointsText;
        public View layout;
        private ImageView profile_image;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            rankText = v.findViewById(R.id.positionText);
            nameText = v.findViewById(R.id.nameText);
            pointsText = v.findViewById(R.id.points);
            ratingsText= v.findViewById(R.id.ratings);
            profile_image = v.findViewById(R.id.profile_image);

        }
    }
}

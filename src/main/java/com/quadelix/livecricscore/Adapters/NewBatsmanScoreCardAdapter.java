/*
 * Lists every batsman of a scorecard innings in a RecyclerView. The constructor hands over the
 * ScoreCardBatsman list, and onBindViewHolder writes each batsman's name, how-out text, balls,
 * runs, strike rate, fours and sixes into the views MyViewHolder looked up. It shares its row
 * layout with the bowler scorecard adapter, which is why the dismissal line is switched on here.
 */
package com.quadelix.livecricscore.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardBatsman;

import java.util.ArrayList;

public class NewBatsmanScoreCardAdapter extends RecyclerView.Adapter<NewBatsmanScoreCardAdapter.MyViewHolder> {

    ArrayList<ScoreCardBatsman> scoreCardBatsmen = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list by reference, replacing the empty list the field starts with.
     */
    public NewBatsmanScoreCardAdapter(ArrayList<ScoreCardBatsman> scoreCardBatsmen, Context context) {

        this.scoreCardBatsmen = scoreCardBatsmen;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // new_item_batsman_bowler_score_card is the same layout NewBowlerScoreCardAdapter
        // inflates; the two adapters differ only in which fields they write into it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_item_batsman_bowler_score_card, viewGroup , false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Made visible on every bind because the shared layout's status line is hidden for bowler
        // rows, so visibility is not left to the layout default.
        holder.batsmanStatus.setVisibility(View.VISIBLE);

        holder.batsmanName.setText(scoreCardBatsmen.get(position).getName());
        // The how-out text gives the dismissal, or the not-out state, under the name.
        holder.batsmanStatus.setText(scoreCardBatsmen.get(position).getHowOut());
        holder.batsmanBallsFacedTxt.setText(scoreCardBatsmen.get(position).getBalls());
        holder.batsmanRunTxt.setText(scoreCardBatsmen.get(position).getRuns());
        // Strike rate goes in the view named for economy, which is the bowler adapter's economy
        // column in the shared layout.
        holder.batsmanEconomyTxt.setText(scoreCardBatsmen.get(position).getStrikeRate());
        holder.batsmanForusTxt.setText(scoreCardBatsmen.get(position).getFours());
        holder.batsmanSixesTxt.setText(scoreCardBatsmen.get(position).getSixes());


    }

    @Override
    public int getItemCount() {
        // Row count is the size of the held list, and position must stay below it in
        // onBindViewHolder.
        return scoreCardBatsmen.size();
    }


    /**
     * Caches the shared layout's views once per inflated row, the same lookup set the bowler
     * adapter uses.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView batsmanName, batsmanStatus, batsmanRunTxt, batsmanBallsFacedTxt, batsmanForusTxt, batsmanSixesTxt, batsmanEconomyTxt;
        LinearLayout bowlerBatsmanInfoLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            bowlerBatsmanInfoLayout = itemView.findViewById(R.id.bowlerBatsmanInfoLayout);
            batsmanName = itemView.findViewById(R.id.batsmanName);
            batsmanStatus = itemView.findViewById(R.id.batsmanStatus);
            batsmanRunTxt = itemView.findViewById(R.id.batsmanRunTxt);
            batsmanBallsFacedTxt = itemView.findViewById(R.id.batsmanBallsFacedTxt);
            batsmanForusTxt = itemView.findViewById(R.id.batsmanForusTxt);
            batsmanSixesTxt = itemView.findViewById(R.id.batsmanSixesTxt);
            batsmanEconomyTxt = itemView.findViewById(R.id.batsmanEconomyTxt);

        }
    }

}

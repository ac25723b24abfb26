/*
 * Lists the bowlers of a scorecard innings in a RecyclerView, reusing the batsman row layout. The
 * constructor stores the ScoreCardBowler list, and onBindViewHolder hides the how-out line and
 * writes the bowling figures into the columns that batsman rows use for batting figures.
 * MyViewHolder looks up the row views once per inflated row.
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
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardBowler;

import java.util.ArrayList;

public class NewBowlerScoreCardAdapter extends RecyclerView.Adapter<NewBowlerScoreCardAdapter.MyViewHolder> {

    /**
     * Overwritten by the constructor with the caller's list, so later edits to that list reach the
     * rows only after a notify call.
     */
    ArrayList<ScoreCardBowler> scoreCardBowlers = new ArrayList<>();
    Context context;

    public NewBowlerScoreCardAdapter(ArrayList<ScoreCardBowler> scoreCardBowlers, Context context) {
        this.scoreCardBowlers = scoreCardBowlers;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Same row layout as NewBatsmanScoreCardAdapter, so the column headers above the list
        // decide what each column means.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_item_batsman_bowler_score_card, viewGroup , false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Bowlers have no dismissal line, so the status view is collapsed on every bind and leaves
        // no blank gap.
        holder.batsmanStatus.setVisibility(View.GONE);

        holder.batsmanName.setText(scoreCardBowlers.get(position).getName());
        // Bowling figures are mapped onto the batsman-named views: maidens in the balls column,
        // overs in the runs column, economy in the economy column, runs conceded in the fours
        // column and wickets in the sixes column.
        holder.batsmanBallsFacedTxt.setText(scoreCardBowlers.get(position).getMaidens());
        holder.batsmanRunTxt.setText(scoreCardBowlers.get(position).getOvers());
        holder.batsmanEconomyTxt.setText(scoreCardBowlers.get(position).getEconomy());
        holder.batsmanForusTxt.setText(scoreCardBowlers.get(position).getRunsConceded());
        holder.batsmanSixesTxt.setText(scoreCardBowlers.get(position).getWickets());


    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, and a null list would throw here.
        return scoreCardBowlers.size();
    }


    /**
     * Keeps the batsman-named view fields because the views come from the shared layout ids.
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

/*
 * Shows the batsmen currently at the crease as rows of a RecyclerView, one row per
 * ScoreCardBatsman. The list comes in through the constructor, its size sets the row count, and
 * onBindViewHolder copies one batsman's fields into the text views that MyViewHolder looked up
 * once when the row view was inflated.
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

public class CurrentBatsmanPlayingAdapter extends RecyclerView.Adapter<CurrentBatsmanPlayingAdapter.MyViewHolder> {

    /**
     * Replaced by the constructor argument, so the adapter reads the caller's own list. Changes
     * the caller makes to it show only after the adapter is notified.
     */
    ArrayList<ScoreCardBatsman> currentBatsmanList = new ArrayList<>();
    Context context;


    public CurrentBatsmanPlayingAdapter(ArrayList<ScoreCardBatsman> currentBatsmanList, Context context) {
        this.currentBatsmanList = currentBatsmanList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_current_batsman_info, viewGroup , false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Each bind reads the batsman at the given position, so position must lie below
        // getItemCount.
        holder.batsmanName.setText(currentBatsmanList.get(position).getName());
        holder.batsmanBallsFacedTxt.setText(currentBatsmanList.get(position).getBalls());
        holder.batsmanRunTxt.setText(currentBatsmanList.get(position).getRuns());
        holder.batsmanForusTxt.setText(currentBatsmanList.get(position).getFours());
        holder.batsmanSixesTxt.setText(currentBatsmanList.get(position).getSixes());
        // The strike rate is shown in the view named for economy; the same row layout ids are
        // reused.
        holder.batsmanEconomyTxt.setText(currentBatsmanList.get(position).getStrikeRate());


    }

    @Override
    public int getItemCount() {
        // Passing a null list to the constructor makes this throw when the RecyclerView asks for
        // the count.
        return currentBatsmanList.size();
    }


    /**
     * Looks up the row's text views once per inflated row, so rebinding a recycled row does no
     * further view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView batsmanName, batsmanRunTxt, batsmanBallsFacedTxt, batsmanForusTxt, batsmanSixesTxt, batsmanEconomyTxt;
        LinearLayout bowlerInfoLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            bowlerInfoLayout = itemView.findViewById(R.id.bowlerInfoLayout);
            batsmanName = itemView.findViewById(R.id.batsmanName);
            batsmanRunTxt = itemView.findViewById(R.id.batsmanRunTxt);
            batsmanBallsFacedTxt = itemView.findViewById(R.id.batsmanBallsFacedTxt);
            batsmanForusTxt = itemView.findViewById(R.id.batsmanForusTxt);
            batsmanSixesTxt = itemView.findViewById(R.id.batsmanSixesTxt);
            batsmanEconomyTxt = itemView.findViewById(R.id.batsmanEconomyTxt);

        }
    }

}

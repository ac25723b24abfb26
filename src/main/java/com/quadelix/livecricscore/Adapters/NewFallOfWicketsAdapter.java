/*
 * Shows the fall-of-wicket table for one innings, one row per batsman in the list given to the
 * constructor: the batsman's name, the score when the wicket fell, and the over it fell in. In
 * this document the list comes from NewInningScoreCardAdapter, which passes only batsmen whose
 * dismissal text is set and is not "not out". The three strings are copied from the batsman object
 * unchanged, with no formatting or null checks.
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

public class NewFallOfWicketsAdapter extends RecyclerView.Adapter<NewFallOfWicketsAdapter.MyViewHolder>{

    Context context;
    /**
     * The constructor replaces this empty default with the caller's list, so the adapter reads
     * whatever that list holds.
     */
    ArrayList<ScoreCardBatsman> scoreCardBatsmen = new ArrayList<>();

    public NewFallOfWicketsAdapter(ArrayList<ScoreCardBatsman> scoreCardBatsmen, Context context) {
        this.scoreCardBatsmen = scoreCardBatsmen;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_fall_of_wicket,parent,false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Each bind overwrites all three text views, so a reused row keeps nothing from the
        // batsman it showed before.
        holder.nameOfBatsManTxt.setText(scoreCardBatsmen.get(position).getName());
        holder.scoreTxt.setText(scoreCardBatsmen.get(position).getFallOfWicket());
        holder.fallOfWicketOver.setText(scoreCardBatsmen.get(position).getFallOfWicketOver());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in; an empty list shows no rows.
        return scoreCardBatsmen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        LinearLayout fallOfWicketsLayout;
        TextView nameOfBatsManTxt;
        TextView scoreTxt;
        TextView fallOfWicketOver;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            /*
            * fallOfWicketsLayout
            * nameOfBatsManTxt
            * scoreTxt
            * fallOfWicketOver
            * */

            fallOfWicketsLayout = (LinearLayout)itemView.findViewById(R.id.fallOfWicketsLayout);
            nameOfBatsManTxt = (TextView)itemView.findViewById(R.id.nameOfBatsManTxt);
            scoreTxt = (TextView)itemView.findViewById(R.id.scoreTxt);
            fallOfWicketOver = (TextView)itemView.findViewById(R.id.fallOfWicketOver);
        }
    }
}

/*
 * Binds a list of SingleTeamInfo entries to rows of a standings table in a RecyclerView. The
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its TextViews in MyViewHolder,
 * then onBindViewHolder to fill those views for one list index, and getItemCount to size the list.
 * Match counts and points are shown as whole numbers, and the net run rate as a decimal rounded to
 * three places.
 */
package com.quadelix.livecricscore.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.new_api_models.team_standing_models.SingleTeamInfo;

import java.util.ArrayList;

public class NewTeamStandingAdapter extends RecyclerView.Adapter<NewTeamStandingAdapter.MyViewHolder>{
    Context context;
    ArrayList<SingleTeamInfo> singleTeamInfos=new ArrayList<>();
    /**
     * Keeps the caller's list reference rather than a copy, replacing the empty list from the
     * field initializer; the list must be non-null, and later changes to it appear only after the
     * adapter is notified.
     */
    public NewTeamStandingAdapter(Context context, ArrayList<SingleTeamInfo>singleTeamInfos){
        this.context=context;
        this.singleTeamInfos=singleTeamInfos;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_team_standing,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.d("homeFragment=","adapter = "+position);
        holder.teamNameTxt.setText(singleTeamInfos.get(position).getName());
        // The cast drops any fraction, so 12.0 shows as "12", and concatenating "" turns the
        // number into a String, since TextView.setText(int) would treat an int as a resource id.
        holder.teamPointsTxt.setText((int) singleTeamInfos.get(position).getPoints()+"");
        holder.playedMatchedTxt.setText((int) singleTeamInfos.get(position).getPlayed()+"");
        holder.winMatchesTxt.setText((int) singleTeamInfos.get(position).getWon()+"");
        holder.loseMatchesTxt.setText((int) singleTeamInfos.get(position).getLost()+"");
        holder.drawMatchesTxt.setText((int) singleTeamInfos.get(position).getDrawn()+"");
        holder.tieMatchesTxt.setText((int) singleTeamInfos.get(position).getTied()+"");
        double rate;
        // A non-zero rate is scaled, rounded and scaled back: 1.23456 becomes 1234.56, Math.round
        // gives 1235, and dividing by 1000.0 yields 1.235; likewise -0.4567 yields -0.457.
        if(singleTeamInfos.get(position).getNetRunRate()==0.0){
            rate=0.0;
        }else{
            // round to three decimal places
            rate=(double) Math.round(singleTeamInfos.get(position).getNetRunRate() * 1000.0F)/1000.0;
        }
        holder.runRateTxt.setText(rate+"");
    }

    @Override
    public int getItemCount() {
        Log.d("homeFragment=","adapter soze="+singleTeamInfos.size());
        return singleTeamInfos.size();
    }

    /**
     * Looks up each row's views once, when the row is created, so a bind only sets their text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout pointstableHeader;
        TextView teamNameTxt,teamPointsTxt,playedMatchedTxt,winMatchesTxt,loseMatchesTxt,tieMatchesTxt,drawMatchesTxt,runRateTxt;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            pointstableHeader=itemView.findViewById(R.id.pointstableHeader);
            teamNameTxt=itemView.findViewById(R.id.teamNameTxt);
            teamPointsTxt=itemView.findViewById(R.id.teamPointsTxt);
            playedMatchedTxt=itemView.findViewById(R.id.playedMatchedTxt);
            winMatchesTxt=itemView.findViewById(R.id.winMatchesTxt);
            loseMatchesTxt=itemView.findViewById(R.id.loseMatchesTxt);
            tieMatchesTxt=itemView.findViewById(R.id.tieMatchesTxt);
            drawMatchesTxt=itemView.findViewById(R.id.drawMatchesTxt);
            runRateTxt=itemView.findViewById(R.id.runRateTxt);
        }
    }
}

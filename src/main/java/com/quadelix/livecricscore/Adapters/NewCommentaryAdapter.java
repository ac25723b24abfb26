/*
 * Shows ball-by-ball commentary grouped by over. Each row is one CommentarySingleOverDetail, with
 * an optional end-of-over summary line built from the over's summary object. Inside each row sits
 * a nested RecyclerView whose own NewCompleteOverCommentaryAdapter lists that over's balls. A new
 * inner adapter and layout manager are built on every bind, so a recycled row always shows the
 * balls of the over it now holds.
 */
package com.quadelix.livecricscore.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentarySingleOverDetail;

import java.util.ArrayList;

/**
 * Outer list of overs; the per-ball rows belong to the nested adapter created in onBindViewHolder.
 */
public class NewCommentaryAdapter extends RecyclerView.Adapter<NewCommentaryAdapter.MyViewHolder> {

    ArrayList<CommentarySingleOverDetail> overs = new ArrayList<>();
    Context context;

    public NewCommentaryAdapter(Context context, ArrayList<CommentarySingleOverDetail> overs) {
        this.context = context;
        this.overs = overs;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_comments_for_full_over_item, viewGroup , false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // A summary is shown only when the summary object exists and the over has exactly six ball
        // entries. An over with, say, seven entries or four entries gets no summary line.
        // getBalls() must not be null here.
        if(overs.get(position).getOverSummaryObject()!=null && overs.get(position).getBalls().size() ==6){

            String overSummary = "END OF OVER:";
            // An over number of 0 leaves the bare "END OF OVER:" label with no number and no
            // separator.
            if(overs.get(position).getNumber()!=0) {
                overSummary = "END OF OVER: " + overs.get(position).getNumber()+" | ";
            }
            // Each part is added only when it is non-null. For example, number 5, runs "8",
            // wickets "1" and score "45/2" build "END OF OVER: 5 | 8 Runs 1 Wkt |  45/2".
            if(overs.get(position).getOverSummaryObject().getRunsConcededinOver()!=null)
                overSummary = overSummary + overs.get(position).getOverSummaryObject().getRunsConcededinOver() + " Runs ";

            if(overs.get(position).getOverSummaryObject().getWicketsTakeninOver()!=null)
                overSummary = overSummary + overs.get(position).getOverSummaryObject().getWicketsTakeninOver() + " Wkt |  ";

            if(overs.get(position).getOverSummaryObject().getBattingTeamsScore()!=null)
                overSummary = overSummary + overs.get(position).getOverSummaryObject().getBattingTeamsScore();



            holder.overSummaryTxt.setText(overSummary);
            // recycled holders may have had the summary hidden
            holder.overSummaryTxt.setVisibility(View.VISIBLE);
        }
        else
            holder.overSummaryTxt.setVisibility(View.GONE);

        // The over id is turned into a String by concatenating it with "" before it is handed to
        // the inner adapter together with that over's balls.
        NewCompleteOverCommentaryAdapter commentsAdapter = new NewCompleteOverCommentaryAdapter(context , overs.get(position).getBalls() ,""+ overs.get(position).getId());
        // A fresh vertical manager per bind, because a RecyclerView's layout manager cannot belong
        // to two lists at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        holder.ballsCommentsList.setLayoutManager(layoutManager);
        holder.ballsCommentsList.setAdapter(commentsAdapter);
        commentsAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // One outer row per over in the held list.
        return overs.size();
    }


    /**
     * Holds the summary line and the nested list for one over row; the summary layout is looked up
     * but only the text view's visibility is changed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout overSummaryLayout;
        TextView overSummaryTxt;
        RecyclerView ballsCommentsList;

        public MyViewHolder(@NonNull View view) {
            super(view);

            overSummaryLayout = view.findViewById(R.id.overSummaryLayout);
            overSummaryTxt = view.findViewById(R.id.overSummaryTxt);
            ballsCommentsList = view.findViewById(R.id.ballsCommentsList);

        }
    }

}

/*
 * Renders one over of ball-by-ball commentary, one row per ball in the list given to the
 * constructor. Each bind picks one comment for the ball, shows its text, and draws a status badge
 * whose background and label come from that comment's wicket flag and runs. The over number passed
 * in is shared by every row: it prefixes each ball label, and the value "-1" hides both the label
 * and the badge for the whole list. The constructor stores the caller's list object itself, so
 * changes the caller makes to it show up after a notify call.
 */
package com.quadelix.livecricscore.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentrySIngleBallCommentryDetail;

import java.util.ArrayList;

public class NewCompleteOverCommentaryAdapter extends RecyclerView.Adapter<NewCompleteOverCommentaryAdapter.MyViewHolder> {


    Context context;
    ArrayList<CommentrySIngleBallCommentryDetail> commentrySIngleBallCommentryDetails = new ArrayList<>();
    /**
     * Compared with "-1" on every bind and otherwise joined to each ball number; for example over
     * "12" and ball number 3 give the label "12.3".
     */
    String overNumber = "";


    public NewCompleteOverCommentaryAdapter(Context context, ArrayList<CommentrySIngleBallCommentryDetail> commentrySIngleBallCommentryDetails, String overNumber) {
        this.context = context;
        this.commentrySIngleBallCommentryDetails = commentrySIngleBallCommentryDetails;
        this.overNumber = overNumber;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_commentry_single_ball_item,parent,false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        // Only the exact string "-1" blanks the ball label and sets the badge to GONE. Any other
        // value sets the badge back to VISIBLE explicitly before the label is written.
        if (overNumber.equals("-1")){
            holder.ballNumerTxt.setText("");
            holder.currentBallStatusTxt.setVisibility(View.GONE);
        }else {
            holder.currentBallStatusTxt.setVisibility(View.VISIBLE);
            holder.ballNumerTxt.setText(overNumber+"."+commentrySIngleBallCommentryDetails.get(position).getBallNumber());
        }

        // When a ball has exactly one comment, that comment is used. With any other count the
        // entry at index 1 is read, so such a ball needs at least two comments. Runs are compared
        // as text, ignoring case: "6" gets the six background, "4" gets the four background and
        // any other value gets the green circle. The runs string itself becomes the badge label.
        if (commentrySIngleBallCommentryDetails.get(position).getComments().size() == 1){
            holder.commentTxt.setText(commentrySIngleBallCommentryDetails.get(position).getComments().get(0).getText());
            if (!commentrySIngleBallCommentryDetails.get(position).getComments().get(0).getIsFallOfWicket()){
                if (commentrySIngleBallCommentryDetails.get(position).getComments().get(0).getRuns().equalsIgnoreCase("6")){
                    holder.currentBallStatusTxt.setBackgroundResource(R.drawable.six_background);
                }else if (commentrySIngleBallCommentryDetails.get(position).getComments().get(0).getRuns().equalsIgnoreCase("4")){
                    holder.currentBallStatusTxt.setBackgroundResource(R.drawable.four_background);
                }else {
                    holder.currentBallStatusTxt.setBackgroundResource(R.drawable.background_circle_green);
                }
                holder.currentBallStatusTxt.setText(commentrySIngleBallCommentryDetails.get(position).getComments().get(0).getRuns());
            }else {
                // A wicket takes priority over the runs value: the badge gets the red circle and
                // the label "W", whatever runs the comment carries.
                holder.currentBallStatusTxt.setBackgroundResource(R.drawable.background_circle_red);
                holder.currentBallStatusTxt.setText("W");
            }
        }else {
            // The badge rules here are the same as in the single-comment branch, applied to the
            // second comment.
            holder.commentTxt.setText(commentrySIngleBallCommentryDetails.get(position).getComments().get(1).getText());

            if (!commentrySIngleBallCommentryDetails.get(position).getComments().get(1).getIsFallOfWicket()){
                if (commentrySIngleBallCommentryDetails.get(position).getComments().get(1).getRuns().equalsIgnoreCase("6")){
                    holder.currentBallStatusTxt.setBackgroundResource(R.drawable.six_background);
                }else if (commentrySIngleBallCommentryDetails.get(position).getComments().get(1).getRuns().equalsIgnoreCase("4")){
                    holder.currentBallStatusTxt.setBackgroundResource(R.drawable.four_background);
                }else {
                    holder.currentBallStatusTxt.setBackgroundResource(R.drawable.background_circle_green);
                }
                holder.currentBallStatusTxt.setText(commentrySIngleBallCommentryDetails.get(position).getComments().get(1).getRuns());
            }else {
                holder.currentBallStatusTxt.setBackgroundResource(R.drawable.background_circle_red);
                holder.currentBallStatusTxt.setText("W");
            }
        }



    }

    @Override
    public int getItemCount() {
        // There is one row per ball detail; the several comments a ball may hold never add extra
        // rows.
        return commentrySIngleBallCommentryDetails.size();
    }

    /**
     * Looks up the row's three text views once per inflated layout, so each bind only has to write
     * text and backgrounds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout infoLayout;
        TextView ballNumerTxt;
        TextView currentBallStatusTxt;
        TextView commentTxt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            /*
            * ball_numer_txt
            * currentBallStatusTxt
            * commentTxt
            * new_commentry_single_ball_item
            * */

            infoLayout = (RelativeLayout)itemView.findViewById(R.id.infoLayout);
            ballNumerTxt = (TextView)itemView.findViewById(R.id.ball_numer_txt);
            currentBallStatusTxt = (TextView)itemView.findViewById(R.id.currentBallStatusTxt);
            commentTxt = (TextView)itemView.findViewById(R.id.commentTxt);

        }
    }
}

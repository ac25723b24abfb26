/*
 * Builds the full scorecard, one row per innings, with three nested lists in each row. On bind it
 * sorts the innings' batsmen by their dismissal text: those with any text go to the batting list,
 * those whose text is also not "not out" also go to the fall-of-wickets list, and the rest are
 * joined into a yet-to-bat line. It then fills the team totals, extras and run rate. Finally it
 * attaches new NewBatsmanScoreCardAdapter, NewBowlerScoreCardAdapter and NewFallOfWicketsAdapter
 * instances, each with its own vertical layout manager. Any exception during binding is caught,
 * and the remaining steps for that row are skipped.
 */
package com.quadelix.livecricscore.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardBatsman;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardForInning;

import java.util.ArrayList;

public class NewInningScoreCardAdapter extends RecyclerView.Adapter<NewInningScoreCardAdapter.MyViewHolder>{

    Context context;
    ArrayList<ScoreCardForInning> scoreCardForInnings = new ArrayList<>();

    public NewInningScoreCardAdapter(Context context, ArrayList<ScoreCardForInning> scoreCardForInnings) {
        this.context = context;
        this.scoreCardForInnings = scoreCardForInnings;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_full_score_card,parent,false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        try {
            // These lists are rebuilt on every bind, so nothing from an innings bound earlier
            // carries over.
            ArrayList<ScoreCardBatsman> fallOfWickets = new ArrayList<>();
            ArrayList<ScoreCardBatsman> outBatsmen = new ArrayList<>();
            String nextBatsmen = "";
            for (int i=0; i<scoreCardForInnings.get(position).getBatsmen().size(); i++){
                ScoreCardBatsman batsman = scoreCardForInnings.get(position).getBatsmen().get(i);
                // A batsman counts as having batted when howOut is non-null and non-empty. The
                // exact, case-sensitive text "not out" keeps him in the batting list but out of
                // the fall-of-wickets list.
                if (batsman.getHowOut() != null && !batsman.getHowOut().isEmpty() && !batsman.getHowOut().equals("") && batsman.getHowOut().length() != 0){
                    //this batsman has batted so add him to the batting list
                    outBatsmen.add(scoreCardForInnings.get(position).getBatsmen().get(i));

                    if (!batsman.getHowOut().equals("not out")){
                        fallOfWickets.add(scoreCardForInnings.get(position).getBatsmen().get(i));
                    }
                }else {
                    //yet to bat, so append to the next batsmen text
                    if (nextBatsmen.length() == 0){
                        nextBatsmen = nextBatsmen +  batsman.getName() ;
                    }else {
                        nextBatsmen = nextBatsmen + ", " + batsman.getName() ;
                    }

                }
            }


            holder.teamNameTxt.setText(scoreCardForInnings.get(position).getName());
            // For example, run 150, wicket 6 and over 20 give "150-6(20)".
            holder.teamScoreTxt.setText(scoreCardForInnings.get(position).getRun() + "-"+scoreCardForInnings.get(position).getWicket() +"("+scoreCardForInnings.get(position).getOver()+")");

            // Each nested RecyclerView gets its own layout manager because one manager cannot be
            // attached to two RecyclerViews. They are created on every bind, along with new
            // adapters.
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            LinearLayoutManager llmBowler = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            LinearLayoutManager fallWicketLinear = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

            // Only batsmen who have batted appear in the batting list, in their original order.
            NewBatsmanScoreCardAdapter batsmanAdapter = new NewBatsmanScoreCardAdapter(outBatsmen, context);
            holder.batsmanScoreList.setLayoutManager(llm);

            holder.batsmanScoreList.setAdapter(batsmanAdapter);
            batsmanAdapter.notifyDataSetChanged();

            // For example, bye 1, leg bye 2, wide 3 and no ball 0 give exactly "(b 1,lb 2,w 3,nb
            // 0".
            String extrasDetail = "(b "+ scoreCardForInnings.get(position).getBye()+",lb "+scoreCardForInnings.get(position).getLegBye()+",w "+scoreCardForInnings.get(position).getWide()+",nb "+scoreCardForInnings.get(position).getNoBall();

            holder.extrasDetailTxt.setText(extrasDetail);
            holder.totalExtrasTxt.setText(scoreCardForInnings.get(position).getExtra());
            // This is the header total followed by two spaces, "CRR" and the run rate, for example
            // "150-6(20)  CRR 7.5".
            holder.totalScoreTxt.setText(scoreCardForInnings.get(position).getRun() + "-"+scoreCardForInnings.get(position).getWicket() +"("+scoreCardForInnings.get(position).getOver()+")"+"  CRR "+scoreCardForInnings.get(position).getRunRate());
            holder.nextBatsmanTxt.setText(""+nextBatsmen);

            // The bowler list is passed exactly as getBowlers returns it, with no filtering.
            NewBowlerScoreCardAdapter bowlerAdapter = new NewBowlerScoreCardAdapter(scoreCardForInnings.get(position).getBowlers(),context);
            holder.bowlersList.setLayoutManager(llmBowler);
            holder.bowlersList.setAdapter(bowlerAdapter);
            bowlerAdapter.notifyDataSetChanged();


            // Only dismissed batsmen appear here, in batting order.
            NewFallOfWicketsAdapter adapter = new NewFallOfWicketsAdapter(fallOfWickets,context);
            holder.fallOfWicketsList.setLayoutManager(fallWicketLinear);
            holder.fallOfWicketsList.setAdapter(adapter);
            adapter.notifyDataSetChanged();


        }catch (Exception e){
        }



    }

    @Override
    public int getItemCount() {
        // There is one row per innings; the batsmen and bowlers inside an innings appear in the
        // nested lists, not as extra rows.
        return scoreCardForInnings.size();
    }


    /**
     * Looks up the row's header, text and nested RecyclerView views once per inflated layout, so
     * each bind only attaches data and adapters.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        LinearLayout scoreCardForFirstInningLayout;
        TextView teamNameTxt;
        TextView teamScoreTxt;
        LinearLayout batsmanScoreHeaderLayout;
        RecyclerView batsmanScoreList;
        TextView extrasDetailTxt;
        TextView totalExtrasTxt;
        TextView totalScoreTxt;
        TextView nextBatsmanTag;
        TextView nextBatsmanTxt;
        LinearLayout bowlerHeaderLayout;
        RecyclerView bowlersList;
        RecyclerView fallOfWicketsList;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            /*
            * scoreCardForFirstInningLayout
            * teamNameTxt
            * teamScoreTxt
            * batsmanScoreHeaderLayout
            * batsmanScoreList
            * extrasDetailTxt
            * totalExtrasTxt
            * totalScoreTxt
            * nextBatsmanTag
            * nextBatsmanTxt
            * bowlerHeaderLayout
            * bowlersList
            * fallOfWicketsList
            * */

            scoreCardForFirstInningLayout = (LinearLayout)itemView.findViewById(R.id.scoreCardForFirstInningLayout);
            teamNameTxt = (TextView)itemView.findViewById(R.id.teamNameTxt);
            teamScoreTxt = (TextView)itemView.findViewById(R.id.teamScoreTxt);
            batsmanScoreHeaderLayout = (LinearLayout)itemView.findViewById(R.id.batsmanScoreHeaderLayout);
            batsmanScoreList = (RecyclerView) itemView.findViewById(R.id.batsmanScoreList);
            extrasDetailTxt = (TextView)itemView.findViewById(R.id.extrasDetailTxt);
            totalExtrasTxt = (TextView)itemView.findViewById(R.id.totalExtrasTxt);
            totalScoreTxt = (TextView)itemView.findViewById(R.id.totalScoreTxt);
            nextBatsmanTag = (TextView)itemView.findViewById(R.id.nextBatsmanTag);
            nextBatsmanTxt = (TextView)itemView.findViewById(R.id.nextBatsmanTxt);
            bowlerHeaderLayout = (LinearLayout)itemView.findViewById(R.id.bowlerHeaderLayout);
            bowlersList = (RecyclerView)itemView.findViewById(R.id.bowlersList);
            fallOfWicketsList = (RecyclerView)itemView.findViewById(R.id.fallOfWicketsList);
        }
    }
}

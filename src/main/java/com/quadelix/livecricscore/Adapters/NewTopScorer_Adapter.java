/*
 * Shows top scorers as rows with a shortened player name, a score and a profile picture fetched by
 * Glide. Rows are inflated from topscorer_item, their views are cached in ViewHolder, and each
 * bind reads one TopScorerModel from the list given to the constructor.
 */
package com.quadelix.livecricscore.Adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quadelix.livecricscore.Models.TopScorerModel;
import com.quadelix.livecricscore.R;

import java.util.ArrayList;

public class NewTopScorer_Adapter extends RecyclerView.Adapter<NewTopScorer_Adapter.ViewHolder> {
    Activity mcontext;
    ArrayList<TopScorerModel> datalist;
    public NewTopScorer_Adapter(Activity context, ArrayList<TopScorerModel> data){
        datalist=data;
        mcontext=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topscorer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A name that still contains a space after trimming becomes its initial plus its second
        // word: "Babar Azam" gives first char "B" and token "Azam", shown as "B. Azam". A
        // single-word name is shown as given.
        if (datalist.get(position).getName().trim().contains(" ")) {
            String firstChar = datalist.get(position).getName().trim().substring(0, 1);
            String[] name = datalist.get(position).getName().trim().split(" ");
            holder.playername.setText(firstChar + ". " + name[1]);
        } else {
            holder.playername.setText(datalist.get(position).getName());
        }
        holder.scoreText.setText(datalist.get(position).getScore());
        // Glide fetches the image asynchronously and is tied to the activity passed in, so its
        // requests follow that activity's lifecycle.
        Glide.with(mcontext).load(datalist.get(position).getImage()).into(holder.profile_image);

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView playername, scoreText;
        public View layout;
        private ImageView profile_image;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            playername = v.findViewById(R.id.playername);
            scoreText = v.findViewById(R.id.scoreText);
            profile_image = v.findViewById(R.id.profile_image);

        }
    }
}

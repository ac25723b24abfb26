/*
 * Shows ranking entries, with each row giving a rank, a rating, a name, a country and a picture
 * loaded with Glide. WomenRankingModel items come from the list given to the constructor, and
 * every bind reads the entry at the requested position.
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
import com.quadelix.livecricscore.Models.WomenRankingModel;
import com.quadelix.livecricscore.R;

import java.util.ArrayList;

public class Ranking_Adapter extends RecyclerView.Adapter<Ranking_Adapter.ViewHolder>{
    Activity mcontext;
    ArrayList<WomenRankingModel> datalist;
    public Ranking_Adapter(Activity context,ArrayList<WomenRankingModel> data){
        datalist=data;
        mcontext=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_item_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each getter's value goes straight to setText, so it has to be text; an int here would be
        // read as a resource id.
        holder.rankText.setText(datalist.get(position).getPosition());
        holder.ratingText.setText(datalist.get(position).getRating());
        holder.nameText.setText(datalist.get(position).getName());
        holder.countryText.setText(datalist.get(position).getCountry());
        Glide.with(mcontext).load(datalist.get(position).getPicture()).into(holder.profile_image);
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rankText,ratingText, nameText,countryText;
        public View layout;
        private ImageView profile_image;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            // Field names and layout ids differ: the rating goes into the view with id points and
            // the country into the view with id country, so renaming ids in rank_item_new needs
            // matching changes here.
            rankText = v.findViewById(R.id.positionText);
            nameText = v.findViewById(R.id.nameText);
            ratingText = v.findViewById(R.id.points);
            countryText= v.findViewById(R.id.country);
            profile_image = v.findViewById(R.id.profile_image);

        }
    }
}

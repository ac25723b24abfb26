/*
 * Lists news items with a title, a description and a cover image, and opens NewsDetail when a row
 * is tapped. Each bind fills one row from the NewsModel at that position and installs a click
 * listener that reads the same entry when the row is tapped.
 */
package com.quadelix.livecricscore.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quadelix.livecricscore.Models.NewsModel;
import com.quadelix.livecricscore.NewsDetail;
import com.quadelix.livecricscore.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    Activity mcontext;
    ArrayList<NewsModel> datalist;

    public NewsAdapter(Activity context, ArrayList<NewsModel> data) {
        datalist = data;
        mcontext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.titleText.setText(datalist.get(position).getTitle());
        holder.descriptionText.setText(datalist.get(position).getDescription());

        Glide.with(mcontext).load(datalist.get(position).getCoverImages()).into(holder.imageview);
        // A new listener is set on every bind and replaces the one a recycled row carried, so a
        // tap always goes to the entry most recently bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NewsDetail receives the title, the link and the cover image under the keys
                // "title", "url" and "image"; the receiving screen has to read these exact keys.
                Intent intent = new Intent(mcontext, NewsDetail.class);
                intent.putExtra("title", datalist.get(position).getTitle());
                intent.putExtra("url", datalist.get(position).getLink());
                intent.putExtra("image", datalist.get(position).getCoverImages());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Finds the row's views once, at inflation; layout keeps the whole row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, descriptionText;
        public View layout;
        private ImageView imageview;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            imageview = v.findViewById(R.id.imageview);
            titleText = v.findViewById(R.id.titleText);
            descriptionText = v.findViewById(R.id.descriptionText);
        }
    }
}

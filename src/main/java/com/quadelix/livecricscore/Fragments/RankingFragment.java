/*
 * Builds the rankings screen from two collapsible sections and a set of tappable rows, and wires
 * each row to a ranking activity. Each header (rank1Text, rank2Text) shows or hides its detail
 * block and swaps its arrow icon. The batting, bowling and all-rounder rows open WomenRanking or
 * MenRanking with a "type" extra, and the two teams rows open the team ranking activities with no
 * extra. All view references are looked up once in onCreateView before any listener that uses them
 * is attached.
 */
package com.quadelix.livecricscore.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.RankingActivities.MenRanking;
import com.quadelix.livecricscore.RankingActivities.MenTeamRanking;
import com.quadelix.livecricscore.RankingActivities.WomenRanking;
import com.quadelix.livecricscore.RankingActivities.WomenTeamRanking;

public class RankingFragment extends Fragment {
    private RelativeLayout rank1Text, rank1detail, womenbattinglayout, womenbowlinglayout, womenallrounderlayout, womenteamslayout;
    private RelativeLayout rank2Text, rank2detail, menbattinglayout, menbowlinglayout, menallrounderlayout, menteamslayout;
    private ImageView rank1drop, rank2drop;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);
        rank1Text = (RelativeLayout) view.findViewById(R.id.rank1Text);
        rank1detail = (RelativeLayout) view.findViewById(R.id.rank1detail);

        womenbattinglayout = (RelativeLayout) view.findViewById(R.id.womenbattinglayout);
        womenbowlinglayout = (RelativeLayout) view.findViewById(R.id.womenbowlinglayout);
        womenallrounderlayout = (RelativeLayout) view.findViewById(R.id.womenallrounderlayout);
        womenteamslayout = (RelativeLayout) view.findViewById(R.id.womenteamslayout);

        rank2Text = (RelativeLayout) view.findViewById(R.id.rank2Text);
        rank2detail = (RelativeLayout) view.findViewById(R.id.rank2detail);

        menbattinglayout = (RelativeLayout) view.findViewById(R.id.menbattinglayout);
        menbowlinglayout = (RelativeLayout) view.findViewById(R.id.menbowlinglayout);
        menallrounderlayout = (RelativeLayout) view.findViewById(R.id.menallrounderlayout);
        menteamslayout = (RelativeLayout) view.findViewById(R.id.menteamslayout);

        rank1drop = (ImageView) view.findViewById(R.id.rank1drop);
        rank2drop = (ImageView) view.findViewById(R.id.rank2drop);

        // Clicking the first header toggles its detail block, so repeated taps alternate between
        // collapsed and expanded.
        rank1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown() is true only when the view and every ancestor are visible, so a hidden
                // parent also makes the tap expand rather than collapse.
                if (rank1detail.isShown()) {
                    // The arrow points down while the block is collapsed and up while it is open.
                    rank1drop.setImageResource(R.mipmap.dropdown);
                    rank1detail.setVisibility(View.GONE);
                } else {
                    rank1drop.setImageResource(R.mipmap.dropup);
                    rank1detail.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle as the first section, driven by its own header, body and arrow.
        rank2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rank2detail.isShown()) {
                    rank2drop.setImageResource(R.mipmap.dropdown);
                    rank2detail.setVisibility(View.GONE);
                } else {
                    rank2drop.setImageResource(R.mipmap.dropup);
                    rank2detail.setVisibility(View.VISIBLE);
                }
            }
        });

        // The "type" value chooses which skill list the started activity loads.
        womenbattinglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WomenRanking.class);
                intent.putExtra("type", "batting");
                startActivity(intent);
            }
        });

        womenbowlinglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WomenRanking.class);
                intent.putExtra("type", "bowling");
                startActivity(intent);
            }
        });

        womenallrounderlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WomenRanking.class);
                // "allround" is neither "batting" nor "bowling", so in MenRanking it falls through
                // to the all-rounder branch.
                intent.putExtra("type", "allround");
                startActivity(intent);
            }
        });

        menbattinglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MenRanking.class);
                intent.putExtra("type", "batting");
                startActivity(intent);
            }
        });

        menbowlinglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MenRanking.class);
                intent.putExtra("type", "bowling");
                startActivity(intent);
            }
        });

        menallrounderlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MenRanking.class);
                intent.putExtra("type", "allround");
                startActivity(intent);
            }
        });

        // Team rankings need no type, so this intent carries no extras.
        womenteamslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WomenTeamRanking.class);
                startActivity(intent);
            }
        });

        menteamslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MenTeamRanking.class);
                startActivity(intent);
            }
        });


        return view;
    }


}

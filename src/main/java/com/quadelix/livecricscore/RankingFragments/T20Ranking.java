package com.quadelix.livecricscore.RankingFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadelix.livecricscore.Adapters.Ranking_Adapter;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.R;

/**
 * T20 tab of the player rankings: lists Globals.womenT20Rankings, which MenRanking and
 * WomenRanking fill before they add the tab.
 */
public class T20Ranking extends Fragment {
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ranking_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Ranking_Adapter adapter = new Ranking_Adapter(getActivity(), Globals.womenT20Rankings);
        recyclerView.setAdapter(adapter);
        return view;
    }
}

package com.quadelix.livecricscore.RankingFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadelix.livecricscore.Adapters.TeamRankingsAdapter;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.R;

/**
 * TEST tab of the team rankings: lists Globals.testTeamRankings, which MenTeamRanking fills
 * before it adds the tab.
 */
public class TestTeamRanking extends Fragment {
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ranking_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TeamRankingsAdapter adapter = new TeamRankingsAdapter(getActivity(), Globals.testTeamRankings);
        recyclerView.setAdapter(adapter);
        return view;
    }
}

package com.quadelix.livecricscore.RankingFragments;

import android.support.v7.widget.RecyclerView;

import com.quadelix.livecricscore.Adapters.TeamRankingsAdapter;
import com.quadelix.livecricscore.Globals;

/**
 * TEST tab of the team rankings: lists Globals.testTeamRankings, which MenTeamRanking fills
 * before it adds the tab.
 */
public class TestTeamRanking extends RankingListFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new TeamRankingsAdapter(getActivity(), Globals.testTeamRankings);
    }
}

package com.quadelix.livecricscore.RankingFragments;

import android.support.v7.widget.RecyclerView;

import com.quadelix.livecricscore.Adapters.TeamRankingsAdapter;
import com.quadelix.livecricscore.Globals;

/**
 * T20 tab of the team rankings: lists Globals.t20TeamRankings, which MenTeamRanking and
 * WomenTeamRanking fill before they add the tab.
 */
public class T20TeamRanking extends RankingListFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new TeamRankingsAdapter(getActivity(), Globals.t20TeamRankings);
    }
}

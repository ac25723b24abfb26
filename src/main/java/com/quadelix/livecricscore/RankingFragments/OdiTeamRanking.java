package com.quadelix.livecricscore.RankingFragments;

import android.support.v7.widget.RecyclerView;

import com.quadelix.livecricscore.Adapters.TeamRankingsAdapter;
import com.quadelix.livecricscore.Globals;

/**
 * ODI tab of the team rankings: lists Globals.odiTeamRankings, which MenTeamRanking and
 * WomenTeamRanking fill before they add the tab.
 */
public class OdiTeamRanking extends RankingListFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new TeamRankingsAdapter(getActivity(), Globals.odiTeamRankings);
    }
}

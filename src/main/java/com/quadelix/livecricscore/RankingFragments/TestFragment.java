package com.quadelix.livecricscore.RankingFragments;

import android.support.v7.widget.RecyclerView;

import com.quadelix.livecricscore.Adapters.Ranking_Adapter;
import com.quadelix.livecricscore.Globals;

/**
 * TEST tab of the men's player rankings: lists Globals.testRankings, which MenRanking fills
 * before it adds the tab.
 */
public class TestFragment extends RankingListFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new Ranking_Adapter(getActivity(), Globals.testRankings);
    }
}

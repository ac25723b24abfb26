package com.quadelix.livecricscore.RankingFragments;

import android.support.v7.widget.RecyclerView;

import com.quadelix.livecricscore.Adapters.Ranking_Adapter;
import com.quadelix.livecricscore.Globals;

/**
 * T20 tab of the player rankings: lists Globals.womenT20Rankings, which MenRanking and
 * WomenRanking fill before they add the tab.
 */
public class T20Ranking extends RankingListFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new Ranking_Adapter(getActivity(), Globals.womenT20Rankings);
    }
}

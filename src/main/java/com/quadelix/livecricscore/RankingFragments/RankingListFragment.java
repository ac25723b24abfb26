/*
 * Inflates a list layout, gives its RecyclerView a vertical LinearLayoutManager, and attaches
 * whatever adapter the subclass builds. This is the only hook subclasses supply.
 */
package com.quadelix.livecricscore.RankingFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadelix.livecricscore.R;

/**
 * One tab of a ranking screen: a list shown through the adapter that the subclass makes.
 */
public abstract class RankingListFragment extends Fragment {
    private RecyclerView recyclerView;

    /**
     * Called on every onCreateView, so each rebuilt view gets a new adapter over the subclass's
     * list as it stands at that moment.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to its
        // container.
        View view = inflater.inflate(R.layout.ranking_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The layout manager is set before the adapter, so the list can lay out rows as soon as it
        // has data.
        recyclerView.setAdapter(createAdapter());
        return view;
    }
}

/*
 * Screen that lists every stored match. On each onCreateView it loads all rows through
 * DataBaseHelper.getAllData and shows them through a MatchAdapter, with itself as the click
 * listener. If none are stored, it hides the list and shows a toast instead. The title is set when
 * the view is created and set again through MainActivity each time the fragment resumes.
 */
package com.jalvanex.cricketaverages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MatchFragment extends Fragment implements MatchAdapter.OnMatchListener {
    DataBaseHelper dataBaseHelper;
    RecyclerView listViewMatches;
    MatchAdapter matchAdapter;
    /**
     * Starts empty but is replaced by the database result in onCreateView.
     */
    ArrayList<Match> arrayListMatch = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        getActivity().setTitle("MATCHES");


        listViewMatches = view.findViewById(R.id.listViewMatches);
        listViewMatches.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        listViewMatches.setHasFixedSize(true);
        listViewMatches.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        dataBaseHelper = new DataBaseHelper(getActivity());
        arrayListMatch = dataBaseHelper.getAllData();
        // With no rows the list is set to GONE so it takes no space, and the adapter is never
        // created.
        if (arrayListMatch.size() > 0) {
            listViewMatches.setVisibility(View.VISIBLE);
            matchAdapter = new MatchAdapter(arrayListMatch, this);
            listViewMatches.setAdapter(matchAdapter);
        } else {
            listViewMatches.setVisibility(View.GONE);
            Toast.makeText(getContext(), "There are no scores listed. Start adding now", Toast.LENGTH_LONG).show();

        }

        return view;
    }

    @Override
    public void onMatchClick(int position) {


    }

    @Override
    public void onResume() {
        // Runs on every resume, so the title is restored when the user returns here; the cast
        // requires the host activity to be MainActivity.
        super.onResume();

        ((MainActivity) getActivity()).setActionBarTitle("MATCHES");

    }

}

/*
 * Shows the bowling screen: onCreateView loads Bowling rows from DataBaseHelper.getBowling into a
 * striped RecyclerView, then calculateOvers reads every match through getAllMatches and fills
 * totals for overs, maidens, wickets, runs, average, strike rate and economy. Totals are worked
 * out in whole balls, turning overs into balls at six per over and back again for display.
 * onResume sets the action-bar title through the hosting MainActivity.
 */
package com.jalvanex.cricketaverages;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BowlingFragment extends Fragment {

    RecyclerView listViewBowling;
    TextView tvDate, tvOvers, tvMaidens, tvWickets, tvRunsBall, txtOversTotal, txtMaidensTotal, txtWicketsTotal, txtRunsBallTotal, txtEconomyTotal, txtStrikeRateTotal, txtAverageBallTotal;
    DataBaseHelper dataBaseHelper;
    ArrayList<Bowling> arrayListBowling;
    BowlingAdapter bowlingAdapter;

    public BowlingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bowling, container, false);

        listViewBowling = view.findViewById(R.id.listViewBowling);

        dataBaseHelper = new DataBaseHelper(getActivity());

        arrayListBowling = new ArrayList<>();

        txtOversTotal = view.findViewById(R.id.txtOversTotal);
        txtMaidensTotal = view.findViewById(R.id.txtMaidensTotal);
        txtWicketsTotal = view.findViewById(R.id.txtWicketsTotal);
        txtRunsBallTotal = view.findViewById(R.id.txtRunsBallTotal);
        txtEconomyTotal = view.findViewById(R.id.txtEconomyTotal);
        txtStrikeRateTotal = view.findViewById(R.id.txtStrikeRateTotal);
        txtAverageBallTotal = view.findViewById(R.id.txtAverageBallTotal);

        arrayListBowling = dataBaseHelper.getBowling();

        RecyclerView.Adapter listViewAdapter = new BowlingAdapter(getContext(), R.layout.list_items_bowling, arrayListBowling);
        RecyclerView.LayoutManager listViewLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView.ItemDecoration itemDecoration = new VerticalSpaceItemDecorator(5);
        // The shadow decoration goes in before the spacing decorator, the same order as the
        // batting list.
        RecyclerView.ItemDecoration itemDecorationShadow = new ShadowVerticalSpaceItemDecorator(getContext(), R.drawable.drop_shadow);

        listViewBowling = view.findViewById(R.id.listViewBowling);
        listViewBowling.setHasFixedSize(true);
        listViewBowling.setLayoutManager(listViewLayoutManager);
        listViewBowling.addItemDecoration(itemDecorationShadow);
        listViewBowling.addItemDecoration(itemDecoration);
        listViewBowling.setAdapter(listViewAdapter);

        listViewAdapter.notifyDataSetChanged();

        // Called last because it writes straight into the totals views found above.
        calculateOvers();

        return view;
    }

    // This calculates the overs and bowling information for the user
    private void calculateOvers() {

        // '#.##' keeps at most two decimals and drops trailing zeros, e.g. 15.0 prints as 15.
        DecimalFormat amount = new DecimalFormat("#.##");

        Cursor dataBowlingCursor = dataBaseHelper.getAllMatches();
        // Five parallel lists hold one entry per match, each at the same index.
        ArrayList<String> overs = new ArrayList<>();
        overs.clear();
        ArrayList<String> balls = new ArrayList<>();
        balls.clear();
        ArrayList<String> maidens = new ArrayList<>();
        maidens.clear();
        ArrayList<String> wickets = new ArrayList<>();
        wickets.clear();
        ArrayList<String> runsball = new ArrayList<>();
        runsball.clear();

        // Moves to the first row of the result
        dataBowlingCursor.moveToFirst();

        // Used as a way to access all the items one by one
        while(!dataBowlingCursor.isAfterLast()){

            overs.add(dataBowlingCursor.getString(dataBowlingCursor.getColumnIndex("overs")));
            balls.add(dataBowlingCursor.getString(dataBowlingCursor.getColumnIndex("balls")));
            maidens.add(dataBowlingCursor.getString(dataBowlingCursor.getColumnIndex("maidens")));
            wickets.add(dataBowlingCursor.getString(dataBowlingCursor.getColumnIndex("wickets")));
            runsball.add(dataBowlingCursor.getString(dataBowlingCursor.getColumnIndex("runsball")));

            dataBowlingCursor.moveToNext();
        }

        dataBowlingCursor.close();
        // With no match rows k is 0, the loop is skipped, and every total and rate stays 0.
        int k = overs.size();


        int total_overs = 0;
        int balls_per_over = 6;
        int total_balls = 0;
        int total_balls_over = 0;
        int total_maidens = 0;
        int total_wickets = 0;
        int total_runs = 0;
        double average_ball = 0;
        double strike_rate = 0;
        double economy = 0;

        for (int i = 0; i < k; i++) {
            // Integer.parseInt throws NumberFormatException if a stored value is null or not a
            // whole number.
            total_overs = total_overs + Integer.parseInt(overs.get(i));
            total_balls = total_balls + Integer.parseInt(balls.get(i));
            total_maidens = total_maidens + Integer.parseInt(maidens.get(i));
            total_wickets = total_wickets + Integer.parseInt(wickets.get(i));
            total_runs = total_runs + Integer.parseInt(runsball.get(i));

            // Recomputed from the running totals on every pass, so after the last pass it equals
            // all overs times six plus all extra balls, e.g. 3 overs 4 balls and 2 overs 3 balls
            // give 5 overs and 7 balls, 37 balls.
            total_balls_over = (total_overs * balls_per_over) + total_balls;
        }

        int balls_to_overs = 0;
        // Splits the ball total back into overs and balls: 37 gives 1 leftover ball and 6 overs,
        // shown as 6.1, so extra balls of 6 or more roll into the next over.
        balls_to_overs = total_balls_over % balls_per_over;
        int actual_overs = (total_balls_over - balls_to_overs)/balls_per_over;

        txtOversTotal.setText(String.valueOf(actual_overs+"."+balls_to_overs));
        txtMaidensTotal.setText(String.valueOf(total_maidens));
        txtWicketsTotal.setText(String.valueOf(total_wickets));
        txtRunsBallTotal.setText(String.valueOf(total_runs));

        // Bowling average is runs per wicket, e.g. 30 runs for 2 wickets is 15; no wickets gives
        // Infinity or NaN, shown as 0.
        average_ball = Double.valueOf(total_runs) / Double.valueOf(total_wickets);
        if (Double.isNaN(average_ball) || Double.isInfinite(average_ball)) {
            average_ball = 0;
        }

        txtAverageBallTotal.setText(String.valueOf(amount.format(average_ball)));

        // Strike rate is balls per wicket, e.g. 37 balls for 2 wickets gives 18.5.
        strike_rate = Double.valueOf(total_balls_over) / Double.valueOf(total_wickets);
        if (Double.isNaN(strike_rate) || Double.isInfinite(strike_rate)) {
            strike_rate = 0;
        }

        txtStrikeRateTotal.setText(String.valueOf(amount.format(strike_rate)));

        // Economy is runs per six balls, e.g. 30 runs off 37 balls gives 4.8648..., shown as 4.86;
        // with no balls bowled it is reset to 0.
        economy = (Double.valueOf(total_runs) / Double.valueOf(total_balls_over)) * balls_per_over;
        if (Double.isNaN(economy) || Double.isInfinite(economy)) {
            economy = 0;
        }

        txtEconomyTotal.setText(String.valueOf(amount.format(economy)));
    }

    @Override
    public void onResume() {
        // The cast below needs the host to be MainActivity; any other host throws
        // ClassCastException.
        super.onResume();

        //Used to set the title of the Action Bar
        ((MainActivity)getActivity()).setActionBarTitle("BOWLING");
    }
}

/*
 * Shows the batting screen: onCreateView loads Batting rows from DataBaseHelper.getBatting into a
 * striped RecyclerView, then calculateInnings reads every match again through getAllMatches and
 * fills the totals views. The list and the totals come from two separate queries. onResume sets
 * the action-bar title through the hosting MainActivity.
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

public class BattingFragment extends Fragment {

    RecyclerView listViewBatting;
    TextView tvDate, tvHowOut, tvBatNum, tvFours, tvSixes, tvRunsBat, txtSixesTotal, txtFoursTotal, txtRunsBatTotal, txtInningsTotal, txtNotOutTotal, txtAverageBatTotal;
    DataBaseHelper dataBaseHelper;
    ArrayList<Batting> arrayListBatting;

    public BattingFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_batting, container, false);

        // The helper is built from the activity, so this needs the fragment to be attached when
        // onCreateView runs.
        dataBaseHelper = new DataBaseHelper(getActivity());

        arrayListBatting = new ArrayList<>();

        tvHowOut = view.findViewById(R.id.tvHowOut);
        tvBatNum = view.findViewById(R.id.tvBatNum);
        tvFours = view.findViewById(R.id.tvFours);
        tvSixes = view.findViewById(R.id.tvSixes);
        tvRunsBat = view.findViewById(R.id.tvRunsBat);
        tvDate = view.findViewById(R.id.tvDate);
        txtFoursTotal = view.findViewById(R.id.txtFoursTotal);
        txtSixesTotal = view.findViewById(R.id.txtSixesTotal);
        txtRunsBatTotal = view.findViewById(R.id.txtRunsBatTotal);
        txtInningsTotal = view.findViewById(R.id.txtInningsTotal);
        txtNotOutTotal = view.findViewById(R.id.txtNotOutTotal);
        txtAverageBatTotal = view.findViewById(R.id.txtAverageBatTotal);

        arrayListBatting = dataBaseHelper.getBatting();

        RecyclerView.Adapter listViewAdapter = new BattingAdapter(getContext(), R.layout.list_items_batting, arrayListBatting);
        RecyclerView.LayoutManager listViewLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView.ItemDecoration itemDecoration = new VerticalSpaceItemDecorator(5);
        // The shadow decoration is added before the spacing decorator built with 5, and
        // RecyclerView applies decorations in the order they are added.
        RecyclerView.ItemDecoration itemDecorationShadow = new ShadowVerticalSpaceItemDecorator(getContext(), R.drawable.drop_shadow);

        listViewBatting = view.findViewById(R.id.listViewBatting);
        listViewBatting.setHasFixedSize(true);
        listViewBatting.setLayoutManager(listViewLayoutManager);
        listViewBatting.addItemDecoration(itemDecorationShadow);
        listViewBatting.addItemDecoration(itemDecoration);
        listViewBatting.setAdapter(listViewAdapter);

        listViewAdapter.notifyDataSetChanged();

        // Runs after the lookups above because it writes straight into the totals TextViews.
        calculateInnings();

        return view;
    }

    // This calculates the innings and batting average for the user
    private void calculateInnings() {
        int total_fours = 0;
        int total_sixes = 0;
        int total_runsbat = 0;
        int innings = 0;
        int not_out_counter = 0;
        int notobat_counter = 0;

        Cursor dataInningsCursor = dataBaseHelper.getAllMatches();

        // Four parallel lists get one entry per match row, so index i refers to the same match in
        // each.
        ArrayList<String> fours = new ArrayList<>();
        fours.clear();
        ArrayList<String> sixes = new ArrayList<>();
        sixes.clear();
        ArrayList<String> runsbat = new ArrayList<>();
        runsbat.clear();
        ArrayList<String> howout = new ArrayList<>();
        howout.clear();

        // Moves to the first row of the result
        dataInningsCursor.moveToFirst();

        // Used as a way to access all the items one by one
        while(!dataInningsCursor.isAfterLast()) {

            fours.add(dataInningsCursor.getString(dataInningsCursor.getColumnIndex("fours")));
            sixes.add(dataInningsCursor.getString(dataInningsCursor.getColumnIndex("sixes")));
            runsbat.add(dataInningsCursor.getString(dataInningsCursor.getColumnIndex("runsbat")));
            howout.add(dataInningsCursor.getString(dataInningsCursor.getColumnIndex("howout")));

            dataInningsCursor.moveToNext();
        }

        dataInningsCursor.close();

        // With no match rows the loop above never runs, so j is 0, the loop below is skipped and
        // every total stays 0.
        int j = howout.size();
        // Dismissals: every match minus those not batted or not out
        innings = j;

        DecimalFormat dc = new DecimalFormat("#.#");

        for (int i = 0; i < j; i++) {
            // Integer.parseInt throws NumberFormatException if a stored count is null or not a
            // whole number.
            total_fours = total_fours + Integer.parseInt(fours.get(i));
            total_sixes = total_sixes + Integer.parseInt(sixes.get(i));
            total_runsbat = total_runsbat + Integer.parseInt(runsbat.get(i));

            String out = howout.get(i);
            // Matching is exact: only these two spellings count, so any other casing is treated as
            // an ordinary dismissal.
            if (out.equals("Did Not Bat") || out.equals("DID NOT BAT")) {
                notobat_counter = notobat_counter + 1;
            }

            if (out.equals("Not Out") || out.equals("NOT OUT")) {
                not_out_counter = not_out_counter + 1;
                // The not-out view is rewritten on each match and ends showing the final count;
                // with no not-outs it is left as the layout set it.
                txtNotOutTotal.setText(String.valueOf(not_out_counter));
            }

            // Each row matching either text lowers innings once; the two tests can't both match
            // one row, so no row is subtracted twice.
            if (out.equals("Did Not Bat") || out.equals("DID NOT BAT") || out.equals("Not Out") || out.equals("NOT OUT")) {
                    --innings;
            }
        }
        // Innings shown counts not-outs but not did-not-bats, e.g. 5 matches with 1 of each shows
        // 4, while the average below divides by 3.
        txtInningsTotal.setText(String.valueOf(j-notobat_counter));
        // With the pattern '#.#' a whole-number total prints without a decimal point, e.g. 27
        // shows as 27.
        txtFoursTotal.setText(String.valueOf(dc.format(total_fours)));
        txtSixesTotal.setText(String.valueOf(dc.format(total_sixes)));
        txtRunsBatTotal.setText(String.valueOf(dc.format(total_runsbat)));

        double total_runsbat_double = Double.valueOf(total_runsbat);
        double number_of_innings = Double.valueOf(innings);
        // Runs are divided by dismissals, e.g. 120 runs, 5 matches, 1 not out and 1 did not bat
        // gives 120 / 3 = 40. With no dismissals this is Infinity, or NaN when runs are also 0;
        // both are shown as 0.
        double batting_average = total_runsbat_double/number_of_innings;
        if (Double.isNaN(batting_average) || Double.isInfinite(batting_average)) {
            batting_average = 0;
        }
        // The average keeps at most one decimal, e.g. 95 runs over 2 dismissals shows 47.5 and 100
        // over 3 shows 33.3.
        txtAverageBatTotal.setText(String.valueOf(dc.format(batting_average)));
    }

    @Override
    public void onResume() {
        // The title is set after super.onResume; the cast below needs the host to be MainActivity,
        // or it throws ClassCastException.
        super.onResume();

        //Used to set the title of the Action Bar
        ((MainActivity)getActivity()).setActionBarTitle("BATTING");
    }
}

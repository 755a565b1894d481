/*
 * Shows batting, bowling, fielding and keeping totals and four line graphs for the subset of
 * stored matches picked with two spinners. Choosing a sort category fills the filter spinner in
 * one of two ways: with fixed resource options, or with distinct years, opponents or grounds read
 * from the database. Any filter choice runs calculateStats. calculateStats reloads the rows from
 * getAllMatches into parallel lists and walks them with the static index count. For each match
 * that passes the filter it calls updatearrays, which adds to running sums, rewrites the total
 * text views and appends one graph value per series. updategraph then turns those lists into
 * series and sets each chart's axes.
 */
package com.jalvanex.cricketaverages;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LegendRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * All state lives in instance fields that calculateStats resets and refills on each filter choice,
 * so the text views and charts show only the latest filter's results.
 */
public class StatisticsFragment extends Fragment {

    /**
     * The four charts are batting, bowling, fielding and wicket keeping. updategraph fills them
     * after clearfieldsandupdatearrays has removed their old series.
     */
    GraphView graphviewbat, graphviewball, graphviewfield, graphviewkeeping;
    /**
     * Each updategraph call builds these series from scratch; the fields only keep the latest
     * instances.
     */
    LineGraphSeries<DataPoint> mSeriesRunsBat, mSeriesStrikeRate, mSeriesAvgBat, mSeriesRunsBall, mSeriesOvers, mSeriesWkts, mSeriesAvgBall, mSeriesEco, mSeriesSR, mSeriesCatches, mSeriesRunOuts, mSeriesKCatches, mSeriesStumpings;
    /**
     * Source of match rows. getAllMatches is queried when the year, opponent or ground category is
     * chosen and again on every calculateStats run.
     */
    DataBaseHelper dataBaseHelper;

    ArrayList<Match> arrayList;

    /**
     * Per-match columns copied from the cursor by clearfieldsandupdatearrays. Each list here and
     * in the next group gets one entry per row in cursor order, so the same index names the same
     * match in all of them.
     */
    ArrayList<String> mArrayOpponent = new ArrayList<>();
    ArrayList<String> mArrayGround = new ArrayList<>();
    ArrayList<String> mArrayDate = new ArrayList<>();
    /**
     * Scratch lists used only while building the year, opponent and ground filter choices.
     */
    ArrayList<String> mArrayYearDB = new ArrayList<>();
    ArrayList<String> mArrayOpponentDB = new ArrayList<>();
    ArrayList<String> mArrayGroundDB = new ArrayList<>();

    /**
     * String copies of the numeric columns. updatearrays parses them with Integer.parseInt, so
     * non-numeric text throws NumberFormatException. mArrayInnings holds the howout column a
     * second time, and it is the list updatearrays reads the dismissal from.
     */
    ArrayList<String> mArrayResult = new ArrayList<>();
    ArrayList<String> mArrayHowOut = new ArrayList<>();
    ArrayList<String> mArrayBatNo = new ArrayList<>();
    ArrayList<String> mArrayFours = new ArrayList<>();
    ArrayList<String> mArraySixes = new ArrayList<>();
    ArrayList<String> mArrayBallsFaced = new ArrayList<>();
    ArrayList<String> mArrayRunsBat = new ArrayList<>();
    ArrayList<String> mArrayInnings = new ArrayList<>();
    ArrayList<String> mArrayOvers = new ArrayList<>();
    ArrayList<String> mArrayBalls = new ArrayList<>();
    ArrayList<String> mArrayMaidens = new ArrayList<>();
    ArrayList<String> mArrayWickets = new ArrayList<>();
    ArrayList<String> mArrayRunsBall = new ArrayList<>();
    ArrayList<String> mArrayKCatches = new ArrayList<>();
    ArrayList<String> mArrayKStumpings = new ArrayList<>();
    ArrayList<String> mArrayCatches = new ArrayList<>();
    ArrayList<String> mArrayRunouts = new ArrayList<>();

    /**
     * updatearrays appends one entry per filtered match to each of these lists, in the same order.
     * updategraph uses mArrayCountGraph.size() as the point count and index si into all the
     * others, so the lists must stay the same length.
     */
    ArrayList<String> mArrayCountGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBatGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBatStrikeRateGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBatAvgGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBallGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBallOversGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBallWktsGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBallAvgGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBallEcoGraph = new ArrayList<>();
    ArrayList<String> mArrayRunsBallSRGraph = new ArrayList<>();
    ArrayList<String> mArrayFieldCatchesGraph = new ArrayList<>();
    ArrayList<String> mArrayFieldRunOutsGraph = new ArrayList<>();
    ArrayList<String> mArrayFieldKCatchesGraph = new ArrayList<>();
    ArrayList<String> mArrayFieldStumpingsGraph = new ArrayList<>();
    /**
     * Candidates for each chart's maximum Y value. They start with values from every stored match,
     * not just filtered ones. updatearrays and updategraph append further values before
     * Collections.max is taken.
     */
    ArrayList<Integer> mArrayRunsBatHighest = new ArrayList<>();
    ArrayList<Integer> mArrayRunsBallHighest = new ArrayList<>();
    ArrayList<Integer> mArrayWicketsHighest = new ArrayList<>();
    ArrayList<Double> mArrayAverageHighest = new ArrayList<>();
    /**
     * Each stored match adds two entries to each list: catches then run outs for fielding, keeper
     * catches then stumpings for keeping. Their maxima set the top of the fielding and keeping
     * charts.
     */
    ArrayList<Integer> mArrayFielding = new ArrayList<>();
    ArrayList<Integer> mArrayKeeping = new ArrayList<>();
    /**
     * The 1-based position of each filtered match, appended after gamecount is incremented.
     */
    ArrayList<Integer> mArrayCount = new ArrayList<>();

    /**
     * The sort spinner picks the category. The filter spinner's contents and listener are replaced
     * on each category choice.
     */
    Spinner spinnerSortBy;
    Spinner spinnerFilterBy;

    /**
     * Loop index shared between calculateStats and updatearrays. calculateStats sets it to the
     * current match, and updatearrays reads every per-match list at that index. Being static, it
     * is shared by all instances of this fragment.
     */
    static int count = 0;

    /**
     * These views are cleared to null at the start of each run. Fifties, hundreds and not-outs are
     * written only when their count goes up, so they stay blank instead of showing 0 when there
     * are none.
     */
    TextView txtRunsBatTotal, txtFiftiesTotal, txtHundredsTotal;
    TextView txtFoursTotal, txtSixesTotal;
    TextView txtStrikeRateBatTotal, txtAverageBatTotal;
    TextView txtNotOutTotal, txtInningsTotal;
    TextView txtMaidensTotal, txtWicketsTotal, txtRunsBallTotal;
    TextView txtAverageBallTotal, txtStrikeRateTotal, txtEconomyTotal, txtOversTotal;
    TextView txtCatchesTotal, txtRunOutsTotal;
    TextView txtKeeperCatchesTotal, txtKeeperStumpingsTotal;

    ListView listViewAll;

    MatchAdapter matchAdapter;

    /**
     * sumRunsBatGraph and sumBallsFacedGraph hold only the current match's runs and balls. The
     * other sums accumulate across all filtered matches.
     */
    int sumRunsBat, sumBallsFaced, sumFours, sumSixes, sumFifties, sumHundreds, sumBallsFacedGraph, sumRunsBatGraph;
    /**
     * sumInn counts each filtered match. sumNO and sumDNB count not-outs and did-not-bats, which
     * are subtracted from sumInn for the innings and average figures.
     */
    int sumNO,sumDNB, sumInn;
    double srBatTotal, avgBatTotal;
    double avgBatGraph, srBatGraph;
    double avgBallGraph, ecoBallGraph, srBallGraph;
    int sumMaidens, sumWickets, sumRunsBall;
    /**
     * Whole overs and loose balls are summed separately and combined into totalballs, so 5 balls
     * plus 4 balls become 1.3 overs rather than 0.9.
     */
    int sumOvers, sumBalls;
    double overTotal, totalOvers;
    int sumKCatches, sumKStumpings, sumCatches, sumRunouts;
    /**
     * gamecount and gamecountavg each rise by one per filtered match. resultmonth is the month
     * number parsed from the current match's date.
     */
    int gamecountavg, gamecount, totalballs, resultmonth;
    double avg, sr, eco;

    /**
     * Inflates the layout, binds views and wires the sort spinner. No statistics are computed
     * here; that happens only when a filter item is selected.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        // onResume sets the same title again through MainActivity.
        getActivity().setTitle("STATISTICS");

        // The listener and clearfieldsandupdatearrays both use this helper, so it is created
        // before any selection can arrive.
        dataBaseHelper = new DataBaseHelper(getActivity());
        arrayList = new ArrayList<>();

        graphviewbat = view.findViewById(R.id.graphbat);
        graphviewball = view.findViewById(R.id.graphball);
        graphviewfield = view.findViewById(R.id.graphfield);
        graphviewkeeping = view.findViewById(R.id.graphkeeping);

        spinnerSortBy = view.findViewById(R.id.spinnerSortBy);
        spinnerFilterBy = view.findViewById(R.id.spinnerFilterBy);



        // Each sort category installs a new adapter and listener on the filter spinner. The filter
        // listener only calls calculateStats, which reads both spinners' current text, so the
        // active category is decided there by text, not by position.
        spinnerSortBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Context used to build the new filter adapters.
                FragmentActivity context = getActivity();

                switch (position) {

                    // Positions map to filter sources as follows: 0 batting numbers, 1 day
                    // selections, 2 months, 3 years, 4 opponents, 5 grounds, 6 results.
                    // calculateStats matches by the sort spinner's text, so each position and its
                    // text must agree.
                    case 0:

                        // These values are compared with the batnumber column by exact string
                        // equality.
                        final ArrayAdapter<CharSequence> filterbyadapter1 = ArrayAdapter.createFromResource(context, R.array.batnum, R.layout.spinner_item);
                        filterbyadapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spinnerFilterBy.setAdapter(filterbyadapter1);
                        // setOnItemSelectedListener replaces any earlier listener, so only the
                        // listener installed for the current category is active. Every one of
                        // these listeners just calls calculateStats.
                        spinnerFilterBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                calculateStats();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                        break;

                    // Day selections: calculateStats understands Home, Away, Midweek, Saturdays
                    // and Sundays, in title case or upper case.
                    case 1:

                        final ArrayAdapter<CharSequence> filterbyadapter2 = ArrayAdapter.createFromResource(context, R.array.dayselection, R.layout.spinner_item);
                        filterbyadapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spinnerFilterBy.setAdapter(filterbyadapter2);
                        spinnerFilterBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                calculateStats();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        break;

                    // getMonthNumber turns month names into numbers and only knows upper-case
                    // English names.
                    case 2:

                        final ArrayAdapter<CharSequence> filterbyadapter3 = ArrayAdapter.createFromResource(context, R.array.months, R.layout.spinner_item);
                        filterbyadapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spinnerFilterBy.setAdapter(filterbyadapter3);
                        spinnerFilterBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                calculateStats();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        break;

                    // Builds the year choices from the stored dates rather than from a fixed
                    // resource.
                    case 3:

                        List<String> yearlist = new ArrayList<>();
                        yearlist.clear();

                        List<String> distinctYear = new ArrayList<>();

                        mArrayYearDB.clear();

                        // The cursor is moved to the first row and read until it is past the last.
                        // On an empty table the loop body never runs and the filter list stays
                        // empty.
                        Cursor cyear = dataBaseHelper.getAllMatches();
                        cyear.moveToFirst();
                        while (!cyear.isAfterLast()) {
                            mArrayYearDB.add(cyear.getString(cyear.getColumnIndex("date")));
                            cyear.moveToNext();
                        }

                        cyear.close();

                        // Dates are expected as day/month/year, and the third slash-separated part
                        // is the year. A date with fewer than two slashes throws
                        // ArrayIndexOutOfBoundsException here.
                        for (int i = 0; i < mArrayYearDB.size(); i++)
                        {
                            String s = String.valueOf(mArrayYearDB.get(i));
                            String ss = s.split("/")[2];
                            yearlist.add(String.valueOf(ss));
                        }


                        distinctYear.clear();
                        // An entry is kept only when no later entry equals it, so duplicates
                        // collapse onto their last occurrence. Example: 2019, 2020, 2019 gives
                        // 2020, 2019. The check is quadratic in the number of matches, and unlike
                        // opponents and grounds the years are not sorted afterwards.
                        for (int i = 0; i < yearlist.size(); i++) {

                            int frequency = 0;
                            for (int j = i + 1; j < yearlist.size(); j++) {

                                if (yearlist.get(i).equals(yearlist.get(j))) {

                                    frequency++;
                                }
                            }

                            if (frequency < 1)
                                distinctYear.add(yearlist.get(i));
                        }


                        for (int i = 0; i < distinctYear.size(); i++) {

                            String spin = distinctYear.get(i);

                        }

                        // This drop-down uses spinner_item, while the other categories use
                        // spinner_dropdown_item.
                        final ArrayAdapter<String> yearadapter = new ArrayAdapter<String>(context, R.layout.spinner_item, distinctYear);
                        yearadapter.setDropDownViewResource(R.layout.spinner_item);

                        spinnerFilterBy.setAdapter(yearadapter);
                        spinnerFilterBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                calculateStats();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        break;

                    // Opponent choices come from the opponent column, deduplicated the same way as
                    // years and then sorted.
                    case 4:

                        List<String> opplist = new ArrayList<>();
                        opplist.clear();

                        List<String> distinctOpp = new ArrayList<>();

                        mArrayOpponentDB.clear();

                        Cursor copp = dataBaseHelper.getAllMatches();
                        copp.moveToFirst();
                        while (!copp.isAfterLast()) {
                            mArrayOpponentDB.add(copp.getString(copp.getColumnIndex("opponent")));

                            copp.moveToNext();
                        }

                        copp.close();

                        for (int i = 0; i < mArrayOpponentDB.size(); i++) {
                            String opp = String.valueOf(mArrayOpponentDB.get(i));
                            opplist.add(String.valueOf(opp));
                        }


                        distinctOpp.clear();
                        for (int i = 0; i < opplist.size(); i++) {

                            int frequency = 0;
                            for (int j = i + 1; j < opplist.size(); j++) {

                                if (opplist.get(i).equals(opplist.get(j))) {

                                    frequency++;
                                }
                            }

                            if (frequency < 1)
                                distinctOpp.add(opplist.get(i));
                        }

                        // Collections.sort uses String natural order, which is case-sensitive:
                        // upper-case names sort before lower-case ones.
                        Collections.sort(distinctOpp);

                        for (int i = 0; i < distinctOpp.size(); i++) {

                            String distOpp = distinctOpp.get(i);


                        }

                        final ArrayAdapter<String> oppadapter = new ArrayAdapter<String>(context, R.layout.spinner_item, distinctOpp);
                        oppadapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

                        spinnerFilterBy.setAdapter(oppadapter);
                        spinnerFilterBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                calculateStats();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        break;

                    // Ground choices come from the ground column, deduplicated and sorted like
                    // opponents. calculateStats compares the chosen ground with each match's
                    // ground exactly.
                    case 5:

                        List<String> groundlist = new ArrayList<>();
                        groundlist.clear();

                        List<String> distinctGround = new ArrayList<>();

                        mArrayGroundDB.clear();

                        Cursor cg = dataBaseHelper.getAllMatches();
                        cg.moveToFirst();
                        while (!cg.isAfterLast()) {
                            mArrayGroundDB.add(cg.getString(cg.getColumnIndex("ground")));

                            cg.moveToNext();
                        }

                        cg.close();

                        for (int i = 0; i < mArrayGroundDB.size(); i++) {
                            String gp = String.valueOf(mArrayGroundDB.get(i));
                            groundlist.add(String.valueOf(gp));
                        }


                        distinctGround.clear();
                        for (int i = 0; i < groundlist.size(); i++) {

                            int frequency = 0;
                            for (int j = i + 1; j < groundlist.size(); j++) {

                                if (groundlist.get(i).equals(groundlist.get(j))) {

                                    frequency++;
                                }
                            }

                            if (frequency < 1)
                                distinctGround.add(groundlist.get(i));
                        }

                        Collections.sort(distinctGround);

                        for (int i = 0; i < distinctGround.size(); i++) {

                            String dist = distinctGround.get(i);


                        }

                        final ArrayAdapter<String> gpadapter = new ArrayAdapter<String>(context, R.layout.spinner_item, distinctGround);
                        gpadapter.setDropDownViewResource(R.layout.spinner_dropdown_item);



                        spinnerFilterBy.setAdapter(gpadapter);
                        spinnerFilterBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                calculateStats();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        break;

                    // Result choices come from a fixed resource and are compared with the result
                    // column by exact equality.
                    case 6:

                        final ArrayAdapter<CharSequence> filterbyadapter6 = ArrayAdapter.createFromResource(context, R.array.result, R.layout.spinner_item);
                        filterbyadapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);



                        spinnerFilterBy.setAdapter(filterbyadapter6);
                        spinnerFilterBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                calculateStats();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        break;


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //TEXTVIEWS FOR TOTALS//

        txtFiftiesTotal = view.findViewById(R.id.txtFiftiesTotal);
        // All total views are bound before the view is returned, and updatearrays and
        // clearfieldsandupdatearrays write to every one of them.
        txtHundredsTotal = view.findViewById(R.id.txtHundredsTotal);
        txtFoursTotal = view.findViewById(R.id.txtFoursTotal);
        txtSixesTotal = view.findViewById(R.id.txtSixesTotal);
        txtRunsBatTotal = view.findViewById(R.id.txtRunsBatTotal);
        txtInningsTotal = view.findViewById(R.id.txtInningsTotal);
        txtNotOutTotal = view.findViewById(R.id.txtNotOutTotal);
        txtStrikeRateBatTotal = view.findViewById(R.id.txtStrikeRateBatTotal);
        txtAverageBatTotal = view.findViewById(R.id.txtAverageBatTotal);
        txtOversTotal = view.findViewById(R.id.txtOversTotal);
        txtMaidensTotal = view.findViewById(R.id.txtMaidensTotal);
        txtWicketsTotal = view.findViewById(R.id.txtWicketsTotal);
        txtRunsBallTotal = view.findViewById(R.id.txtRunsBallTotal);
        txtEconomyTotal = view.findViewById(R.id.txtEconomyTotal);
        txtStrikeRateTotal = view.findViewById(R.id.txtStrikeRateTotal);
        txtAverageBallTotal = view.findViewById(R.id.txtAverageBallTotal);
        txtCatchesTotal = view.findViewById(R.id.txtCatchesTotal);
        txtRunOutsTotal = view.findViewById(R.id.txtRunoutsTotal);
        txtKeeperCatchesTotal = view.findViewById(R.id.txtKCatchesTotal);
        txtKeeperStumpingsTotal = view.findViewById(R.id.txtStumpingsTotal);

        return view;
    }

    /**
     * Resets everything before a recalculation. It removes the graph series, zeroes every sum and
     * ratio, blanks the total views and clears all per-match and graph lists. It then reloads each
     * row from getAllMatches into the per-match lists. calculateStats needs the reload to know how
     * many matches exist, and needs the reset so sums don't carry over from the previous filter.
     */
    private void clearfieldsandupdatearrays() {

        // Series are removed first so the addSeries calls in updategraph do not stack new lines on
        // top of old ones.
        graphviewbat.removeAllSeries();
        graphviewball.removeAllSeries();
        graphviewfield.removeAllSeries();
        graphviewkeeping.removeAllSeries();

        // Sums and ratios go back to 0 because updatearrays only adds to them.
        sumFifties = 0;
        sumHundreds = 0;
        sumFours = 0;
        sumSixes = 0;
        sumBallsFaced = 0;
        sumRunsBat = 0;
        sumBallsFacedGraph = 0;
        sumRunsBatGraph = 0;
        srBatTotal = 0;
        avgBatTotal = 0;
        sumInn = 0;
        sumDNB = 0;
        sumNO = 0;
        sumOvers = 0;
        sumBalls = 0;
        sumMaidens = 0;
        sumWickets = 0;
        sumRunsBall = 0;
        overTotal = 0;

        sumKCatches = 0;
        sumKStumpings = 0;
        sumCatches = 0;
        sumRunouts = 0;

        gamecountavg = 0;
        gamecount = 0;
        totalballs = 0;
        totalOvers = 0;
        avg = 0;
        sr = 0;
        eco = 0;

        resultmonth = 0;

        // setText(null) leaves a view empty; it shows a value again only when updatearrays writes
        // one.
        txtFiftiesTotal.setText(null);
        txtHundredsTotal.setText(null);
        txtFoursTotal.setText(null);
        txtSixesTotal.setText(null);
        txtRunsBatTotal.setText(null);
        txtInningsTotal.setText(null);
        txtNotOutTotal.setText(null);
        txtStrikeRateBatTotal.setText(null);
        txtAverageBatTotal.setText(null);
        txtMaidensTotal.setText(null);
        txtWicketsTotal.setText(null);
        txtRunsBallTotal.setText(null);
        txtOversTotal.setText(null);
        txtAverageBallTotal.setText(null);
        txtStrikeRateTotal.setText(null);
        txtEconomyTotal.setText(null);
        txtKeeperCatchesTotal.setText(null);
        txtKeeperStumpingsTotal.setText(null);
        txtCatchesTotal.setText(null);
        txtRunOutsTotal.setText(null);

        // Graph lists and Y-maximum candidates are emptied too. Otherwise stale points would be
        // plotted and chart maxima would stay high.
        mArrayCount.clear();

        mArrayFielding.clear();
        mArrayKeeping.clear();

        mArrayOpponent.clear();
        mArrayGround.clear();
        mArrayDate.clear();
        mArrayResult.clear();
        mArrayHowOut.clear();
        mArrayBatNo.clear();
        mArrayFours.clear();
        mArraySixes.clear();
        mArrayBallsFaced.clear();
        mArrayRunsBat.clear();
        mArrayRunsBatHighest.clear();
        mArrayInnings.clear();
        mArrayOvers.clear();
        mArrayBalls.clear();
        mArrayMaidens.clear();
        mArrayWickets.clear();
        mArrayRunsBallHighest.clear();
        mArrayWicketsHighest.clear();
        mArrayAverageHighest.clear();
        mArrayRunsBall.clear();
        mArrayKCatches.clear();
        mArrayKStumpings.clear();
        mArrayCatches.clear();
        mArrayRunouts.clear();

        mArrayCountGraph.clear();
        mArrayRunsBatGraph.clear();
        mArrayRunsBatStrikeRateGraph.clear();
        mArrayRunsBatAvgGraph.clear();
        mArrayRunsBallGraph.clear();
        mArrayRunsBallOversGraph.clear();
        mArrayRunsBallWktsGraph.clear();
        mArrayRunsBallAvgGraph.clear();
        mArrayRunsBallEcoGraph.clear();
        mArrayRunsBallSRGraph.clear();
        mArrayFieldCatchesGraph.clear();
        mArrayFieldRunOutsGraph.clear();
        mArrayFieldKCatchesGraph.clear();
        mArrayFieldStumpingsGraph.clear();

        avgBatGraph = 0;
        srBatGraph = 0;
        avgBallGraph = 0;
        ecoBallGraph = 0;
        srBallGraph = 0;

        // Each list gets one add per row, in cursor order, which keeps their indexes aligned.
        Cursor cArray = dataBaseHelper.getAllMatches();
        cArray.moveToFirst();
        while (!cArray.isAfterLast()) {

            mArrayOpponent.add(cArray.getString(cArray.getColumnIndex("opponent")));
            mArrayGround.add(cArray.getString(cArray.getColumnIndex("ground")));
            mArrayDate.add(cArray.getString(cArray.getColumnIndex("date")));
            mArrayResult.add(cArray.getString(cArray.getColumnIndex("result")));

            mArrayHowOut.add(cArray.getString(cArray.getColumnIndex("howout")));
            mArrayBatNo.add(cArray.getString(cArray.getColumnIndex("batnumber")));
            mArrayBallsFaced.add(cArray.getString(cArray.getColumnIndex("ballsfaced")));
            mArrayFours.add(cArray.getString(cArray.getColumnIndex("fours")));

            mArraySixes.add(cArray.getString(cArray.getColumnIndex("sixes")));
            mArrayRunsBat.add(cArray.getString(cArray.getColumnIndex("runsbat")));
            // Integer.valueOf throws NumberFormatException if runsbat, runsball or wickets holds
            // non-numeric text, which aborts the whole recalculation.
            mArrayRunsBatHighest.add(Integer.valueOf(cArray.getString(cArray.getColumnIndex("runsbat"))));
            // howout is stored twice. calculateStats uses this list's size as the match count.
            mArrayInnings.add(cArray.getString(cArray.getColumnIndex("howout")));

            mArrayOvers.add(cArray.getString(cArray.getColumnIndex("overs")));
            mArrayBalls.add(cArray.getString(cArray.getColumnIndex("balls")));
            mArrayMaidens.add(cArray.getString(cArray.getColumnIndex("maidens")));
            mArrayWickets.add(cArray.getString(cArray.getColumnIndex("wickets")));
            mArrayRunsBall.add(cArray.getString(cArray.getColumnIndex("runsball")));
            // Runs conceded and wickets are kept as integers for every stored match, so
            // updategraph can compute the bowling chart's Y maximum from them.
            mArrayRunsBallHighest.add(Integer.valueOf(cArray.getString(cArray.getColumnIndex("runsball"))));
            mArrayWicketsHighest.add(Integer.valueOf(cArray.getString(cArray.getColumnIndex("wickets"))));

            mArrayKCatches.add(cArray.getString(cArray.getColumnIndex("kcatches")));
            mArrayKStumpings.add(cArray.getString(cArray.getColumnIndex("kstumpings")));
            mArrayCatches.add(cArray.getString(cArray.getColumnIndex("catches")));
            mArrayRunouts.add(cArray.getString(cArray.getColumnIndex("runouts")));
            // Each row adds two values to each of these lists, so their size is twice the row
            // count; only their maxima are used.
            mArrayKeeping.add((cArray.getInt(cArray.getColumnIndex("kcatches"))));
            mArrayKeeping.add((cArray.getInt(cArray.getColumnIndex("kstumpings"))));
            mArrayFielding.add((cArray.getInt(cArray.getColumnIndex("catches"))));
            mArrayFielding.add((cArray.getInt(cArray.getColumnIndex("runouts"))));

            cArray.moveToNext();
        }

        // The cursor is no longer needed once its rows are copied into the lists.
        cArray.close();

    }

    /**
     * Recomputes statistics for the current sort and filter choices. It loops over all stored
     * matches by index. For each one, the sort text decides which field is compared with the
     * filter text, and updatearrays is called when they match. updatearrays finds that match
     * through the static count. The charts are redrawn once at the end from what updatearrays
     * collected.
     */
    private void calculateStats() {

        // Must run first: it refills the per-match lists indexed below and zeroes the sums
        // updatearrays adds to.
        clearfieldsandupdatearrays();

        // The match count comes from the freshly reloaded list, so it reflects the database at
        // this moment.
        final int size = mArrayInnings.size();

        // The filter text is read once per run; the sort spinner's text is read again for each
        // match inside the loop.
        final String spinform = spinnerFilterBy.getSelectedItem().toString();

        // count is the static field rather than a local because updatearrays reads it. It is left
        // equal to size after the loop.
        for (count = 0; count < size; count++) {

            String ground = mArrayGround.get(count);
            String date = mArrayDate.get(count);
            String opp = mArrayOpponent.get(count);
            String result = mArrayResult.get(count);
            // Dates split as day/month/year, so parts[1] is the month and parts[2] the year.
            // Example: 14/07/2021 gives month 07 and year 2021.
            String[] parts = date.split("/"); // String array, each element is text.
            String month = parts[1];
            String year = parts[2];

            String bn = mArrayBatNo.get(count);

            // parseInt accepts leading zeros, so 07 becomes 7 for comparison with getMonthNumber.
            resultmonth = Integer.parseInt(month);


            // The category checks are separate ifs, not else-ifs. A given sort text and filter
            // text satisfy at most one branch, so each match is added at most once per run.
            if (spinnerSortBy.getSelectedItem().toString().equals("Day") || spinnerSortBy.getSelectedItem().toString().equals("DAY")) {

                // Home keeps matches whose ground is exactly Home or HOME; Away keeps every other
                // ground value.
                if (spinform.equals("Home") || spinform.equals("HOME")) {

                    if (ground.equals("Home") || ground.equals("HOME"))
                        updatearrays();

                }
                if (spinform.equals("Away") || spinform.equals("AWAY")) {

                    if (!ground.equals("Home") && !ground.equals("HOME"))
                        updatearrays();
                }

                // Date.getDay returns 0 for Sunday through 6 for Saturday. So Midweek keeps Monday
                // to Friday, Saturdays keeps 6 and Sundays keeps 0.
                if (spinform.equals("Midweek") || spinform.equals("MIDWEEK")) {

                    try {
                        // If the date cannot be parsed, the exception is printed and the match is
                        // skipped for this filter instead of stopping the loop.
                        Date d = new SimpleDateFormat("dd/MM/yyyy").parse(date);

                        Calendar cal = Calendar.getInstance();

                        cal.setTime(d);

                        // Example: 14/07/2021 was a Wednesday, so getDay is 3 and both checks
                        // pass.
                        boolean Midweek1 = d.getDay() > 0;
                        boolean Midweek2 = d.getDay() < 6;

                        if (Midweek1 & Midweek2) {
                            updatearrays();
                        }

                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                }

                if (spinform.equals("Saturdays") || spinform.equals("SATURDAYS")) {

                    try {
                        Date d = new SimpleDateFormat("dd/MM/yyyy").parse(date);

                        Calendar cal = Calendar.getInstance();

                        cal.setTime(d);

                        // 6 is Saturday in Date.getDay numbering.
                        boolean saturdayCheck = d.getDay() == 6;

                        if (saturdayCheck) {

                            updatearrays();

                        }

                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                }

                if (spinform.equals("Sundays") || spinform.equals("SUNDAYS")) {

                    try {
                        Date d = new SimpleDateFormat("dd/MM/yyyy").parse(date);

                        Calendar cal = Calendar.getInstance();

                        cal.setTime(d);

                        // 0 is Sunday in Date.getDay numbering.
                        boolean sundayCheck = d.getDay() == 0;

                        if (sundayCheck) {

                            updatearrays();

                        }

                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                }
            }

            // getMonthNumber returns 0 for an unknown name, which only a stored month of 0 or 00
            // would match.
            if (spinnerSortBy.getSelectedItem().toString().equals("Month") || spinnerSortBy.getSelectedItem().toString().equals("MONTH")) {

                if (resultmonth == getMonthNumber(spinform))
                    updatearrays();
            }


            // Batting number, year, opponent, ground and result are matched by exact,
            // case-sensitive equality with the filter text.
            if (spinnerSortBy.getSelectedItem().toString().equals("Bat Number") || spinnerSortBy.getSelectedItem().toString().equals("BAT NUMBER")) {

                if (bn.equals(spinform))
                    updatearrays();

            }

            if (spinnerSortBy.getSelectedItem().toString().equals("Year") || spinnerSortBy.getSelectedItem().toString().equals("YEAR")) {

                if (year.equals(spinform))
                    updatearrays();

            }

            if (spinnerSortBy.getSelectedItem().toString().equals("Opponent") || spinnerSortBy.getSelectedItem().toString().equals("OPPONENT")) {

                if (opp.equals(spinform))
                    updatearrays();

            }

            if (spinnerSortBy.getSelectedItem().toString().equals("Ground") || spinnerSortBy.getSelectedItem().toString().equals("GROUND")) {

                if (ground.equals(spinform))
                    updatearrays();

            }

            if (spinnerSortBy.getSelectedItem().toString().equals("Result") || spinnerSortBy.getSelectedItem().toString().equals("RESULT")) {

                if (result.equals(spinform))
                    updatearrays();

            }

        }

        // This runs even when no match passed, in which case the charts get empty series.
        updategraph();
    }

    /**
     * Adds the match at index count to the running totals, rewrites every total view from the new
     * sums, and appends one value to each graph list. It is called once per filtered match in
     * index order. After the last call the views show totals for the whole filter, and the graph
     * lists hold one point per filtered match.
     */
    private void updatearrays() {

        // format and format5 always show two decimals (4.6 shows as 4.60). outputFormat prints
        // whole numbers without a fraction, so integer sums such as 120 show as 120.
        DecimalFormat format = new DecimalFormat("0.00");
        DecimalFormat outputFormat = new DecimalFormat("#.#");
        DecimalFormat format5 = new DecimalFormat("0.00");

        /**BATTING**/

        String howOut = mArrayInnings.get(count);

        String runsBat = mArrayRunsBat.get(count);
        sumRunsBat += Integer.parseInt(runsBat);
        // This is assigned, not added, so it holds only the current match's runs for the per-match
        // strike-rate point.
        sumRunsBatGraph = Integer.parseInt(runsBat);
        txtRunsBatTotal.setText(String.valueOf(outputFormat.format(sumRunsBat)));

        // A score of 50 to 99 counts as a fifty and 100 or more as a hundred, never both.
        if (Integer.parseInt(runsBat) >= 50 && Integer.parseInt(runsBat) < 100) {

            sumFifties = sumFifties + 1;
            txtFiftiesTotal.setText(String.valueOf(sumFifties));

        }
        if (Integer.parseInt(runsBat) >= 100) {

            sumHundreds = sumHundreds + 1;
            txtHundredsTotal.setText(String.valueOf(sumHundreds));

        }

        // Dismissal text is recognised only in title case or upper case.
        if (howOut.equals("Did Not Bat") || howOut.equals("DID NOT BAT")) {

            sumDNB = sumDNB + 1;

        }

        if (howOut.equals("Not Out") || howOut.equals("NOT OUT")) {

            sumNO = sumNO + 1;
            txtNotOutTotal.setText(String.valueOf(sumNO));

        }

        // Always true: every match is counted here, did-not-bats and not-outs are subtracted below
        if (!howOut.equals("Did Not Bat") || !howOut.equals("DID NOT BAT") || !howOut.equals("Not Out") || !howOut.equals("NOT OUT")) {

            sumInn = sumInn + 1;

        }

        // The innings figure excludes did-not-bats but includes not-outs. Example: 4 filtered
        // matches with one did-not-bat shows 3.
        txtInningsTotal.setText(String.valueOf(sumInn - sumDNB));

        String ballsFaced = mArrayBallsFaced.get(count);
        sumBallsFaced += Integer.parseInt(ballsFaced);
        sumBallsFacedGraph = Integer.parseInt(ballsFaced);
        // Runs per 100 balls over all filtered matches. Example: 120 runs off 150 balls gives
        // 80.00. With 0 balls the division gives NaN (0 runs) or Infinity, which the next check
        // turns into 0.
        srBatTotal = ((double) sumRunsBat / (double) sumBallsFaced) * 100;
        if (Double.isNaN(srBatTotal) || Double.isInfinite(srBatTotal)) {
            srBatTotal = 0;
        }
        txtStrikeRateBatTotal.setText(String.valueOf(format5.format(srBatTotal)));

        // Divides by dismissals: matches minus not-outs minus did-not-bats. Example: 4 matches
        // with 1 not out, 1 did not bat and 120 runs gives 120 / 2 = 60.00. With no dismissals the
        // result is NaN or Infinity and is shown as 0.00.
        avgBatTotal = (double) (sumRunsBat)/(double) (sumInn - (sumNO + sumDNB));
        if (Double.isNaN(avgBatTotal) || Double.isInfinite(avgBatTotal)) {
            avgBatTotal = 0;
        }
        txtAverageBatTotal.setText(String.valueOf(format5.format(avgBatTotal)));

        String fours = mArrayFours.get(count);
        sumFours += Integer.parseInt(fours);
        txtFoursTotal.setText(String.valueOf(outputFormat.format(sumFours)));

        String sixes = mArraySixes.get(count);
        sumSixes += Integer.parseInt(sixes);
        txtSixesTotal.setText(String.valueOf(outputFormat.format(sumSixes)));



        /**BOWLING**/

        String overs = mArrayOvers.get(count);
        // overs holds whole overs and balls the extra balls of a partial over; they are summed
        // separately.
        sumOvers += Integer.parseInt(overs);
        String balls = mArrayBalls.get(count);
        sumBalls += Integer.parseInt(balls);

        // Converts the totals to balls and back to cricket notation. Example: 3 overs 4 balls plus
        // 2 overs 5 balls gives sumOvers 5 and sumBalls 9, so totalballs is 39. That is 3 spare
        // balls and 6 whole overs, shown as 6.3.
        totalballs = sumOvers * 6 + sumBalls;
        int spareBalls = (totalballs % 6 );
        int wholeOvers = (totalballs - spareBalls) / 6;

        txtOversTotal.setText(String.valueOf(wholeOvers + "." + spareBalls ));

        String maidens = mArrayMaidens.get(count);
        sumMaidens += Integer.parseInt(maidens);
        txtMaidensTotal.setText(String.valueOf(outputFormat.format(sumMaidens)));

        String wickets = mArrayWickets.get(count);
        sumWickets += Integer.parseInt(wickets);
        txtWicketsTotal.setText(String.valueOf(outputFormat.format(sumWickets)));

        String runsBall = mArrayRunsBall.get(count);
        sumRunsBall += Integer.parseInt(runsBall);
        txtRunsBallTotal.setText(String.valueOf(outputFormat.format(sumRunsBall)));

        // Bowling average is runs conceded per wicket and becomes 0 with no wickets. Example: 30
        // runs and 3 wickets gives 10.00.
        avg = (double) (sumRunsBall)/(double) (sumWickets);
        if (Double.isNaN(avg) || Double.isInfinite(avg)) {
            avg = 0;
        }
        txtAverageBallTotal.setText(String.valueOf(format.format(avg)));

        // Bowling strike rate is balls per wicket. Example: 39 balls and 3 wickets gives 13.00.
        sr = (double) (totalballs)/(double) (sumWickets);
        if (Double.isNaN(sr) || Double.isInfinite(sr)) {

            sr = 0;
        }

        txtStrikeRateTotal.setText(String.valueOf(format.format(sr)));

        // Economy is runs per six balls. Example: 30 runs from 39 balls gives 30 / 39 * 6, about
        // 4.615, shown as 4.62.
        eco = ((double) sumRunsBall / (double) (totalballs)) * 6;
        if (Double.isNaN(eco) || Double.isInfinite(eco)) {
            eco = 0;
        }
        txtEconomyTotal.setText(String.valueOf(format.format(eco)));

        /**FIELDING AND WICKET KEEPING**/

        String catches = mArrayCatches.get(count);
        // Fielding and keeping sums use the same per-match index and are shown as whole numbers.
        sumCatches += Integer.parseInt(catches);
        txtCatchesTotal.setText(String.valueOf(outputFormat.format(sumCatches)));

        String runouts = mArrayRunouts.get(count);
        sumRunouts += Integer.parseInt(runouts);
        txtRunOutsTotal.setText(String.valueOf(outputFormat.format(sumRunouts)));

        String kcatches = mArrayKCatches.get(count);
        sumKCatches += Integer.parseInt(kcatches);
        txtKeeperCatchesTotal.setText(String.valueOf(outputFormat.format(sumKCatches)));

        String kstumpings = mArrayKStumpings.get(count);
        sumKStumpings += Integer.parseInt(kstumpings);
        txtKeeperStumpingsTotal.setText(String.valueOf(outputFormat.format(sumKStumpings)));



        /**ARRAY STATISTICS FOR GRAPH**/

        mArrayCountGraph.add(String.valueOf(gamecount));

        // The batting chart plots each match's own runs, not a running total.
        mArrayRunsBatGraph.add(String.valueOf(mArrayRunsBat.get(count)));

        // Strike rate for this match alone, because both inputs were assigned rather than summed.
        // Example: 30 runs off 20 balls gives 150. A match with 0 balls gives NaN or Infinity; it
        // is plotted as 0 and adds no Y-maximum candidate.
        srBatGraph = ((double) sumRunsBatGraph / (double) sumBallsFacedGraph) * 100;
        if (Double.isNaN(srBatGraph) || Double.isInfinite(srBatGraph)) {
            srBatGraph = 0;
            mArrayRunsBatStrikeRateGraph.add(String.valueOf(srBatGraph));
        }
        else{
            mArrayRunsBatStrikeRateGraph.add(String.valueOf(srBatGraph));

            // The rounded strike rate joins the batting Y-maximum candidates, so a high strike
            // rate is not cut off at the chart's top.
            int hs = (int) Math.round(srBatGraph);
            mArrayRunsBatHighest.add(Integer.valueOf(Math.round(hs)));
        }

        // Running average of runs per filtered match so far. Total runs are divided by the number
        // of matches including this one, without removing not-outs or did-not-bats. Example: 20
        // then 40 runs plot as 20 then 30.
        avgBatGraph = (double) (sumRunsBat)/(double) (gamecountavg + 1);
        if (Double.isNaN(avgBatGraph) || Double.isInfinite(avgBatGraph)) {
            avgBatGraph = 0;
            mArrayRunsBatAvgGraph.add(String.valueOf(avgBatGraph));
        }
        else{
            mArrayRunsBatAvgGraph.add(String.valueOf(avgBatGraph));

            int ha = (int) Math.round(avgBatGraph);
            mArrayRunsBatHighest.add(Integer.valueOf(Math.round(ha)));
        }

        // The bowling chart plots per-match runs conceded, wickets and whole overs. Alongside them
        // it plots average, economy and strike rate computed from the running sums.
        mArrayRunsBallGraph.add(String.valueOf(mArrayRunsBall.get(count)));

        mArrayRunsBallWktsGraph.add((mArrayWickets.get(count)));

        // Only the whole-overs column is plotted; the extra balls of a partial over are not part
        // of this point.
        mArrayRunsBallOversGraph.add(String.valueOf(mArrayOvers.get(count)));

        // Same formulas as the bowling totals above, so each point shows the value after this
        // match. No wickets or no balls yields 0.
        avgBallGraph = (double) (sumRunsBall)/(double) (sumWickets);
        if (Double.isNaN(avgBallGraph) || Double.isInfinite(avgBallGraph)) {
            avgBallGraph = 0;
            mArrayRunsBallAvgGraph.add(String.valueOf(avgBallGraph));
        }
        else{
            mArrayRunsBallAvgGraph.add(String.valueOf(avgBallGraph));

        }

        ecoBallGraph = ((double) sumRunsBall / (double) (totalballs)) * 6;
        if (Double.isNaN(ecoBallGraph) || Double.isInfinite(ecoBallGraph)) {
            ecoBallGraph = 0;
            mArrayRunsBallEcoGraph.add(String.valueOf(ecoBallGraph));
        }
        else{
            mArrayRunsBallEcoGraph.add(String.valueOf(ecoBallGraph));

        }

        srBallGraph = (double)totalballs / (double)sumWickets;
        if (Double.isNaN(srBallGraph) || Double.isInfinite(srBallGraph)) {
            srBallGraph = 0;
            mArrayRunsBallSRGraph.add(String.valueOf(srBallGraph));
        }
        else{
            mArrayRunsBallSRGraph.add(String.valueOf(srBallGraph));

        }

        // Per-match fielding and keeping counts, parsed back to integers in updategraph.
        mArrayFieldCatchesGraph.add(String.valueOf(mArrayCatches.get(count)));
        mArrayFieldRunOutsGraph.add(String.valueOf(mArrayRunouts.get(count)));
        mArrayFieldKCatchesGraph.add(String.valueOf(mArrayKCatches.get(count)));
        mArrayFieldStumpingsGraph.add(String.valueOf(mArrayKStumpings.get(count)));
        // Incremented last. The graph count entry above recorded the value before this match,
        // while mArrayCount records the 1-based value after it.
        gamecountavg = gamecountavg + 1;
        gamecount=gamecount+1;
        mArrayCount.add(gamecount);
    }

    /**
     * Builds the four charts from the graph lists collected by updatearrays. Each list becomes an
     * array of points with x running from 1 to the number of filtered matches. Series are added
     * with fixed titles and colours. Each viewport gets a manual x range of 1 to gamecount and a
     * manual top taken from the largest candidate value. Zooming and scrolling are off, except
     * vertical scaling on the bowling chart.
     */
    private void updategraph(){

        /**GRAPH**/

        DataPoint[] DataPointsRunsBat = new DataPoint[mArrayCountGraph.size()];
        // Every array shares the length of mArrayCountGraph, which relies on updatearrays
        // appending to each graph list once per match.
        DataPoint[] DataPointsStrikeRate = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsAvgBat = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsRunsBall = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsOver = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsWickets = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsAvgBall = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsEco = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsSR = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsCatches = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsRunOuts = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsKCatches = new DataPoint[mArrayCountGraph.size()];
        DataPoint[] DataPointsStumpings = new DataPoint[mArrayCountGraph.size()];

        // x is si + 1 so the first filtered match sits at 1, matching setMinX(1). Values stored
        // with String.valueOf(double) parse back to the same double here.
        for (int si = 0; si < mArrayCountGraph.size(); si++) {

            DataPointsRunsBat[si] = (new DataPoint((si + 1), (Integer.parseInt(mArrayRunsBatGraph.get(si)))));
            DataPointsStrikeRate[si] = (new DataPoint((si + 1), (Double.parseDouble(mArrayRunsBatStrikeRateGraph.get(si)))));
            DataPointsAvgBat[si] = (new DataPoint((si + 1), (Double.parseDouble(mArrayRunsBatAvgGraph.get(si)))));
            DataPointsRunsBall[si] = (new DataPoint((si + 1), (Integer.parseInt(mArrayRunsBallGraph.get(si)))));
            // Overs are parsed as doubles, although each stored value is whole overs only.
            DataPointsOver[si] = (new DataPoint((si + 1), (Double.parseDouble(mArrayRunsBallOversGraph.get(si)))));
            DataPointsWickets[si] = (new DataPoint((si + 1), (Integer.parseInt(mArrayRunsBallWktsGraph.get(si)))));
            DataPointsAvgBall[si] = (new DataPoint((si + 1), (Double.parseDouble(mArrayRunsBallAvgGraph.get(si)))));
            DataPointsEco[si] = (new DataPoint((si + 1), (Double.parseDouble(mArrayRunsBallEcoGraph.get(si)))));
            DataPointsSR[si] = (new DataPoint((si + 1), (Double.parseDouble(mArrayRunsBallSRGraph.get(si)))));
            DataPointsCatches[si] = (new DataPoint((si + 1), (Integer.parseInt(mArrayFieldCatchesGraph.get(si)))));
            DataPointsRunOuts[si] = (new DataPoint((si + 1), (Integer.parseInt(mArrayFieldRunOutsGraph.get(si)))));
            DataPointsKCatches[si] = (new DataPoint((si + 1), (Integer.parseInt(mArrayFieldKCatchesGraph.get(si)))));
            DataPointsStumpings[si] = (new DataPoint((si + 1), (Integer.parseInt(mArrayFieldStumpingsGraph.get(si)))));
        }

        // Each series takes the point array built above. Data points are hidden, so only lines are
        // drawn.
        mSeriesRunsBat = new LineGraphSeries<>(DataPointsRunsBat);
        mSeriesRunsBat.setTitle("RUNS");
        // The blue, red and yellow batting lines are told apart by the legend enabled below.
        mSeriesRunsBat.setColor(getResources().getColor(R.color.colorGraphBlue));
        mSeriesRunsBat.setDrawDataPoints(false);
        mSeriesRunsBat.setThickness(2);

        graphviewbat.addSeries(mSeriesRunsBat);

        mSeriesStrikeRate = new LineGraphSeries<>(DataPointsStrikeRate);
        mSeriesStrikeRate.setTitle("S/R");
        mSeriesStrikeRate.setColor(getResources().getColor(R.color.colorGraphRed));
        mSeriesStrikeRate.setDrawDataPoints(false);
        mSeriesStrikeRate.setThickness(2);

        graphviewbat.addSeries(mSeriesStrikeRate);

        mSeriesAvgBat = new LineGraphSeries<>(DataPointsAvgBat);
        mSeriesAvgBat.setTitle("AVG");
        mSeriesAvgBat.setColor(getResources().getColor(R.color.colorGraphYellow));
        mSeriesAvgBat.setDrawDataPoints(false);
        mSeriesAvgBat.setThickness(2);

        graphviewbat.addSeries(mSeriesAvgBat);

        // The x range is fixed to the filtered match count; with one match the minimum and maximum
        // are both 1.
        graphviewbat.getViewport().setMinX(1);
        graphviewbat.getViewport().setMaxX(gamecount);
        graphviewbat.getViewport().setXAxisBoundsManual(true);
        // The top of the batting chart is the largest of three groups: each stored match's runs,
        // the filtered matches' rounded strike rates and their running averages. The empty check
        // stops Collections.max from throwing NoSuchElementException.
        if( mArrayRunsBatHighest.size() != 0) {
            Integer maxValue = Collections.max(mArrayRunsBatHighest);
            graphviewbat.getViewport().setMaxY(maxValue);
        }
        graphviewbat.getViewport().setYAxisBoundsManual(true);
        // Scaling and scrolling are turned off so the fixed bounds stay in view.
        graphviewbat.getViewport().setScalable(false);
        graphviewbat.getViewport().setScalableY(false);
        graphviewbat.getLegendRenderer().setVisible(true);
        graphviewbat.getViewport().setScrollable(false);
        graphviewbat.getViewport().setScrollableY(false);
        graphviewbat.getLegendRenderer().setVisible(true);
        graphviewbat.getLegendRenderer().setTextSize(20);
        graphviewbat.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
        graphviewbat.getGridLabelRenderer().setTextSize(30);
        graphviewbat.getGridLabelRenderer().setHumanRounding(true);
        graphviewbat.getGridLabelRenderer().reloadStyles();
        // invalidate requests a redraw with the series just added.
        graphviewbat.invalidate();

        // All six bowling series share one y axis, so counts such as wickets and rates such as
        // economy are drawn on the same scale.
        mSeriesRunsBall = new LineGraphSeries<>(DataPointsRunsBall);
        mSeriesRunsBall.setTitle("RUNS");
        mSeriesRunsBall.setColor(getResources().getColor(R.color.colorGraphBlue));
        mSeriesRunsBall.setDrawDataPoints(false);
        mSeriesRunsBall.setThickness(2);

        graphviewball.addSeries(mSeriesRunsBall);

        mSeriesOvers = new LineGraphSeries<>(DataPointsOver);
        mSeriesOvers.setTitle("OVERS");
        mSeriesOvers.setColor(getResources().getColor(R.color.colorGraphViolet));
        mSeriesOvers.setDrawDataPoints(false);
        mSeriesOvers.setThickness(2);

        graphviewball.addSeries(mSeriesOvers);

        mSeriesWkts = new LineGraphSeries<>(DataPointsWickets);
        mSeriesWkts.setTitle("WKTS");
        mSeriesWkts.setColor(getResources().getColor(R.color.colorGraphRed));
        mSeriesWkts.setDrawDataPoints(false);
        mSeriesWkts.setThickness(2);

        graphviewball.addSeries(mSeriesWkts);

        mSeriesAvgBall = new LineGraphSeries<>(DataPointsAvgBall);
        mSeriesAvgBall.setTitle("AVG");
        mSeriesAvgBall.setColor(getResources().getColor(R.color.colorGraphOrange));
        mSeriesAvgBall.setDrawDataPoints(false);
        mSeriesAvgBall.setThickness(2);

        graphviewball.addSeries(mSeriesAvgBall);

        mSeriesEco = new LineGraphSeries<>(DataPointsEco);
        mSeriesEco.setTitle("ECO");
        mSeriesEco.setColor(getResources().getColor(R.color.colorGraphYellow));
        mSeriesEco.setDrawDataPoints(false);
        mSeriesEco.setThickness(2);

        graphviewball.addSeries(mSeriesEco);

        mSeriesSR = new LineGraphSeries<>(DataPointsSR);
        mSeriesSR.setTitle("S/R");
        mSeriesSR.setColor(getResources().getColor(R.color.colorGraphGreen));
        mSeriesSR.setDrawDataPoints(false);
        mSeriesSR.setThickness(2);

        graphviewball.addSeries(mSeriesSR);

        graphviewball.getViewport().setMinX(1);
        graphviewball.getViewport().setMaxX(gamecount);
        graphviewball.getViewport().setXAxisBoundsManual(true);
        // Computes a cumulative bowling average over every stored match, not only the filtered
        // ones. Its truncated value after each match is added to the Y-maximum candidates.
        int totalRunsBall=0;
        int totalWickets=0;
        // mArrayHowOut has one entry per stored match, the same length as the runs and wickets
        // lists read here. Example: runs 20 and 15 with wickets 1 and 0 give averages 20 and 35,
        // and both are added as candidates.
        for (int i = 0; i < mArrayHowOut.size(); i++) {

            totalRunsBall += mArrayRunsBallHighest.get(i);
            totalWickets += mArrayWicketsHighest.get(i);

            // This local avg shadows the avg field, so the displayed bowling average is untouched.
            double avg;

            if (totalWickets != 0) {

            avg = (double)totalRunsBall / (double) totalWickets;

            } else {

                avg = 0;
            }

            // The cast truncates toward zero: 17.9 becomes 17.
            int ha = (int) (avg);

            mArrayRunsBallHighest.add(Integer.valueOf(ha));

        }
        // The top of the bowling chart is the largest of each stored match's runs conceded and the
        // cumulative averages just added. The size check guards Collections.max against an empty
        // list.
        if( mArrayRunsBallHighest.size() != 0) {
            int maxValue = Collections.max(mArrayRunsBallHighest);
            graphviewball.getViewport().setMaxY(maxValue);

        }
        graphviewball.getViewport().setYAxisBoundsManual(true);
        graphviewball.getViewport().setScalable(false);
        // Unlike the other charts, vertical scaling is enabled here.
        graphviewball.getViewport().setScalableY(true);
        graphviewball.getLegendRenderer().setVisible(true);
        graphviewball.getViewport().setScrollable(false);
        graphviewball.getViewport().setScrollableY(false);
        graphviewball.getLegendRenderer().setVisible(true);
        graphviewball.getLegendRenderer().setTextSize(20);
        graphviewball.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
        graphviewball.getGridLabelRenderer().setTextSize(30);
        graphviewball.getGridLabelRenderer().setHumanRounding(true);
        graphviewball.getGridLabelRenderer().reloadStyles();
        graphviewball.invalidate();

        // The fielding chart shows per-match catches and run outs for the filtered matches.
        mSeriesCatches = new LineGraphSeries<>(DataPointsCatches);
        mSeriesCatches.setTitle("CATCHES");
        mSeriesCatches.setColor(getResources().getColor(R.color.colorGraphBlue));
        mSeriesCatches.setDrawDataPoints(false);
        mSeriesCatches.setThickness(2);

        graphviewfield.addSeries(mSeriesCatches);

        mSeriesRunOuts = new LineGraphSeries<>(DataPointsRunOuts);
        mSeriesRunOuts.setTitle("RUN OUTS");
        mSeriesRunOuts.setColor(getResources().getColor(R.color.colorGraphYellow));
        mSeriesRunOuts.setDrawDataPoints(false);
        mSeriesRunOuts.setThickness(2);

        graphviewfield.addSeries(mSeriesRunOuts);

        graphviewfield.getViewport().setMinX(1);
        graphviewfield.getViewport().setMaxX(gamecount);
        graphviewfield.getViewport().setXAxisBoundsManual(true);
        // The top of the fielding chart is the largest single catches or run-outs value over all
        // stored matches.
        if( mArrayFielding.size() != 0) {
            Integer maxValue = Collections.max(mArrayFielding);
            graphviewfield.getViewport().setMaxY(maxValue);
        }
        graphviewfield.getViewport().setYAxisBoundsManual(true);
        graphviewfield.getViewport().setScalable(false);
        graphviewfield.getViewport().setScalableY(false);
        graphviewfield.getLegendRenderer().setVisible(true);
        graphviewfield.getViewport().setScrollable(false);
        graphviewfield.getViewport().setScrollableY(false);
        graphviewfield.getLegendRenderer().setVisible(true);
        graphviewfield.getLegendRenderer().setTextSize(20);
        graphviewfield.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
        graphviewfield.getGridLabelRenderer().setTextSize(30);
        graphviewfield.getGridLabelRenderer().setHumanRounding(true);
        graphviewfield.getGridLabelRenderer().reloadStyles();
        graphviewfield.invalidate();


        // The keeping chart shows per-match keeper catches and stumpings.
        mSeriesKCatches = new LineGraphSeries<>(DataPointsKCatches);
        mSeriesKCatches.setTitle("K-CATCHES");
        mSeriesKCatches.setColor(getResources().getColor(R.color.colorGraphBlue));
        mSeriesKCatches.setDrawDataPoints(false);
        mSeriesKCatches.setThickness(2);

        graphviewkeeping.addSeries(mSeriesKCatches);

        mSeriesStumpings = new LineGraphSeries<>(DataPointsStumpings);
        mSeriesStumpings.setTitle("STUMPINGS");
        mSeriesStumpings.setColor(getResources().getColor(R.color.colorGraphYellow));
        mSeriesStumpings.setDrawDataPoints(false);
        mSeriesStumpings.setThickness(2);

        graphviewkeeping.addSeries(mSeriesStumpings);

        graphviewkeeping.getViewport().setMinX(1);
        graphviewkeeping.getViewport().setMaxX(gamecount);
        graphviewkeeping.getViewport().setXAxisBoundsManual(true);
        // The largest single keeper-catches or stumpings value over all stored matches sets both
        // the chart's top and its number of vertical labels.
        if( mArrayKeeping.size() != 0) {
            Integer maxValue = Collections.max(mArrayKeeping);
            graphviewkeeping.getViewport().setMaxY(maxValue);
            graphviewkeeping.getGridLabelRenderer().setNumVerticalLabels(maxValue);
        }
        graphviewkeeping.getViewport().setYAxisBoundsManual(true);
        graphviewkeeping.getViewport().setScalable(false);
        graphviewkeeping.getViewport().setScalableY(false);
        graphviewkeeping.getLegendRenderer().setVisible(true);
        graphviewkeeping.getViewport().setScrollable(false);
        graphviewkeeping.getViewport().setScrollableY(false);
        graphviewkeeping.getLegendRenderer().setVisible(true);
        graphviewkeeping.getLegendRenderer().setTextSize(20);
        graphviewkeeping.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
        graphviewkeeping.getGridLabelRenderer().setTextSize(30);
        graphviewkeeping.getGridLabelRenderer().setHumanRounding(true);
        graphviewkeeping.getGridLabelRenderer().isHumanRoundingY();
        graphviewkeeping.getGridLabelRenderer().reloadStyles();
        graphviewkeeping.invalidate();


    }

    /**
     * Maps an upper-case English month name to 1 to 12. Null, other casing or any other text gives
     * 0, and the month filter then compares that with each match's parsed month.
     */
    public int getMonthNumber(String month) {

        if(month==null) {
            return 0;
        }

        int number=0;

        switch (month) {

            case "JANUARY":
                number=1;
                break;

            case "FEBRUARY":
                number=2;
                break;

            case "MARCH":
                number=3;
                break;

            case "APRIL":
                number=4;
                break;

            case "MAY":
                number=5;
                break;

            case "JUNE":
                number=6;
                break;

            case "JULY":
                number=7;
                break;
            case "AUGUST":
                number=8;
                break;
            case "SEPTEMBER":
                number=9;
                break;

            case "OCTOBER":
                number=10;
                break;

            case "NOVEMBER":
                number=11;
                break;

            case "DECEMBER":
                number=12;
                break;

            default:
                break;
        }


        return number;
    }

    /**
     * Sets the action bar title through MainActivity on each resume. Because of the cast, the
     * fragment must be hosted by MainActivity or a subclass, or a ClassCastException is thrown.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("STATISTICS");
    }

}

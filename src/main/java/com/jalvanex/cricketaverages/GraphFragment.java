/*
 * Builds four line charts of a player's match history (batting, bowling, fielding and keeping)
 * from the rows returned by `DataBaseHelper.getAllMatches`. Each generate method runs its own
 * query, reads one or more columns into lists, and returns one `DataPoint` per row at x = row
 * position + 1, so every series on a chart lines up by match. Several generate methods also append
 * to shared integer lists, which `onCreateView` then uses to set each chart's maximum Y. `countX`
 * is set by `generateRunsBat` and `generateCatches` and fixes the right edge of the X axis. The
 * bowling chart can be rebuilt in a per-match or a cumulative mode: a switch's check listener sets
 * its text, and a text watcher on that switch reads the text and adds the matching series.
 */
package com.jalvanex.cricketaverages;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LegendRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.util.ArrayList;
import java.util.Collections;

public class GraphFragment  extends Fragment {
    /**
     * One chart per discipline, looked up from `fragment_graph` in `onCreateView`; the text
     * watcher later clears and refills `graphviewball`.
     */
    GraphView graphviewbat, graphviewball, graphviewfield, graphviewkeeping;
    DataBaseHelper dataBaseHelper;
    ArrayList<Match> arrayList;
    Switch switchecoavgsr;
    /**
     * Filled only by `generateRunsBall`, one entry per match row; its size bounds the
     * running-average loop in the text watcher. `generateRunsBat` and `generateAvg` declare a
     * local list with the same name, so they leave this field untouched.
     */
    ArrayList<String> mArrayHowOut = new ArrayList<>();
    /**
     * Collects each match's batting runs (from `generateRunsBat`) followed by the rounded running
     * averages (from `generateAvg`), so `Collections.max` over it gives a Y ceiling that fits both
     * batting lines.
     */
    ArrayList<Integer> mArrayRunsBatInt = new ArrayList<>();
    /**
     * Appended with runs conceded by every `generateRunsBall` call and emptied each time the
     * switch is toggled.
     */
    ArrayList<Integer> mArrayRunsBallInt = new ArrayList<>();
    /**
     * After `generateRunsBall`, holds runs conceded per match, indexed like `mArrayRunsWickets`.
     * The text watcher then appends one running average per match, so the list ends at twice the
     * match count before its maximum is taken.
     */
    ArrayList<Integer> mArrayRunsHighest = new ArrayList<>();
    /**
     * Wickets per match from `generateRunsBall`, read by index alongside `mArrayRunsHighest` in
     * the running-average loop.
     */
    ArrayList<Integer> mArrayRunsWickets = new ArrayList<>();
    /**
     * Catches per match from `generateCatches` followed by run-outs from `generateRunOuts`, giving
     * one Y ceiling for both fielding lines.
     */
    ArrayList<Integer> mArrayFielding = new ArrayList<Integer>();
    /**
     * Keeping catches from `generateKCatches` followed by stumpings from `generateStumpings`, so
     * the keeping chart's Y ceiling fits both.
     */
    ArrayList<Integer> mArrayKeeping = new ArrayList<Integer>();
    ArrayList<Integer> mArrayCount = new ArrayList<Integer>();
    LineGraphSeries<DataPoint> mSeriesRunsBat, mSeriesAvgBat, mSeriesRunsBall, mSeriesOvers, mSeriesCatches, mSeriesRunOuts, mSeriesKCatches, mSeriesStumpings, mSeriesWkts, mSeriesAvgBall, mSeriesEco, mSeriesSR;
    /**
     * Number of match rows last read by `generateRunsBat` or `generateCatches`; used as the
     * maximum X of every chart because points run from x = 1 to x = row count.
     */
    int countX;

    /**
     * Wires up all four charts in order: batting, bowling (through the switch listeners), fielding
     * and keeping. Each chart's generate calls must run before its viewport setup, because they
     * set `countX` and fill the lists that the Y bounds are read from.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_graph, container, false);
        getActivity().setTitle("GRAPH");
        // The helper is created with the host activity as its context. Every generate method below
        // queries through it, so it must exist before the first series is built.
        dataBaseHelper = new DataBaseHelper(getActivity());
        arrayList=new ArrayList<>();
        graphviewbat = view.findViewById(R.id.graphbat);
        graphviewball = view.findViewById(R.id.graphball);
        graphviewfield = view.findViewById(R.id.graphfield);
        graphviewkeeping = view.findViewById(R.id.graphkeeping);
        mSeriesRunsBat = new LineGraphSeries<>(generateRunsBat());
        mSeriesRunsBat.setTitle("RUNS");
        mSeriesRunsBat.setColor(getResources().getColor(R.color.colorGraphBlue));
        mSeriesRunsBat.setDrawDataPoints(false);
        mSeriesRunsBat.setThickness(2);
        graphviewbat.addSeries(mSeriesRunsBat);
        mSeriesAvgBat = new LineGraphSeries<>(generateAvg());
        mSeriesAvgBat.setTitle("AVG");
        mSeriesAvgBat.setColor(getResources().getColor(R.color.colorGraphYellow));
        mSeriesAvgBat.setDrawDataPoints(false);
        mSeriesAvgBat.setThickness(2);
        graphviewbat.addSeries(mSeriesAvgBat);
        // Manual X bounds pin the axis to match 1 through match `countX`, so the chart does not
        // auto-fit to the data's own range.
        graphviewbat.getViewport().setMinX(1);
        graphviewbat.getViewport().setMaxX(countX);
        graphviewbat.getViewport().setXAxisBoundsManual(true);
        // `Collections.max` throws `NoSuchElementException` on an empty list. With no match rows
        // the max Y is left unset, and the chart keeps the library's default.
        if(mArrayRunsBatInt.size()!=0) {
            Integer maxY = Collections.max(mArrayRunsBatInt);
            graphviewbat.getViewport().setMaxY(maxY);
        }
        // Only the maximum Y is set, and manual Y bounds stop the library from rescaling to the
        // data.
        graphviewbat.getViewport().setYAxisBoundsManual(true);
        //no zoom
        graphviewbat.getViewport().setScalable(false);
        graphviewbat.getViewport().setScalableY(false);
        //legend
        graphviewbat.getLegendRenderer().setVisible(true);
        //restrict the graph to draw only in boundaries
        graphviewbat.getViewport().setScrollable(false);
        graphviewbat.getViewport().setScrollableY(false);
        graphviewbat.getLegendRenderer().setVisible(true);
        // Legend and grid label sizes are raw values passed to GraphView; `reloadStyles` applies
        // the changed label style before `invalidate` forces a redraw.
        graphviewbat.getLegendRenderer().setTextSize(20);
        graphviewbat.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
        //defines the graph's text size and style
        graphviewbat.getGridLabelRenderer().setTextSize(30);
        graphviewbat.getGridLabelRenderer().setHumanRounding(true);
        graphviewbat.getGridLabelRenderer().reloadStyles();
        graphviewbat.invalidate();

        // These three series fill the bowling chart at first. The check listener's
        // `removeAllSeries` discards them if `setChecked(true)` below changes the switch's state.
        mSeriesRunsBall = new LineGraphSeries<>(generateRunsBall());
        mSeriesRunsBall.setTitle("RUNS");
        mSeriesRunsBall.setColor(getResources().getColor(R.color.colorGraphBlue));
        mSeriesRunsBall.setDrawDataPoints(false);
        mSeriesRunsBall.setThickness(2);
        graphviewball.addSeries(mSeriesRunsBall);
        mSeriesOvers = new LineGraphSeries<>(generateOvers());
        mSeriesOvers.setTitle("OVERS");
        mSeriesOvers.setColor(getResources().getColor(R.color.colorGraphViolet));
        mSeriesOvers.setDrawDataPoints(false);
        mSeriesOvers.setThickness(2);
        graphviewball.addSeries(mSeriesOvers);
        mSeriesWkts = new LineGraphSeries<>(generateWkts());
        mSeriesWkts.setTitle("WKTS");
        mSeriesWkts.setColor(getResources().getColor(R.color.colorGraphRed));
        mSeriesWkts.setDrawDataPoints(false);
        mSeriesWkts.setThickness(2);
        graphviewball.addSeries(mSeriesWkts);

        // The switch's text carries the bowling mode: the check listener writes "RUNNING" or
        // "SINGLE", and this watcher reads it back. The two strings must stay identical in both
        // listeners, or neither branch runs and the chart stays empty.
        switchecoavgsr=view.findViewById(R.id.switchhome);
        switchecoavgsr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text=switchecoavgsr.getText().toString();
                // "SINGLE" mode plots bowling average, ECO and S/R from each match on its own. The
                // RUNS, OVERS and WKTS series are the same in both modes.
                if(text.equals("SINGLE")){
                    mSeriesRunsBall = new LineGraphSeries<>(generateRunsBall());
                    mSeriesRunsBall.setTitle("RUNS");
                    mSeriesRunsBall.setColor(getResources().getColor(R.color.colorGraphBlue));
                    mSeriesRunsBall.setDrawDataPoints(false);
                    mSeriesRunsBall.setThickness(2);
                    graphviewball.addSeries(mSeriesRunsBall);

                    mSeriesOvers = new LineGraphSeries<>(generateOvers());
                    mSeriesOvers.setTitle("OVERS");
                    mSeriesOvers.setColor(getResources().getColor(R.color.colorGraphViolet));
                    mSeriesOvers.setDrawDataPoints(false);
                    mSeriesOvers.setThickness(2);
                    graphviewball.addSeries(mSeriesOvers);

                    mSeriesWkts = new LineGraphSeries<>(generateWkts());
                    mSeriesWkts.setTitle("WKTS");
                    mSeriesWkts.setColor(getResources().getColor(R.color.colorGraphRed));
                    mSeriesWkts.setDrawDataPoints(false);
                    mSeriesWkts.setThickness(2);
                    graphviewball.addSeries(mSeriesWkts);

                    // Per-match bowling average: runs conceded divided by that match's wickets,
                    // with a match without wickets plotted at 0.
                    mSeriesAvgBall = new LineGraphSeries<>(generateAvgBallSingle());
                    mSeriesAvgBall.setTitle("AVG");
                    mSeriesAvgBall.setColor(getResources().getColor(R.color.colorGraphOrange));
                    mSeriesAvgBall.setDrawDataPoints(false);
                    mSeriesAvgBall.setThickness(2);
                    graphviewball.addSeries(mSeriesAvgBall);

                    mSeriesEco = new LineGraphSeries<>(generateEcoSingle());
                    mSeriesEco.setTitle("ECO");
                    mSeriesEco.setColor(getResources().getColor(R.color.colorGraphYellow));
                    mSeriesEco.setDrawDataPoints(false);
                    mSeriesEco.setThickness(2);
                    graphviewball.addSeries(mSeriesEco);

                    mSeriesSR = new LineGraphSeries<>(generateSRSingle());
                    mSeriesSR.setTitle("S/R");
                    mSeriesSR.setColor(getResources().getColor(R.color.colorGraphGreen));
                    mSeriesSR.setDrawDataPoints(false);
                    mSeriesSR.setThickness(2);
                    graphviewball.addSeries(mSeriesSR);
                }
                // "RUNNING" mode plots cumulative figures, so each point reflects all matches up
                // to and including that one.
                if(text.equals("RUNNING")){
                    mSeriesRunsBall = new LineGraphSeries<>(generateRunsBall());
                    mSeriesRunsBall.setTitle("RUNS");
                    mSeriesRunsBall.setColor(getResources().getColor(R.color.colorGraphBlue));
                    mSeriesRunsBall.setDrawDataPoints(false);
                    mSeriesRunsBall.setThickness(2);
                    graphviewball.addSeries(mSeriesRunsBall);

                    mSeriesOvers = new LineGraphSeries<>(generateOvers());
                    mSeriesOvers.setTitle("OVERS");
                    mSeriesOvers.setColor(getResources().getColor(R.color.colorGraphViolet));
                    mSeriesOvers.setDrawDataPoints(false);
                    mSeriesOvers.setThickness(2);
                    graphviewball.addSeries(mSeriesOvers);

                    mSeriesWkts = new LineGraphSeries<>(generateWkts());
                    mSeriesWkts.setTitle("WKTS");
                    mSeriesWkts.setColor(getResources().getColor(R.color.colorGraphRed));
                    mSeriesWkts.setDrawDataPoints(false);
                    mSeriesWkts.setThickness(2);
                    graphviewball.addSeries(mSeriesWkts);

                    // Cumulative bowling average: total runs conceded over total wickets so far.
                    mSeriesAvgBall = new LineGraphSeries<>(generateAvgBall());
                    mSeriesAvgBall.setTitle("AVG");
                    mSeriesAvgBall.setColor(getResources().getColor(R.color.colorGraphOrange));
                    mSeriesAvgBall.setDrawDataPoints(false);
                    mSeriesAvgBall.setThickness(2);
                    graphviewball.addSeries(mSeriesAvgBall);

                    mSeriesEco = new LineGraphSeries<>(generateEco());
                    mSeriesEco.setTitle("ECO");
                    mSeriesEco.setColor(getResources().getColor(R.color.colorGraphYellow));
                    mSeriesEco.setDrawDataPoints(false);
                    mSeriesEco.setThickness(2);
                    graphviewball.addSeries(mSeriesEco);

                    mSeriesSR = new LineGraphSeries<>(generateSR());
                    mSeriesSR.setTitle("S/R");
                    mSeriesSR.setColor(getResources().getColor(R.color.colorGraphGreen));
                    mSeriesSR.setDrawDataPoints(false);
                    mSeriesSR.setThickness(2);
                    graphviewball.addSeries(mSeriesSR);
                }

                // X bounds are reapplied on every rebuild, with the same `countX` the batting
                // chart used.
                graphviewball.getViewport().setMinX(1);
                graphviewball.getViewport().setMaxX(countX);
                graphviewball.getViewport().setXAxisBoundsManual(true);

                // running bowling averages are appended so the Y bound covers them too
                int totalwickets=0;
                int totalrunsball=0;
                for(int i=0; i<mArrayHowOut.size(); i++){
                    totalrunsball+=mArrayRunsHighest.get(i);
                    totalwickets+=mArrayRunsWickets.get(i);
                    double result;
                    // Until the first wicket the average is 0, which avoids dividing by zero.
                    if (totalwickets == 0) {
                        result = 0;
                    } else {
                        result = (double) totalrunsball / totalwickets;
                    }
                    // The cast truncates toward zero, so 62 runs for 3 wickets gives 20, not
                    // 20.67.
                    int avg=(int)result;
                    mArrayRunsHighest.add(avg);
                }
                // This skips `Collections.max` when there are no rows, because it throws on an
                // empty list.
                if(mArrayRunsHighest.size()!=0) {
                    Integer maxY = Collections.max(mArrayRunsHighest);
                    graphviewball.getViewport().setMaxY(maxY);
                }
                graphviewball.getViewport().setYAxisBoundsManual(true);
                //no zoom
                graphviewball.getViewport().setScalable(false);
                graphviewball.getViewport().setScalableY(false);
                //legend
                graphviewball.getLegendRenderer().setVisible(true);
                //restrict the graph to draw only in boundaries
                graphviewball.getViewport().setScrollable(false);
                graphviewball.getViewport().setScrollableY(false);
                graphviewball.getLegendRenderer().setVisible(true);
                graphviewball.getLegendRenderer().setTextSize(20);
                graphviewball.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
                //defines the graph's text size and style
                graphviewball.getGridLabelRenderer().setTextSize(30);
                graphviewball.getGridLabelRenderer().setHumanRounding(true);
                graphviewball.getGridLabelRenderer().reloadStyles();
                graphviewball.invalidate();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        switchecoavgsr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Clears the chart before changing the text, since `setText` calls the watcher at
            // once. Without the clear, each toggle would stack a second copy of every bowling
            // line.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                graphviewball.removeAllSeries();
                // Keeps `mArrayRunsBallInt` from growing across toggles; `generateRunsBall`
                // appends to it again during the rebuild.
                mArrayRunsBallInt.clear();
                if(isChecked){
                    switchecoavgsr.setText("RUNNING");
                }
                else{
                    switchecoavgsr.setText("SINGLE");

                }
            }
        });

        // If this changes the check state, the chain runs: the check listener sets "RUNNING", the
        // watcher adds the cumulative series, and the bowling chart opens in RUNNING mode.
        switchecoavgsr.setChecked(true);

        mSeriesCatches = new LineGraphSeries<>(generateCatches());
        mSeriesCatches.setTitle("CATCHES");
        mSeriesCatches.setColor(getResources().getColor(R.color.colorGraphBlue));
        mSeriesCatches.setDrawDataPoints(false);
        mSeriesCatches.setThickness(2);
        graphviewfield.addSeries(mSeriesCatches);
        mSeriesRunOuts = new LineGraphSeries<>(generateRunOuts());
        mSeriesRunOuts.setTitle("RUN-OUTS");
        mSeriesRunOuts.setColor(getResources().getColor(R.color.colorGraphYellow));
        mSeriesRunOuts.setDrawDataPoints(false);
        mSeriesRunOuts.setThickness(2);
        graphviewfield.addSeries(mSeriesRunOuts);
        graphviewfield.getViewport().setMinX(1);
        graphviewfield.getViewport().setMaxX(countX);
        graphviewfield.getViewport().setXAxisBoundsManual(true);
        // `mArrayFielding` holds both catches and run-outs at this point, so the line that peaks
        // higher sets the ceiling.
        if(mArrayFielding.size()!=0) {
            Integer maxY = Collections.max(mArrayFielding);
            graphviewfield.getViewport().setMaxY(maxY);
        }
        graphviewfield.getViewport().setYAxisBoundsManual(true);
        //no zoom
        graphviewfield.getViewport().setScalable(false);
        graphviewfield.getViewport().setScalableY(false);
        //legend
        graphviewfield.getLegendRenderer().setVisible(true);
        //restrict the graph to draw only in boundaries
        graphviewfield.getViewport().setScrollable(false);
        graphviewfield.getViewport().setScrollableY(false);
        graphviewfield.getLegendRenderer().setVisible(true);
        graphviewfield.getLegendRenderer().setTextSize(20);
        graphviewfield.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
        //defines the graph's text size and style
        graphviewfield.getGridLabelRenderer().setTextSize(30);
        graphviewfield.getGridLabelRenderer().setHumanRounding(true);
        graphviewfield.getGridLabelRenderer().reloadStyles();
        graphviewfield.invalidate();

        mSeriesKCatches = new LineGraphSeries<>(generateKCatches());
        mSeriesKCatches.setTitle("K-CATCHES");
        mSeriesKCatches.setColor(getResources().getColor(R.color.colorGraphBlue));
        mSeriesKCatches.setDrawDataPoints(false);
        mSeriesKCatches.setThickness(2);
        graphviewkeeping.addSeries(mSeriesKCatches);
        mSeriesStumpings = new LineGraphSeries<>(generateStumpings());
        mSeriesStumpings.setTitle("STUMPINGS");
        mSeriesStumpings.setColor(getResources().getColor(R.color.colorGraphYellow));
        mSeriesStumpings.setDrawDataPoints(false);
        mSeriesStumpings.setThickness(2);
        graphviewkeeping.addSeries(mSeriesStumpings);
        graphviewkeeping.getViewport().setMinX(1);
        graphviewkeeping.getViewport().setMaxX(countX);
        graphviewkeeping.getViewport().setXAxisBoundsManual(true);
        if(mArrayKeeping.size()!=0) {
            Integer maxY = Collections.max(mArrayKeeping);
            graphviewkeeping.getViewport().setMaxY(maxY);
        }
        graphviewkeeping.getViewport().setYAxisBoundsManual(true);
        //no zoom
        graphviewkeeping.getViewport().setScalable(false);
        graphviewkeeping.getViewport().setScalableY(false);
        //legend
        graphviewkeeping.getLegendRenderer().setVisible(true);
        //restrict the graph to draw only in boundaries
        graphviewkeeping.getViewport().setScrollable(false);
        graphviewkeeping.getViewport().setScrollableY(false);
        graphviewkeeping.getLegendRenderer().setVisible(true);
        graphviewkeeping.getLegendRenderer().setTextSize(20);
        graphviewkeeping.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);
        //defines the graph's text size and style
        graphviewkeeping.getGridLabelRenderer().setTextSize(30);
        graphviewkeeping.getGridLabelRenderer().setHumanRounding(true);
        graphviewkeeping.getGridLabelRenderer().reloadStyles();
        graphviewkeeping.invalidate();
        return view;
    }

    /**
     * Returns runs scored per match at x = 1, 2, …, and records each value in `mArrayRunsBatInt`
     * for the batting Y ceiling. The `runsbat` column is read both as a string, for plotting, and
     * as an int, for the ceiling.
     */
    private DataPoint[] generateRunsBat() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunsBat=new ArrayList<>();
        mArrayRunsBat.clear();
        // This local list shadows the `mArrayHowOut` field; here it only counts rows for `countX`.
        ArrayList<String> mArrayHowOut=new ArrayList<>();
        mArrayHowOut.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String batruns = cursor.getString(cursor.getColumnIndex("runsbat"));
            String howout = cursor.getString(cursor.getColumnIndex("howout"));
            mArrayRunsBat.add(batruns);
            mArrayHowOut.add(howout);
            mArrayRunsBatInt.add(cursor.getInt(cursor.getColumnIndex("runsbat")));
            cursor.moveToNext();
        }
        cursor.close();
        // Sets the X-axis extent shared by all charts until `generateCatches` sets it again.
        countX=mArrayHowOut.size();
        int size=mArrayHowOut.size();
        DataPoint[] values = new DataPoint[size];
        for (int i = 0; i < size; i++) {
            // `Integer.valueOf` throws `NumberFormatException` if a `runsbat` value is null or not
            // an integer.
            int y = Integer.valueOf(mArrayRunsBat.get(i));
            DataPoint v = new DataPoint(i + 1, y);
            values[i] = v;
        }

        return values;
    }

    /**
     * Running batting average: cumulative runs divided by cumulative dismissals. Runs from every
     * innings are added, but only dismissed innings raise the divisor.
     */
    private DataPoint[] generateAvg() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunsBat = new ArrayList<>();
        mArrayRunsBat.clear();
        ArrayList<String> mArrayHowOut = new ArrayList<>();
        mArrayHowOut.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String batruns = cursor.getString(cursor.getColumnIndex("runsbat"));
            String howout = cursor.getString(cursor.getColumnIndex("howout"));
            mArrayRunsBat.add(batruns);
            mArrayHowOut.add(howout);
            cursor.moveToNext();
        }
        cursor.close();
        int size = mArrayHowOut.size();
        DataPoint[] values = new DataPoint[size];
        int innings = 0;
        int totalrun = 0;
        int dismissal = 0;
        // Example: 20 (out), 30 (not out), 10 (out) gives 20/1 = 20, then 50/1 = 50, then 60/2 =
        // 30. The rounded values 20, 50 and 30 also go into `mArrayRunsBatInt`.
        for (int i = 0; i < size; i++) {
            String howout = mArrayHowOut.get(i);
            totalrun = totalrun + Integer.parseInt(mArrayRunsBat.get(i));
            // innings where the batter did not bat or was not out do not count towards the average
            if (howout.equals("Did Not Bat") || howout.equals("DID NOT BAT") || howout.equals("Not Out") || howout.equals("NOT OUT")) {
                dismissal = 0;
            } else {
                dismissal = 1;
            }
            innings = innings + dismissal;
            // Before the first dismissal `innings` is 0, so the quotient is NaN (0 runs) or
            // infinite (some runs); the check below plots both as 0.
            double result = (double) totalrun / innings;
            int avg=(int)Math.round(result);
            mArrayRunsBatInt.add(Math.round(avg));
            DataPoint v = null;
            if ((Double.isNaN(result)) || (Double.isInfinite(result))) {
                v = new DataPoint(i + 1, 0);
            } else {
                // The plotted point keeps the unrounded quotient; only the copy used for the Y
                // ceiling is rounded.
                v = new DataPoint(i + 1, result);
            }
            values[i] = v;
        }
        return values;
    }

    /**
     * Wickets per match, read as strings and parsed, plotted at x = row position + 1.
     */
    private DataPoint[] generateWkts() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunsWkts=new ArrayList<>();
        mArrayRunsWkts.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String wickets = cursor.getString(cursor.getColumnIndex("wickets"));
            mArrayRunsWkts.add(wickets);
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayRunsWkts.size();
        DataPoint[] values = new DataPoint[size];
        for (int i = 0; i < size; i++) {
            int y = Integer.valueOf(mArrayRunsWkts.get(i));
            DataPoint v = new DataPoint(i + 1, y);
            values[i] = v;
        }

        return values;
    }

    /**
     * Plots runs conceded per match and refills the shared lists: `mArrayHowOut`,
     * `mArrayRunsHighest` and `mArrayRunsWickets` are cleared and refilled index-aligned with the
     * rows. The text watcher's running-average loop depends on this having just run.
     */
    private DataPoint[] generateRunsBall() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunsBall=new ArrayList<>();
        mArrayRunsBall.clear();
        // Without these clears, repeated toggles would append a second set of rows, and the
        // running-average loop would read stale values by index.
        mArrayHowOut.clear();
        mArrayRunsHighest.clear();
        mArrayRunsWickets.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String howout=cursor.getString(cursor.getColumnIndex("howout"));
            mArrayHowOut.add(howout);
            String ballruns=cursor.getString(cursor.getColumnIndex("runsball"));
            mArrayRunsBall.add(ballruns);
            // `mArrayRunsBallInt` is not cleared here; only the switch's check listener clears it.
            mArrayRunsBallInt.add(cursor.getInt(cursor.getColumnIndex("runsball")));
            mArrayRunsHighest.add(cursor.getInt(cursor.getColumnIndex("runsball")));
            mArrayRunsWickets.add(cursor.getInt(cursor.getColumnIndex("wickets")));
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayRunsBall.size();
        DataPoint[] values = new DataPoint[size];
        for (int i = 0; i < size; i++) {
            int y = Integer.valueOf(mArrayRunsBall.get(i));
            DataPoint v = new DataPoint(i + 1, y);
            values[i] = v;
        }

        return values;
    }

    /**
     * Overs per match, parsed with `Double.valueOf` so non-integer values such as "3.5" plot as
     * fractions instead of throwing.
     */
    private DataPoint[] generateOvers() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayOvers=new ArrayList<>();
        mArrayOvers.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String overs=cursor.getString(cursor.getColumnIndex("overs"));
            mArrayOvers.add(overs);
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayOvers.size();
        DataPoint[] values = new DataPoint[size];
        for (int i = 0; i < size; i++) {
            double y = Double.valueOf(mArrayOvers.get(i));
            DataPoint v = new DataPoint(i + 1, y);
            values[i] = v;
        }

        return values;
    }

    /**
     * Cumulative bowling average for RUNNING mode. Example with 30/1, 20/0, 10/2 (runs/wickets):
     * 30, 50, 20. Unlike the watcher's Y-bound copy, the quotient here is not truncated.
     */
    private DataPoint[] generateAvgBall() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunsBall=new ArrayList<>();
        mArrayRunsBall.clear();
        ArrayList<String> mArrayRunsBallWkts=new ArrayList<>();
        mArrayRunsBallWkts.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String runsball=cursor.getString(cursor.getColumnIndex("runsball"));
            String wicketsball = cursor.getString(cursor.getColumnIndex("wickets"));
            mArrayRunsBall.add(runsball);
            mArrayRunsBallWkts.add(wicketsball);
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayRunsBall.size();
        DataPoint[] values = new DataPoint[size];
        int totalrun = 0;
        int totalwickets = 0;
        for (int i = 0; i < size; i++) {
            totalrun = totalrun + Integer.parseInt(mArrayRunsBall.get(i));
            totalwickets=totalwickets+Integer.parseInt(mArrayRunsBallWkts.get(i));
            // Before any wicket `totalwickets` is 0, so the quotient is NaN or infinite and is
            // plotted as 0 by the check below.
            double result = (double) totalrun / totalwickets;
            DataPoint v = null;
            if ((Double.isNaN(result)) || (Double.isInfinite(result))) {
                v = new DataPoint(i + 1, 0);
            } else {
                v = new DataPoint(i + 1,result);
            }
            values[i] = v;
        }

        return values;
    }

    /**
     * Per-match bowling average for SINGLE mode: each row's runs over that row's wickets, with no
     * running totals. Example: 25 runs for 0 wickets is infinite and plotted as 0; 24 for 3 is 8.
     */
    private DataPoint[] generateAvgBallSingle() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunsBall=new ArrayList<>();
        mArrayRunsBall.clear();
        ArrayList<String> mArrayRunsBallWkts=new ArrayList<>();
        mArrayRunsBallWkts.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String runsball=cursor.getString(cursor.getColumnIndex("runsball"));
            String wicketsball = cursor.getString(cursor.getColumnIndex("wickets"));
            mArrayRunsBall.add(runsball);
            mArrayRunsBallWkts.add(wicketsball);
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayRunsBall.size();
        DataPoint[] values = new DataPoint[size];
        int totalrun = 0;
        int totalwickets = 0;
        for (int i = 0; i < size; i++) {
            // Plain assignment instead of `+=` makes each point independent of earlier matches,
            // which is the only difference from `generateAvgBall`.
            totalrun = Integer.parseInt(mArrayRunsBall.get(i));
            totalwickets=Integer.parseInt(mArrayRunsBallWkts.get(i));
            double result = (double) totalrun / totalwickets;
            DataPoint v = null;
            if ((Double.isNaN(result)) || (Double.isInfinite(result))) {
                v = new DataPoint(i + 1, 0);
            } else {
                v = new DataPoint(i + 1,result);
            }
            values[i] = v;
        }

        return values;
    }

    /**
     * Supplies the ECO series for RUNNING mode. The loop converts overs and balls into a ball
     * count, so 3 overs and 2 balls is 3*6 + 2 = 20. A NaN or infinite quotient is plotted as 0,
     * not passed to the graph.
     */
    private DataPoint[] generateEco() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunsBall=new ArrayList<>();
        mArrayRunsBall.clear();
        ArrayList<String> mArrayRunsBallOvers=new ArrayList<>();
        mArrayRunsBallOvers.clear();
        ArrayList<String> mArrayRunsBallBalls=new ArrayList<>();
        mArrayRunsBallBalls.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String runsball=cursor.getString(cursor.getColumnIndex("runsball"));
            String oversball=cursor.getString(cursor.getColumnIndex("overs"));
            String ballsball = cursor.getString(cursor.getColumnIndex("balls"));
            mArrayRunsBall.add(runsball);
            mArrayRunsBallOvers.add(oversball);
            mArrayRunsBallBalls.add(ballsball);
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayRunsBall.size();
        DataPoint[] values = new DataPoint[size];
        int totalrun = 0;
        int totalballs=0;
        for (int i = 0; i < size; i++) {
            totalrun = totalrun + Integer.parseInt(mArrayRunsBall.get(i));
            totalballs=totalballs+(Integer.valueOf(mArrayRunsBallOvers.get(i))*6)+Integer.valueOf(mArrayRunsBallBalls.get(i));
            double result = (double) totalrun / totalballs * 6;
            DataPoint v = null;
            if ((Double.isNaN(result)) || (Double.isInfinite(result))) {
                v = new DataPoint(i + 1, 0);
            } else {
                v = new DataPoint(i + 1,result);
            }
            values[i] = v;
        }

        return values;
    }

    /**
     * Supplies the ECO series for SINGLE mode. It uses the same ball count as `generateEco`, but
     * with `totalrun` and `totalballs` reassigned on each row instead of summed.
     */
    private DataPoint[] generateEcoSingle() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunsBall=new ArrayList<>();
        mArrayRunsBall.clear();
        ArrayList<String> mArrayRunsBallOvers=new ArrayList<>();
        mArrayRunsBallOvers.clear();
        ArrayList<String> mArrayRunsBallBalls=new ArrayList<>();
        mArrayRunsBallBalls.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String runsball=cursor.getString(cursor.getColumnIndex("runsball"));
            String oversball=cursor.getString(cursor.getColumnIndex("overs"));
            String ballsball = cursor.getString(cursor.getColumnIndex("balls"));
            mArrayRunsBall.add(runsball);
            mArrayRunsBallOvers.add(oversball);
            mArrayRunsBallBalls.add(ballsball);
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayRunsBall.size();
        DataPoint[] values = new DataPoint[size];
        int totalrun = 0;
        int totalballs=0;
        for (int i = 0; i < size; i++) {
            totalrun = Integer.parseInt(mArrayRunsBall.get(i));
            totalballs=(Integer.valueOf(mArrayRunsBallOvers.get(i))*6)+Integer.valueOf(mArrayRunsBallBalls.get(i));
            double result = (double) totalrun / totalballs * 6;
            DataPoint v = null;
            if ((Double.isNaN(result)) || (Double.isInfinite(result))) {
                v = new DataPoint(i + 1, 0);
            } else {
                v = new DataPoint(i + 1,result);
            }
            values[i] = v;
        }

        return values;
    }

    /**
     * Supplies the S/R series for RUNNING mode, dividing cumulative balls by cumulative wickets. A
     * NaN or infinite result is plotted as 0.
     */
    private DataPoint[] generateSR() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayWickets=new ArrayList<>();
        mArrayWickets.clear();
        ArrayList<String> mArrayRunsBallOvers=new ArrayList<>();
        mArrayRunsBallOvers.clear();
        ArrayList<String> mArrayRunsBallBalls=new ArrayList<>();
        mArrayRunsBallBalls.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String wickets=cursor.getString(cursor.getColumnIndex("wickets"));
            String oversball=cursor.getString(cursor.getColumnIndex("overs"));
            String ballsball = cursor.getString(cursor.getColumnIndex("balls"));
            mArrayWickets.add(wickets);
            mArrayRunsBallOvers.add(oversball);
            mArrayRunsBallBalls.add(ballsball);
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayWickets.size();
        DataPoint[] values = new DataPoint[size];
        int totalwickets = 0;
        int totalballs=0;
        for (int i = 0; i < size; i++) {
            totalwickets = totalwickets + Integer.parseInt(mArrayWickets.get(i));
            totalballs=totalballs+(Integer.valueOf(mArrayRunsBallOvers.get(i))*6)+Integer.valueOf(mArrayRunsBallBalls.get(i));
            double result = (double) totalballs / totalwickets;
            DataPoint v = null;
            if ((Double.isNaN(result)) || (Double.isInfinite(result))) {
                v = new DataPoint(i + 1, 0);
            } else {
                v = new DataPoint(i + 1,result);
            }
            values[i] = v;
        }

        return values;
    }

    /**
     * Supplies the S/R series for SINGLE mode, using each row's own balls and wickets instead of
     * running totals.
     */
    private DataPoint[] generateSRSingle() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayWickets=new ArrayList<>();
        mArrayWickets.clear();
        ArrayList<String> mArrayRunsBallOvers=new ArrayList<>();
        mArrayRunsBallOvers.clear();
        ArrayList<String> mArrayRunsBallBalls=new ArrayList<>();
        mArrayRunsBallBalls.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String wickets=cursor.getString(cursor.getColumnIndex("wickets"));
            String oversball=cursor.getString(cursor.getColumnIndex("overs"));
            String ballsball = cursor.getString(cursor.getColumnIndex("balls"));
            mArrayWickets.add(wickets);
            mArrayRunsBallOvers.add(oversball);
            mArrayRunsBallBalls.add(ballsball);
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayWickets.size();
        DataPoint[] values = new DataPoint[size];
        int totalwickets = 0;
        int totalballs=0;
        for (int i = 0; i < size; i++) {
            totalwickets = Integer.parseInt(mArrayWickets.get(i));
            totalballs=(Integer.valueOf(mArrayRunsBallOvers.get(i))*6)+Integer.valueOf(mArrayRunsBallBalls.get(i));
            double result = (double) totalballs / totalwickets;
            DataPoint v = null;
            if ((Double.isNaN(result)) || (Double.isInfinite(result))) {
                v = new DataPoint(i + 1, 0);
            } else {
                v = new DataPoint(i + 1,result);
            }
            values[i] = v;
        }

        return values;
    }

    /**
     * Catches per match. It also sets `countX` again from its own row count, because the fielding
     * chart's X bounds are read right after it.
     */
    private DataPoint[] generateCatches() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayCatchs=new ArrayList<>();
        mArrayCatchs.clear();
        ArrayList<String> mArrayCatchsHowout=new ArrayList<>();
        mArrayCatchsHowout.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String catches=cursor.getString(cursor.getColumnIndex("catches"));
            mArrayCatchs.add(catches);
            String howout=cursor.getString(cursor.getColumnIndex("howout"));
            mArrayCatchsHowout.add(howout);
            // The first half of `mArrayFielding`; `generateRunOuts` appends the second half.
            mArrayFielding.add(cursor.getInt(cursor.getColumnIndex("catches")));
            cursor.moveToNext();
        }
        cursor.close();
        countX=mArrayCatchsHowout.size();
        int size=mArrayCatchs.size();
        DataPoint[] values = new DataPoint[size];
        for (int i = 0; i < size; i++) {
            String yString = mArrayCatchs.get(i);
            int y = Integer.valueOf(yString);
            mArrayCount.add(i);
            DataPoint v = new DataPoint(i + 1, y);
            values[i] = v;
        }
        return values;
    }

    /**
     * Run-outs per match, appended to `mArrayFielding` after the catches so the fielding Y ceiling
     * covers both lines.
     */
    private DataPoint[] generateRunOuts() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayRunOuts=new ArrayList<>();
        mArrayRunOuts.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String runouts=cursor.getString(cursor.getColumnIndex("runouts"));
            mArrayRunOuts.add(runouts);
            mArrayFielding.add(cursor.getInt(cursor.getColumnIndex("runouts")));
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayRunOuts.size();
        DataPoint[] values = new DataPoint[size];
        for (int i = 0; i < size; i++) {
            String yString = mArrayRunOuts.get(i);
            int y = Integer.valueOf(yString);
            DataPoint v = new DataPoint(i + 1, y);
            values[i] = v;
        }
        return values;
    }

    /**
     * Keeping catches per match from the `kcatches` column, also recorded in `mArrayKeeping` for
     * the keeping Y ceiling.
     */
    private DataPoint[] generateKCatches() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayKCatchs=new ArrayList<>();
        mArrayKCatchs.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String kcatches=cursor.getString(cursor.getColumnIndex("kcatches"));
            mArrayKCatchs.add(kcatches);
            mArrayKeeping.add(cursor.getInt(cursor.getColumnIndex("kcatches")));
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayKCatchs.size();
        DataPoint[] values = new DataPoint[size];
        for (int i = 0; i < size; i++) {
            String yString = mArrayKCatchs.get(i);
            int y = Integer.valueOf(yString);
            DataPoint v = new DataPoint(i + 1, y);
            values[i] = v;
        }
        return values;
    }

    /**
     * Stumpings per match from `kstumpings`, appended to `mArrayKeeping` after the keeping
     * catches.
     */
    private DataPoint[] generateStumpings() {
        Cursor cursor = dataBaseHelper.getAllMatches();
        ArrayList<String> mArrayStumpings=new ArrayList<>();
        mArrayStumpings.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String stumpings=cursor.getString(cursor.getColumnIndex("kstumpings"));
            mArrayStumpings.add(stumpings);
            mArrayKeeping.add(cursor.getInt(cursor.getColumnIndex("kstumpings")));
            cursor.moveToNext();
        }
        cursor.close();
        int size=mArrayStumpings.size();
        DataPoint[] values = new DataPoint[size];
        for (int i = 0; i < size; i++) {
            String yString = mArrayStumpings.get(i);
            int y = Integer.valueOf(yString);
            DataPoint v = new DataPoint(i + 1, y);
            values[i] = v;
        }
        return values;
    }

    /**
     * Resets the action bar title each time the fragment becomes visible. The cast needs the host
     * activity to be a `MainActivity`, or it throws `ClassCastException`.
     */
    @Override
    public void onResume(){
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("GRAPH");
    }
}

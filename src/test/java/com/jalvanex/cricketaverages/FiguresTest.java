/*
 * Checks the totals and charts that the batting, bowling, fielding, statistics and graph screens
 * derive from stored matches. Most tests store the same three-match season, open a screen through
 * the menu and compare the shown texts, joined by spaces, with values worked out by hand.
 * Statistics tests narrow the figures with two spinners, a category and then a value; the graph
 * test also flips the bowling chart between running and single-match figures.
 */
package com.jalvanex.cricketaverages;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.Series;

import org.junit.Test;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The batting, bowling and fielding pages, statistics and charts. */
public class FiguresTest extends AppTest {

    /** Three matches: out on a Saturday at home, not out midweek away, did not bat on a Sunday. */
    private void storeSeason() {
        start();
        // Counts follow store's order: balls faced, fours, sixes, runs, overs, balls, maidens,
        // wickets, runs conceded, catches, run-outs, keeper catches, stumpings.
        store("ROVERS", "HOME", "6/7/2024", "WON", "CAUGHT", "3", 40, 5, 1, 45, 3, 4, 1, 2, 20, 1, 0, 2, 0);
        store("ACES", "ACES", "10/7/2024", "LOST", "NOT OUT", "5", 20, 2, 0, 30, 2, 5, 0, 1, 19, 0, 1, 0, 1);
        store("ROVERS", "PARK", "17/8/2025", "DRAWN", "DID NOT BAT", "-", 0, 0, 0, 0, 4, 0, 0, 0, 15, 2, 0, 0, 0);
    }

    private int rows(int list) {
        return ((RecyclerView) view(list)).getAdapter().getItemCount();
    }

    /** The y values of the chart's line with this title, to two decimals. */
    private String line(int graph, String title) {
        // 0.## rounds to two decimals and drops trailing zeros, so 6.0 reads 6 and 5.4545 reads
        // 5.45.
        DecimalFormat format = new DecimalFormat("0.##");
        for (Series<?> series : ((GraphView) view(graph)).getSeries()) {
            if (series.getTitle().equals(title)) {
                List<String> ys = new ArrayList<>();
                for (Iterator<?> it = series.getValues(0, 100); it.hasNext(); ) {
                    ys.add(format.format(((DataPoint) it.next()).getY()));
                }
                return ys.toString();
            }
        }
        throw new AssertionError("no line " + title);
    }

    @Test
    public void battingPageTotalsRunsInningsNotOutsAndAverage() {
        storeSeason();
        menu(R.id.battingFragment);
        assertEquals(3, rows(R.id.listViewBatting));
        // Innings leaves out the did-not-bat match, giving 2; the expected average is the 75 runs
        // over the one dismissal.
        assertEquals("7 1 75 2 1 75", texts(R.id.txtFoursTotal, R.id.txtSixesTotal, R.id.txtRunsBatTotal,
                R.id.txtInningsTotal, R.id.txtNotOutTotal, R.id.txtAverageBatTotal));
    }

    @Test
    public void battingAverageWithoutDismissalsIsZeroAndNotOutsStartAtZero() {
        start();
        store("ACES", "ACES", "10/7/2024", "LOST", "NOT OUT", "5", 20, 2, 0, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        store("ACES", "ACES", "11/7/2024", "LOST", "DID NOT BAT", "-", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        menu(R.id.battingFragment);
        // One not-out innings leaves no dismissal to divide by, and the average is expected to
        // read 0.
        assertEquals("1 1 0", texts(R.id.txtInningsTotal, R.id.txtNotOutTotal, R.id.txtAverageBatTotal));

        // Expects id 1 to be the not-out match stored first, leaving only did-not-bat rows.
        new DataBaseHelper(activity).deleteMatch(1);
        store("ACES", "ACES", "12/7/2024", "WON", "DID NOT BAT", "-", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Leaving for another screen and coming back opens batting afresh, so it reads the changed
        // rows.
        menu(R.id.bowlingFragment);
        menu(R.id.battingFragment);
        assertEquals("0 0 0", texts(R.id.txtInningsTotal, R.id.txtNotOutTotal, R.id.txtAverageBatTotal));
    }

    @Test
    public void bowlingPageCarriesBallsIntoOversAndRates() {
        storeSeason();
        menu(R.id.bowlingFragment);
        assertEquals(3, rows(R.id.listViewBowling));
        // Overs 3+2+4 = 9 and balls 4+5+0 = 9 carry to 10.3, that is 63 balls: average 54/3 = 18,
        // strike rate 63/3 = 21, economy 54/10.5 = 5.14.
        assertEquals("10.3 1 3 54 18 21 5.14", texts(R.id.txtOversTotal, R.id.txtMaidensTotal, R.id.txtWicketsTotal,
                R.id.txtRunsBallTotal, R.id.txtAverageBallTotal, R.id.txtStrikeRateTotal, R.id.txtEconomyTotal));
    }

    @Test
    public void bowlingRatesWithoutWicketsOrBallsAreZero() {
        start();
        store("ACES", "ACES", "10/7/2024", "LOST", "NOT OUT", "5", 0, 0, 0, 0, 0, 0, 0, 0, 12, 0, 0, 0, 0);
        menu(R.id.bowlingFragment);
        // Twelve runs with no balls and no wickets are expected to give 0.0 overs and zero rates.
        assertEquals("0.0 0 0 0", texts(R.id.txtOversTotal, R.id.txtAverageBallTotal, R.id.txtStrikeRateTotal,
                R.id.txtEconomyTotal));
    }

    @Test
    public void fieldingPageTotalsEachColumn() {
        storeSeason();
        menu(R.id.fieldingFragment);
        assertEquals(3, rows(R.id.listViewFielding));
        assertEquals("3 1 2 1", texts(R.id.txtCatchesTotal, R.id.txtRunoutsTotal, R.id.txtKCatchesTotal,
                R.id.txtStumpingsTotal));
    }

    private String filtered(String category, String value) {
        pick(R.id.spinnerSortBy, category);
        pick(R.id.spinnerFilterBy, value);
        return text(R.id.txtRunsBatTotal) + " " + line(R.id.graphbat, "RUNS") + line(R.id.graphball, "WKTS")
                + line(R.id.graphfield, "CATCHES") + line(R.id.graphkeeping, "K-CATCHES");
    }

    @Test
    public void statisticsNarrowTotalsAndChartsToEachCategory() {
        storeSeason();
        menu(R.id.statisticsFragment);
        assertEquals("BAT NUMBER", picked(R.id.spinnerSortBy));
        // Bat number 3 keeps only the first match; JULY keeps the first two; ROVERS keeps the
        // first and third, whose 45 + 0 runs total 45.
        assertEquals("45 [45][2][1][2]", filtered("BAT NUMBER", "3"));
        assertEquals("75 [45, 30][2, 1][1, 0][2, 0]", filtered("MONTH", "JULY"));
        assertEquals("0 [0][0][2][0]", filtered("YEAR", "2025"));
        assertEquals("45 [45, 0][2, 0][1, 2][2, 0]", filtered("OPPONENT", "ROVERS"));
        assertEquals("0 [0][0][2][0]", filtered("GROUND", "PARK"));
        assertEquals("30 [30][1][0][0]", filtered("RESULT", "LOST"));
    }

    @Test
    public void statisticsListStoredValuesAndAverageOnlyDismissals() {
        storeSeason();
        menu(R.id.statisticsFragment);
        pick(R.id.spinnerSortBy, "YEAR");
        android.widget.Spinner values = view(R.id.spinnerFilterBy);
        assertEquals(2, values.getCount());
        pick(R.id.spinnerSortBy, "GROUND");
        // Sorted, not in stored order, which was HOME, ACES, PARK.
        assertEquals("ACES HOME PARK", values.getItemAtPosition(0) + " " + values.getItemAtPosition(1) + " "
                + values.getItemAtPosition(2));

        pick(R.id.spinnerSortBy, "OPPONENT");
        pick(R.id.spinnerFilterBy, "ACES");
        // Against ACES the one innings was not out, so the average is 0.00; strike rate is 30 runs
        // from 20 balls, 150.00.
        assertEquals("30 1 1 0.00 150.00", texts(R.id.txtRunsBatTotal, R.id.txtInningsTotal, R.id.txtNotOutTotal,
                R.id.txtAverageBatTotal, R.id.txtStrikeRateBatTotal));
        // 2 overs 5 balls is 17 balls: average 19/1, strike rate 17/1 and economy 19/(17/6) =
        // 6.71.
        assertEquals("2.5 19.00 17.00 6.71", texts(R.id.txtOversTotal, R.id.txtAverageBallTotal,
                R.id.txtStrikeRateTotal, R.id.txtEconomyTotal));
    }

    @Test
    public void statisticsDayFiltersSplitHomeAwayAndWeekdays() {
        storeSeason();
        menu(R.id.statisticsFragment);
        // AWAY keeps both matches whose ground is not HOME, the second and third.
        assertEquals("45 [45][2][1][2]", filtered("DAY", "HOME"));
        assertEquals("30 [30, 0][1, 0][0, 2][0, 0]", filtered("DAY", "AWAY"));
        assertEquals("30 [30][1][0][0]", filtered("DAY", "MIDWEEK"));
        assertEquals("45 [45][2][1][2]", filtered("DAY", "SATURDAYS"));
        assertEquals("0 [0][0][2][0]", filtered("DAY", "SUNDAYS"));
    }

    @Test
    public void graphPageChartsEveryMatchAndTogglesBowlingFigures() {
        storeSeason();
        menu(R.id.graphFragment);
        assertEquals("[45, 30, 0]", line(R.id.graphbat, "RUNS"));
        assertEquals("[1, 0, 2]", line(R.id.graphfield, "CATCHES"));
        assertEquals("[0, 1, 0]", line(R.id.graphfield, "RUN-OUTS"));
        assertEquals("[2, 0, 0]", line(R.id.graphkeeping, "K-CATCHES"));
        assertEquals("[0, 1, 0]", line(R.id.graphkeeping, "STUMPINGS"));

        assertEquals("RUNNING", text(R.id.switchhome));
        assertEquals("[20, 19, 15]", line(R.id.graphball, "RUNS"));
        assertEquals("[3, 2, 4]", line(R.id.graphball, "OVERS"));
        assertEquals("[2, 1, 0]", line(R.id.graphball, "WKTS"));
        // Running figures use totals up to each match: average 20/2 = 10, 39/3 = 13, 54/3 = 18;
        // balls 22, 39, 63 give economy 20/(22/6) = 5.45 and strike rate 22/2 = 11.
        assertEquals("[10, 13, 18]", line(R.id.graphball, "AVG"));
        assertEquals("[5.45, 6, 5.14]", line(R.id.graphball, "ECO"));
        assertEquals("[11, 13, 21]", line(R.id.graphball, "S/R"));

        click(R.id.switchhome);
        assertEquals("SINGLE", text(R.id.switchhome));
        assertEquals(6, ((GraphView) view(R.id.graphball)).getSeries().size());
        assertEquals("[20, 19, 15]", line(R.id.graphball, "RUNS"));
        // Single figures use one match alone: 19/1 = 19, 19/(17/6) = 6.71, 17/1 = 17; the
        // wicketless third match gives 0 for average and strike rate, and economy 15/4 = 3.75.
        assertEquals("[10, 19, 0]", line(R.id.graphball, "AVG"));
        assertEquals("[5.45, 6.71, 3.75]", line(R.id.graphball, "ECO"));
        assertEquals("[11, 17, 0]", line(R.id.graphball, "S/R"));
    }
}

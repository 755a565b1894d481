/*
 * Checks that the app opens on the Matches screen and that each menu item opens its screen and
 * sets the action bar title, ending back on Matches.
 */
package com.jalvanex.cricketaverages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The start and the menu. */
public class MainActivityTest extends AppTest {

    @Test
    public void startsOnMatchesAndTheMenuOpensEachScreen() {
        start();
        assertEquals(MatchFragment.class, screen().getClass());
        assertEquals("MATCHES", activity.getActionBar().getTitle());

        int[] items = {R.id.scoreFragment, R.id.battingFragment, R.id.bowlingFragment, R.id.fieldingFragment,
                R.id.statisticsFragment, R.id.graphFragment, R.id.matchFragment};
        Class<?>[] screens = {ScoreFragment.class, BattingFragment.class, BowlingFragment.class, FieldingFragment.class,
                StatisticsFragment.class, GraphFragment.class, MatchFragment.class};
        String[] titles = {"SCORE", "BATTING", "BOWLING", "FIELDING", "STATISTICS", "GRAPH", "MATCHES"};
        // The three arrays must stay aligned by index: menu item, screen class, title.
        for (int i = 0; i < items.length; i++) {
            menu(items[i]);
            assertEquals(screens[i], screen().getClass());
            assertEquals(titles[i], activity.getActionBar().getTitle());
        }
    }
}

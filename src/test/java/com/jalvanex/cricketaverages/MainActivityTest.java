package com.jalvanex.cricketaverages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnMatchesAndTheMenuOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof MatchFragment);
        assertEquals("MATCHES", activity.getActionBar().getTitle());

        int[] items = {R.id.scoreFragment, R.id.battingFragment, R.id.bowlingFragment, R.id.fieldingFragment,
                R.id.statisticsFragment, R.id.graphFragment, R.id.matchFragment};
        Class<?>[] screens = {ScoreFragment.class, BattingFragment.class, BowlingFragment.class, FieldingFragment.class,
                StatisticsFragment.class, GraphFragment.class, MatchFragment.class};
        String[] titles = {"SCORE", "BATTING", "BOWLING", "FIELDING", "STATISTICS", "GRAPH", "MATCHES"};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(activity).clickMenuItem(items[i]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], current(activity).getClass());
            assertEquals(titles[i], activity.getActionBar().getTitle());
        }
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

/*
 * Gives the screen tests one way to drive the real app under Robolectric: start builds
 * MainActivity, and each helper that acts on a view then calls idle so queued main-looper work,
 * such as navigation and list updates, runs before the test reads anything. screen, view and the
 * text helpers always look in whichever fragment the navigation host shows now, so they follow
 * each menu choice or tap that opens another screen. store writes straight to the database,
 * bypassing the form.
 */
package com.jalvanex.cricketaverages;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts MainActivity and works its screens as a user would: menu, typing, picking, tapping. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;

    void start() {
        // setup takes the activity through create, start and resume, so its first screen exists
        // before idle runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void menu(int item) {
        shadowOf(activity).clickMenuItem(item);
        idle();
    }

    Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The cast is unchecked: a wrong target type shows up as a ClassCastException where the caller
     * uses the result.
     */
    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        return (T) screen().requireView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The texts of these views, separated by spaces. */
    String texts(int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            all.append(text(id)).append(' ');
        }
        // trim drops only the trailing space; an empty text between others leaves two spaces
        // together.
        return all.toString().trim();
    }

    void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Picks the spinner item with this text. */
    void pick(int id, String item) {
        Spinner spinner = view(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    String picked(int id) {
        return ((Spinner) view(id)).getSelectedItem().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Stores a match as ADD does, with the counts given in column order from balls faced on. */
    void store(String opponent, String ground, String date, String result, String howOut, String batNumber,
               int... f) {
        // The year is the number after the second slash, so date must have three slash-separated
        // parts; f needs at least thirteen values.
        new DataBaseHelper(activity).addMatch(opponent, ground, date, Integer.parseInt(date.split("/")[2]), result,
                howOut, batNumber, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12]);
    }
}

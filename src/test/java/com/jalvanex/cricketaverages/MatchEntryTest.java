/*
 * Drives the Score screen's form and the Matches list as a user would and checks what reaches the
 * database through DataBaseHelper.getAllData. Tests that need existing rows write them with store,
 * then navigate so the screen under test is built after them. Opening a match means tapping the
 * first list row, which loads it into the Score form; update and delete act on that opened match
 * and answer with a toast when none is open. Each toast check reads the latest toast shown.
 */
package com.jalvanex.cricketaverages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Adding, dating, listing, opening, updating and deleting matches. */
public class MatchEntryTest extends AppTest {

    private void fillForm() {
        type(R.id.txtOpponent, "Rovers");
        // Switches the ground to AWAY, which the test expects to copy the opponent into the ground
        // field.
        click(R.id.switchhome);
        pick(R.id.spinnerresult, "WON");
        pick(R.id.spinnerhowout, "CAUGHT");
        pick(R.id.spinnerbatnum, "4");
        type(R.id.txtBallsFaced, "30");
        type(R.id.txtFours, "5");
        type(R.id.txtSixes, "1");
        type(R.id.txtRunsBat, "42");
        type(R.id.txtOvers, "6");
        type(R.id.txtBalls, "3");
        type(R.id.txtMaidens, "1");
        pick(R.id.spinnerwickets, "2");
        type(R.id.txtRunsBall, "27");
        pick(R.id.spinnercatches, "1");
        pick(R.id.spinnerrunouts, "2");
        pick(R.id.spinnerkeepercatches, "3");
        pick(R.id.spinnerkeeperstumpings, "4");
    }

    private Match onlyMatch() {
        ArrayList<Match> matches = new DataBaseHelper(activity).getAllData();
        // Fails the test unless exactly one match is stored.
        assertEquals(1, matches.size());
        return matches.get(0);
    }

    @Test
    public void addSavesEveryFieldAndClearsTheForm() {
        start();
        menu(R.id.scoreFragment);
        fillForm();
        assertEquals("AWAY", text(R.id.switchhome));
        assertEquals("Rovers", text(R.id.txtGround));
        // Date and year are set by typing instead of through the picker.
        type(R.id.txtDate, "14/7/2024");
        type(R.id.txtYear, "2024");
        click(R.id.btnAdd);

        assertEquals("MATCH ADDED", toast());
        Match m = onlyMatch();
        // Opponent and ground were typed as "Rovers" and come back upper-cased.
        assertEquals("ROVERS", m.getOpponent());
        assertEquals("ROVERS", m.getGround());
        assertEquals("14/7/2024", m.getDate());
        assertEquals(2024, m.getYear());
        assertEquals("WON", m.getResult());
        assertEquals("CAUGHT", m.getHowout());
        assertEquals("4", m.getBatnumber());
        int[] figures = {m.getBallsfaced(), m.getFours(), m.getSixes(), m.getRunsbat(), m.getOvers(), m.getBalls(),
                m.getMaidens(), m.getWickets(), m.getRunsball(), m.getCatches(), m.getRunouts(), m.getKcatches(),
                m.getKstumpings()};
        // Same order as store's counts: batting, bowling, then fielding.
        assertEquals("[30, 5, 1, 42, 6, 3, 1, 2, 27, 1, 2, 3, 4]", java.util.Arrays.toString(figures));

        // After a save the text fields are empty and the spinners read "-" and "0" again.
        assertEquals("", text(R.id.txtOpponent));
        assertEquals("", text(R.id.txtRunsBat));
        assertEquals("-", picked(R.id.spinnerbatnum));
        assertEquals("0", picked(R.id.spinnerwickets));
    }

    @Test
    public void addChecksOpponentGroundAndBatNumber() {
        start();
        menu(R.id.scoreFragment);
        // Checks run in order opponent, ground, bat number; each fails with its own toast and
        // stops the save.
        click(R.id.btnAdd);
        assertEquals("ENTER OPPONENT!", toast());

        type(R.id.txtOpponent, "Rovers");
        // With the switch left at home, typing an opponent fills the ground with HOME.
        assertEquals("HOME", text(R.id.txtGround));
        type(R.id.txtGround, "");
        click(R.id.btnAdd);
        assertEquals("ENTER CRICKET GROUND!", toast());

        type(R.id.txtGround, "Park");
        // A how-out other than did-not-bat needs a bat number, and "-" is refused.
        pick(R.id.spinnerhowout, "BOWLED");
        click(R.id.btnAdd);
        assertEquals("ENTER NUMBER BATTED!", toast());
        // None of the three refused attempts stored a row.
        assertTrue(new DataBaseHelper(activity).getAllData().isEmpty());
    }

    @Test
    public void didNotBatZeroesAndLocksTheBattingFields() {
        start();
        menu(R.id.scoreFragment);
        pick(R.id.spinnerhowout, "BOWLED");
        pick(R.id.spinnerbatnum, "5");
        type(R.id.txtRunsBat, "12");
        assertTrue(view(R.id.txtRunsBat).isEnabled());

        // DID NOT BAT overwrites the typed runs with 0 and locks the batting fields and bat
        // number.
        pick(R.id.spinnerhowout, "DID NOT BAT");
        for (int id : new int[]{R.id.txtRunsBat, R.id.txtFours, R.id.txtSixes, R.id.txtBallsFaced}) {
            assertEquals("0", text(id));
            assertFalse(view(id).isEnabled());
        }
        assertEquals("-", picked(R.id.spinnerbatnum));
        assertFalse(view(R.id.spinnerbatnum).isEnabled());

        type(R.id.txtOpponent, "Rovers");
        // Here "-" is accepted because the player did not bat.
        click(R.id.btnAdd);
        assertEquals("MATCH ADDED", toast());
        assertEquals("DID NOT BAT", onlyMatch().getHowout());
        assertEquals("-", onlyMatch().getBatnumber());
    }

    @Test
    public void opponentAndGroundSuggestStoredNames() {
        start();
        store("ROVERS", "PARK", "1/5/2024", "WON", "NOT OUT", "3", 10, 1, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        store("ACES", "HOME", "8/5/2024", "LOST", "BOWLED", "3", 10, 1, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        menu(R.id.scoreFragment);
        AutoCompleteTextView opponent = view(R.id.txtOpponent);
        AutoCompleteTextView ground = view(R.id.txtGround);
        // Suggestions hold each stored name once, sorted: ACES before ROVERS although ROVERS was
        // stored first.
        assertEquals(2, opponent.getAdapter().getCount());
        assertEquals("ACES", opponent.getAdapter().getItem(0));
        assertEquals("ROVERS", opponent.getAdapter().getItem(1));
        assertEquals("HOME", ground.getAdapter().getItem(0));
        assertEquals("PARK", ground.getAdapter().getItem(1));
    }

    @Test
    public void datePickerOpensAtTheShownDateAndFillsDateAndYear() {
        start();
        menu(R.id.scoreFragment);
        // The text is day/month/year; the picker's month counts from 0, so month 3 opens as 2.
        type(R.id.txtDate, "5/3/2024");
        click(R.id.txtDate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        assertEquals(2024, picker.getYear());
        assertEquals(2, picker.getMonth());
        assertEquals(5, picker.getDayOfMonth());

        // Month 6 counts from 0 and is written back as 7 in the date text, with the year copied to
        // the year field.
        picker.updateDate(2023, 6, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.idle();
        assertEquals("9/7/2023", text(R.id.txtDate));
        assertEquals("2023", text(R.id.txtYear));

        // The separate date button reopens the picker at the date just chosen.
        click(R.id.btnDate);
        DatePicker again = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(2023, again.getYear());
        assertEquals(6, again.getMonth());
        assertEquals(9, again.getDayOfMonth());
    }

    @Test
    public void matchesListShowsEveryMatchShadedAlternately() {
        start();
        RecyclerView list = view(R.id.listViewMatches);
        // With no rows the list is hidden and a toast invites the first entry.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("There are no scores listed. Start adding now", toast());

        store("ROVERS", "PARK", "1/5/2024", "WON", "NOT OUT", "3", 20, 2, 1, 25, 4, 2, 1, 3, 18, 1, 0, 2, 1);
        store("ACES", "HOME", "8/5/2024", "LOST", "BOWLED", "7", 9, 0, 0, 4, 0, 0, 0, 0, 0, 0, 1, 0, 0);
        // Going to Score and back builds the Matches screen again, so it shows the rows stored
        // after start.
        menu(R.id.scoreFragment);
        menu(R.id.matchFragment);
        list = view(R.id.listViewMatches);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        int[] ids = {R.id.tvaOpponent, R.id.tvaGround, R.id.tvaDate, R.id.tvaYear, R.id.tvaResult, R.id.tvaHowOut,
                R.id.tvaBatNum, R.id.tvaBallsFaced, R.id.tvaFours, R.id.tvaSixes, R.id.tvaRunsBat, R.id.tvaOvers,
                R.id.tvaBalls, R.id.tvaMaidens, R.id.tvaWickets, R.id.tvaRunsBall, R.id.tvaCatches, R.id.tvaRunOuts,
                R.id.tvaKeeperCatches, R.id.tvaKeeperStumpings};
        StringBuilder row = new StringBuilder();
        for (int id : ids) {
            row.append(((android.widget.TextView) first.findViewById(id)).getText()).append(' ');
        }
        // The row shows every field in column order; the trailing space comes from the loop.
        assertEquals("ROVERS PARK 1/5/2024 2024 WON NOT OUT 3 20 2 1 25 4 2 1 3 18 1 0 2 1 ", row.toString());
        // Rows alternate backgrounds: the first white, the second another color.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(0xFFA6B6CD, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
    }

    /** Opens the Matches screen and taps its first row. */
    private void openFirstMatch() {
        menu(R.id.matchFragment);
        RecyclerView list = view(R.id.listViewMatches);
        // Child 0 is the first row the list has laid out; idle lets the navigation to Score
        // finish.
        list.getChildAt(0).performClick();
        idle();
    }

    @Test
    public void tappingAMatchOpensItOnTheScoreScreen() {
        start();
        store("ROVERS", "PARK", "1/5/2024", "DRAWN", "CAUGHT", "6", 20, 2, 1, 25, 4, 2, 1, 3, 18, 1, 2, 3, 4);
        menu(R.id.scoreFragment);
        openFirstMatch();

        assertTrue(screen() instanceof ScoreFragment);
        assertEquals("SCORE", activity.getActionBar().getTitle());
        // The id field holds the row id, read back from the database rather than assumed.
        assertEquals(String.valueOf(new DataBaseHelper(activity).getAllData().get(0).get_id()), text(R.id.txtID));
        assertEquals("ROVERS", text(R.id.txtOpponent));
        assertEquals("PARK", text(R.id.txtGround));
        assertEquals("1/5/2024", text(R.id.txtDate));
        assertEquals("2024", text(R.id.txtYear));
        assertEquals("DRAWN", picked(R.id.spinnerresult));
        assertEquals("CAUGHT", picked(R.id.spinnerhowout));
        assertEquals("6", picked(R.id.spinnerbatnum));
        // Counts typed as text are read from fields; wickets and the fielding counts, chosen from
        // lists, from spinners below.
        assertEquals("20 2 1 25 4 2 1 18", texts(R.id.txtBallsFaced, R.id.txtFours, R.id.txtSixes, R.id.txtRunsBat,
                R.id.txtOvers, R.id.txtBalls, R.id.txtMaidens, R.id.txtRunsBall));
        assertEquals("3 1 2 3 4", picked(R.id.spinnerwickets) + " " + picked(R.id.spinnercatches) + " "
                + picked(R.id.spinnerrunouts) + " " + picked(R.id.spinnerkeepercatches) + " "
                + picked(R.id.spinnerkeeperstumpings));
        // CAUGHT leaves batting editable, unlike the did-not-bat case that follows.
        assertTrue(view(R.id.txtRunsBat).isEnabled());
    }

    @Test
    public void aMatchThatDidNotBatOpensWithBattingLocked() {
        start();
        store("ROVERS", "PARK", "1/5/2024", "LOST", "DID NOT BAT", "-", 0, 0, 0, 0, 5, 0, 0, 2, 30, 0, 0, 0, 0);
        menu(R.id.scoreFragment);
        openFirstMatch();
        assertEquals("DID NOT BAT", picked(R.id.spinnerhowout));
        assertEquals("-", picked(R.id.spinnerbatnum));
        // Opening a did-not-bat match locks batting as choosing it on the form does, while bowling
        // values still load.
        assertFalse(view(R.id.txtRunsBat).isEnabled());
        assertEquals("2", picked(R.id.spinnerwickets));
    }

    @Test
    public void updateRewritesTheOpenedMatch() {
        start();
        menu(R.id.scoreFragment);
        click(R.id.btnUpdate);
        // Update with no opened match is refused with a toast.
        assertEquals("SELECT MATCH TO UPDATE", toast());

        store("ROVERS", "PARK", "1/5/2024", "WON", "NOT OUT", "3", 20, 2, 1, 25, 4, 2, 1, 3, 18, 1, 0, 2, 1);
        openFirstMatch();
        type(R.id.txtRunsBat, "61");
        pick(R.id.spinnerresult, "LOST");
        pick(R.id.spinnerwickets, "5");
        click(R.id.btnUpdate);
        assertEquals("MATCH UPDATED!", toast());
        Match m = onlyMatch();
        assertEquals(61, m.getRunsbat());
        assertEquals("LOST", m.getResult());
        assertEquals(5, m.getWickets());
        // Fields not edited keep their stored values.
        assertEquals("ROVERS", m.getOpponent());
        assertEquals(18, m.getRunsball());
    }

    @Test
    public void deleteRemovesTheOpenedMatch() {
        start();
        menu(R.id.scoreFragment);
        click(R.id.btnDelete);
        assertEquals("SELECT MATCH TO DELETE", toast());

        store("ROVERS", "PARK", "1/5/2024", "WON", "NOT OUT", "3", 20, 2, 1, 25, 4, 2, 1, 3, 18, 1, 0, 2, 1);
        store("ACES", "HOME", "8/5/2024", "LOST", "BOWLED", "7", 9, 0, 0, 4, 0, 0, 0, 0, 0, 0, 1, 0, 0);
        openFirstMatch();
        // Deleting the opened first match leaves only the other one.
        click(R.id.btnDelete);
        assertEquals("MATCH DELETED!", toast());
        assertEquals("ACES", onlyMatch().getOpponent());
    }
}

package com.jalvanex.cricketaverages;

/**
 * Holds one match's bowling figures, filled from DataBaseHelper.getBowling. Its fields are
 * package-visible and BowlingHolder reads them directly.
 */
public class Bowling {

    String date;
    int overs;
    int balls;
    int maidens;
    int wickets;
    int runsball;

    public Bowling(String date, int overs, int balls, int maidens, int wickets, int runsball) {
        this.date = date;
        this.overs = overs;
        this.balls = balls;
        this.maidens = maidens;
        this.wickets = wickets;
        this.runsball = runsball;
    }
}

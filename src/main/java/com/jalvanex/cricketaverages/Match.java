/*
 * Carries one stored match as plain values: the constructor takes the columns in a fixed order and
 * each getter returns one of them unchanged, with nothing checked or derived. The fields are
 * package-visible, so code in this package may read them directly as well as through the getters.
 */
package com.jalvanex.cricketaverages;

/**
 * One stored match with every column of its row, built by DataBaseHelper.getAllData and shown by
 * MatchAdapter.
 */
public class Match {

    /**
     * Row id of the match; the Score screen shows it in its id field once the match is opened, and
     * DataBaseHelper.deleteMatch takes this id.
     */
    int _id;
    String opponent;
    String ground;
    String date;
    /**
     * Kept apart from date, which is text in day/month/year form; AppTest.store fills it from the
     * date's last part.
     */
    int year;
    String result;
    String howout;
    /**
     * Text rather than a number, since a match where the player did not bat stores "-".
     */
    String batnumber;
    int ballsfaced;
    int fours;
    int sixes;
    int runsbat;
    /**
     * Whole overs bowled; balls holds the further balls, which totals carry into overs at six to
     * an over.
     */
    int overs;
    int balls;
    int maidens;
    int wickets;
    /**
     * Runs conceded when bowling, as against runsbat, the runs scored.
     */
    int runsball;
    int catches;
    int runouts;
    int kcatches;
    int kstumpings;

    public Match(int _id, String opponent, String ground, String date, int year, String result,
                 String howout, String batnumber, int ballsfaced, int fours, int sixes, int runsbat,
                 int overs, int balls, int maidens, int wickets, int runsball,
                 int catches, int runouts, int kcatches, int kstumpings) {
        this._id = _id;
        this.opponent = opponent;
        this.ground = ground;
        this.date = date;
        this.year = year;
        this.result = result;
        this.howout = howout;
        this.batnumber = batnumber;
        this.ballsfaced = ballsfaced;
        this.fours = fours;
        this.sixes = sixes;
        this.runsbat = runsbat;
        this.overs = overs;
        this.balls = balls;
        this.maidens = maidens;
        this.wickets = wickets;
        this.runsball = runsball;
        this.catches = catches;
        this.runouts = runouts;
        this.kcatches = kcatches;
        this.kstumpings = kstumpings;
    }

    public int get_id() {
        return _id;
    }

    public String getOpponent() {
        return opponent;
    }

    public String getGround() {
        return ground;
    }

    public String getDate() {
        return date;
    }

    public int getYear() {
        return year;
    }

    public String getResult() {
        return result;
    }

    public String getHowout() {
        return howout;
    }

    public String getBatnumber() {
        return batnumber;
    }

    public int getBallsfaced() {
        return ballsfaced;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }

    public int getRunsbat() {
        return runsbat;
    }

    public int getOvers() {
        return overs;
    }

    public int getBalls() {
        return balls;
    }

    public int getMaidens() {
        return maidens;
    }

    public int getWickets() {
        return wickets;
    }

    public int getRunsball() {
        return runsball;
    }

    public int getCatches() {
        return catches;
    }

    public int getRunouts() {
        return runouts;
    }

    public int getKcatches() {
        return kcatches;
    }

    public int getKstumpings() {
        return kstumpings;
    }
}

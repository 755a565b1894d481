/*
 * Holds one match's batting figures: date, how out, batting position, fours, sixes and runs, each
 * with a getter and setter. BattingHolder reads them through the getters to fill one list row.
 */
package com.jalvanex.cricketaverages;

public class Batting {

    /**
     * Date, dismissal text and batting position are kept as text and shown exactly as stored; only
     * the three counts are numbers.
     */
    String date;
    String howout;
    String batnumber;
    int fours;
    int sixes;
    int runsbat;

    public Batting(String date, String howout, String batnumber, int fours, int sixes, int runsbat) {
        this.date = date;
        this.howout = howout;
        this.batnumber = batnumber;
        this.fours = fours;
        this.sixes = sixes;
        this.runsbat = runsbat;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHowout() {
        return howout;
    }

    public void setHowout(String howout) {
        this.howout = howout;
    }

    public String getBatnumber() {
        return batnumber;
    }

    public void setBatnumber(String batnumber) {
        this.batnumber = batnumber;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSixes() {
        return sixes;
    }

    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public int getRunsbat() {
        return runsbat;
    }

    public void setRunsbat(int runsbat) {
        this.runsbat = runsbat;
    }
}

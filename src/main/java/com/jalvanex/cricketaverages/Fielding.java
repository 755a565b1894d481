/*
 * Holds the date and the four fielding counts of one match, as built by
 * DataBaseHelper.getFielding, so that one list row can be shown.
 */
package com.jalvanex.cricketaverages;

public class Fielding {

    /* POJO Class */

    String date;
    /**
     * The date and the counts are package-private, and FieldingHolder.bindFielding reads them
     * directly instead of through the getters below.
     */
    int catches;
    int runouts;
    int keepercatches;
    int stumpings;

    public Fielding(String date, int catches, int runouts, int keepercatches, int stumpings) {
        this.date = date;
        this.catches = catches;
        this.runouts = runouts;
        this.keepercatches = keepercatches;
        this.stumpings = stumpings;
    }

    public String getDate() {return date;}
    public void setDate(String date) {this.date = date; }

    public int getCatches() {return catches;}
    public void setCatches(int catches) {this.catches = catches;}

    public int getRunouts() {return runouts;}
    public void setRunouts(int runouts) {this.runouts = runouts;}

    public int getKeepercatches() {return keepercatches;}
    public void setKeepercatches(int keepercatches) {this.keepercatches = keepercatches; }

    public int getStumpings() {return stumpings;}
    public void setStumpings(int stumpings) {this.stumpings = stumpings; }
}

/*
 * Keeps every recorded cricket match as one row of a single SQLite table and hands the rows back
 * to the screens in several shapes. addMatch, updateMatch and deleteMatch write rows keyed by the
 * auto-incremented _id. getAllMatches, getOpponents and getGrounds return raw cursors that the
 * caller must close. getAllData, getBowling, getBatting and getFielding walk the whole table and
 * build lists of Match, Bowling, Batting and Fielding objects. Those list builders read columns by
 * position, so they depend on the column order written in onCreate.
 */
package com.jalvanex.cricketaverages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which here wipes
     * every stored match.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "myCricketScores";

    /**
     * The only table the helper creates, and every query below reads it.
     */
    public static final String TABLE_SCORE = "cricketScore";

    /**
     * SQLite fills this row key on insert, and updateMatch and deleteMatch find a match by this
     * value.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_OPPONENT = "opponent";
    public static final String KEY_GROUND = "ground";
    public static final String KEY_DATE = "date";
    public static final String KEY_YEAR = "year";
    public static final String KEY_RESULT = "result";
    public static final String KEY_HOWOUT = "howout";
    /**
     * Unlike the other batting figures, this value is passed in and read back as a String.
     */
    public static final String KEY_BATNUMBER = "batnumber"; //BAT NUMBER FOR THE MATCH
    public static final String KEY_BALLSFACED = "ballsfaced"; //BALLS BATTED FOR THAT MATCH
    public static final String KEY_FOURS = "fours"; //FOURS SCORED BY THE BATSMAN
    public static final String KEY_SIXES = "sixes"; //SIXES SCORED THAT MATCH
    public static final String KEY_RUNSBAT = "runsbat"; //RUNS SCORED THAT MATCH

    public static final String KEY_OVERS = "overs"; //OVERS BALLED
    public static final String KEY_BALLS = "balls"; //BALLS EXTRA OVERS BALLED
    public static final String KEY_MAIDENS = "maidens"; //MAIDENS BOWLED
    public static final String KEY_WICKETS = "wickets"; //WCIKETS TAKEN
    public static final String KEY_RUNSBALL = "runsball"; //Runs Conceeded by Bowler

    public static final String KEY_CATCHES = "catches"; //Catches taken by Fielder
    public static final String KEY_RUNOUTS = "runouts"; //Run outs by Fielder
    public static final String KEY_KCATCHES = "kcatches"; //Catches taken by Keeper
    public static final String KEY_KSTUMPINGS = "kstumpings"; //Stumpings by Keeper


    /**
     * Nothing is opened here: the database file is created or upgraded only on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /* OVERRIDING SQLiteHELPERS Methods */

    /* For Foriegn Keys Support */

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // This runs each time a connection is opened, before onCreate or onUpgrade, and turns on
        // SQLite foreign key enforcement for that connection.
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes positions 0 to 20, which getAllData, getBowling, getBatting
        // and getFielding read with getInt and getString. A new column must therefore go at the
        // end, or those indexes must all be shifted.
        String createScoreTable = "CREATE TABLE " + TABLE_SCORE + "("
                + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_OPPONENT + " TEXT,"
                + KEY_GROUND + " TEXT,"
                + KEY_DATE + " TEXT,"
                + KEY_YEAR + " INTEGER,"
                + KEY_RESULT + " TEXT,"
                + KEY_HOWOUT + " TEXT,"
                + KEY_BATNUMBER + " STRING,"
                + KEY_BALLSFACED + " INTEGER,"
                + KEY_FOURS + " INTEGER,"
                + KEY_SIXES + " INTEGER,"
                + KEY_RUNSBAT + " INTEGER,"

                + KEY_OVERS + " TEXT,"
                + KEY_BALLS + " TEXT,"
                + KEY_MAIDENS + " TEXT,"
                + KEY_WICKETS + " TEXT,"
                + KEY_RUNSBALL + " TEXT,"

                + KEY_CATCHES + " INTEGER,"
                + KEY_RUNOUTS + " INTEGER,"
                + KEY_KCATCHES + " INTEGER,"
                + KEY_KSTUMPINGS + " INTEGER"

                + ")";
        // Called only when the database file does not exist yet.
        db.execSQL(createScoreTable);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped rather than migrated, so an upgrade from version 1 to 2 discards
        // every match before the empty table is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORE);
        onCreate(db);
    }


    public boolean addMatch(String opponent, String ground, String date, int year, String result, String howOut,
                            String batNumber, int ballsFaced, int fours, int sixes, int runsBat,
                            int overs, int balls, int maidens, int wickets, int runsBall, int catches,
                            int runOuts, int kCatches, int kStumpings) {

        // Each argument maps to its column. _id is left out so that SQLite assigns the next value,
        // and with AUTOINCREMENT an id freed by a delete is not handed out again.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_OPPONENT, opponent);
        contentValues.put(KEY_GROUND, ground);
        contentValues.put(KEY_DATE, date);
        contentValues.put(KEY_YEAR, year);
        contentValues.put(KEY_RESULT, result);
        contentValues.put(KEY_HOWOUT, howOut);
        contentValues.put(KEY_BATNUMBER, batNumber);
        contentValues.put(KEY_BALLSFACED,ballsFaced);
        contentValues.put(KEY_FOURS, fours);
        contentValues.put(KEY_SIXES, sixes);
        contentValues.put(KEY_RUNSBAT, runsBat);
        contentValues.put(KEY_OVERS, overs);
        contentValues.put(KEY_BALLS, balls);
        contentValues.put(KEY_MAIDENS, maidens);
        contentValues.put(KEY_WICKETS, wickets);
        contentValues.put(KEY_RUNSBALL, runsBall);
        contentValues.put(KEY_CATCHES, catches);
        contentValues.put(KEY_RUNOUTS, runOuts);
        contentValues.put(KEY_KCATCHES, kCatches);
        contentValues.put(KEY_KSTUMPINGS, kStumpings);

        // insert returns the new row id, or -1 on failure, so true means one row was added.
        return db.insert(TABLE_SCORE, null, contentValues) != -1;
    }


    public void deleteMatch(int matchID) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as a string argument. An id with no matching row deletes nothing and
        // reports nothing.
        db.delete(TABLE_SCORE, KEY_ROWID + " = ?", new String[]{String.valueOf(matchID)});
        // Closes the helper's connection; the next get...Database call reopens it.
        db.close();
    }


    public int updateMatch(int matchID, String opponent, String ground, String date, int year, String result, String howOut,
                           String batNumber, int ballsFaced, int fours, int sixes, int runsBat, int overs,
                           int balls, int maidens, int wickets, int runsBall, int catches,
                           int runOuts, int kCatches, int kStumpings) {

        // Every column of the row is overwritten, so callers must pass all values again, not just
        // the changed ones.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_OPPONENT, opponent);
        contentValues.put(KEY_GROUND, ground);
        contentValues.put(KEY_DATE, date);
        contentValues.put(KEY_YEAR, year);
        contentValues.put(KEY_RESULT, result);
        contentValues.put(KEY_HOWOUT, howOut);
        contentValues.put(KEY_BATNUMBER, batNumber);
        contentValues.put(KEY_BALLSFACED,ballsFaced);
        contentValues.put(KEY_FOURS, fours);
        contentValues.put(KEY_SIXES, sixes);
        contentValues.put(KEY_RUNSBAT, runsBat);
        contentValues.put(KEY_OVERS, overs);
        contentValues.put(KEY_BALLS, balls);
        contentValues.put(KEY_MAIDENS, maidens);
        contentValues.put(KEY_WICKETS, wickets);
        contentValues.put(KEY_RUNSBALL, runsBall);
        contentValues.put(KEY_CATCHES, catches);
        contentValues.put(KEY_RUNOUTS,runOuts);
        contentValues.put(KEY_KCATCHES, kCatches);
        contentValues.put(KEY_KSTUMPINGS,kStumpings);

        // Returns the number of rows changed: 1 when matchID exists and 0 when it does not, since
        // _id is unique.
        return db.update(TABLE_SCORE, contentValues,KEY_ROWID + " = ?", new String[]{String.valueOf(matchID)});
    }


    /**
     * The cursor is returned open, and the caller must close it, as calculateFielding in
     * FieldingFragment does.
     */
    public Cursor getAllMatches(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor data = db.rawQuery("Select * from " + TABLE_SCORE,null);
        return data;
    }

    public Cursor getOpponents(){
        SQLiteDatabase db = this.getWritableDatabase();
        // distinct plus order by lists each opponent once, sorted: stored rows B, A, B yield A, B.
        Cursor data = db.rawQuery("Select distinct " + KEY_OPPONENT + " from " + TABLE_SCORE + " order by " + KEY_OPPONENT + " asc ",null);
        return data;
    }

    public Cursor getGrounds(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Works like getOpponents but over grounds, and it also leaves the cursor open for the
        // caller.
        Cursor data = db.rawQuery("Select distinct " + KEY_GROUND + " from " + TABLE_SCORE + " order by " + KEY_GROUND + " asc ",null);
        return data;
    }

    /**
     * Builds one Match per row, in the order the query returns them, reading columns by index as
     * laid out in onCreate.
     */
    public ArrayList<Match> getAllData(){
        ArrayList<Match> classMatches = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_SCORE,null);

        // The cursor starts before the first row, so moveToNext visits every row, and an empty
        // table yields an empty list.
        while(data.moveToNext()) {

            int matchID = data.getInt(0);
            String opponent = data.getString(1);
            String ground = data.getString(2);
            String date = data.getString(3);
            int year = data.getInt(4);
            String result = data.getString(5);
            String howOut = data.getString(6);

            String batNumber = data.getString(7);
            int ballsFaced = data.getInt(8);
            int fours = data.getInt(9);
            int sixes = data.getInt(10);
            int runsBat = data.getInt(11);

            int overs = data.getInt(12);
            int balls = data.getInt(13);
            int maidens = data.getInt(14);
            int wickets = data.getInt(15);
            int runsBall = data.getInt(16);

            int catches = data.getInt(17);
            int runOuts = data.getInt(18);
            int kCatches = data.getInt(19);
            int kStumpings = data.getInt(20);

            classMatches.add(new Match(matchID,opponent,ground,date,year,result,howOut,batNumber,
                                        ballsFaced,fours,sixes,runsBat,
                                        overs,balls,maidens,wickets,runsBall,
                                        catches,runOuts,kCatches,kStumpings));
        }
        // The cursor is closed here because only the built list leaves the method.
        data.close();

        return classMatches;
    }

    /**
     * Reads only the date and the bowling columns at indexes 12 to 16 of each row; the row id is
     * not kept in the result.
     */
    public ArrayList<Bowling> getBowling() {
        ArrayList<Bowling> classBowling = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_SCORE,null);

        while(data.moveToNext()) {

            String date = data.getString(3);
            int overs = data.getInt(12);
            int balls = data.getInt(13);
            int maidens = data.getInt(14);
            int wickets = data.getInt(15);
            int runsBall = data.getInt(16);

            classBowling.add(new Bowling(date, overs,balls,maidens,wickets,runsBall));
        }
        data.close();

        return classBowling;
    }

    /**
     * Takes the date, how out, bat number, fours, sixes and runs; balls faced at index 8 is
     * skipped.
     */
    public ArrayList<Batting> getBatting() {
        ArrayList<Batting> classBatting = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_SCORE,null);

        while(data.moveToNext()) {

            String date = data.getString(3);
            String howOut = data.getString(6);

            String batNumber = data.getString(7);
            int fours = data.getInt(9);
            int sixes = data.getInt(10);
            int runsBat = data.getInt(11);

            classBatting.add(new Batting(date,howOut,batNumber,fours,sixes,runsBat));
        }
        data.close();

        return classBatting;
    }

    /**
     * Supplies FieldingFragment's list: one Fielding per match, holding the date and the four
     * fielding counts at indexes 17 to 20.
     */
    public ArrayList<Fielding> getFielding(){
        ArrayList<Fielding> classFielding = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_SCORE,null);

        while(data.moveToNext()) {

            String date = data.getString(3);

            int catches = data.getInt(17);
            int runOuts = data.getInt(18);
            int kCatches = data.getInt(19);
            int kStumpings = data.getInt(20);

            classFielding.add(new Fielding(date,catches,runOuts,kCatches,kStumpings));
        }
        data.close();

        return classFielding;
    }

}

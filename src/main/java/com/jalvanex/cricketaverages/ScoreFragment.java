/*
 * Builds the screen for entering one match's batting, bowling and fielding figures and storing it
 * through DataBaseHelper as a new row, an update of an existing row, or a deletion. onCreateView
 * looks up every widget and wires listeners that tie the ground field to the opponent and the
 * home/away switch, and that lock the batting inputs when DID NOT BAT is chosen. It then fills the
 * opponent and ground suggestions from the database and, when arguments are present, loads an
 * existing match into the form. The text in txtID selects the mode: add ignores it, while update
 * and delete refuse to run while it is empty. Dates move around as day/month/year text;
 * showDatePicker parses txtDate, and the ondate callback writes the chosen date and its year back.
 */
package com.jalvanex.cricketaverages;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Every widget is kept as a field because the button handlers, the loaders and clearfields all
 * read and reset the same views.
 */
public class ScoreFragment extends Fragment {
    Button btnAdd, btnDelete, btnUpdate;
    /**
     * Numeric inputs; add and update turn any that is blank into "0", both on screen and in the
     * stored value.
     */
    EditText txtRunsBat, txtBalls, txtFours, txtSixes, txtBallsFaced, txtOvers, txtMaidens, txtRunsBall;
    /**
     * The wickets, catches, run-out and keeper spinners are read with Integer.parseInt on their
     * item text, so their entries must be plain digit strings.
     */
    Spinner spinnerresult, spinnerhowout, spinnercatch, spinnerrunout, spinnerwickets, spinnerbatnum, spinnerkcatch, spinnerkstump;
    LinearLayout linearLayout, llmatch;
    DataBaseHelper dataBaseHelper;
    ArrayList<Match> arrayList;
    List<String> getAutoComplete;
    /**
     * txtID holds the database id of the match being edited; it is empty for a new entry.
     */
    TextView txtDate, txtYear, txtID;
    ImageButton btnDate;
    Switch switchhome;
    /**
     * Last date text produced here; ondate overwrites it whenever a date is picked.
     */
    String date;
    AutoCompleteTextView txtOpponent, txtGround;
    /**
     * Filled from today's date in onCreateView.
     */
    int day_x, month_x, year_x;

    /**
     * The order inside matters: widgets must be looked up before getMatchData fills them, and the
     * suggestion adapters are attached before any stored values are written in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_score, container, false);
        getActivity().setTitle("SCORE");

        // A new helper is created each time the view is built, so it is tied to this view's
        // lifetime.
        dataBaseHelper = new DataBaseHelper(getActivity());
        arrayList = new ArrayList<>();

        txtID = rootView.findViewById(R.id.txtID);
        txtYear = rootView.findViewById(R.id.txtYear);
        // Both Calendar instances read the current moment; cal builds the initial texts, and
        // calendar later seeds day_x, month_x and year_x.
        Calendar calendar = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        String yr = (cal.get(Calendar.YEAR)) + "";
        txtYear.setText(yr);
        txtDate = rootView.findViewById(R.id.txtDate);
        String finalDay = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so index 0 becomes 1; the parts are not zero-padded, so a
        // single-digit day or month stays one character.
        String finalMonth = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String finalYear = String.valueOf(cal.get(Calendar.YEAR));
        date = finalDay + "/" + finalMonth + "/" + finalYear;
        txtDate.setText(date);
        // Tapping the date text opens the same picker as btnDate, which is wired in onViewCreated.
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        txtOpponent = rootView.findViewById(R.id.txtOpponent);
        txtOpponent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The switch label, not its checked state, decides the ground: while it reads HOME
                // the ground is forced to HOME; otherwise each keystroke copies the opponent, so
                // typing X gives ground X. Either way, any ground typed earlier is overwritten.
                if (switchhome.getText().toString().equals("HOME")) {
                    txtGround.setText("HOME");
                } else {
                    txtGround.setText(txtOpponent.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtGround = rootView.findViewById(R.id.txtGround);

        switchhome = rootView.findViewById(R.id.switchhome);
        // Checked shows AWAY and copies the opponent into the ground; unchecked shows HOME and
        // sets the ground to HOME, which keeps the label consistent with the check in the opponent
        // watcher.
        switchhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchhome.isChecked()) {
                    txtGround.setText(txtOpponent.getText().toString());
                    switchhome.setText("AWAY");
                } else {
                    txtGround.setText("HOME");
                    switchhome.setText("HOME");
                }
            }
        });

        btnDate = rootView.findViewById(R.id.btnDate);

        // Replaces the date field with a zero-padded dd/MM/yyyy form; txtDate still shows the
        // unpadded text set above, and showDatePicker reads txtDate rather than this field.
        date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());

        year_x = calendar.get(Calendar.YEAR);
        month_x = calendar.get(Calendar.MONTH);
        day_x = calendar.get(Calendar.DAY_OF_MONTH);

        spinnerresult = rootView.findViewById(R.id.spinnerresult);
        spinnerkcatch = rootView.findViewById(R.id.spinnerkeepercatches);
        spinnerkstump = rootView.findViewById(R.id.spinnerkeeperstumpings);
        spinnercatch = rootView.findViewById(R.id.spinnercatches);
        spinnerrunout = rootView.findViewById(R.id.spinnerrunouts);
        spinnerwickets = rootView.findViewById(R.id.spinnerwickets);

        spinnerhowout = rootView.findViewById(R.id.spinnerhowout);
        // This handler uses txtFours, txtSixes, txtBallsFaced, txtRunsBat and spinnerbatnum, which
        // are looked up further down, so it depends on firing only after onCreateView has assigned
        // them all.
        spinnerhowout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // DID NOT BAT zeroes and disables every batting input and resets the batting
                // position to entry 0; any other choice only re-enables them, leaving their text
                // as it was.
                if (((String) spinnerhowout.getItemAtPosition(position)).equals("DID NOT BAT")) {
                    txtFours.setText("0");
                    txtFours.setEnabled(false);
                    txtSixes.setText("0");
                    txtSixes.setEnabled(false);
                    txtBallsFaced.setText("0");
                    txtBallsFaced.setEnabled(false);
                    txtRunsBat.setText("0");
                    txtRunsBat.setEnabled(false);
                    spinnerbatnum.setSelection(0);
                    spinnerbatnum.setEnabled(false);
                }
                else {
                    txtFours.setEnabled(true);
                    txtSixes.setEnabled(true);
                    txtBallsFaced.setEnabled(true);
                    txtRunsBat.setEnabled(true);
                    spinnerbatnum.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerbatnum = rootView.findViewById(R.id.spinnerbatnum);
        txtBallsFaced = rootView.findViewById(R.id.txtBallsFaced);
        txtFours = rootView.findViewById(R.id.txtFours);
        txtSixes = rootView.findViewById(R.id.txtSixes);
        txtRunsBat = rootView.findViewById(R.id.txtRunsBat);
        txtRunsBat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtOvers = rootView.findViewById(R.id.txtOvers);
        txtBalls = rootView.findViewById(R.id.txtBalls);
        txtMaidens = rootView.findViewById(R.id.txtMaidens);
        txtRunsBall = rootView.findViewById(R.id.txtRunsBall);

        btnAdd = rootView.findViewById(R.id.btnAdd);
        // Validates in order (opponent, ground, batting position), stopping at the first failure
        // with a toast; otherwise it parses every field, inserts a row and clears the form.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int fours, sixes, ballsB, runsB, overs, balls, maidens, wickets, runsBall, catches, runouts, keepercatches, keeperstumpings;
                // Opponent, ground and date are upper-cased and trimmed, so a mixed-case name such
                // as Abc is stored as ABC and matches later suggestions in one form.
                String sopponent = txtOpponent.getText().toString().toUpperCase().trim();
                if (sopponent.equals("")) {
                    toastMessage("ENTER OPPONENT!");
                    return;
                }
                String sground = txtGround.getText().toString().toUpperCase().trim();
                if (sground.equals("")) {
                    toastMessage("ENTER CRICKET GROUND!");
                    return;
                }
                String sdate = txtDate.getText().toString().toUpperCase().trim();
                // The year comes from txtYear, which ondate keeps in step with the picked date,
                // not from parsing txtDate.
                int iyear = Integer.parseInt(txtYear.getText().toString());
                String sresult = spinnerresult.getSelectedItem().toString().toUpperCase().trim();
                String showout = spinnerhowout.getSelectedItem().toString().toUpperCase().trim();
                // Entry 0 of the batting-position spinner stands for no position; it is forced for
                // DID NOT BAT and otherwise counts as missing input.
                if (showout.equals("DID NOT BAT")) {
                    spinnerbatnum.setSelection(0);
                }
                int batpos = spinnerbatnum.getSelectedItemPosition();
                if (!showout.equals("DID NOT BAT") && (batpos == 0)) {
                    toastMessage("ENTER NUMBER BATTED!");
                    return;
                }
                String sbatnumber = spinnerbatnum.getSelectedItem().toString();
                // Blank text is written back as "0" before parsing, so the form shows exactly what
                // will be stored.
                if (txtFours.getText().toString().equals("")) {
                    txtFours.setText("0");
                    fours = Integer.parseInt(txtFours.getText().toString());
                } else {
                    fours = Integer.parseInt(txtFours.getText().toString());
                }
                if (txtSixes.getText().toString().equals("")) {
                    txtSixes.setText("0");
                    sixes = Integer.parseInt(txtSixes.getText().toString());
                } else {
                    sixes = Integer.parseInt(txtSixes.getText().toString());
                }
                if (txtBallsFaced.getText().toString().equals("")) {
                    txtBallsFaced.setText("0");
                    ballsB = Integer.parseInt(txtBallsFaced.getText().toString());
                } else {
                    ballsB = Integer.parseInt(txtBallsFaced.getText().toString());
                }
                if (txtRunsBat.getText().toString().equals("")) {
                    txtRunsBat.setText("0");
                    runsB = Integer.parseInt(txtRunsBat.getText().toString());
                } else {
                    runsB = Integer.parseInt(txtRunsBat.getText().toString());
                }
                if (txtOvers.getText().toString().equals("")) {
                    txtOvers.setText("0");
                    overs = Integer.parseInt(txtOvers.getText().toString());
                } else {
                    overs = Integer.parseInt(txtOvers.getText().toString());
                }
                if (txtBalls.getText().toString().equals("")) {
                    txtBalls.setText("0");
                    balls = Integer.parseInt(txtBalls.getText().toString());
                } else {
                    balls = Integer.parseInt(txtBalls.getText().toString());
                }
                if (txtMaidens.getText().toString().equals("")) {
                    txtMaidens.setText("0");
                    maidens = Integer.parseInt(txtMaidens.getText().toString());
                } else {
                    maidens = Integer.parseInt(txtMaidens.getText().toString());
                }
                // Spinner counts need no blank check because a spinner always has a selected item
                // once its adapter holds entries.
                wickets = Integer.parseInt(spinnerwickets.getSelectedItem().toString());
                if (txtRunsBall.getText().toString().equals("")) {
                    txtRunsBall.setText("0");
                    runsBall = Integer.parseInt(txtRunsBall.getText().toString());
                } else {
                    runsBall = Integer.parseInt(txtRunsBall.getText().toString());
                }
                catches = Integer.parseInt(spinnercatch.getSelectedItem().toString());
                runouts = Integer.parseInt(spinnerrunout.getSelectedItem().toString());
                keepercatches = Integer.parseInt(spinnerkcatch.getSelectedItem().toString());
                keeperstumpings = Integer.parseInt(spinnerkstump.getSelectedItem().toString());
                if (sopponent.equals("")) {
                    toastMessage("PLEASE ENTER OPPONENT!");
                } else {
                    // The argument order here must match DataBaseHelper.addMatch; clearfields then
                    // empties the form but leaves the date and year for the next entry.
                    dataBaseHelper.addMatch(sopponent, sground, sdate, iyear, sresult, showout, sbatnumber, ballsB, fours, sixes, runsB, overs, balls, maidens, wickets, runsBall, catches, runouts, keepercatches, keeperstumpings);
                    toastMessage("MATCH ADDED");
                    clearfields();

                }

            }
        });

        btnDelete = rootView.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txtID is empty unless the fragment was opened with a match bundle, and again once
                // that match is deleted.
                if (txtID.getText().toString().equals("")) {
                    toastMessage("SELECT MATCH TO DELETE");
                } else {
                    // The id text was written by getMatchData as a decimal int, so parseInt gets
                    // back the same id.
                    String sid = txtID.getText().toString();
                    int matchID = Integer.parseInt(sid);
                    dataBaseHelper.deleteMatch(matchID);
                    toastMessage("MATCH DELETED!");
                    clearfields();
                    // Emptying txtID returns the screen to add mode, so a second delete or update
                    // asks for a match to be selected first.
                    txtID.setText(null);
                }
            }
        });

        btnUpdate = rootView.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update applies the same checks and blank-to-zero rules as add, but writes to the
                // row whose id is in txtID.
                if (txtID.getText().toString().equals("")) {
                    toastMessage("SELECT MATCH TO UPDATE");
                } else {
                    int fours, sixes, ballsB, runsB, overs, balls, maidens, wickets, runsBall, catches, runouts, keepercatches, keeperstumpings;
                    String sid = txtID.getText().toString();
                    int matchID = Integer.parseInt(sid);
                    String sopponent = txtOpponent.getText().toString().toUpperCase().trim();
                    if (sopponent.equals("")) {
                        toastMessage("ENTER OPPONENT!");
                        return;
                    }
                    String sground = txtGround.getText().toString().toUpperCase().trim();
                    if (sground.equals("")) {
                        toastMessage("ENTER CRICKET GROUND!");
                        return;
                    }
                    String sdate = txtDate.getText().toString().toUpperCase().trim();
                    int iyear = Integer.parseInt(txtYear.getText().toString());
                    String sresult = spinnerresult.getSelectedItem().toString();
                    String showout = spinnerhowout.getSelectedItem().toString();
                    String sbatnumber = spinnerbatnum.getSelectedItem().toString();
                    if (showout.equals("DID NOT BAT")) {
                        spinnerbatnum.setSelection(0);
                    }
                    int batpos = spinnerbatnum.getSelectedItemPosition();
                    if (!showout.equals("DID NOT BAT") && (batpos == 0)) {
                        toastMessage("ENTER NUMBER BATTER");
                        return;
                    }
                    if (txtFours.getText().toString().equals("")) {
                        txtFours.setText("0");
                        fours = Integer.parseInt(txtFours.getText().toString());
                    } else {
                        fours = Integer.parseInt(txtFours.getText().toString());
                    }
                    if (txtSixes.getText().toString().equals("")) {
                        txtSixes.setText("0");
                        sixes = Integer.parseInt(txtSixes.getText().toString());
                    } else {
                        sixes = Integer.parseInt(txtSixes.getText().toString());
                    }
                    if (txtBallsFaced.getText().toString().equals("")) {
                        txtBallsFaced.setText("0");
                        ballsB = Integer.parseInt(txtBallsFaced.getText().toString());
                    } else {
                        ballsB = Integer.parseInt(txtBallsFaced.getText().toString());
                    }
                    if (txtRunsBat.getText().toString().equals("")) {
                        txtRunsBat.setText("0");
                        runsB = Integer.parseInt(txtRunsBat.getText().toString());
                    } else {
                        runsB = Integer.parseInt(txtRunsBat.getText().toString());
                    }
                    if (txtOvers.getText().toString().equals("")) {
                        txtOvers.setText("0");
                        overs = Integer.parseInt(txtOvers.getText().toString());
                    } else {
                        overs = Integer.parseInt(txtOvers.getText().toString());
                    }
                    if (txtBalls.getText().toString().equals("")) {
                        txtBalls.setText("0");
                        balls = Integer.parseInt(txtBalls.getText().toString());
                    } else {
                        balls = Integer.parseInt(txtBalls.getText().toString());
                    }
                    if (txtMaidens.getText().toString().equals("")) {
                        txtMaidens.setText("0");
                        maidens = Integer.parseInt(txtMaidens.getText().toString());
                    } else {
                        maidens = Integer.parseInt(txtMaidens.getText().toString());
                    }
                    wickets = Integer.parseInt(spinnerwickets.getSelectedItem().toString());
                    if (txtRunsBall.getText().toString().equals("")) {
                        txtRunsBall.setText("0");
                        runsBall = Integer.parseInt(txtRunsBall.getText().toString());
                    } else {
                        runsBall = Integer.parseInt(txtRunsBall.getText().toString());
                    }
                    catches = Integer.parseInt(spinnercatch.getSelectedItem().toString());
                    runouts = Integer.parseInt(spinnerrunout.getSelectedItem().toString());
                    keepercatches = Integer.parseInt(spinnerkcatch.getSelectedItem().toString());
                    keeperstumpings = Integer.parseInt(spinnerkstump.getSelectedItem().toString());
                    // txtID is not cleared after updating, so a further update or delete still
                    // targets the same row.
                    dataBaseHelper.updateMatch(matchID, sopponent, sground, sdate, iyear, sresult, showout, sbatnumber, ballsB, fours, sixes, runsB, overs, balls, maidens, wickets, runsBall, catches, runouts, keepercatches, keeperstumpings);
                    toastMessage("MATCH UPDATED!");
                    clearfields();
                }
            }
        });

        autocompletedOpponents();
        autocompletedGrounds();
        getMatchData();

        return rootView;
    }

    /**
     * Resets the entry fields after add, update or delete. The date, year and txtID are left as
     * they are; delete empties txtID itself.
     */
    private void clearfields() {
        txtOpponent.setText(null);
        txtGround.setText(null);
        spinnerresult.setSelection(0);
        // How-out resets to its second entry rather than the first.
        spinnerhowout.setSelection(1);
        spinnerbatnum.setSelection(0);
        txtFours.setText(null);
        txtSixes.setText(null);
        txtBallsFaced.setText(null);
        txtRunsBat.setText(null);
        txtOvers.setText(null);
        txtBalls.setText(null);
        txtMaidens.setText(null);
        spinnerwickets.setSelection(0);
        txtRunsBall.setText(null);
        spinnercatch.setSelection(0);
        spinnerrunout.setSelection(0);
        spinnerkcatch.setSelection(0);
        spinnerkstump.setSelection(0);
    }

    /**
     * Fills the form from the fragment arguments when another screen opens this one for an
     * existing match; with no arguments the form stays in add mode.
     */
    private void getMatchData() {
        Bundle bundle;
        bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key and getString returns null, so absent
            // values show as 0 or empty.
            int idx = bundle.getInt("_id");
            String opx = bundle.getString("opponent");
            String grdx = bundle.getString("ground");
            String datx = bundle.getString("date");
            int yrx = bundle.getInt("year");
            String resx = bundle.getString("result");
            String hwx = bundle.getString("howout");
            int btnx = bundle.getInt("batnumber");
            int bfx = bundle.getInt("ballsfaced");
            int frx = bundle.getInt("fours");
            int sxx = bundle.getInt("sixes");
            int rbx = bundle.getInt("runsbat");
            int ovx = bundle.getInt("overs");
            int bax = bundle.getInt("balls");
            int mdx = bundle.getInt("maidens");
            int wkx = bundle.getInt("wickets");
            int rbax = bundle.getInt("runsball");
            int ctx = bundle.getInt("catches");
            int rox = bundle.getInt("runouts");
            int kcx = bundle.getInt("kcatches");
            int ksx = bundle.getInt("stumpings");

            // Writing the id is what switches update and delete on for this match.
            txtID.setText(String.valueOf(idx));
            // Setting the opponent fires the opponent watcher, which overwrites the ground; the
            // stored ground is written straight after so it wins.
            txtOpponent.setText(opx);
            txtGround.setText(grdx);
            txtDate.setText(datx);
            txtYear.setText(String.valueOf(yrx));
            // The result, how-out and batting-position spinners are matched by item text; with no
            // match the selection is left unchanged, and with duplicates the last matching index
            // wins.
            for (int i = 0; i < spinnerresult.getAdapter().getCount(); i++) {
                if (spinnerresult.getAdapter().getItem(i).toString().equals(resx)) {
                    spinnerresult.setSelection(i);
                }
            }
            // Selecting DID NOT BAT here also triggers the how-out listener, which can zero and
            // disable the batting fields once the selection is delivered.
            for (int i = 0; i < spinnerhowout.getAdapter().getCount(); i++) {
                if (spinnerhowout.getAdapter().getItem(i).toString().equals(hwx)) {
                    spinnerhowout.setSelection(i);
                }
            }
            for (int i = 0; i < spinnerbatnum.getAdapter().getCount(); i++) {
                // The batting number arrives as an int and is compared as text, so stored 3
                // matches the entry "3".
                if (spinnerbatnum.getAdapter().getItem(i).toString().equals(String.valueOf(btnx))) {
                    spinnerbatnum.setSelection(i);
                }
            }
            txtBallsFaced.setText(String.valueOf(bfx));
            txtFours.setText(String.valueOf(frx));
            txtSixes.setText(String.valueOf(sxx));
            txtRunsBat.setText(String.valueOf(rbx));
            txtOvers.setText(String.valueOf(ovx));
            txtBalls.setText(String.valueOf(bax));
            txtMaidens.setText(String.valueOf(mdx));
            for (int i = 0; i < spinnerwickets.getAdapter().getCount(); i++) {
                if (spinnerwickets.getAdapter().getItem(i).toString().equals(String.valueOf(wkx))) {
                    // Selects position wkx itself rather than i, which lands on the matching entry
                    // only when the list runs 0, 1, 2 and so on from position 0; the same holds
                    // for the catches, run-out and keeper loops below.
                    spinnerwickets.setSelection(wkx);
                }
            }
            txtRunsBall.setText(String.valueOf(rbax));
            for (int i = 0; i < spinnercatch.getAdapter().getCount(); i++) {
                if (spinnercatch.getAdapter().getItem(i).toString().equals(String.valueOf(ctx))) {
                    spinnercatch.setSelection(ctx);
                }
            }
            for (int i = 0; i < spinnerrunout.getAdapter().getCount(); i++) {
                if (spinnerrunout.getAdapter().getItem(i).toString().equals(String.valueOf(rox))) {
                    spinnerrunout.setSelection(rox);
                }
            }
            for (int i = 0; i < spinnerkcatch.getAdapter().getCount(); i++) {
                if (spinnerkcatch.getAdapter().getItem(i).toString().equals(String.valueOf(kcx))) {
                    spinnerkcatch.setSelection(kcx);
                }
            }
            for (int i = 0; i < spinnerkstump.getAdapter().getCount(); i++) {
                if (spinnerkstump.getAdapter().getItem(i).toString().equals(String.valueOf(ksx))) {
                    spinnerkstump.setSelection(ksx);
                }
            }
        }
    }

    /**
     * Loads every opponent returned by getOpponents into the suggestion list for txtOpponent.
     */
    private void autocompletedOpponents() {
        FragmentActivity context = getActivity();
        List<String> getAutoComplete = new ArrayList<String>();
        getAutoComplete.clear();
        Cursor data = dataBaseHelper.getOpponents();
        // For an empty cursor moveToFirst leaves it after the last row, so the loop does not run
        // and the list stays empty; the cursor must contain a column named opponent.
        data.moveToFirst();
        while (!data.isAfterLast()) {
            String opponent = data.getString(data.getColumnIndex("opponent"));
            getAutoComplete.add(opponent);
            data.moveToNext();
        }
        data.close();
        ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<>(context, R.layout.spinner_dropdown_item, getAutoComplete);
        // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions appear after
        // the first typed character.
        txtOpponent.setThreshold(0);
        txtOpponent.setAdapter(autoCompleteAdapter);
    }

    /**
     * Same steps as autocompletedOpponents, reading the ground column from getGrounds for
     * txtGround.
     */
    private void autocompletedGrounds() {
        FragmentActivity context = getActivity();
        List<String> getAutoComplete = new ArrayList<String>();
        getAutoComplete.clear();
        Cursor data = dataBaseHelper.getGrounds();
        data.moveToFirst();
        while (!data.isAfterLast()) {
            String ground = data.getString(data.getColumnIndex("ground"));
            getAutoComplete.add(ground);
            data.moveToNext();
        }
        data.close();
        ArrayAdapter<String> auto = new ArrayAdapter<>(context, R.layout.spinner_dropdown_item, getAutoComplete);
        txtGround.setThreshold(0);
        txtGround.setAdapter(auto);
    }

    /**
     * All validation failures and confirmations go through this short toast.
     */
    private void toastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // btnDate is wired here rather than in onCreateView; it opens the same picker as tapping
        // txtDate.
        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    /**
     * Handed to the date picker by showDatePicker; it runs when the user confirms a date.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The picker month is zero-based, so +1 gives the calendar month; the result is
            // unpadded, matching the initial txtDate format.
            date = String.valueOf(dayOfMonth) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year);
            txtDate.setText(date);
            String yearx = String.valueOf(year);
            // Copying the year keeps txtYear, which add and update store, in step with the chosen
            // date.
            txtYear.setText(yearx);
        }
    };

    /**
     * Opens the picker at the date currently shown, so reopening it starts from the last choice.
     */
    private void showDatePicker() {
        String shownDate = txtDate.getText().toString();
        // Expects day/month/year text with exactly three parts; parseInt accepts both padded and
        // unpadded parts, so 07/11/yyyy and 7/11/yyyy give the same values.
        String[] dateArray = shownDate.split("/");

        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", Integer.parseInt(dateArray[2]));
        // Converts back to the zero-based month the picker expects, so 11 is passed as 10.
        args.putInt("month", Integer.parseInt(dateArray[1]) - 1);
        args.putInt("day", Integer.parseInt(dateArray[0]));
        datePickerFragment.setArguments(args);
        datePickerFragment.setCallBack(ondate);
        datePickerFragment.show(getFragmentManager(), "Date Picker");
    }

    @Override
    public void onResume() {
        // Restores the SCORE title when returning to this screen; the cast requires the host
        // activity to be a MainActivity.
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("SCORE");
    }


}

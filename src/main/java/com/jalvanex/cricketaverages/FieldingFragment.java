/*
 * Shows the fielding screen: a per-match list of catches, run outs, keeper catches and stumpings,
 * with a total for each. onCreateView opens the database helper, loads one Fielding per match
 * through getFielding and shows them in a RecyclerView. It then calls calculateFielding, which
 * reads the same table again through a raw cursor and writes the four sums into the total text
 * views. onResume sets the host activity's action bar title, so the fragment must be hosted by
 * MainActivity.
 */
package com.jalvanex.cricketaverages;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FieldingFragment extends Fragment {

    RecyclerView listViewFielding;

    TextView tvID, tvDate, tvCatches, tvRunOuts, tvKeeperCatches, tvKeeperStumpings;
    TextView txtCatchesTotal,txtRunOutsTotal, txtKeeperCatchesTotal, txtKeeperStumpingsTotal;

    DataBaseHelper dataBaseHelper;
    ArrayList<Fielding> arrayListFielding;

    public FieldingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fielding, container, false);

        // getActivity supplies the Context, and the helper opens the database only when
        // getFielding runs the first query.
        dataBaseHelper = new DataBaseHelper(getActivity());
        arrayListFielding = new ArrayList<> ();

        tvCatches = view.findViewById(R.id.tvCatches);
        tvRunOuts = view.findViewById(R.id.tvRunouts);
        tvKeeperCatches = view.findViewById(R.id.tvKCatches);
        tvKeeperStumpings = view.findViewById(R.id.tvStumpings);
        tvDate = view.findViewById(R.id.tvDate);
        // The total views must be found before calculateFielding runs, or its setText calls would
        // hit null.
        txtCatchesTotal = view.findViewById(R.id.txtCatchesTotal);
        txtRunOutsTotal = view.findViewById(R.id.txtRunoutsTotal);
        txtKeeperCatchesTotal = view.findViewById(R.id.txtKCatchesTotal);
        txtKeeperStumpingsTotal = view.findViewById(R.id.txtStumpingsTotal);

        /* GET THE DATA TO DISPLAY ON PAGE*/

        arrayListFielding = dataBaseHelper.getFielding();

        // Create Recycler View Adapter
        FieldingAdapter objFieldingAdapter = new FieldingAdapter(
                getContext(),
                R.layout.list_items_fielding,
                arrayListFielding);


        // Set Layout Manager for the Recycler View

        LinearLayoutManager objLinearLayoutManager = new LinearLayoutManager(getContext());

        // Set the Item Decorator
        VerticalSpaceItemDecorator verticalSpaceItemDecoration = new VerticalSpaceItemDecorator(5);
        ShadowVerticalSpaceItemDecorator drawableDecorator = new ShadowVerticalSpaceItemDecorator(getContext(), R.drawable.drop_shadow);

        // Wire view with sources
        listViewFielding= view.findViewById(R.id.listViewFielding);

        // Setup Recycler View
        listViewFielding.setHasFixedSize(true);
        listViewFielding.setLayoutManager(objLinearLayoutManager);
        // Both decorations are added, shadow first, and RecyclerView applies their offsets and
        // drawing in the order they were added.
        listViewFielding.addItemDecoration(drawableDecorator);
        listViewFielding.addItemDecoration(verticalSpaceItemDecoration);
        listViewFielding.setAdapter(objFieldingAdapter);
        objFieldingAdapter.notifyDataSetChanged();

        /* CALCULATE THE ALL COLUMNS AND SHOW IT AS A TOTAL */

        calculateFielding();

        return view;
    }

    /**
     * Sums each fielding column over all matches. Values are read from the cursor as strings and
     * parsed with Integer.parseInt.
     */
    private void calculateFielding() {

        Cursor cursor = dataBaseHelper.getAllMatches();

        ArrayList<String> dbCatches = new ArrayList<String>();
        dbCatches.clear();
        ArrayList<String> dbRunOuts = new ArrayList<String>();
        dbRunOuts.clear();
        ArrayList<String> dbKeeperCatches = new ArrayList<String>();
        dbKeeperCatches.clear();
        ArrayList<String> dbKeeperStumpings = new ArrayList<String>();
        dbKeeperStumpings.clear();

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and every total shows 0.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // The four lists grow together, one entry per row, so they stay the same length and
            // index i refers to the same match in each.
            dbCatches.add(cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_CATCHES)));
            dbRunOuts.add(cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_RUNOUTS)));
            dbKeeperCatches.add(cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_KCATCHES)));
            dbKeeperStumpings.add(cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_KSTUMPINGS)));
            cursor.moveToNext();
        }
        cursor.close();

        DecimalFormat df = new DecimalFormat("#.#");

        /* ############################### */
        /* CALCULATE CATCHES AND RUN OUTS*/
        /* ############################### */

        int i=0;

        int catches = 0;
        int runouts = 0;
        int kcatches = 0;
        int kstumpings = 0;

        // Using one list's size for all four loops is valid because of that equal length.
        int temp = dbKeeperCatches.size();

        for(i = 0; i <= temp -1; i++){

            // For example, two matches with catches of 1 and 2 give a catches total of 3.
            kcatches = kcatches + Integer.parseInt(dbKeeperCatches.get(i));
            kstumpings = kstumpings + Integer.parseInt(dbKeeperStumpings.get(i));
            catches = catches + Integer.parseInt(dbCatches.get(i));
            runouts = runouts + Integer.parseInt(dbRunOuts.get(i));

        }

        // With the pattern #.# a whole number is formatted without a decimal part, so 3 prints as
        // "3".
        txtKeeperCatchesTotal.setText(String.valueOf(df.format(kcatches)));
        txtKeeperStumpingsTotal.setText(String.valueOf(df.format(kstumpings)));
        txtCatchesTotal.setText(String.valueOf(df.format(catches)));
        txtRunOutsTotal.setText(String.valueOf(df.format(runouts)));

    }

    @Override
    public void onResume() {
        // The cast below throws ClassCastException if the fragment is hosted by any activity other
        // than MainActivity.
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("FIELDING");
    }

}

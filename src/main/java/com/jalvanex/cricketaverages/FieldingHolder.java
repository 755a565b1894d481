/*
 * Holds one row of the fielding list. The constructor finds the five TextViews once and registers
 * the holder as the row's click listener. bindFielding then fills those views from a Fielding each
 * time FieldingAdapter uses the row for a position.
 */
package com.jalvanex.cricketaverages;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FieldingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView fieldingDate;
    private final TextView fieldingCatches;
    private final TextView fieldingRunOuts;
    private final TextView fieldingKeeperCathces;
    private final TextView fieldingStumpings;

    private Context context;

    /**
     * The Fielding last bound to this row, replaced on each bindFielding call.
     */
    private Fielding fielding;

    /**
     * The context comes from FieldingAdapter rather than from the row view.
     */
    public FieldingHolder(Context context, View itemView){
        super(itemView);

        this.context = context;
        fieldingDate = itemView.findViewById(R.id.tvDate);
        fieldingCatches = itemView.findViewById(R.id.tvCatches);
        fieldingRunOuts = itemView.findViewById(R.id.tvRunouts);
        fieldingKeeperCathces = itemView.findViewById(R.id.tvKCatches);
        fieldingStumpings = itemView.findViewById(R.id.tvStumpings);

        itemView.setOnClickListener(this);

    }

    public void bindFielding(Fielding flding){
        this.fielding = flding;
        fieldingDate.setText(flding.date);
        // Counts go through String.valueOf because TextView.setText(int) would treat the number as
        // a string resource id.
        fieldingCatches.setText(String.valueOf(flding.catches));
        fieldingRunOuts.setText(String.valueOf(flding.runouts));
        fieldingKeeperCathces.setText(String.valueOf(flding.keepercatches));
        fieldingStumpings.setText(String.valueOf(flding.stumpings));
    }

    @Override
    public void onClick(View view) {

    }

}
